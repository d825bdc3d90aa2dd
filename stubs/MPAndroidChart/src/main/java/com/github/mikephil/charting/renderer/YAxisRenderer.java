/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the y axis labels beside the content rectangle. */
public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;
        float[] positions = getTransformedPositions();
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        float xOffset = mYAxis.getXOffset();
        float yOffset = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + mYAxis.getYOffset();
        float xPos;
        if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            xPos = mViewPortHandler.offsetLeft() - xOffset;
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            xPos = mViewPortHandler.contentRight() + xOffset;
        }
        drawYLabels(c, xPos, positions, yOffset);
    }

    /** x,y pixel pairs of the label values (x is 0). */
    protected float[] getTransformedPositions() {
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) positions[i + 1] = mYAxis.mEntries[i / 2];
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    /** Draws labels at [fixedPosition], leaving out the bottom or top one when the axis says so. */
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        int from = mYAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
        int to = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;
        for (int i = from; i < to; i++) {
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }
}
