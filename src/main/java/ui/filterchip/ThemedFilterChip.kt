/*
 * Filter chip that shows a check mark when checked and a colored circle when not, both tinted with
 * the chip color. Its text, stroke and background are styled from the current ThemeColors.
 * Construction sets the checked flag, builds icons and styling, raises the minimum height on large
 * displays, then applies the state through setIsChecked.
 */
package ui.filterchip

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.callback.DrawableRes
import app.chart.ColorCircleDrawable
import app.resources2.ArrayIds
import app.resources2.IdResIds
import theme.ThemeColors
import app.ui.DimensionUtils2

open class ThemedFilterChip(
  context: Context,
  @ColorInt color: Int,
  title: String,
  isLineVisible: Boolean,
  @StyleRes attribute: Int = ArrayIds.secondaryFilterChipTheme,
  val themeColorsLiveData: LiveData<ThemeColors>,
) : BaseFilterChip(context, color, title, attribute) {
  init {
    text = title
    this.isChecked = isLineVisible
    updateFilterIcons()
    if (DimensionUtils2.isLargeDisplay(context)) {
      chipMinHeight =
          context.resources.getDimension(IdResIds.filterChipMinHeight)
    }
    setIsChecked(isLineVisible)
  }

  /**
   * SRC_IN keeps each drawable's shape and fills its pixels with the color. A null resource stays
   * null, which leaves that icon empty.
   */
  private fun createFilterIcon(
      @ColorInt color: Int,
      isChecked: Boolean
  ): Drawable? {
    val drawable: Drawable? =
        if (isChecked) ContextCompat.getDrawable(context, DrawableRes.action_chip_check) else ColorCircleDrawable(color, context.resources.getDimension(IdResIds.filterChipUncheckedIconSize))
    drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    return drawable
  }

  private fun setBorderColor(themeColors: ThemeColors) {
    val colorFilterList = intArrayOf(themeColors.chipBorderColor)
    // A single empty state set matches every state, so the border color stays the same whether the
    // chip is checked, pressed or neither.
    val states = arrayOf(IntArray(0))
    chipStrokeColor = ColorStateList(states, colorFilterList)
  }

  open fun updateFilterIcons() {
    checkedFilterIcon = createFilterIcon(color, true)
    unCheckedFilterIcon = createFilterIcon(color, false)
    // The LiveData value is read once here, not observed. When it is null, only the icons change.
    // Of the two setTextColor calls, the later one, chipTextColor, takes effect.
    val themeColors = themeColorsLiveData.value
    if (themeColors != null) {
      setTextColor(themeColors.defaultTextColor)
      chipStrokeWidth = 1f
      setBorderColor(themeColors)
      setTextColor(themeColors.chipTextColor)
      chipBackgroundColor = ColorStateList.valueOf(themeColors.chipBackgroundColor)
    }
  }
}
