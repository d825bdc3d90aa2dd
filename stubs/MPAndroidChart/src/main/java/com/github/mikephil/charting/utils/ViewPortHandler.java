/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/** The chart's size, the content rectangle inside its offsets, and the zoom/scroll matrix. */
public class ViewPortHandler {
    protected final Matrix mMatrixTouch = new Matrix();
    protected RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;
    private final float[] mValues = new float[9];

    public void setChartDimens(float width, float height) {
        float left = offsetLeft(), top = offsetTop(), right = offsetRight(), bottom = offsetBottom();
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public RectF getContentRect() { return mContentRect; }

    public float offsetLeft() { return mContentRect.left; }

    public float offsetRight() { return mChartWidth - mContentRect.right; }

    public float offsetTop() { return mContentRect.top; }

    public float offsetBottom() { return mChartHeight - mContentRect.bottom; }

    public float contentLeft() { return mContentRect.left; }

    public float contentRight() { return mContentRect.right; }

    public float contentTop() { return mContentRect.top; }

    public float contentBottom() { return mContentRect.bottom; }

    public float contentWidth() { return mContentRect.width(); }

    public float contentHeight() { return mContentRect.height(); }

    public float getChartWidth() { return mChartWidth; }

    public float getChartHeight() { return mChartHeight; }

    public boolean isInBoundsX(float x) { return isInBoundsLeft(x) && isInBoundsRight(x); }

    public boolean isInBoundsY(float y) { return y >= mContentRect.top && y <= mContentRect.bottom; }

    public boolean isInBoundsLeft(float x) { return mContentRect.left <= x + 1; }

    public boolean isInBoundsRight(float x) { return mContentRect.right >= (int) (x * 100f) / 100f - 1; }

    public Matrix getMatrixTouch() { return mMatrixTouch; }

    public float getScaleX() { mMatrixTouch.getValues(mValues); return mValues[Matrix.MSCALE_X]; }

    public float getScaleY() { mMatrixTouch.getValues(mValues); return mValues[Matrix.MSCALE_Y]; }

    public float getTransX() { mMatrixTouch.getValues(mValues); return mValues[Matrix.MTRANS_X]; }

    public float getTransY() { mMatrixTouch.getValues(mValues); return mValues[Matrix.MTRANS_Y]; }

    /** A matrix holding the current scroll with the zoom set to [scaleX] and [scaleY]. */
    public Matrix setZoom(float scaleX, float scaleY) {
        Matrix save = new Matrix();
        save.set(mMatrixTouch);
        save.getValues(mValues);
        mValues[Matrix.MSCALE_X] = scaleX;
        mValues[Matrix.MSCALE_Y] = scaleY;
        save.setValues(mValues);
        return save;
    }

    /** Takes [newMatrix] as the zoom/scroll matrix and redraws [chart] when asked. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        if (invalidate) chart.invalidate();
        return mMatrixTouch;
    }

    protected float mMaxScaleX = Float.MAX_VALUE;

    /** The most the x axis can be zoomed in (1: not at all). */
    public void setMaximumScaleX(float xScale) { mMaxScaleX = xScale == 0f ? Float.MAX_VALUE : xScale; }

    public float getMaxScaleX() { return mMaxScaleX; }

    /** Whether the chart shows its whole x and y range (no zoom in on either axis). */
    public boolean isFullyZoomedOut() { return getScaleX() <= 1f && getScaleY() <= 1f; }
}
