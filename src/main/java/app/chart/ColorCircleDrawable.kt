/*
 * Paints one anti-aliased circle centred in whatever bounds it is given; alpha and colour-filter
 * changes go to the single paint and trigger a redraw.
 */
package app.chart

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A filled circle of [color], [size] pixels across (the line chart's point marker). */
class ColorCircleDrawable(color: Int, private val size: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // The radius is half the shorter side, so the circle fits non-square bounds: 20 by 12
        // bounds give radius 6. size only sets the intrinsic dimensions.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), minOf(bounds.width(), bounds.height()) / 2f, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = size.toInt()

    override fun getIntrinsicHeight(): Int = size.toInt()
}
