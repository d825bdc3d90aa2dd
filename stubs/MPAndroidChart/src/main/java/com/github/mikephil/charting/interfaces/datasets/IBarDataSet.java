/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
    boolean isStacked();

    int getStackSize();


    int getBarShadowColor();

    /** The colour a highlighted bar is drawn in. */
    int getHighLightColor();

    /** The gradient the bars are filled with, null for a plain colour. */
    com.github.mikephil.charting.model.GradientColor getGradientColor();

    /** A gradient per bar, null when the bars have none. */
    java.util.List<com.github.mikephil.charting.model.GradientColor> getGradientColors();

    /** The gradient of the bar at index (the gradients repeat). */
    com.github.mikephil.charting.model.GradientColor getGradientColor(int index);

    int getBarBorderColor();

    float getBarBorderWidth();
}
