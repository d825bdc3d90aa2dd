/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.formatter;

import java.util.Locale;

/** Axis labels with a fixed number of decimals. */
public class DefaultAxisValueFormatter extends ValueFormatter {
    private final int mDecimals;

    public DefaultAxisValueFormatter(int digits) { mDecimals = digits; }

    @Override
    public String getFormattedValue(float value) { return String.format(Locale.US, "%." + mDecimals + "f", value); }
}
