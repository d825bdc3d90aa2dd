/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

/** Label, colours and switches of a data set. */
public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    @Override
    public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }

    public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }

    protected List<Integer> mColors = new ArrayList<>();
    protected List<Integer> mValueColors = new ArrayList<>();
    private String mLabel;
    private boolean mVisible = true;
    private boolean mDrawValues = true;
    private boolean mHighlightEnabled = true;

    public BaseDataSet(String label) {
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
    }

    @Override public String getLabel() { return mLabel; }

    @Override public void setLabel(String label) { mLabel = label; }

    @Override public int getColor() { return mColors.get(0); }

    /** Colours repeat when there are more entries than colours. */
    @Override public int getColor(int index) { return mColors.get(index % mColors.size()); }

    @Override public List<Integer> getColors() { return mColors; }

    public void setColors(List<Integer> colors) { mColors = colors; }

    public void setColor(int color) { mColors = new ArrayList<>(); mColors.add(color); }

    public void setValueTextColor(int color) { mValueColors.clear(); mValueColors.add(color); }

    public int getValueTextColor(int index) { return mValueColors.get(index % mValueColors.size()); }

    @Override public boolean isVisible() { return mVisible; }

    @Override public void setVisible(boolean visible) { mVisible = visible; }

    @Override public boolean isDrawValuesEnabled() { return mDrawValues; }

    @Override public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    @Override public boolean isHighlightEnabled() { return mHighlightEnabled; }

    /**
     * Fixed at NaN here, and getFormLineDashEffect at null, with no setters; the library keeps
     * per-set values that setFormLineWidth and setFormLineDashEffect change, defaulting to the
     * same.
     */
    @Override public float getFormLineWidth() { return Float.NaN; }

    @Override public android.graphics.DashPathEffect getFormLineDashEffect() { return null; }

    @Override public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }

    protected boolean mDrawIcons = true;

    public boolean isDrawIconsEnabled() { return mDrawIcons; }

    /** Whether the entries' icons are drawn. */
    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }
}
