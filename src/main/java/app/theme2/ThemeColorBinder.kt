/*
 * Colors a card row from theme colors: the background color goes on the card, and the foreground
 * color goes on the title, subtitle and icon tint. The result is always a success.
 */
package app.theme2

import app.databinding.CardRowBinding
import theme.ThemeColors

class ThemeColorBinder(private val themeColors: ThemeColors) : ThemeBinder {
  
  override suspend fun applyTheme(binding: CardRowBinding): Result<Unit> {
    binding.cardView.setBackgroundColor(themeColors.backgroundColor)
    binding.titleView.setTextColor(themeColors.foregroundColor)
    binding.subtitleView.setTextColor(themeColors.foregroundColor)
    binding.iconView.setColorFilter(themeColors.foregroundColor)
    return Result.success(Unit)
  }
}
