/*
 * Turns a reservation state and the full POI list into a PointOfInterestUiModel wrapped in an
 * Outcome. summarize sends Browsing and Idle to summarizeAll with an empty list. Every Selection
 * state goes through buildSummary, which takes the selected count from the items and header
 * visibility from the state. Both paths count the items whose selected flag is set and format that
 * number through a string resource.
 */
package app.indoormap.poisummary

import android.content.Context
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.ReservationState
import outcome.Outcome
import reservation.ReservationPoiItem
import resources.R

public class PointOfInterestSummarizer(
    private val context: Context
) : PointOfInterestSummarySource {

    /**
     * The count is passed as text, so the resource placeholder receives a string. For example, 3
     * selected items gives the argument "3".
     */
    private fun formatSelectedCount(selectedItems: Int): String {
        return context.getString(R.string.pois_summary_selected, "$selectedItems")
    }

    private fun buildSummary(
        state: ReservationState.Selection,
        allPointOfInterestItems: List<ReservationPoiItem>
    ): Outcome<PointOfInterestUiModel> {
        val selectedItems = allPointOfInterestItems.filter { it.selected }
        return Outcome(
            PointOfInterestUiModel(
                selectedText = formatSelectedCount(selectedItems.size),
                headerVisible = shouldShowSelection(state, selectedItems)
            )
        )
    }

    /**
     * Complete shows the header even when nothing is selected. Partial shows it only when at least
     * one item is selected. Nested recurses into its inner selection, so a Nested wrapping a
     * Partial with zero selected returns false.
     */
    private fun shouldShowSelection(
        state: ReservationState.Selection,
        selectedItems: List<ReservationPoiItem>
    ): Boolean = when (state) {
        is ReservationState.Selection.Complete -> true
        is ReservationState.Selection.Nested -> shouldShowSelection(state.selection, selectedItems)
        is ReservationState.Selection.Partial -> selectedItems.isNotEmpty()
    }

    public override fun summarize(
        state: ReservationState,
        allPointOfInterestItems: List<ReservationPoiItem>
    ): Outcome<PointOfInterestUiModel> = when (state) {
        is ReservationState.Browsing, ReservationState.Idle -> summarizeAll(emptyList())
        is ReservationState.Selection.Complete,
        is ReservationState.Selection.Partial,
        is ReservationState.Selection.Nested -> buildSummary(state as ReservationState.Selection, allPointOfInterestItems)
    }

    public override fun summarizeAll(allPointOfInterestItems: List<ReservationPoiItem>): Outcome<PointOfInterestUiModel> {
        // Here header visibility depends only on the items. Two of five selected gives count 2 and
        // a visible header, and none selected gives 0 and a hidden header.
        val selectedItems = allPointOfInterestItems.filter { it.selected }
        return Outcome(
            PointOfInterestUiModel(
                selectedText = formatSelectedCount(selectedItems.size),
                headerVisible = selectedItems.isNotEmpty()
            )
        )
    }
}
