/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

/** The bars of one series; stacked bars have as many segments as their largest entry. */
public class BarDataSet extends BarLineScatterCandleBubbleDataSet<BarEntry> implements IBarDataSet {
    private String[] mStackLabels = new String[0];
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private int mBarBorderColor = Color.BLACK;
    private float mBarBorderWidth = 0f;

    /**
     * Keeps the inherited orange highlight colour, unlike the library's BarDataSet constructor,
     * which sets it to black.
     */
    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }

    public boolean isStacked() { return getStackSize() > 1; }

    public int getStackSize() {
        int size = 1;
        for (BarEntry e : mValues) if (e.getYVals() != null) size = Math.max(size, e.getYVals().length);
        return size;
    }

    public String[] getStackLabels() { return mStackLabels; }

    public void setStackLabels(String[] labels) { mStackLabels = labels; }



    public int getBarShadowColor() { return mBarShadowColor; }

    private com.github.mikephil.charting.model.GradientColor mGradientColor;

    @Override
    public com.github.mikephil.charting.model.GradientColor getGradientColor() { return mGradientColor; }

    /**
     * Nothing here assigns the gradient fields, so both stay null and getGradientColor(int)
     * throws; the library lets a set assign them.
     */
    private java.util.List<com.github.mikephil.charting.model.GradientColor> mGradientColors;

    @Override
    public java.util.List<com.github.mikephil.charting.model.GradientColor> getGradientColors() { return mGradientColors; }

    @Override
    public com.github.mikephil.charting.model.GradientColor getGradientColor(int index) {
        return mGradientColors.get(index % mGradientColors.size());
    }

    public void setBarShadowColor(int color) { mBarShadowColor = color; }

    public int getBarBorderColor() { return mBarBorderColor; }

    public void setBarBorderColor(int color) { mBarBorderColor = color; }

    public float getBarBorderWidth() { return mBarBorderWidth; }

    public void setBarBorderWidth(float width) { mBarBorderWidth = width; }
}
