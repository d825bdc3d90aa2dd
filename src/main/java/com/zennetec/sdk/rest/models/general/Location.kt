package com.zennetec.sdk.rest.models.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * A place that a location action or a map item shows: its coordinates.
 */
@Parcelize
data class Location(
    @c_2("Coordinates")
    val coordinates: Coordinates? = null,
) : Parcelable {

    /** A point on the map, in degrees. */
    @Parcelize
    data class Coordinates(
        @c_2("Latitude")
        val latitude: Double = 0.0,
        @c_2("Longitude")
        val longitude: Double = 0.0,
    ) : Parcelable
}
