package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A device's record for the instance's mobile devices table, with the place where the device was
 * last seen.
 */
class MobileDeviceInfoRequest(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("os_version")
    val osVersion: String,
    @SerializedName("app_version")
    val appVersion: String?,
) {
    @SerializedName("latitude")
    var latitude: Double? = null
        private set

    @SerializedName("longitude")
    var longitude: Double? = null
        private set

    @SerializedName("location_updated")
    var locationUpdated: Long? = null
        private set

    fun setLocation(latitude: Double?, longitude: Double?, time: Date) {
        this.latitude = latitude
        this.longitude = longitude
        locationUpdated = time.time
    }
}
