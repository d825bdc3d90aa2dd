/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/** A pie has one data set. */
public class PieData extends ChartData<IPieDataSet> {
    public PieData() { super(); }

    public PieData(IPieDataSet dataSet) { super(dataSet); }

    public IPieDataSet getDataSet() { return mDataSets.isEmpty() ? null : mDataSets.get(0); }

    public void setDataSet(IPieDataSet dataSet) { mDataSets.clear(); mDataSets.add(dataSet); }

    /** The sum of all slice values. */
    public float getYValueSum() {
        float sum = 0f;
        IPieDataSet set = getDataSet();
        if (set != null) for (int i = 0; i < set.getEntryCount(); i++) sum += set.getEntryForIndex(i).getY();
        return sum;
    }

    /** A pie's highlight names its entry by index (its x). */
    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        IPieDataSet set = getDataSet();
        int index = (int) highlight.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }
}
