/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

/** A value on a chart with an optional payload. */
public abstract class BaseEntry {
    private float y;
    private Object data;

    public BaseEntry() { }

    public BaseEntry(float y) { this.y = y; }

    public BaseEntry(float y, Object data) { this.y = y; this.data = data; }

    public float getY() { return y; }

    public void setY(float y) { this.y = y; }

    public Object getData() { return data; }

    public void setData(Object data) { this.data = data; }
}
