/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

/** A selected value: its x and y, the data set it belongs to and, for stacked bars, the segment. */
public class Highlight {
    private final float mX;
    private final float mY;
    private final int mDataSetIndex;
    private int mStackIndex = -1;
    private int mDataIndex = -1;
    private float mXPx;
    private float mYPx;
    private YAxis.AxisDependency mAxis;

    public Highlight(float x, float y, int dataSetIndex) { mX = x; mY = y; mDataSetIndex = dataSetIndex; }

    public Highlight(float x, int dataSetIndex, int stackIndex) { this(x, Float.NaN, dataSetIndex); mStackIndex = stackIndex; }

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, int stackIndex) {
        this(x, y, dataSetIndex);
        mXPx = xPx; mYPx = yPx; mStackIndex = stackIndex;
    }

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, int stackIndex, YAxis.AxisDependency axis) {
        this(x, y, xPx, yPx, dataSetIndex, stackIndex);
        mAxis = axis;
    }

    /** The y axis the highlighted value is drawn against. */
    public YAxis.AxisDependency getAxis() { return mAxis; }

    public float getX() { return mX; }

    public float getY() { return mY; }

    public float getXPx() { return mXPx; }

    public float getYPx() { return mYPx; }

    public int getDataSetIndex() { return mDataSetIndex; }

    public int getStackIndex() { return mStackIndex; }

    public boolean isStacked() { return mStackIndex >= 0; }

    public int getDataIndex() { return mDataIndex; }

    public void setDataIndex(int index) { mDataIndex = index; }

    public void setDraw(float x, float y) { mXPx = x; mYPx = y; }

    public boolean equalTo(Highlight h) {
        return h != null && mDataSetIndex == h.mDataSetIndex && mX == h.mX && mStackIndex == h.mStackIndex && mDataIndex == h.mDataIndex;
    }
}
