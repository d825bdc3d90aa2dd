/*
 * Closed set of throwables for fentelin: one carries floor selector items, the other carries no
 * data.
 */
package indoormap.fentelin.error

import app.indoormap.floorselector.IndoorMapReservationFloorSelectorItem

sealed class FentelinException: Throwable() {
    data class NoAvailablePointOfInterests(val floors: List<IndoorMapReservationFloorSelectorItem>) : FentelinException()
    object Idle: FentelinException()
}
