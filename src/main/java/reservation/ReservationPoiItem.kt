/*
 * Immutable row data for one reservation point of interest, including its selection state.
 */
package reservation

data class ReservationPoiItem(
    val id: String,
    val placeId: String,
    val floorId: String,
    val isSelected: Boolean,
) {
    override fun toString(): String =
        "IndoorMapReservationPointOfInterestItem(id=$id, placeId=$placeId, floorId=$floorId, isSelected=$isSelected)"
}
