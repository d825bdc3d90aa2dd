/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

/** An axis: its range, the label values (entries) the renderer computed, and their formatter. */
public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    public float[] mEntries = new float[] {};
    public float[] mCenteredEntries = new float[] {};
    public int mEntryCount;
    public int mDecimals;
    private int mLabelCount = 6;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected boolean mForceLabels = false;
    protected boolean mDrawGridLines = true;
    protected int mGridColor = Color.GRAY;
    protected float mGridLineWidth = 1f;
    protected DashPathEffect mGridDashPathEffect = null;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mCenterAxisLabels = false;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;

    public ValueFormatter getValueFormatter() {
        // Builds the default formatter only while none is set, so a later change to mDecimals
        // leaves the existing one in place; the library also rebuilds a default formatter whose
        // decimal count no longer matches mDecimals.
        if (mAxisValueFormatter == null) mAxisValueFormatter = new DefaultAxisValueFormatter(mDecimals);
        return mAxisValueFormatter;
    }

    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f == null ? new DefaultAxisValueFormatter(mDecimals) : f; }

    /** The text of label [index]; "" past the last entry. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) return "";
        return getValueFormatter().getAxisLabel(mEntries[index], this);
    }

    public String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < mEntries.length; i++) {
            String text = getFormattedLabel(i);
            if (text != null && longest.length() < text.length()) longest = text;
        }
        return longest;
    }

    public int getLabelCount() { return mLabelCount; }

    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(25, count)); mForceLabels = false; }

    public void setLabelCount(int count, boolean force) { setLabelCount(count); mForceLabels = force; }

    public boolean isForceLabelsEnabled() { return mForceLabels; }

    public float getGranularity() { return mGranularity; }

    public void setGranularity(float granularity) { mGranularity = granularity; mGranularityEnabled = true; }

    public boolean isGranularityEnabled() { return mGranularityEnabled; }

    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    protected int mAxisLineColor = android.graphics.Color.GRAY;
    public int getAxisLineColor() { return mAxisLineColor; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public float getGridLineWidth() { return mGridLineWidth; }
    /** The grid lines' width in dp. */
    public void setGridLineWidth(float width) { mGridLineWidth = Utils.convertDpToPixel(width); }
    public DashPathEffect getGridDashPathEffect() { return mGridDashPathEffect; }
    /** Draws the grid lines dashed: [lineLength] drawn, [spaceLength] left out, starting at [phase]. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }

    public boolean isDrawLabelsEnabled() { return mDrawLabels; }

    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }

    public boolean isCenterAxisLabelsEnabled() { return mCenterAxisLabels && mEntryCount > 0; }

    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }

    protected float mSpaceMin = 0f;
    protected float mSpaceMax = 0f;

    /** Room left below the lowest value, in axis units. */
    public void setSpaceMin(float space) { mSpaceMin = space; }

    public float getSpaceMin() { return mSpaceMin; }

    /** Room left above the highest value, in axis units. */
    public void setSpaceMax(float space) { mSpaceMax = space; }

    public float getSpaceMax() { return mSpaceMax; }

    public float getAxisMinimum() { return mAxisMinimum; }

    public float getAxisMaximum() { return mAxisMaximum; }

    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; mAxisRange = Math.abs(mAxisMaximum - min); }

    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; mAxisRange = Math.abs(max - mAxisMinimum); }

    /** Takes the data's range unless a minimum or maximum was set. */
    public void calculate(float dataMin, float dataMax) {
        // mSpaceMin and mSpaceMax are ignored here, so with no custom bounds the axis spans
        // exactly dataMin to dataMax; the library widens it to dataMin - spaceMin and dataMax +
        // spaceMax before the zero-range check.
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (Math.abs(max - min) == 0f) { max = max + 1f; min = min - 1f; }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }
}
