/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

/** A point of a chart: x position and y value. */
public class Entry extends BaseEntry {
    private float x;

    public Entry() { }

    public Entry(float x, float y) { super(y); this.x = x; }

    public Entry(float x, float y, Object data) { super(y, data); this.x = x; }

    public float getX() { return x; }

    public void setX(float x) { this.x = x; }

    public Entry copy() { return new Entry(x, getY(), getData()); }

    @Override
    public String toString() { return "Entry, x: " + x + " y: " + getY(); }
}
