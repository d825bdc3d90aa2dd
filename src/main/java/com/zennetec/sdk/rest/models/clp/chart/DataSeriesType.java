package com.zennetec.sdk.rest.models.clp.chart;

import com.google.gson.annotations.SerializedName;

/** How a time series is drawn between its points. */
public enum DataSeriesType {
    @SerializedName("line") Line,
    @SerializedName("spline") Spline,
    @SerializedName("step_line") StepLine,
    @SerializedName("area") Area
}
