/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/** Finds the slice under a touch point: by its angle around the centre, inside the pie's radius. */
public class PieHighlighter implements IHighlighter {
    protected PieChart mChart;

    public PieHighlighter(PieChart chart) { mChart = chart; }

    @Override
    public Highlight getHighlight(float x, float y) {
        IPieDataSet set = mChart.getData() == null ? null : mChart.getData().getDataSet();
        if (set == null) return null;
        float cx = mChart.getCircleBox().centerX();
        float cy = mChart.getCircleBox().centerY();
        if (Math.hypot(x - cx, y - cy) > mChart.getRadius()) return null;
        float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        float a = ((angle - mChart.getRotationAngle()) % 360f + 360f) % 360f;
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        for (int i = 0; i < absoluteAngles.length; i++) {
            if (absoluteAngles[i] > a) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), x, y, 0, -1, set.getAxisDependency());
            }
        }
        return null;
    }
}
