/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a chart draws. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;
    protected float mLeftAxisMax = -Float.MAX_VALUE;
    protected float mLeftAxisMin = Float.MAX_VALUE;
    protected float mRightAxisMax = -Float.MAX_VALUE;
    protected float mRightAxisMin = Float.MAX_VALUE;

    public ChartData() { mDataSets = new ArrayList<>(); }

    @SafeVarargs
    public ChartData(T... dataSets) { mDataSets = new ArrayList<>(Arrays.asList(dataSets)); calcMinMax(); }

    public ChartData(List<T> dataSets) { mDataSets = dataSets; calcMinMax(); }

    /** Computes the bounds of all data sets, and of those on each y axis. */
    protected void calcMinMax() {
        if (mDataSets == null) return;
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        mLeftAxisMax = -Float.MAX_VALUE;
        mLeftAxisMin = Float.MAX_VALUE;
        mRightAxisMax = -Float.MAX_VALUE;
        mRightAxisMin = Float.MAX_VALUE;
        for (T set : mDataSets) calcMinMax(set);
    }

    /** Widens the bounds by those of one data set. */
    protected void calcMinMax(T set) {
        mYMax = Math.max(mYMax, set.getYMax());
        mYMin = Math.min(mYMin, set.getYMin());
        mXMax = Math.max(mXMax, set.getXMax());
        mXMin = Math.min(mXMin, set.getXMin());
        if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            mLeftAxisMax = Math.max(mLeftAxisMax, set.getYMax());
            mLeftAxisMin = Math.min(mLeftAxisMin, set.getYMin());
        } else {
            mRightAxisMax = Math.max(mRightAxisMax, set.getYMax());
            mRightAxisMin = Math.min(mRightAxisMin, set.getYMin());
        }
    }

    /** The first data set drawn against the left axis, null when there is none. */
    protected T getFirstLeft(List<T> sets) {
        for (T set : sets) if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) return set;
        return null;
    }

    /** The first data set drawn against the right axis, null when there is none. */
    protected T getFirstRight(List<T> sets) {
        for (T set : sets) if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT) return set;
        return null;
    }

    public List<T> getDataSets() { return mDataSets; }

    public int getDataSetCount() { return mDataSets.size(); }

    /** The colors of all data sets, one after another. */
    public int[] getColors() {
        int count = 0;
        for (T set : mDataSets) count += set.getColors().size();
        int[] colors = new int[count];
        int i = 0;
        for (T set : mDataSets) {
            for (Integer color : set.getColors()) colors[i++] = color;
        }
        return colors;
    }

    public T getDataSetByIndex(int index) { return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index); }

    public void addDataSet(T dataSet) { mDataSets.add(dataSet); calcMinMax(dataSet); }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public float getYMin() { return mYMin; }

    public float getYMax() { return mYMax; }

    public float getXMin() { return mXMin; }

    public float getXMax() { return mXMax; }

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
        calcMinMax();
    }
}
