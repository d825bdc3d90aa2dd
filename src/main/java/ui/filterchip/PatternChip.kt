/*
 * Filter chip whose icon is a legend pattern, chosen by patternIndex from a LegendDrawableFactory.
 * On large displays it also enlarges its height and padding. The constructor sets the icon size
 * and builds the icons, then applies isLineVisible through setIsChecked.
 */
package ui.filterchip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.chart.LegendDrawableFactory
import app.resources2.ArrayIds
import app.resources2.IdResIds
import app.ui.DimensionUtils2

@SuppressLint("ViewConstructor")
open class PatternChip(
    context: Context,
    @ColorInt color: Int,
    val patternIndex: Int,
    title: String,
    isLineVisible: Boolean,
    isDarkTheme: Boolean,
) :
    BaseFilterChip(context, color, title, ArrayIds.primaryFilterChipTheme) {
  val patternsProvider =
      LegendDrawableFactory(context, true, isDarkTheme)

  init {
    text = title
    isChecked = true
    chipIconSize = context.resources.getDimension(IdResIds.filterChipIconSize)
    if (DimensionUtils2.isLargeDisplay(context)) {
      applyChipLayout()
    }
    setLayerType(LAYER_TYPE_SOFTWARE, null)
    updateFilterIcons()
    setIsChecked(isLineVisible)
  }

  /**
   * The cast throws ClassCastException if getPattern returns something that is not a Drawable.
   */
  private fun createPatternIcon(): Drawable =
      patternsProvider.getPattern(patternIndex) as Drawable

  open fun updateFilterIcons() {
    checkedFilterIcon = createPatternIcon()
    unCheckedFilterIcon = createPatternIcon()
  }

  /**
   * This is called from init, so an override runs before a subclass's own properties are
   * initialized. The padding dimension is truncated to whole pixels; for example, 12.7 becomes 12.
   */
  protected open fun applyChipLayout() {
    chipMinHeight = context.resources.getDimension(IdResIds.filterChipMinHeight)
    val padding32 =
        context.resources.getDimension(IdResIds.filterChipPadding).toInt()
    setPadding(padding32, padding32, padding32, padding32)
    chipStartPadding = padding32.toFloat()
    chipEndPadding = padding32.toFloat()
  }
}
