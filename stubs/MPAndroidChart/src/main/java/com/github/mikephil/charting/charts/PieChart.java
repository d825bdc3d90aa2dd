/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/** A pie or donut: a slice per entry of the data set, its angle its share of the sum. */
public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private float mHoleRadiusPercent = 50f;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues = false;
    private boolean mRotateEnabled = true;
    private CharSequence mCenterText = "";

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    public void notifyDataSetChanged() {
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        mCircleBox.set(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
    }

    public MPPointF getCenterCircleBox() { return MPPointF.getInstance(mCircleBox.centerX(), mCircleBox.centerY()); }

    public RectF getCircleBox() { return mCircleBox; }

    public float getRadius() { return mCircleBox.width() / 2f; }

    /** The sweep of entry [index], in degrees. */
    public float getSliceAngle(int index) {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        return set == null || sum == 0f ? 0f : Math.abs(set.getEntryForIndex(index).getY()) / sum * 360f * mAnimator.getPhaseY();
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        if (set == null || !set.isVisible()) return;
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = getSliceAngle(i);
            mRenderPaint.setColor(set.getColor(i));
            canvas.drawArc(mCircleBox, angle, sweep, true, mRenderPaint);
            angle += sweep;
        }
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        float angle = 270f;
        for (int i = 0; i < (int) high.getX(); i++) angle += getSliceAngle(i);
        angle += getSliceAngle((int) high.getX()) / 2f;
        float r = getRadius() * (mDrawHole ? (1f + mHoleRadiusPercent / 100f) / 2f : 0.5f);
        double rad = Math.toRadians(angle);
        return new float[] {mCircleBox.centerX() + (float) (r * Math.cos(rad)), mCircleBox.centerY() + (float) (r * Math.sin(rad))};
    }

    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }

    public float getHoleRadius() { return mHoleRadiusPercent; }

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }

    public boolean isDrawHoleEnabled() { return mDrawHole; }

    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }

    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }

    public void setRotationEnabled(boolean enabled) { mRotateEnabled = enabled; }

    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }

    public CharSequence getCenterText() { return mCenterText; }
}
