/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import java.util.List;

/** A named list of entries drawn in one set of colours. */
public interface IDataSet<T extends Entry> {
    int getEntryCount();

    /** The y axis the data set is drawn against. */
    YAxis.AxisDependency getAxisDependency();

    T getEntryForIndex(int index);

    int getEntryIndex(T entry);

    /** The entry at xValue (the first one when several are), null when there is none. */
    T getEntryForXValue(float xValue, float closestToY);

    String getLabel();

    void setLabel(String label);

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    boolean isVisible();

    void setVisible(boolean visible);

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    boolean isHighlightEnabled();

    /** The line width of the data set's legend form (NaN: the legend's own). */
    float getFormLineWidth();

    /** The dash of the data set's legend form, null for a solid line. */
    android.graphics.DashPathEffect getFormLineDashEffect();

    void setHighlightEnabled(boolean enabled);
}
