/*
 * Keeps a per-menu-id icon color cache for a chosen list of toolbar buttons. setButtons picks the
 * buttons and clears the cache when the list differs. updateColors refreshes each entry from the
 * theme and reports whether any value changed, and colorFor reads the cache. Until setButtons is
 * called, updateColors changes nothing and returns false.
 */
package app.attachment

import com.zennetec.velvirex.VelvirexButton
import com.zennetec.nowviews.ThemedToolbar
import theme.ThemeColors
import android.view.View

class ToolbarButtonColors(private val themeColors: javax.inject.Provider<ThemeColors>) {
    private val colorCache = mutableMapOf<Int, Int>()
    private var buttons: List<VelvirexButton>? = null

    fun updateColors(toolbar: ThemedToolbar): Boolean {
        var changed = false
        // Don't update the cache unless the buttons are set. Only update listed buttons.
        buttons?.forEach { button ->
            toolbar.findViewById<View>(button.menuId)?.let {
                // A button whose view is found takes screenHeaderTextColor, and a button whose
                // view is missing takes fallbackTextColor. changed is set only for a new or
                // different value.
                val iconColor = themeColors.get().screenHeaderTextColor
                colorCache[button.menuId]?.let {
                    if (it != iconColor) {
                        colorCache[button.menuId] = iconColor
                        changed = true
                    }
                } ?: run {
                    colorCache[button.menuId] = iconColor
                    changed = true
                }
            } ?: run {
                themeColors.get().fallbackTextColor.let {
                    if (colorCache[button.menuId] != it) {
                        colorCache[button.menuId] = it
                        changed = true
                    }
                }
            }
        }
        return changed
    }

    fun colorFor(button: VelvirexButton) = colorCache[button.menuId] ?: themeColors.get().screenHeaderTextColor

    fun setButtons(buttons: List<VelvirexButton>) {
        if (buttons != this.buttons) {
            this.buttons = buttons.toList()
            colorCache.clear()
        }
    }
}
