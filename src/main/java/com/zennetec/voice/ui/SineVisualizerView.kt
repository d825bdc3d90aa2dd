/*
 * Clamps each sound level to 0..10 and scales it to 0..1, then redraws a two-period sine wave
 * across the view, its peak that fraction of half the height. For example, level 5 on a 200 px
 * tall view gives 0.5 and peaks 50 px from the middle; a negative level gives a flat line.
 */
package com.zennetec.voice.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/**
 * Shows the loudness of the voice input as a sine wave whose height follows the last amplitude
 * (the recognizer's sound level in dB, about -2 to 10).
 */
class SineVisualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f * resources.displayMetrics.density
    }
    private val path = Path()
    private var amplitude = 0f

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    fun setAmplitude(amplitude: Float) {
        this.amplitude = amplitude.coerceIn(0f, MAX_LEVEL) / MAX_LEVEL
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val middle = height / 2f
        val waveHeight = middle * amplitude
        path.reset()
        path.moveTo(0f, middle)
        for (x in 0..width) {
            // Width at least 1 avoids dividing by zero before layout; x = width ends exactly two
            // full periods.
            path.lineTo(x.toFloat(), middle + waveHeight * sin(2 * PI * WAVES * x / width.coerceAtLeast(1)).toFloat())
        }
        canvas.drawPath(path, paint)
    }

    private companion object {
        const val MAX_LEVEL = 10f
        const val WAVES = 2
    }
}
