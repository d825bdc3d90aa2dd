package com.zennetec.sdk.rest.models.clp.chart;

import java.io.Serializable;

/**
 * One point of a chart series as the chart's entries carry it: the series it belongs to (index
 * and key), its x position and display value, its y value as sent, and its colour.
 */
public class DataSeriesEntry implements Serializable {
    private final int dataSetIndex;
    private final String xValue;
    private final String xDisplayValue;
    private final String yValue;
    private final String dataSetKey;
    private final int color;

    public DataSeriesEntry(int dataSetIndex, String xValue, String xDisplayValue, String yValue, String dataSetKey, int color) {
        this.dataSetIndex = dataSetIndex;
        this.xValue = xValue;
        this.xDisplayValue = xDisplayValue;
        this.yValue = yValue;
        this.dataSetKey = dataSetKey;
        this.color = color;
    }

    public int getDataSetIndex() { return dataSetIndex; }

    public String getXValue() { return xValue; }

    public String getXDisplayValue() { return xDisplayValue; }

    public String getYValue() { return yValue; }

    public String getDataSetKey() { return dataSetKey; }

    public int getColor() { return color; }

    /** Whether the point has a y value. */
    public boolean isNotEmpty() { return yValue != null && !yValue.isEmpty(); }
}
