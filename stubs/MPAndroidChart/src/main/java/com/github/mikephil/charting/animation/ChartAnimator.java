/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.animation;

/** The phases of a chart's entry animation; the stand-in shows the end state at once. */
public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() { return mPhaseX; }

    public float getPhaseY() { return mPhaseY; }

    public void setPhaseX(float phase) { mPhaseX = phase; }

    public void setPhaseY(float phase) { mPhaseY = phase; }
}
