/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

/** The points of one line and how the line runs between them. */
public class LineDataSet extends BarLineScatterCandleBubbleDataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 4f;
    private boolean mDrawCircles = true;
    private boolean mDrawHorizontalHighlightIndicator = true;
    private boolean mDrawFilled = false;
    private android.graphics.drawable.Drawable mFillDrawable;
    private android.graphics.DashPathEffect mDashPathEffect;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public Mode getMode() { return mMode; }

    public void setMode(Mode mode) { mMode = mode; }

    public float getLineWidth() { return mLineWidth; }

    public void setLineWidth(float width) { mLineWidth = width; }

    public float getCircleRadius() { return mCircleRadius; }

    public void setCircleRadius(float radius) { mCircleRadius = radius; }

    public boolean isDrawCirclesEnabled() { return mDrawCircles; }

    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) { mDrawHorizontalHighlightIndicator = enabled; }

    public boolean isHorizontalHighlightIndicatorEnabled() { return mDrawHorizontalHighlightIndicator; }

    /** Whether the area under the line is filled (with the fill drawable). */
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }

    public boolean isDrawFilledEnabled() { return mDrawFilled; }

    public void setFillDrawable(android.graphics.drawable.Drawable drawable) { mFillDrawable = drawable; }

    public android.graphics.drawable.Drawable getFillDrawable() { return mFillDrawable; }

    /** Draws the line dashed: [lineLength] drawn, [spaceLength] left out, from [phase]. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new android.graphics.DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    public android.graphics.DashPathEffect getDashPathEffect() { return mDashPathEffect; }
}
