/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointD;

/** Finds the bar (and, on a stacked bar, the segment) under a touch point. */
public class BarHighlighter extends ChartHighlighter<BarDataProvider> {
    public BarHighlighter(BarDataProvider chart) { super(chart); }

    @Override
    public Highlight getHighlight(float x, float y) {
        BarData data = mChart.getBarData();
        if (data == null) return null;
        Highlight closest = null;
        float closestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            MPPointD val = mChart.getTransformer(set.getAxisDependency()).getValuesByTouchPoint(x, y);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float distance = Math.abs(e.getX() - (float) val.x);
                if (distance >= closestDistance) continue;
                MPPointD px = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
                closestDistance = distance;
                closest = new Highlight(e.getX(), e.getY(), (float) px.x, (float) px.y, i, -1, set.getAxisDependency());
                if (set.isStacked()) closest = getStackedHighlight(closest, set, e.getX(), (float) val.y);
            }
        }
        return closest;
    }

    /** The highlight of the segment of the stacked bar at [xVal] that holds [yVal]. */
    public Highlight getStackedHighlight(Highlight high, IBarDataSet set, float xVal, float yVal) {
        BarEntry entry = set.getEntryForXValue(xVal, yVal);
        if (entry == null) return null;
        if (entry.getYVals() == null) return high;
        Range[] ranges = entry.getRanges();
        if (ranges.length == 0) return null;
        int stackIndex = getClosestStackIndex(ranges, yVal);
        MPPointD px = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(high.getX(), ranges[stackIndex].to);
        return new Highlight(entry.getX(), entry.getY(), (float) px.x, (float) px.y, high.getDataSetIndex(), stackIndex, high.getAxis());
    }

    /** The index of the range that holds [value], else of the nearest end. */
    protected int getClosestStackIndex(Range[] ranges, float value) {
        if (ranges == null || ranges.length == 0) return 0;
        for (int i = 0; i < ranges.length; i++) if (ranges[i].contains(value)) return i;
        return value > ranges[ranges.length - 1].to ? ranges.length - 1 : 0;
    }
}
