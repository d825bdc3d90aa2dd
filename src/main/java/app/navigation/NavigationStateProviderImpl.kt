/*
 * Stateless mapping of navigation requests to fixed visibility values.
 */
package app.navigation

import navigationdata.NavigationDataUiModel

class NavigationStateProviderImpl() : NavigationStateProvider {
    override fun hide(): NavigationVisibility {
        return NavigationVisibility.Hidden
    }

    /**
     * Collapsing returns the same Hidden state as hide, so the result does not tell the two
     * requests apart.
     */
    override fun collapse(): NavigationVisibility {
        return NavigationVisibility.Hidden
    }

    override fun show(
        navigationDataUiModel: NavigationDataUiModel
    ): NavigationVisibility {
        return NavigationVisibility.Visible(
            navigationDataUiModel = navigationDataUiModel
        )
    }
}
