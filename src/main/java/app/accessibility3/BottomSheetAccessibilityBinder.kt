/*
 * Writes screen-reader content descriptions and focus traversal order onto the views of the
 * direction bottom sheet, the points of interest progress screen, the list and its footer. The
 * bottom sheet methods share one private chain builder, applyTraversalOrder, which links each view
 * to the one before it with setAccessibilityTraversalAfter, so a screen reader moves from the
 * close button down to the recycler. Descriptions come from string resources formatted with text
 * already shown on screen or with values from a ContentDescriptionTemplate. Each bind call should
 * therefore run after those views hold their final text and visibility, and a later change is not
 * reflected until the method runs again.
 */
package app.accessibility3

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import databinding.BottomSheetBinding
import app.databinding.ListFooterBinding
import app.databinding.ParameterProgressBinding
import databinding.PoiListBinding
import app.indoormap.direction.DirectionState
import indoormap.R
import reservation.ReservationPoiItem
import results.unit
import targets.TargetState
import targets.TargetType
import app.accessibility4.AccessibilityUtils
import viewutils.isVisible
import fentelin.FentelinModel.FentelinState

/**
 * Holds only the context, used for every string lookup; each call rewrites view properties, so
 * calling a method again on the same binding overwrites what the previous call set.
 */
class BottomSheetAccessibilityBinder(private val context: Context) :
    AccessibilityContentBinder {

    /**
     * Builds the bottom sheet traversal chain after the close button; the first links depend on
     * the direction state and the rest are shared. With a FloorIndicator, for example, the order
     * is close, right arrow, back, title, action button, from container, content, empty state,
     * header description, header title, then recycler.
     */
    private fun applyTraversalOrder(binding: BottomSheetBinding, state: FentelinState.Snapshot) {
        // Each branch ends at the back button, so the shared chain below always starts from it,
        // whichever direction widget comes before it.
        when (state.direction) {
            is DirectionState.DirectionSegmentSelector -> {
                binding.directionSegment.leftArrow
                    .setAccessibilityTraversalAfter(binding.topBar.closeButton.id)
                binding.directionSegment.backwardButton
                    .setAccessibilityTraversalAfter(binding.directionSegment.leftArrow.id)
                binding.directionSegment.forwardButton
                    .setAccessibilityTraversalAfter(binding.directionSegment.backwardButton.id)
                binding.actionButtons.actionBar.backButton
                    .setAccessibilityTraversalAfter(binding.directionSegment.forwardButton.id)
            }
            is DirectionState.FloorIndicator -> {
                binding.directionSegment.rightArrow
                    .setAccessibilityTraversalAfter(binding.topBar.closeButton.id)
                binding.actionButtons.actionBar.backButton
                    .setAccessibilityTraversalAfter(binding.directionSegment.rightArrow.id)
            }
            DirectionState.NoDirectionSegment -> {
                binding.actionButtons.actionBar.backButton
                    .setAccessibilityTraversalAfter(binding.topBar.closeButton.id)
            }
        }
        binding.actionButtons.actionBar.titleView
            .setAccessibilityTraversalAfter(binding.actionButtons.actionBar.backButton.id)
        binding.actionButtons.button
            .setAccessibilityTraversalAfter(binding.actionButtons.actionBar.titleView.id)
        binding.bottomSheetCardView.fromContainer.root
            .setAccessibilityTraversalAfter(binding.actionButtons.button.id)
        binding.bottomSheetCardView.content
            .setAccessibilityTraversalAfter(binding.bottomSheetCardView.fromContainer.root.id)
        binding.bottomSheetCardView.emptyBinding.root
            .setAccessibilityTraversalAfter(binding.bottomSheetCardView.content.id)
        binding.bottomSheetCardView.headerContainer.headerDescription
            .setAccessibilityTraversalAfter(binding.bottomSheetCardView.emptyBinding.root.id)
        binding.bottomSheetCardView.headerContainer.headerTitle
            .setAccessibilityTraversalAfter(binding.bottomSheetCardView.headerContainer.headerDescription.id)

        // Only one header button is placed between the header title and the recycler, and more
        // actions is checked first, so when both buttons are visible the custom action button gets
        // no position from this method.
        val isMoreActionsVisible = binding.bottomSheetCardView.headerContainer.moreCustomActionsButton.isVisible
        if (isMoreActionsVisible){
            binding.bottomSheetCardView.headerContainer.moreCustomActionsButton
                .setAccessibilityTraversalAfter(binding.bottomSheetCardView.headerContainer.headerTitle.id)
            binding.bottomSheetCardView.recycler
                .setAccessibilityTraversalAfter(binding.bottomSheetCardView.headerContainer.moreCustomActionsButton.id)
            // Returning here keeps the recycler from being linked again to the header title below.
            return
        }

        val isCustomActionVisible = binding.bottomSheetCardView.headerContainer.customActionButton.isVisible
        if (isCustomActionVisible){
            binding.bottomSheetCardView.headerContainer.customActionButton
                .setAccessibilityTraversalAfter(binding.bottomSheetCardView.headerContainer.headerTitle.id)
            binding.bottomSheetCardView.recycler
                .setAccessibilityTraversalAfter(binding.bottomSheetCardView.headerContainer.customActionButton.id)
            return
        }

        binding.bottomSheetCardView.recycler
            .setAccessibilityTraversalAfter(binding.bottomSheetCardView.headerContainer.headerTitle.id)
    }

    /**
     * Only a Located target of type CurrentLocation or Destination changes the main action
     * button's description, to the start or end label; for any other target state or type the
     * button keeps whatever description it already had.
     */
    private fun applyStartEndDescription(binding: BottomSheetBinding, targetState: TargetState) {
        if (targetState is TargetState.Located) {
            when (targetState.target.type) {
                TargetType.CurrentLocation -> {
                    binding.actionButtons.button.contentDescription =
                        context.getString(R.string.directions_button_start_here)
                }

                TargetType.Destination -> {
                    binding.actionButtons.button.contentDescription =
                        context.getString(R.string.directions_button_end_here)
                }

                else -> {}
            }
        } else if (targetState is TargetState.Other) {
        }
    }

    /**
     * Replaces only the label a screen reader announces for the view's click action with the clear
     * text; it is used on the selected count views of both the progress screen and the footer.
     */
    private fun setMoreActionsAccessibility(view: View) {
        ViewCompat.replaceAccessibilityAction(
            view,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            context.getString(R.string.fentelin_clear_point_of_interest_network_content_description),
            null
        )
    }

    private fun setFromContainerDescription(binding: BottomSheetBinding) {
        // The three texts are read at call time, so the description is a snapshot: the container's
        // texts must be set before this runs, and later text changes leave the old description in
        // place.
        val fromTitle = binding.bottomSheetCardView.fromContainer.fromTitle.text
        val fromSubtitle = binding.bottomSheetCardView.fromContainer.fromSubtitle.text
        val fromDistance = binding.bottomSheetCardView.fromContainer.fromDistance.text
        // The container is made clickable and given the Button role name, so a screen reader
        // announces it as a button whose description formats title, subtitle and distance in that
        // order.
        AccessibilityUtils.makeClickable(binding.bottomSheetCardView.fromContainer.root)
        AccessibilityUtils.setAccessibilityNodeInfo(binding.bottomSheetCardView.fromContainer.root) {
            setRoleDescription(Button::class.java.simpleName)
            contentDescription =
                context.getString(
                    R.string.lib_indoormap_directions_amenity_content_description,
                    fromTitle,
                    fromSubtitle,
                    fromDistance
                )
        }
    }

    /**
     * Sets the accessibility content for UI components based on the provided list of Point of Interest items.
     *
     * @param binding The ParameterProgressBinding object for UI management.
     * @param allPointOfInterestItems A list of all point of interest items.
     */
    override fun bindPointsOfInterest(
        binding: ParameterProgressBinding,
        allPointOfInterestItems: List<ReservationPoiItem>,
    ): Result<Unit> {
        // The header label wraps the title text currently shown, so the title must already be
        // filled in.
        val selectedPointOfInterestItemsTitle = binding.title.text
        // Counts selected items only; for example, five items with two selected pass 2 to the
        // selected amenities string, and an empty list passes 0.
        val selectedPointOfInterestItems =
            allPointOfInterestItems.filter { it.isSelected }.size
        binding.title.contentDescription =
            context.getString(
                R.string.test_accessibility_list_header_label,
                selectedPointOfInterestItemsTitle
            )
        binding.poiList.contentDescription =
            context.getString(R.string.test_accessibility_nav_list_label)
        binding.navigationButtons.nextButton.contentDescription =
            context.getString(R.string.test_accessibility_next_page_label)
        binding.navigationButtons.previousButton.contentDescription =
            context.getString(R.string.test_accessibility_previous_page_label)
        binding.directions.contentDescription =
            context.getString(R.string.test_accessibility_directions_label)
        binding.selectedPoiHeader.selectedPoiTitle.contentDescription =
            context.getString(R.string.test_accessibility_selected_poi_header_label)
        binding.selectedPoiHeader.tvXSelected.contentDescription =
            context.getString(
                R.string.lib_indoormap_directions_selected_amenities_content_description,
                selectedPointOfInterestItems
            )
        setMoreActionsAccessibility(binding.selectedPoiHeader.tvXSelected)
        return Result.unit()
    }

    /**
     * Used while navigating: the top sheet root is taken out of accessibility, and the header
     * view, described with the top sheet template, becomes the stop just before the close button.
     */
    override fun bindNavigationTemplate(
        binding: BottomSheetBinding,
        contentDescriptionTemplate: ContentDescriptionTemplate.NavigationContentDescriptionTemplate,
        state: FentelinState.Snapshot,
    ): Result<Unit> {
        // 2 is Android's value for not important for accessibility, so the root itself is not
        // reported to screen readers; the header view is linked in its place below.
        binding.topSheet.root.importantForAccessibility = 2
        binding.topBar.closeButton
            .setAccessibilityTraversalAfter(binding.headerSection.headerView.id)
        applyTraversalOrder(binding, state)
        // The template's string resource id is formatted with distance and then instruction, so
        // the resource must expect those two arguments in that order.
        binding.headerSection.headerView.contentDescription =
            context.getString(
                contentDescriptionTemplate.topSheetContentDescriptionTemplate.topSheetContentDescriptionTemplate,
                contentDescriptionTemplate.topSheetContentDescriptionTemplate.distance,
                contentDescriptionTemplate.topSheetContentDescriptionTemplate.instruction
            )
        // This is the same route summary as in the overview: travel time, remaining distance and
        // arrival time fill the route preference string in that order.
        binding.bottomSheetCardView.emptyBinding.emptyStateMessage.contentDescription =
            context.getString(
                contentDescriptionTemplate.routePreferenceContentDescription
                    .routePreferenceContentDescriptionTemplate,
                contentDescriptionTemplate.routePreferenceContentDescription.estimatedTravelTime,
                contentDescriptionTemplate.routePreferenceContentDescription.remainingTravelDistance,
                contentDescriptionTemplate.routePreferenceContentDescription.estimatedTimeOfArrival
            )
        setFromContainerDescription(binding)
        applyStartEndDescription(binding, state.target)
        return Result.unit()
    }

    /**
     * Sets the accessibility order for UI components.
     */
    override fun bindAccessibilityOrder(binding: PoiListBinding) {
        // Chains the list screen from the title through subtitle, count, top bar, footer, search
        // input, back button and title view to the list container; unlike the bottom sheet, no
        // direction state is involved.
        binding.listHeader.listSubtitle
            .setAccessibilityTraversalAfter(binding.listHeader.listTitle.id)
        binding.listHeader.listCount
            .setAccessibilityTraversalAfter(binding.listHeader.listSubtitle.id)
        binding.listTopBar
            .setAccessibilityTraversalAfter(binding.listHeader.listCount.id)
        binding.listFooter
            .setAccessibilityTraversalAfter(binding.listTopBar.id)
        binding.searchBar.searchInput
            .setAccessibilityTraversalAfter(binding.listFooter.id)
        binding.listActions.backButton
            .setAccessibilityTraversalAfter(binding.searchBar.searchInput.id)
        binding.listActions.titleView
            .setAccessibilityTraversalAfter(binding.listActions.backButton.id)
        binding.listContainer
            .setAccessibilityTraversalAfter(binding.listActions.titleView.id)

        // For screen readers, the subtitle's visible text is replaced by a fixed total count label
        // that takes no arguments.
        binding.listHeader.listSubtitle.contentDescription =
            context.getString(R.string.test_accessibility_total_number_of_poi_label)
    }

    /**
     * Runs the same steps as navigation, except that the top sheet root stays important and is
     * itself the view the close button follows, and no header description is written.
     */
    override fun bindRouteOverviewTemplate(
        binding: BottomSheetBinding,
        contentDescriptionTemplate: ContentDescriptionTemplate.RouteOverviewContentDescriptionTemplate,
        state: FentelinState.Snapshot,
    ): Result<Unit> {
        // 1 is Android's value for important for accessibility; it restores the root after
        // navigation may have set it to not important.
        binding.topSheet.root.importantForAccessibility = 1
        binding.topBar.closeButton.setAccessibilityTraversalAfter(binding.topSheet.root.id)
        applyTraversalOrder(binding, state)
        binding.bottomSheetCardView.emptyBinding.emptyStateMessage.contentDescription =
            context.getString(
                contentDescriptionTemplate.routePreferenceContentDescription
                    .routePreferenceContentDescriptionTemplate,
                contentDescriptionTemplate.routePreferenceContentDescription.estimatedTravelTime,
                contentDescriptionTemplate.routePreferenceContentDescription.remainingTravelDistance,
                contentDescriptionTemplate.routePreferenceContentDescription.estimatedTimeOfArrival
            )
        setFromContainerDescription(binding)
        applyStartEndDescription(binding, state.target)
        return Result.unit()
    }

    /**
     * Labels the footer's selected title and the selected count's click action; unlike
     * bindPointsOfInterest, it sets no count description.
     */
    override fun bindSelectedPoi(binding: ListFooterBinding): Result<Unit> {
        binding.footerView.selectedPoiTitle.contentDescription =
            context.getString(R.string.test_accessibility_selected_poi_label)
        setMoreActionsAccessibility(binding.footerView.tvXSelected)
        return Result.unit()
    }

    /**
     * Builds its own shorter chain instead of calling applyTraversalOrder; the chain ends at the
     * header icon and leaves the recycler and header buttons unlinked.
     */
    override fun bindCurrentLocation(
        binding: BottomSheetBinding,
        state: FentelinState.Snapshot
    ): Result<Unit> {
        binding.topSheet.root.importantForAccessibility = 1
        binding.topBar.closeButton.setAccessibilityTraversalAfter(binding.topSheet.root.id)
        // The right arrow and the back button both follow the close button, so these links do not
        // fix the order between those two.
        binding.directionSegment.rightArrow.setAccessibilityTraversalAfter(binding.topBar.closeButton.id)
        binding.actionButtons.actionBar.backButton.setAccessibilityTraversalAfter(binding.topBar.closeButton.id)
        binding.actionButtons.actionBar.titleView
            .setAccessibilityTraversalAfter(binding.actionButtons.actionBar.backButton.id)
        binding.actionButtons.button.setAccessibilityTraversalAfter(binding.actionButtons.actionBar.titleView.id)
        binding.bottomSheetCardView.content.setAccessibilityTraversalAfter(binding.actionButtons.button.id)
        binding.bottomSheetCardView.headerContainer.headerIcon.setAccessibilityTraversalAfter(binding.bottomSheetCardView.content.id)
        applyStartEndDescription(binding, state.target)
        // The content becomes a focus stop only while accessibility is on, checked at each call
        // through the binding's own context; if accessibility is toggled later, the method must be
        // called again.
        binding.bottomSheetCardView.content.setFocusable(
            if (AccessibilityUtils.isAccessibilityEnabled(binding.root.context)) View.FOCUSABLE else View.NOT_FOCUSABLE
        )
        // Wraps the bubble text shown at call time into the bubble description, so the text must
        // be set first.
        binding.bottomSheetCardView.text.contentDescription =
            context.getString(
                R.string.directions_bubble_description,
                binding.bottomSheetCardView.text.text
            )
        return Result.unit()
    }
}
