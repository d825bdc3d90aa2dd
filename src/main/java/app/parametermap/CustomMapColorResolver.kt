/*
 * Maps a CustomMapColor key to a color int taken from the current value of the injected
 * theme-color LiveData.
 */
package app.parametermap

import androidx.lifecycle.LiveData
import theme.ThemeColors

/** Retrieve theme colors */
class CustomMapColorResolver(
    private val themeColors: LiveData<ThemeColors>
) {

    fun colorFor(customMapColors: CustomMapColor): Int {
        // The LiveData value is read at call time, so a call before any theme is emitted throws
        // instead of falling back to a default.
        val colorMapping = themeColors.value ?: throw IllegalStateException(
            "Missing theme color value - did we inject it correctly?"
        )

        return when (customMapColors) {
            CustomMapColor.Selected -> colorMapping.selectedColor
            // Unselected has no color of its own and reuses the theme background color.
            CustomMapColor.Unselected -> colorMapping.backgroundColor
            CustomMapColor.Focused -> colorMapping.highlightColor
            CustomMapColor.Available -> colorMapping.availableColor
        }
    }
}
