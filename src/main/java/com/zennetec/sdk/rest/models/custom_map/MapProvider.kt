package com.zennetec.sdk.rest.models.custom_map

import com.google.gson.annotations.SerializedName as c_2

/**
 * The map provider named by a custom map template's provider entry.
 */
enum class MapProvider {
    @c_2("ServiceNow")
    SERVICE_NOW,

    @c_2("MappedIn")
    MAPPED_IN,
}
