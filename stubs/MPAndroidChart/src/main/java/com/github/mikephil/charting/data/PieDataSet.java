/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import java.util.List;

/** The slices of a pie and the gap between them. */
public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float mSliceSpace = 0f;
    private float mSelectionShift = 18f;
    private boolean mAutomaticallyDisableSliceSpacing = false;

    public PieDataSet(List<PieEntry> values, String label) { super(values, label); }

    public float getSliceSpace() { return mSliceSpace; }

    public void setSliceSpace(float space) { mSliceSpace = space; }

    public float getSelectionShift() { return mSelectionShift; }

    public void setSelectionShift(float shift) { mSelectionShift = shift; }

    /** Leaves the space between slices out while a slice is smaller than that space. */
    public void setAutomaticallyDisableSliceSpacing(boolean enabled) { mAutomaticallyDisableSliceSpacing = enabled; }

    public boolean isAutomaticallyDisableSliceSpacingEnabled() { return mAutomaticallyDisableSliceSpacing; }
}
