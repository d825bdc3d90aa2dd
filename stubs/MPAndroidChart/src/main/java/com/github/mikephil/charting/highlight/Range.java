/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.highlight;

/** The span of one segment of a stacked bar. */
public final class Range {
    public float from;
    public float to;

    public Range(float from, float to) { this.from = from; this.to = to; }

    /** Whether [value] lies in (from, to]. */
    public boolean contains(float value) { return value > from && value <= to; }
}
