/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

/** A bar; a stacked bar holds one value per stack segment and its y is their sum. */
public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float y) { super(x, y); }

    public BarEntry(float x, float y, Object data) { super(x, y, data); }

    public BarEntry(float x, float[] vals) { super(x, sum(vals)); this.yVals = vals; }

    public BarEntry(float x, float[] vals, Object data) { super(x, sum(vals), data); this.yVals = vals; }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) for (float v : vals) s += v;
        return s;
    }

    public float[] getYVals() { return yVals; }

    public void setVals(float[] vals) { yVals = vals; setY(sum(vals)); }

    public boolean isStacked() { return yVals != null; }

    /** The sum of the stack's positive values. */
    public float getPositiveSum() {
        float s = 0f;
        if (yVals != null) for (float v : yVals) if (v > 0) s += v;
        return s;
    }

    /** The sum of the stack's negative values, as a positive number. */
    public float getNegativeSum() {
        float s = 0f;
        if (yVals != null) for (float v : yVals) if (v < 0) s -= v;
        return s;
    }

    /** The span of each stack segment, positive values stacked up from 0 and negative ones down. */
    public com.github.mikephil.charting.highlight.Range[] getRanges() {
        if (yVals == null) return new com.github.mikephil.charting.highlight.Range[0];
        com.github.mikephil.charting.highlight.Range[] ranges = new com.github.mikephil.charting.highlight.Range[yVals.length];
        float negRemain = -getNegativeSum();
        float posRemain = 0f;
        for (int i = 0; i < yVals.length; i++) {
            float value = yVals[i];
            if (value < 0) {
                ranges[i] = new com.github.mikephil.charting.highlight.Range(negRemain, negRemain - value);
                negRemain -= value;
            } else {
                ranges[i] = new com.github.mikephil.charting.highlight.Range(posRemain, posRemain + value);
                posRemain += value;
            }
        }
        return ranges;
    }

    @Override
    public BarEntry copy() {
        return yVals != null ? new BarEntry(getX(), yVals.clone(), getData()) : new BarEntry(getX(), getY(), getData());
    }
}
