/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.utils;

/** A point in pixels (or a relative anchor, 0..1 of a size). */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() { }

    public MPPointF(float x, float y) { this.x = x; this.y = y; }

    public static MPPointF getInstance(float x, float y) { return new MPPointF(x, y); }

    public static void recycleInstance(MPPointF instance) { }

    public float getX() { return x; }

    public float getY() { return y; }
}
