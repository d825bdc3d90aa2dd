/*
 * Navigation panel state: either hidden, or visible with the data model it displays.
 */
package app.navigation

import navigationdata.NavigationDataUiModel

sealed class NavigationVisibility {
    object Hidden : NavigationVisibility()

    data class Visible(
        val navigationDataUiModel: NavigationDataUiModel,
    ) : NavigationVisibility()
}
