/*
 * Contract for building the POI summary model, either from a reservation state plus all items
 * (summarize) or from the items alone (summarizeAll).
 */
package app.indoormap.poisummary

import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.ReservationState
import outcome.Outcome
import reservation.ReservationPoiItem

public interface PointOfInterestSummarySource {
    public fun summarize(state: ReservationState, allPointOfInterestItems: List<ReservationPoiItem>): Outcome<PointOfInterestUiModel>

    public fun summarizeAll(allPointOfInterestItems: List<ReservationPoiItem>): Outcome<PointOfInterestUiModel>
}
