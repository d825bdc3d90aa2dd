/*
 * Describes a device and its app for Gson; each field is written and read under the snake_case
 * name that its SerializedName alias gives.
 */
package app.device

import com.google.gson.annotations.SerializedName as Alias

/**
 * Only metadata is declared nullable.
 */
data class DeviceInfo(
    @field:Alias("device_id")
    val deviceId: String,
    @field:Alias("app_flavor")
    val appFlavor: String,
    @field:Alias("app_version")
    val appVersion: String,
    @field:Alias("os_type")
    val osType: String,
    @field:Alias("os_version")
    val osVersion: String,
    @field:Alias("model_name")
    val modelName: String,
    @field:Alias("device_name")
    val deviceName: String,
    @field:Alias("metadata")
    val metadata: Map<String, String>?
)
