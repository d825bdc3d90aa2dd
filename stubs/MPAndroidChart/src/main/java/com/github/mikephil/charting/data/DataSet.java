/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** A data set over a list of entries, keeping the x and y range of its values. */
public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    protected List<T> mValues;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    public DataSet(List<T> values, String label) {
        super(label);
        mValues = values != null ? values : new ArrayList<>();
        calcMinMax();
    }

    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE; mYMin = Float.MAX_VALUE; mXMax = -Float.MAX_VALUE; mXMin = Float.MAX_VALUE;
        for (T e : mValues) {
            mYMin = Math.min(mYMin, e.getY()); mYMax = Math.max(mYMax, e.getY());
            mXMin = Math.min(mXMin, e.getX()); mXMax = Math.max(mXMax, e.getX());
        }
    }

    public List<T> getEntries() { return mValues; }

    public List<T> getValues() { return mValues; }

    public void setEntries(List<T> entries) { mValues = entries; calcMinMax(); }

    public boolean addEntry(T entry) { boolean added = mValues.add(entry); calcMinMax(); return added; }

    @Override public int getEntryCount() { return mValues.size(); }

    @Override public T getEntryForIndex(int index) { return mValues.get(index); }

    @Override public int getEntryIndex(T entry) { return mValues.indexOf(entry); }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        for (T entry : mValues) if (entry.getX() == xValue) return entry;
        return null;
    }

    /** The entries whose x is [xValue]. */
    public List<T> getEntriesForXValue(float xValue) {
        List<T> out = new ArrayList<>();
        for (T e : mValues) if (e.getX() == xValue) out.add(e);
        return out;
    }

    @Override public float getYMin() { return mYMin; }

    @Override public float getYMax() { return mYMax; }

    @Override public float getXMin() { return mXMin; }

    @Override public float getXMax() { return mXMax; }
}
