/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a chart draws. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;

    public ChartData() { mDataSets = new ArrayList<>(); }

    @SafeVarargs
    public ChartData(T... dataSets) { mDataSets = new ArrayList<>(Arrays.asList(dataSets)); }

    public ChartData(List<T> dataSets) { mDataSets = dataSets; }

    public List<T> getDataSets() { return mDataSets; }

    public int getDataSetCount() { return mDataSets.size(); }

    public T getDataSetByIndex(int index) { return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index); }

    public void addDataSet(T dataSet) { mDataSets.add(dataSet); }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) min = Math.min(min, set.getYMin());
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) max = Math.max(max, set.getYMax());
        return max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) min = Math.min(min, set.getXMin());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) max = Math.max(max, set.getXMax());
        return max;
    }

    /** The entry a highlight points at: the first of its data set with the highlight's x. */
    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == highlight.getX()) return e;
        }
        return null;
    }

    public void notifyDataChanged() {
        for (T set : mDataSets) if (set instanceof DataSet) ((DataSet<?>) set).calcMinMax();
    }
}
