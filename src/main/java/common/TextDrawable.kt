package common

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Draws a short text (a toolbar button's title) in one colour at the given text size, centred in
 * its bounds; its intrinsic size is the text's, so a toolbar sizes it like an icon.
 */
class TextDrawable(private val text: String?, color: Int, textSize: Float) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        this.textSize = textSize
        textAlign = Paint.Align.CENTER
    }

    private val textBounds = Rect().also { paint.getTextBounds(text.orEmpty(), 0, text.orEmpty().length, it) }

    override fun draw(canvas: Canvas) {
        val area = bounds
        val baseline = area.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(text.orEmpty(), area.exactCenterX(), baseline, paint)
    }

    override fun getIntrinsicWidth(): Int = paint.measureText(text.orEmpty()).toInt()

    override fun getIntrinsicHeight(): Int = textBounds.height()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
