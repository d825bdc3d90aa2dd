/*
 * Picks the divider drawn for each homepage list row by the section view type the adapter reports.
 * Type 13 gets no divider, type 14 gets the "last" divider, and every other type gets the default
 * one. Both drawables are loaded once. Their divider layer is re-tinted with the current theme
 * divider colour on every lookup, so a colour change shows without rebuilding.
 */
package adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.utils.DividerItemDecoration2
import javax.inject.Provider
import app.resources2.DrawableIds
import app.resources2.ViewIds
import app.homepage.sections.HomepageSectionAdapter
import theme.ThemeColors

internal class ScrollDecoration(
  context: Context,
  orientation: Int,
  private val themeColors: Provider<ThemeColors>,
) : DividerItemDecoration2(orientation) {
  private val normalDrawable = ResourcesCompat.getDrawable(
    context.resources,
    DrawableIds.dividerDefault,
    null,
  ) as LayerDrawable
  private val lastDrawable = ResourcesCompat.getDrawable(
    context.resources,
    DrawableIds.dividerLast,
    null,
  ) as LayerDrawable

  private fun getChildPosition(parent: RecyclerView, child: View): Int {
    return parent.getChildAdapterPosition(child)
  }

  override fun getDividerFor(parent: RecyclerView, child: View): Drawable? {
    val adapter = parent.adapter as? HomepageSectionAdapter
    // When the adapter is not a HomepageSectionAdapter, viewType is null and the default divider
    // is used.
    val viewType = adapter?.getSectionViewType(getChildPosition(parent, child))
    return when (viewType) {
      13 -> null
      14 -> {
        lastDrawable.findDrawableByLayerId(ViewIds.dividerLayer).setTint(themeColors.get().dividerColor)
        lastDrawable
      }
      else -> {
        normalDrawable.findDrawableByLayerId(ViewIds.dividerLayer).setTint(themeColors.get().dividerColor)
        normalDrawable
      }
    }
  }
}
