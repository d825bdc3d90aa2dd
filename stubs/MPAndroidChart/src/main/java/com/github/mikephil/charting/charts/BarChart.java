/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/** Bars: a rectangle per entry, barWidth wide, from 0 to its value. */
public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBarShadow = false;
    private boolean mFitBars = false;
    private boolean mHighlightFullBar = false;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    public BarData getBarData() { return mData; }

    @Override
    protected float[] xRange() {
        float half = mData.getBarWidth() / 2f;
        return new float[] {mData.getXMin() - half, mData.getXMax() + half};
    }

    /** The pixel rectangle of bar [e] of [set]. */
    public RectF getBarBounds(BarEntry e, IBarDataSet set) {
        float half = mData.getBarWidth() / 2f;
        RectF bar = new RectF(e.getX() - half, Math.max(e.getY(), 0f), e.getX() + half, Math.min(e.getY(), 0f));
        getTransformer(YAxis.AxisDependency.LEFT).rectToPixelPhase(bar, mAnimator.getPhaseY());
        return bar;
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) { return getAxis(axis).isInverted(); }

    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBar = enabled; }

    @Override
    public boolean isHighlightFullBarEnabled() { return mHighlightFullBar; }

    /** Without a renderer (none set): a plain rectangle per bar. */
    @Override
    protected void drawData(Canvas canvas) {
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawRect(getBarBounds(set.getEntryForIndex(i), set), mRenderPaint);
            }
        }
    }

    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }

    @Override
    public boolean isDrawValueAboveBarEnabled() { return mDrawValueAboveBar; }

    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }

    @Override
    public boolean isDrawBarShadowEnabled() { return mDrawBarShadow; }

    public void setFitBars(boolean enabled) { mFitBars = enabled; }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }
}
