/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** The legend of a chart: its entries and the shape drawn beside each label. */
public class Legend {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private List<LegendEntry> mEntries = new ArrayList<>();
    private boolean mEnabled = true;

    public List<LegendEntry> getEntries() { return mEntries; }

    public void setCustom(List<LegendEntry> entries) { mEntries = entries; }

    public boolean isEnabled() { return mEnabled; }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
}
