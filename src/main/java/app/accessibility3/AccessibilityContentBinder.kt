package app.accessibility3

import databinding.BottomSheetBinding
import app.databinding.ListFooterBinding
import app.databinding.ParameterProgressBinding
import databinding.PoiListBinding
import reservation.ReservationPoiItem
import fentelin.FentelinModel

/**
 * Contains methods for setting the content of UI components for accessibility reasons.
 */
interface AccessibilityContentBinder {

    /**
     * Sets the accessibility order for UI components.
     */
    fun bindAccessibilityOrder(binding: PoiListBinding)

    /**
     * Sets the accessibility content for UI components based on the provided list of Point of Interest items.
     *
     * @param binding The ParameterProgressBinding object for UI management.
     * @param allPointOfInterestItems A list of all Point of Interest items.
     */
    fun bindPointsOfInterest(
        binding: ParameterProgressBinding,
        allPointOfInterestItems: List<ReservationPoiItem>
    ): Result<Unit>

    /**
     * Assign accessibility descriptions for a template navigation in the bottomsheet.
     *
     * @param binding The BottomSheetBinding object for UI management.
     * @param contentDescriptionTemplate The content description template for the navigation screen.
     */
    fun bindNavigationTemplate(
        binding: BottomSheetBinding,
        contentDescriptionTemplate: ContentDescriptionTemplate.NavigationContentDescriptionTemplate,
        state: FentelinModel.FentelinState.Snapshot,
    ): Result<Unit>

    /**
     * Assign accessibility descriptions for a route overview in the bottomsheet.
     *
     * @param binding The BottomSheetBinding object for UI management.
     * @param contentDescriptionTemplate The content description template for the route overview.
     */
    fun bindRouteOverviewTemplate(
        binding: BottomSheetBinding,
        contentDescriptionTemplate: ContentDescriptionTemplate.RouteOverviewContentDescriptionTemplate,
        state: FentelinModel.FentelinState.Snapshot,
    ): Result<Unit>

    /**
     * Sets the accessibility content for UI components displaying information about the current location.
     *
     * @param binding The BottomSheetBinding object for UI management.
     */
    fun bindCurrentLocation(
        binding: BottomSheetBinding,
        state: FentelinModel.FentelinState.Snapshot
    ): Result<Unit>

    /**
     * Sets the accessibility content for UI components related to information of a selected Point of Interest.
     *
     * @param binding The ListFooterBinding object for UI management.
     */
    fun bindSelectedPoi(binding: ListFooterBinding): Result<Unit>
}
