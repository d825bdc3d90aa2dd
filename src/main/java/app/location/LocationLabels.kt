/*
 * Supplies display text for the start and end markers and for a named location.
 */
package app.location

import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

interface LocationLabels {
    val endLabel: String
    val startLabel: String

    fun getLocationLabel(locationName: LocationName): String
}
