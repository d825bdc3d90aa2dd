/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/** Maps chart values to pixels: value range onto the content rectangle, then the zoom/scroll matrix. */
public class Transformer {
    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final Matrix mMatrixOffset = new Matrix();
    protected final ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) { mViewPortHandler = viewPortHandler; }

    /** Scales the value range (xChartMin + deltaX, yChartMin + deltaY) onto the content rectangle; y grows upward. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = deltaX == 0f ? 1f : mViewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0f ? 1f : mViewPortHandler.contentHeight() / deltaY;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
        mMatrixOffset.reset();
        mMatrixOffset.postTranslate(mViewPortHandler.offsetLeft(), mViewPortHandler.getChartHeight() - mViewPortHandler.offsetBottom());
    }

    private Matrix valueToPixel() {
        Matrix m = new Matrix(mMatrixValueToPx);
        m.postConcat(mViewPortHandler.getMatrixTouch());
        m.postConcat(mMatrixOffset);
        return m;
    }

    /** Maps x,y pairs in place. */
    public void pointValuesToPixel(float[] pts) { valueToPixel().mapPoints(pts); }

    public void rectValueToPixel(RectF r) { valueToPixel().mapRect(r); }

    /** Maps a bar's rectangle, its top and bottom scaled by the animation phase first. */
    public void rectToPixelPhase(RectF r, float phaseY) {
        r.top *= phaseY;
        r.bottom *= phaseY;
        valueToPixel().mapRect(r);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        Matrix inverse = new Matrix();
        valueToPixel().invert(inverse);
        float[] pts = {x, y};
        inverse.mapPoints(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }
}
