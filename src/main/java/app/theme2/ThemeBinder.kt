/*
 * Contract for applying a theme to a card row binding.
 */
package app.theme2

import app.databinding.CardRowBinding

interface ThemeBinder {
  
  suspend fun applyTheme(binding: CardRowBinding): Result<Unit>
}
