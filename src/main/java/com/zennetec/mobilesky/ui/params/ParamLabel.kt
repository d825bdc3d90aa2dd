/*
 * Gives a param's label: its visualization title, else its field name, else empty.
 */
package com.zennetec.mobilesky.ui.params

fun Param.displayLabel(): String {
    return paramField?.visualization?.title ?: paramField?.name ?: ""
}
