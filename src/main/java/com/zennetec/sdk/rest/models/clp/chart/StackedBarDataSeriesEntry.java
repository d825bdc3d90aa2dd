package com.zennetec.sdk.rest.models.clp.chart;

/** A part of a stacked bar: a bar entry with its position in the stack. */
public class StackedBarDataSeriesEntry extends BarDataSeriesEntry {
    private final int stackIndex;

    public StackedBarDataSeriesEntry(int rowIndex, int dataSetIndex, int stackIndex, String xValue, String xDisplayValue, String yValue, String dataSetKey, int color) {
        super(rowIndex, dataSetIndex, xValue, xDisplayValue, yValue, dataSetKey, color);
        this.stackIndex = stackIndex;
    }

    public int getStackIndex() { return stackIndex; }
}
