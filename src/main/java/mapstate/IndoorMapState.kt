package mapstate

import mapmodel.MapMarker
import mapmodel.MapMarkerKey
import mapmodel.Place

/**
 * The indoor map as IndoorMapController sees it: loading, failed, or ready on a campus, either
 * with a building (its floors, the floor shown, the places selected) or the campus only. Both ready
 * states hold the markers the controller added, by key.
 */
sealed class IndoorMapState {
    object Loading : IndoorMapState()

    sealed class Error : IndoorMapState() {
        object Empty : Error()
    }

    sealed class Ready : IndoorMapState() {
        abstract val campus: Place.Campus?
        abstract val floors: List<Place.Floor>
        abstract val markers: Map<MapMarkerKey, MapMarker>

        data class WithBuilding(
            val selectedPlaces: List<Place.Place>,
            override val markers: Map<MapMarkerKey, MapMarker>,
            override val campus: Place.Campus?,
            val building: Place.Building?,
            override val floors: List<Place.Floor>,
            val floor: Place.Floor?,
        ) : Ready() {
            fun toCampusOnly() = CampusOnly(campus = campus, floors = floors, markers = markers)
        }

        data class CampusOnly(
            override val campus: Place.Campus?,
            override val floors: List<Place.Floor>,
            override val markers: Map<MapMarkerKey, MapMarker>,
        ) : Ready() {
            fun toWithBuilding() = WithBuilding(
                selectedPlaces = emptyList(),
                markers = markers,
                campus = campus,
                building = null,
                floors = floors,
                floor = null,
            )
        }
    }
}
