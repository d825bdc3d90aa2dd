package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * The answer to the server's geolocation request: a position, or an error.
 */
@JsonClass(generateAdapter = true)
data class GeolocationResponse(
    val status: String?,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val isGeoPermissionGrantedForNextUse: Boolean? = null,
    val error: Error? = null
)
