package com.zennetec.sdk.rest.models.clp.chart;

/** A bar's point: a series entry that also knows the row of the report data it comes from. */
public class BarDataSeriesEntry extends DataSeriesEntry {
    private final int rowIndex;

    public BarDataSeriesEntry(int rowIndex, int dataSetIndex, String xValue, String xDisplayValue, String yValue, String dataSetKey, int color) {
        super(dataSetIndex, xValue, xDisplayValue, yValue, dataSetKey, color);
        this.rowIndex = rowIndex;
    }

    public int getRowIndex() { return rowIndex; }
}
