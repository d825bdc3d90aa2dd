/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.FSize;
import java.util.ArrayList;
import java.util.List;

/** The legend of a chart: its entries and the shape drawn beside each label. */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendForm mShape = LegendForm.SQUARE;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside = false;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace = 0f;
    private float mFormLineWidth = 3f;
    private final List<FSize> mCalculatedLineSizes = new ArrayList<>();

    private List<LegendEntry> mEntries = new ArrayList<>();
    private boolean mIsLegendCustom = false;
    private boolean mWordWrapEnabled = false;

    public List<LegendEntry> getEntries() { return mEntries; }

    public LegendForm getForm() { return mShape; }

    public void setForm(LegendForm shape) { mShape = shape; }

    public LegendHorizontalAlignment getHorizontalAlignment() { return mHorizontalAlignment; }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) { mHorizontalAlignment = value; }

    public LegendVerticalAlignment getVerticalAlignment() { return mVerticalAlignment; }

    public void setVerticalAlignment(LegendVerticalAlignment value) { mVerticalAlignment = value; }

    public LegendOrientation getOrientation() { return mOrientation; }

    public void setOrientation(LegendOrientation value) { mOrientation = value; }

    public boolean isDrawInsideEnabled() { return mDrawInside; }

    public void setDrawInside(boolean value) { mDrawInside = value; }

    public float getXEntrySpace() { return mXEntrySpace; }

    public void setXEntrySpace(float space) { mXEntrySpace = space; }

    public float getYEntrySpace() { return mYEntrySpace; }

    public void setYEntrySpace(float space) { mYEntrySpace = space; }

    /** The width of a line-shaped form, in pixels. */
    public float getFormLineWidth() { return mFormLineWidth; }

    /** The size of each line of the legend as last laid out (the stand-in lays out none). */
    public List<FSize> getCalculatedLineSizes() { return mCalculatedLineSizes; }

    public void setCustom(List<LegendEntry> entries) { mEntries = entries; mIsLegendCustom = true; }

    /** Lets the legend compute its entries from the data again. */
    public void resetCustom() { mIsLegendCustom = false; }

    public boolean isLegendCustom() { return mIsLegendCustom; }

    public void setWordWrapEnabled(boolean enabled) { mWordWrapEnabled = enabled; }

    public boolean isWordWrapEnabled() { return mWordWrapEnabled; }
}
