package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/** The kinds of data visualization; UNKNOWN for a kind the app does not draw. */
enum class VisualizationType {
    @SerializedName("vertical_bar") VERTICAL_BAR,
    @SerializedName("line") LINE,
    @SerializedName("spline") SPLINE,
    @SerializedName("step") STEP,
    @SerializedName("pie") PIE,
    @SerializedName("donut") DONUT,
    @SerializedName("single_score") SINGLE_SCORE,
    @SerializedName("unknown") UNKNOWN;

    companion object {
        /** The name the type has in the instance's JSON; null for no type. */
        @JvmStatic
        fun getSerializedName(type: VisualizationType?): String? =
            type?.let { VisualizationType::class.java.getField(it.name).getAnnotation(SerializedName::class.java)?.value }
    }
}
