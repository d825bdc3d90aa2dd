/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

/** The points of one line and how the line runs between them. */
public class LineDataSet extends BarLineScatterCandleBubbleDataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 4f;
    private boolean mDrawCircles = true;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public Mode getMode() { return mMode; }

    public void setMode(Mode mode) { mMode = mode; }

    public float getLineWidth() { return mLineWidth; }

    public void setLineWidth(float width) { mLineWidth = width; }

    public float getCircleRadius() { return mCircleRadius; }

    public void setCircleRadius(float radius) { mCircleRadius = radius; }

    public boolean isDrawCirclesEnabled() { return mDrawCircles; }

    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
}
