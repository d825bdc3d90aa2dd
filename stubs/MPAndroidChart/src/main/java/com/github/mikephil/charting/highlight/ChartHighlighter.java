/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.highlight;

/** A highlighter of a chart with axes (bars, lines): finds the value under a touch point on [mChart]. */
public abstract class ChartHighlighter<T> implements IHighlighter {
    protected T mChart;

    public ChartHighlighter(T chart) { mChart = chart; }
}
