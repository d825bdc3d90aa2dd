/*
 * Dashed drawable variant that draws a vertical line with its own paint. Its position and length
 * come from the width and height given at construction, not from its bounds.
 */
package ui.filterchip

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import androidx.annotation.ColorInt

class VerticalDashedLineDrawable(
  @ColorInt color: Int,
  dashPathEffect: DashPathEffect,
  strokeWidth: Float,
  private val width: Int,
  private val height: Int,
) : DashedLineDrawable(color, dashPathEffect, strokeWidth) {
  private val mPaint2 = Paint()

  /**
   * With width 24 and height 16, the line runs from (12, 0) to (12, 16).
   */
  override fun draw(canvas: Canvas) {
    val x = width * 0.5f
    canvas.drawLine(x, 0f, x, height.toFloat(), mPaint2)
  }

  init {
    mPaint2.color = color
    mPaint2.style = Paint.Style.STROKE
    mPaint2.pathEffect = dashPathEffect
    mPaint2.strokeWidth = strokeWidth
    mPaint2.isAntiAlias = true
    mPaint2.isDither = true
  }
}
