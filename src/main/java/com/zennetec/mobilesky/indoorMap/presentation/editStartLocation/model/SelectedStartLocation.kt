package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import coordinate.Coordinate
import location.StartLocation

/**
 * The start the user picked in the start location editor: a point on the map (with its name, building and floor),
 * or where the user is (no point).
 */
data class SelectedStartLocation(
    val name: LocationName,
    val latitude: Double?,
    val longitude: Double?,
    val building: SelectedStartBuilding?,
    val floor: SelectedStartFloor?,
) : StartLocation {
    /** The picked point, on its floor when it has one; none for where the user is. */
    fun coordinate(): Coordinate? {
        if (latitude == null || longitude == null) return null
        return floor?.let { Coordinate.Indoor(latitude, longitude, IndoorLocation.Floor(it.id)) } ?: Coordinate.Outdoor(latitude, longitude)
    }

    companion object {
        /** Where the user is now. */
        val CurrentLocation = SelectedStartLocation(LocationName.YourLocationName, null, null, null, null)

        fun toStartLocation(location: SelectedStartLocation): StartLocation = location
    }
}
