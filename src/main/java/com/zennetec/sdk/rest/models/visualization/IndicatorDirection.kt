package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/** Which way an indicator should move to be good. */
enum class IndicatorDirection {
    @SerializedName("none") NONE,
    @SerializedName("minimize") MINIMIZE,
    @SerializedName("maximize") MAXIMIZE,
}
