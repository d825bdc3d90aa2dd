/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/** Labels an axis with the label at each value's (rounded) index; "" past the labels. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] mValues = new String[] {};

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        if (values != null) mValues = values;
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) mValues = values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length || index != (int) value) return "";
        return mValues[index];
    }

    public String[] getValues() { return mValues; }

    public void setValues(String[] values) { mValues = values == null ? new String[] {} : values; }
}
