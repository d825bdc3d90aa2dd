package com.zennetec.sdk.rest.models.clp.chart.bar;

import com.google.gson.annotations.SerializedName;

/** How a bar report places the values of one row: one bar per series, stacked or grouped. */
public enum BarType {
    @SerializedName("regular") Regular,
    @SerializedName("stacked") Stacked,
    @SerializedName("grouped") Grouped
}
