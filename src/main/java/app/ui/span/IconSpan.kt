/*
 * getSize reserves icon.bounds.right pixels, so the drawable needs its bounds set before layout;
 * draw moves the canvas to centre the icon on the text's middle.
 */
package app.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Draws an icon in place of the text it covers, centred on the line's text.
 */
class IconSpan(private val icon: Drawable) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        icon.bounds.right

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val metrics = paint.fontMetricsInt
        // With baseline 100, ascent -30 and descent 10, the text's middle is 100 + (10 - 30) / 2 =
        // 90.
        val textCenter = y + (metrics.descent + metrics.ascent) / 2
        canvas.save()
        canvas.translate(x, (textCenter - icon.bounds.height() / 2).toFloat())
        icon.draw(canvas)
        canvas.restore()
    }
}
