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
import com.github.mikephil.charting.highlight.PieHighlighter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

/** A pie or donut: a slice per entry of the data set, its angle its share of the sum. */
public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private float mHoleRadiusPercent = 50f;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues = false;
    private boolean mRotateEnabled = true;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private float mEntryLabelTextSize = 13f;
    private int mEntryLabelColor = android.graphics.Color.WHITE;
    private android.graphics.Typeface mEntryLabelTypeface;
    private float mCenterTextSize = 12f;
    private int mCenterTextColor = android.graphics.Color.BLACK;
    private int mHoleColor = android.graphics.Color.WHITE;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private boolean mDrawSlicesUnderHole = false;
    private boolean mDrawRoundedSlices = false;
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mHighlighter = new PieHighlighter(this);
        mChartTouchListener = new com.github.mikephil.charting.listener.PieRadarChartTouchListener(this);
    }

    /** A touch goes to the chart's touch handling (a tap highlights the slice under it). */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (mTouchEnabled && mChartTouchListener != null) return mChartTouchListener.onTouch(this, event);
        return super.onTouchEvent(event);
    }

    @Override
    public void notifyDataSetChanged() {
        IPieDataSet set = mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float sum = mData.getYValueSum();
        for (int i = 0; i < count; i++) {
            mDrawAngles[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
            mAbsoluteAngles[i] = (i == 0 ? 0f : mAbsoluteAngles[i - 1]) + mDrawAngles[i];
        }
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        mCircleBox.set(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
    }

    public MPPointF getCenterCircleBox() { return MPPointF.getInstance(mCircleBox.centerX(), mCircleBox.centerY()); }

    public RectF getCircleBox() { return mCircleBox; }

    public float getRadius() { return mCircleBox.width() / 2f; }

    /** The sweep of entry [index], in degrees. */
    public float getSliceAngle(int index) {
        return index < 0 || index >= mDrawAngles.length ? 0f : mDrawAngles[index] * mAnimator.getPhaseY();
    }

    public float[] getDrawAngles() { return mDrawAngles; }

    public float[] getAbsoluteAngles() { return mAbsoluteAngles; }

    public IPieDataSet getPieDataSet() { return mData == null ? null : mData.getDataSet(); }

    /** Whether entry [index] is highlighted. */
    public boolean needsHighlight(int index) {
        if (!valuesToHighlight()) return false;
        for (Highlight h : mIndicesToHighlight) if ((int) h.getX() == index) return true;
        return false;
    }

    /** Without a renderer (none set): a plain arc per entry. */
    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        if (set == null || !set.isVisible()) return;
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = getSliceAngle(i);
            mRenderPaint.setColor(set.getColor(i));
            canvas.drawArc(mCircleBox, angle, sweep, true, mRenderPaint);
            angle += sweep;
        }
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        float angle = mRotationAngle;
        for (int i = 0; i < (int) high.getX(); i++) angle += getSliceAngle(i);
        angle += getSliceAngle((int) high.getX()) / 2f;
        float r = getRadius() * (mDrawHole ? (1f + mHoleRadiusPercent / 100f) / 2f : 0.5f);
        double rad = Math.toRadians(angle);
        return new float[] {mCircleBox.centerX() + (float) (r * Math.cos(rad)), mCircleBox.centerY() + (float) (r * Math.sin(rad))};
    }

    public float getRotationAngle() { return mRotationAngle; }

    /**
     * Kept as given; MPAndroidChart also normalizes the angle into 0 to 360 degrees, so a negative
     * or larger value reads back differently there.
     */
    public void setRotationAngle(float angle) { mRotationAngle = angle; }

    public float getTransparentCircleRadius() { return mTransparentCircleRadiusPercent; }

    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }

    public boolean isDrawSlicesUnderHoleEnabled() { return mDrawSlicesUnderHole; }

    public void setDrawSlicesUnderHole(boolean enabled) { mDrawSlicesUnderHole = enabled; }

    public boolean isDrawRoundedSlicesEnabled() { return mDrawRoundedSlices; }

    public void setDrawRoundedSlices(boolean enabled) { mDrawRoundedSlices = enabled; }

    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }

    public float getHoleRadius() { return mHoleRadiusPercent; }

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }

    public boolean isDrawHoleEnabled() { return mDrawHole; }

    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }

    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }

    public void setRotationEnabled(boolean enabled) { mRotateEnabled = enabled; }

    public boolean isRotationEnabled() { return mRotateEnabled; }

    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }

    public CharSequence getCenterText() { return mCenterText; }

    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }

    public boolean isDrawCenterTextEnabled() { return mDrawCenterText; }

    /**
     * Only stored and read nowhere here; MPAndroidChart applies it, converted from dp to pixels,
     * to the paint that draws entry labels.
     */
    public void setEntryLabelTextSize(float size) { mEntryLabelTextSize = size; }

    public void setEntryLabelColor(int color) { mEntryLabelColor = color; }

    public void setEntryLabelTypeface(android.graphics.Typeface typeface) { mEntryLabelTypeface = typeface; }

    /**
     * Only stored, without the dp to pixel conversion MPAndroidChart applies when it sets this
     * size on the centre text paint.
     */
    public void setCenterTextSize(float sizeDp) { mCenterTextSize = sizeDp; }

    public void setCenterTextColor(int color) { mCenterTextColor = color; }

    private android.graphics.Typeface mCenterTextTypeface;

    public void setCenterTextTypeface(android.graphics.Typeface t) { mCenterTextTypeface = t; }

    /**
     * Only stored and read nowhere here, unlike MPAndroidChart, which sets this colour on the
     * paint that fills the hole.
     */
    public void setHoleColor(int color) { mHoleColor = color; }
}
