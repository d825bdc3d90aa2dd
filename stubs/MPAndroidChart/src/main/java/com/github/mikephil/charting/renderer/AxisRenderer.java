/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Computes an axis' label values over a range and holds the paints it is drawn with. */
public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setColor(Color.BLACK);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Transformer getTransformer() { return mTrans; }

    public Paint getPaintAxisLabels() { return mAxisLabelPaint; }

    /** Sets the axis range and computes its label values. */
    public void computeAxis(float min, float max, boolean inverted) {
        // Unlike MPAndroidChart, which narrows min and max to the values visible in the zoomed
        // content area and uses inverted for that, this stub ignores inverted and the zoom and
        // labels the whole range.
        mAxis.calculate(Math.min(min, max), Math.max(min, max));
        computeAxisValues(mAxis.mAxisMinimum, mAxis.mAxisMaximum);
    }

    /** Evenly spaced label values from [min] to [max], labelCount of them when forced, else at a round interval. */
    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mAxis.mEntries = new float[] {};
            mAxis.mCenteredEntries = new float[] {};
            mAxis.mEntryCount = 0;
            return;
        }
        if (mAxis.isForceLabelsEnabled()) {
            float step = (float) range / (labelCount - 1);
            mAxis.mEntryCount = labelCount;
            mAxis.mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) mAxis.mEntries[i] = min + i * step;
        } else {
            double interval = range / labelCount;
            if (mAxis.isGranularityEnabled() && interval < mAxis.getGranularity()) interval = mAxis.getGranularity();
            double magnitude = Math.pow(10, (int) Math.floor(Math.log10(interval)));
            int intervalSigDigit = (int) (interval / magnitude);
            if (intervalSigDigit > 5) interval = Math.floor(10 * magnitude);
            double first = Math.ceil(min / interval) * interval;
            double last = Math.floor(max / interval) * interval;
            int n = 0;
            for (double f = first; f <= last + interval / 1e6; f += interval) n++;
            mAxis.mEntryCount = n;
            mAxis.mEntries = new float[n];
            double f = first;
            for (int i = 0; i < n; i++, f += interval) mAxis.mEntries[i] = (float) f;
            // Set only when labels are not forced; MPAndroidChart derives the decimals from the
            // step in both cases.
            mAxis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        }
        mAxis.mCenteredEntries = new float[mAxis.mEntryCount];
        float offset = mAxis.mEntryCount > 1 ? (mAxis.mEntries[1] - mAxis.mEntries[0]) / 2f : 0f;
        for (int i = 0; i < mAxis.mEntryCount; i++) mAxis.mCenteredEntries[i] = mAxis.mEntries[i] + offset;
    }

    public abstract void renderAxisLabels(Canvas c);
}
