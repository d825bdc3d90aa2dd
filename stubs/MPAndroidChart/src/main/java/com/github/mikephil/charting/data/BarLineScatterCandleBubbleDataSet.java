/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.List;

/** A data set of a chart with axes: the colour a selected value is drawn in. */
public abstract class BarLineScatterCandleBubbleDataSet<T extends Entry> extends DataSet<T> {
    protected int mHighLightColor = Color.rgb(255, 187, 115);

    public BarLineScatterCandleBubbleDataSet(List<T> values, String label) { super(values, label); }

    public void setHighLightColor(int color) { mHighLightColor = color; }

    public int getHighLightColor() { return mHighLightColor; }
}
