/*
 * A Picasso transformation that crops the center square of a bitmap and paints it as a circle of
 * the same size.
 */
package com.zennetec.nowchat.utilities

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops a picture (an avatar) to a circle.
 */
class PicassoCircleTransform : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // The crop is centered: a 200x300 source gives a size of 200 and offsets of (0, 50).
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // Picasso expects the input bitmap to be recycled when a different bitmap is returned.
        // createBitmap can return the source itself, so the source is recycled only when the two
        // differ.
        if (squared != source) source.recycle()
        val result = Bitmap.createBitmap(size, size, squared.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        squared.recycle()
        return result
    }

    override fun key(): String = "circle"
}
