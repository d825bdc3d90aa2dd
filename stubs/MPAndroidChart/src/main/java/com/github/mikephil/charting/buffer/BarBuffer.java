/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** The rectangles (left, top, right, bottom in values) of one bar data set, filled by [feed]. */
public class BarBuffer {
    public final float[] buffer;
    protected int index = 0;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int mDataSetIndex = 0;
    protected int mDataSetCount = 1;
    protected boolean mContainsStacks = false;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        buffer = new float[size];
        mDataSetCount = dataSetCount;
        mContainsStacks = containsStacks;
    }

    public void setPhases(float phaseX, float phaseY) { this.phaseX = phaseX; this.phaseY = phaseY; }

    public void setBarWidth(float barWidth) { mBarWidth = barWidth; }

    public void setDataSet(int index) { mDataSetIndex = index; }

    public void setInverted(boolean inverted) { mInverted = inverted; }

    public int size() { return buffer.length; }

    public void reset() { index = 0; }

    protected void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    /** A rectangle per entry (per stack segment when stacked), from 0 (or the segment below) to the value. */
    public void feed(IBarDataSet data) {
        float size = data.getEntryCount() * phaseX;
        float barWidthHalf = mBarWidth / 2f;
        for (int i = 0; i < size && index + 4 <= buffer.length; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float x = e.getX();
            float[] vals = e.getYVals();
            if (!mContainsStacks || vals == null) {
                float y = e.getY();
                float top = y >= 0 ? y : 0;
                float bottom = y <= 0 ? y : 0;
                if (mInverted) { float t = top; top = bottom; bottom = t; }
                addBar(x - barWidthHalf, top * phaseY, x + barWidthHalf, bottom * phaseY);
            } else {
                float posY = 0f;
                float negY = 0f;
                for (float value : vals) {
                    float from, to;
                    if (value >= 0) { from = posY; to = posY + value; posY = to; } else { from = negY; to = negY + value; negY = to; }
                    float top = Math.max(from, to), bottom = Math.min(from, to);
                    if (mInverted) { float t = top; top = bottom; bottom = t; }
                    if (index + 4 <= buffer.length) addBar(x - barWidthHalf, top * phaseY, x + barWidthHalf, bottom * phaseY);
                }
            }
        }
        reset();
    }
}
