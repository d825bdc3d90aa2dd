package app.indoormap.floorselector

import floor.FloorItem
import floor.ReservationData

/**
 * UI data model of an indoor map floor
 */
data class IndoorMapReservationFloorSelectorItem(
    val floorSysId: String,
    val displayValue: String,
    val isSelected: Boolean,
) {
    companion object {

        /**
         * Maps [FloorItem] to [IndoorMapReservationFloorSelectorItem]
         */
        fun FloorItem.fromFloorOption(
            isSelected: Boolean,
        ): IndoorMapReservationFloorSelectorItem {
            // floorSysId takes the FloorItem id, and displayValue takes its floorName.
            return IndoorMapReservationFloorSelectorItem(
                id,
                this.floorName,
                isSelected
            )
        }

        /**
         * Maps list of [FloorItem] to list of [IndoorMapReservationFloorSelectorItem]
         */
        fun List<FloorItem>.mapFloors(reservationData: ReservationData): List<IndoorMapReservationFloorSelectorItem> {
            // A null floorSelection leaves every floor unselected.
            val selectedFloorId = reservationData.floorSelection?.value
            return this.map {
                // If several floors share the selected id, all of them are marked selected.
                it.fromFloorOption(it.id == selectedFloorId)
            }
        }

        /**
         * Marks the item with [selectedFloorId] as selected and all others as not selected
         */
        fun List<IndoorMapReservationFloorSelectorItem>.markSelected(
            selectedFloorId: String
        ) = this.map {
            // Returns new copies. If no floorSysId matches, no item is selected.
            it.copy(
                isSelected = it.floorSysId == selectedFloorId
            )
        }
    }
}
