/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws a pie's slices as plain arcs into a bitmap of the chart's size (mBitmapCanvas), then the
 * hole over them, then the bitmap onto the chart.
 */
public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mTransparentCirclePaint;
    protected Canvas mBitmapCanvas;
    protected Bitmap mDrawBitmap;
    protected RectF mDrawHighlightedRectF = new RectF();

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
    }

    @Override
    public void initBuffers() { }

    @Override
    public void drawData(Canvas c) {
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        if (width <= 0 || height <= 0) return;
        if (mDrawBitmap == null || mDrawBitmap.getWidth() != width || mDrawBitmap.getHeight() != height) {
            mDrawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mDrawBitmap);
        }
        mDrawBitmap.eraseColor(Color.TRANSPARENT);
        PieData pieData = mChart.getData();
        for (IPieDataSet set : pieData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    /** An arc per entry, from the chart's rotation angle on, each sweeping its draw angle. */
    protected void drawDataSet(Canvas c, IPieDataSet dataSet) {
        float angle = mChart.getRotationAngle();
        float[] drawAngles = mChart.getDrawAngles();
        RectF circleBox = mChart.getCircleBox();
        for (int j = 0; j < dataSet.getEntryCount() && j < drawAngles.length; j++) {
            float sweep = drawAngles[j] * mAnimator.getPhaseY();
            mRenderPaint.setColor(dataSet.getColor(j));
            mBitmapCanvas.drawArc(circleBox, angle, sweep, true, mRenderPaint);
            angle += sweep;
        }
    }

    /** The gap drawn between the slices of [dataSet], in pixels. */
    protected float getSliceSpace(IPieDataSet dataSet) { return dataSet.getSliceSpace(); }

    /**
     * The radius down to which a slice of [angle] degrees, spaced from its neighbours, keeps its
     * sides apart: the radius less the height of the triangle on the arc's chord and of the arc's
     * segment above that chord.
     */
    protected float calculateMinimumRadiusForSpacedSlice(MPPointF center, float radius, float angle,
            float arcStartPointX, float arcStartPointY, float startAngle, float sweepAngle) {
        float angleMiddle = startAngle + sweepAngle / 2f;
        float arcEndPointX = center.x + radius * (float) Math.cos((startAngle + sweepAngle) * Utils.FDEG2RAD);
        float arcEndPointY = center.y + radius * (float) Math.sin((startAngle + sweepAngle) * Utils.FDEG2RAD);
        float arcMidPointX = center.x + radius * (float) Math.cos(angleMiddle * Utils.FDEG2RAD);
        float arcMidPointY = center.y + radius * (float) Math.sin(angleMiddle * Utils.FDEG2RAD);
        double chord = Math.hypot(arcEndPointX - arcStartPointX, arcEndPointY - arcStartPointY);
        float triangleHeight = (float) (chord / 2.0 * Math.tan((180.0 - angle) / 2.0 * Utils.DEG2RAD));
        float spacedRadius = radius - triangleHeight;
        spacedRadius -= (float) Math.hypot(arcMidPointX - (arcEndPointX + arcStartPointX) / 2f,
                arcMidPointY - (arcEndPointY + arcStartPointY) / 2f);
        return spacedRadius;
    }

    @Override
    public void drawExtras(Canvas c) {
        drawHole(c);
        if (mDrawBitmap != null) c.drawBitmap(mDrawBitmap, 0, 0, null);
    }

    /** The hole of a donut, cut into the slices' bitmap. */
    protected void drawHole(Canvas c) {
        if (!mChart.isDrawHoleEnabled() || mBitmapCanvas == null) return;
        float radius = mChart.getRadius();
        float cx = mChart.getCircleBox().centerX();
        float cy = mChart.getCircleBox().centerY();
        mBitmapCanvas.drawCircle(cx, cy, radius * mChart.getTransparentCircleRadius() / 100f, mTransparentCirclePaint);
        mBitmapCanvas.drawCircle(cx, cy, radius * mChart.getHoleRadius() / 100f, mHolePaint);
    }

    /** The highlighted slices again, over the others. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        if (mBitmapCanvas == null) return;
        IPieDataSet set = mChart.getData().getDataSet();
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        for (Highlight high : indices) {
            int index = (int) high.getX();
            if (set == null || index < 0 || index >= drawAngles.length) continue;
            float start = mChart.getRotationAngle() + (index == 0 ? 0f : absoluteAngles[index - 1]);
            mDrawHighlightedRectF.set(mChart.getCircleBox());
            mHighlightPaint.setColor(set.getColor(index));
            mBitmapCanvas.drawArc(mDrawHighlightedRectF, start, drawAngles[index] * mAnimator.getPhaseY(), true, mHighlightPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) { }
}
