/*
 * Applies the current theme's text and divider colours to a route step row's views.
 */
package theming

import app.databinding.CardItemBinding2
import javax.inject.Provider
import theme.ThemeColors

/** Colours a route step's row (DirectionAdapter's) from the instance's theme. */
class DirectionThemingManager(private val themeColors: Provider<ThemeColors>) {
    fun bind(binding: CardItemBinding2) {
        // The colours are fetched on each bind, and one fetched set colours all four views of the
        // row.
        val colors = themeColors.get()
        binding.title.setTextColor(colors.textPrimary)
        binding.subtitle.setTextColor(colors.textSecondary)
        binding.caption.setTextColor(colors.textSecondary)
        binding.divider.setBackgroundColor(colors.divider)
    }
}
