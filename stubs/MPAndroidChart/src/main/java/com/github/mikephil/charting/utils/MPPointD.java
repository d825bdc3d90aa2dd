/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.utils;

/** A point in double precision (values or pixels). */
public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) { this.x = x; this.y = y; }

    public static MPPointD getInstance(double x, double y) { return new MPPointD(x, y); }

    public static void recycleInstance(MPPointD instance) { }
}
