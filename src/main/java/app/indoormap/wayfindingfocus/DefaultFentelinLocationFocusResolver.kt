/*
 * Chooses the next location focus from the previous focus, both coordinates and the focus option.
 * Navigation toggles between UserLocationOnly and DestinationOnly, starting at UserLocationOnly
 * from None. Both overview options toggle the same way, but only when both coordinates are Indoor.
 * They pin the focus to UserLocationOnly when either coordinate is Outdoor. A coordinate that
 * matches neither case raises an error, and runCatching returns it as a failed Result.
 */
package app.indoormap.wayfindingfocus

import coordinate.Coordinate

public class DefaultFentelinLocationFocusResolver : FentelinLocationFocusResolver {

    override fun resolveFocus(
        previousFentelinLocationFocus: FentelinLocationFocus,
        destinationCoordinate: Coordinate,
        currentLocationCoordinate: Coordinate,
        focusOption: FocusOption
    ): Result<FentelinLocationFocus> {
        return kotlin.runCatching {
            when (focusOption) {
                FocusOption.DestinationOverview,
                FocusOption.RouteOverview -> nextOverviewFocus(
                    previousFentelinLocationFocus,
                    destinationCoordinate,
                    currentLocationCoordinate
                )
                // Navigation ignores both coordinates, so focus alternates even when one point is
                // outdoors.
                FocusOption.Navigation -> nextNavigationFocus(previousFentelinLocationFocus)
            }
        }
    }

    private fun nextNavigationFocus(previousFentelinLocationFocus: FentelinLocationFocus): FentelinLocationFocus {
        return when (previousFentelinLocationFocus) {
            // Repeated calls cycle from None to UserLocationOnly, then DestinationOnly, then
            // UserLocationOnly again.
            FentelinLocationFocus.None -> FentelinLocationFocus.UserLocationOnly
            FentelinLocationFocus.UserLocationOnly -> FentelinLocationFocus.DestinationOnly
            FentelinLocationFocus.DestinationOnly -> FentelinLocationFocus.UserLocationOnly
        }
    }

    private fun nextOverviewFocus(
        previousFentelinLocationFocus: FentelinLocationFocus,
        destinationCoordinate: Coordinate,
        currentLocationCoordinate: Coordinate,
    ): FentelinLocationFocus {
        return when {
            // Outdoor on either side overrides the previous focus. For example, an indoor
            // destination with an outdoor user gives UserLocationOnly every time.
            destinationCoordinate is Coordinate.Outdoor ||
                    currentLocationCoordinate is Coordinate.Outdoor -> FentelinLocationFocus.UserLocationOnly
            destinationCoordinate is Coordinate.Indoor &&
                    currentLocationCoordinate is Coordinate.Indoor -> when (previousFentelinLocationFocus) {
                        FentelinLocationFocus.None -> FentelinLocationFocus.UserLocationOnly
                        FentelinLocationFocus.UserLocationOnly -> FentelinLocationFocus.DestinationOnly
                        FentelinLocationFocus.DestinationOnly -> FentelinLocationFocus.UserLocationOnly
                    }
            else -> error("the coordinates should be either indoor or outdoor. did a case get removed from above?")
        }
    }
}
