/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.utils;

/** A width and a height in pixels. */
public class FSize {
    public float width;
    public float height;

    public FSize(float width, float height) { this.width = width; this.height = height; }

    public static FSize getInstance(float width, float height) { return new FSize(width, height); }

    public static void recycleInstance(FSize instance) { }
}
