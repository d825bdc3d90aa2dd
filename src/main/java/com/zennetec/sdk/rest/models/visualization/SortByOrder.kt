package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

/** The order a chart's bars are sorted in; [asString] is the value the visualization's JSON holds. */
enum class SortByOrder(val asString: String) {
    @SerializedName("asc") Asc("asc"),
    @SerializedName("desc") Desc("desc"),
}
