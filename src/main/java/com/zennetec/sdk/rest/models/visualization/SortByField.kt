package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/** The field a chart's bars are sorted by; [asString] is the value the visualization's JSON holds. */
enum class SortByField(val asString: String) {
    @SerializedName("name") NAME("name"),
    @SerializedName("value") VALUE("value"),
    @SerializedName("report_range") REPORT_RANGE("report_range"),
    @SerializedName("choice") CHOICE("choice"),
}
