package fentelin.topsheet

import app.databinding.CardRowBinding
import app.theme2.ThemeBinder
import javax.inject.Provider
import theme.ThemeColors

/** Colours the wayfinding top sheet's next step from the instance's theme. */
class TopSheetThemingManager(private val themeColors: Provider<ThemeColors>) : ThemeBinder {
    override suspend fun applyTheme(binding: CardRowBinding): Result<Unit> = runCatching {
        val colors = themeColors.get()
        binding.titleView.setTextColor(colors.textPrimary)
        binding.subtitleView.setTextColor(colors.textSecondary)
    }
}
