/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** The legend of a chart: its entries and the shape drawn beside each label. */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private List<LegendEntry> mEntries = new ArrayList<>();
    private boolean mIsLegendCustom = false;
    private boolean mWordWrapEnabled = false;

    public List<LegendEntry> getEntries() { return mEntries; }

    public void setCustom(List<LegendEntry> entries) { mEntries = entries; mIsLegendCustom = true; }

    /** Lets the legend compute its entries from the data again. */
    public void resetCustom() { mIsLegendCustom = false; }

    public boolean isLegendCustom() { return mIsLegendCustom; }

    public void setWordWrapEnabled(boolean enabled) { mWordWrapEnabled = enabled; }

    public boolean isWordWrapEnabled() { return mWordWrapEnabled; }
}
