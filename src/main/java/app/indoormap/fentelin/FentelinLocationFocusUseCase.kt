package app.indoormap.fentelin

import app.indoormap.IndoorMapController
import app.indoormap.wayfindingfocus.FocusOption
import app.indoormap.wayfindingfocus.FentelinLocationFocus
import app.indoormap.wayfindingfocus.FentelinLocationFocusResolver
import app.fentelin.FentelinStateProperties
import configuration.IndoorMapDefaultConfigurationProvider
import coordinate.Coordinate
import results.success

/**
 * Use case responsible for managing the focus of the indoor map on specific fentelin locations.
 *
 * Handles focus transitions between user location and destination, managing follow modes
 * and panning the map appropriately based on fentelin state.
 */
class FentelinLocationFocusUseCase(
    private val indoorMapFocusLogic: FentelinLocationFocusResolver,
    private val indoorMapDefaultConfigurationProvider: IndoorMapDefaultConfigurationProvider
) {

    /**
     * Focuses the map on the user or destination location based on the current fentelin state.
     *
     * @param baseIndoorMapController Controller to manipulate the indoor map view
     * @param fentelinStateProperties Current state containing focus information and target location
     * @param userLocation Present user location
     * @param destinationCoordinate Current selected destination
     * @param focusOption Directive of the caller.
     * @throws IllegalArgumentException if the resolved focus is None
     */
    suspend operator fun invoke(
        baseIndoorMapController: IndoorMapController,
        fentelinStateProperties: FentelinStateProperties,
        userLocation: Coordinate,
        destinationCoordinate: Coordinate,
        focusOption: FocusOption
    ): Result<Unit> {
        // A failed focus result, or a failed resolution, is thrown here rather than returned as a
        // failed Result.
        val currentFocus = fentelinStateProperties.focus.getOrThrow()
        val newFocus = indoorMapFocusLogic.resolveFocus(
            currentFocus,
            destinationCoordinate,
            userLocation,
            focusOption
        ).getOrThrow()
        when (newFocus) {
            // None is rejected outright. Focus values that reach the else branch are only
            // recorded, with no map movement.
            FentelinLocationFocus.None -> {
                throw IllegalArgumentException(
                    "Cannot focus on a None location. Did focus logic go awry?"
                )
            }

            FentelinLocationFocus.UserLocationOnly -> {
                // Returning to the user resets follow mode to the configured default, so the map
                // tracks the user again.
                baseIndoorMapController.setFollowMode(indoorMapDefaultConfigurationProvider.defaultFollowMode())
            }

            FentelinLocationFocus.DestinationOnly -> {
                baseIndoorMapController.panTo(destinationCoordinate)
            }

            else -> {}
        }
        // Focus is stored only after the map call returns. If setFollowMode or panTo throws, the
        // previous focus stays recorded.
        fentelinStateProperties.updateFocus(newFocus)
        return Result.success()
    }

}
