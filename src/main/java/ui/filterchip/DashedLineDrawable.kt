/*
 * Drawable that strokes one dashed horizontal line through the vertical middle of its bounds. Its
 * paint is set up once from the constructor's color, dash effect and stroke width.
 */
package ui.filterchip

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

open class DashedLineDrawable(
  @ColorInt color: Int,
  dashPathEffect: DashPathEffect,
  strokeWidth: Float
) : Drawable() {
  private val mPaint = Paint()
  /**
   * The line starts at x 0, not at bounds.left. For bounds 40 by 20, it runs from (0, 10) to (40,
   * 10).
   */
  override fun draw(canvas: Canvas) {
    val height = bounds.height()
    canvas.drawLine(0f, height / 2f, (bounds.width().toFloat()), (bounds.height() / 2f), mPaint)
  }

  override fun setAlpha(i: Int) {
    mPaint.alpha = i
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    mPaint.colorFilter = colorFilter
  }

  override fun getOpacity(): Int {
    return PixelFormat.TRANSLUCENT
  }

  init {
    mPaint.color = color
    mPaint.style = Paint.Style.STROKE
    mPaint.pathEffect = dashPathEffect
    mPaint.strokeWidth = strokeWidth
    mPaint.isAntiAlias = true
    mPaint.isDither = true
  }
}
