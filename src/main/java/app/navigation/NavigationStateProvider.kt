/*
 * Contract that maps navigation panel requests to a NavigationVisibility state. Only show carries
 * the data to display.
 */
package app.navigation

import navigationdata.NavigationDataUiModel

interface NavigationStateProvider {
    fun hide(): NavigationVisibility

    fun collapse(): NavigationVisibility

    fun show(
        navigationDataUiModel: NavigationDataUiModel
    ): NavigationVisibility
}
