package theme

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The colours of the theme in force; collectors of [themeColorsFlow] get each new set.
 */
class ActiveThemeColorsRepository(initial: ThemeColors = ThemeColors()) {
    private val state = MutableStateFlow(initial)

    val themeColors: ThemeColors
        get() = state.value

    val themeColorsFlow: StateFlow<ThemeColors> = state

    fun setActiveThemeColors(themeColors: ThemeColors) {
        state.value = themeColors
    }
}
