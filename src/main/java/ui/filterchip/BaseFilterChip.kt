/*
 * Base chip for a filter list: it shows the title, starts checked, and setIsChecked ties the
 * checked flag to dimming, an icon swap and an accessibility announcement. Subclasses fill
 * checkedFilterIcon and unCheckedFilterIcon, then call setIsChecked so the matching icon is shown.
 */
package ui.filterchip

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import app.accessibility4.AccessibilityUtils
import app.resources2.ArrayIds
import app.resources2.ResourceIds
import com.google.android.material.chip.Chip

abstract class BaseFilterChip(
  context: Context,
  @ColorInt val color: Int,
  val title: String,
  @StyleRes attribute: Int = ArrayIds.primaryFilterChipTheme,
) : Chip(context, null, attribute) {
  var checkedFilterIcon: Drawable? = null
  var unCheckedFilterIcon: Drawable? = null

  init {
    text = title
    ellipsize = TextUtils.TruncateAt.END
    isChecked = true
    contentDescription = title
  }

  /**
   * Unchecked chips drop to 40% opacity. The icon is read from the fields at call time, so they
   * must be set before this runs.
   */
  fun setIsChecked(isChecked: Boolean) {
    this.isChecked = isChecked
    alpha = if (isChecked) 1.0f else 0.4f
    chipIcon = if (isChecked) checkedFilterIcon else unCheckedFilterIcon
    AccessibilityUtils.setSelectableWithAnnouncement(
        this,
        resources.getString(
            if (isChecked) ResourceIds.button_deselect
            else ResourceIds.button_select),
        isChecked)
  }
}
