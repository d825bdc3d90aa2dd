package com.zennetec.sdk.rest.models.clp.chart.time;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A point of a score's history or target line: its time (x), its value (y) and the value written for display. */
public class Data implements Serializable {
    @SerializedName("x")
    private long x;
    @SerializedName("y")
    private double y;
    @SerializedName("value_formatted")
    private String valueFormatted;

    public Data() {}

    /** A point at [x] with value [y], as a chart selection gives it back (PaScoreChart). */
    public Data(long x, double y) {
        this.x = x;
        this.y = y;
    }

    /** The point's time, in milliseconds since the epoch. */
    public long getX() { return x; }

    public double getY() { return y; }

    public String getValueFormatted() { return valueFormatted == null ? String.valueOf(y) : valueFormatted; }
}
