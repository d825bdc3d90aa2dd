/*
 * Measures the pixel height of the tight bounding box around a string's glyphs.
 */
package com.zennetec.mobilesky.utils

import android.graphics.Paint
import android.graphics.Rect

fun Paint.measureTextHeight(text: String): Int {
    val bounds = Rect()
    getTextBounds(text, 0, text.length, bounds)
    return bounds.height()
}
