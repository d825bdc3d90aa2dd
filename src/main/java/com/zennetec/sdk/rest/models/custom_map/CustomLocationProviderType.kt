package com.zennetec.sdk.rest.models.custom_map

import com.google.gson.annotations.SerializedName as c_2

/**
 * Where a custom map template's provider entry takes indoor positions from.
 */
enum class CustomLocationProviderType {
    @c_2("IndoorAtlas")
    INDOOR_ATLAS,
}
