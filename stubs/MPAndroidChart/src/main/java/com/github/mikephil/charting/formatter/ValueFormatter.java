/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns a value into the text of an axis label or a value label. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) { return String.valueOf(value); }

    /** The older form of [getAxisLabel]. */
    public String getFormattedValue(float value, AxisBase axis) { return getAxisLabel(value, axis); }

    public String getAxisLabel(float value, AxisBase axis) { return getFormattedValue(value); }
}
