package com.zennetec.sdk.rest.models.clp.chart;

import com.google.gson.annotations.SerializedName;

/** Which way a score should move to be good. */
public enum Direction {
    @SerializedName("maximize") Maximize,
    @SerializedName("minimize") Minimize,
    @SerializedName("none") None
}
