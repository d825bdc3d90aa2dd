package com.zennetec.sdk.rest.models.clp.chart.time;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * How a report's values are written: a unit pattern in which "{0}" stands for the value, whether
 * y values are durations, and the frequency of its time axis.
 */
public class FormattersConfig implements Serializable {
    @SerializedName("unit_format")
    private String unitFormat;
    @SerializedName("y_axis_duration")
    private boolean yAxisDuration;
    @SerializedName("frequency")
    private String frequency;

    public String getUnitFormat() { return unitFormat; }

    public boolean getYAxisDuration() { return yAxisDuration; }

    public String getFrequency() { return frequency; }
}
