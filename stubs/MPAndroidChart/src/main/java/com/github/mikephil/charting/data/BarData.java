/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

/** Bar data sets; bars of several sets at one x can be grouped side by side. */
public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData() { super(); }

    public BarData(IBarDataSet... dataSets) { super(dataSets); }

    public BarData(List<IBarDataSet> dataSets) { super(dataSets); }

    public float getBarWidth() { return mBarWidth; }

    public void setBarWidth(float width) { mBarWidth = width; }

    /** The width one group takes: a bar and its space per data set, plus the space between groups. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /** Moves the bars of each x into a group starting at [fromX]: set i of group n sits at fromX + n*groupWidth + i*(barWidth+barSpace). */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mDataSets.size() <= 1) return;
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        int groups = 0;
        for (IBarDataSet set : mDataSets) groups = Math.max(groups, set.getEntryCount());
        for (int n = 0; n < groups; n++) {
            float start = fromX + n * groupWidth + groupSpace / 2f;
            for (int i = 0; i < mDataSets.size(); i++) {
                IBarDataSet set = mDataSets.get(i);
                if (n < set.getEntryCount()) set.getEntryForIndex(n).setX(start + i * (mBarWidth + barSpace) + (mBarWidth + barSpace) / 2f);
            }
        }
        notifyDataChanged();
    }
}
