/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

/** The bars of one series; stacked bars have as many segments as their largest entry. */
public class BarDataSet extends BarLineScatterCandleBubbleDataSet<BarEntry> implements IBarDataSet {
    private String[] mStackLabels = new String[0];

    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }

    public boolean isStacked() { return getStackSize() > 1; }

    public int getStackSize() {
        int size = 1;
        for (BarEntry e : mValues) if (e.getYVals() != null) size = Math.max(size, e.getYVals().length);
        return size;
    }

    public String[] getStackLabels() { return mStackLabels; }

    public void setStackLabels(String[] labels) { mStackLabels = labels; }
}
