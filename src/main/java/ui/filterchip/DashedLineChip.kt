/*
 * Filter chip whose icon is a dashed horizontal line in the chip color. Construction builds the
 * icons, then applies isLineVisible through setIsChecked.
 */
package ui.filterchip

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

open class DashedLineChip(
  context: Context,
  @ColorInt color: Int,
  val strokeWidth: Float,
  private val dashPathEffect: DashPathEffect,
  title: String,
  isLineVisible: Boolean
) : BaseFilterChip(context, color, title) {
  init {
    text = title
    this.isChecked = true
    setLayerType(LAYER_TYPE_SOFTWARE, null)
    updateFilterIcons()
    setIsChecked(isLineVisible)
  }

  private fun createDashIcon(): Drawable {
    return DashedLineDrawable(color, dashPathEffect, strokeWidth)
  }

  /**
   * Each state gets its own identical dash icon, so checked and unchecked chips differ only by the
   * alpha set in setIsChecked.
   */
  open fun updateFilterIcons() {
    checkedFilterIcon = createDashIcon()
    unCheckedFilterIcon = createDashIcon()
  }
}
