/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData() { super(); }

    public LineData(ILineDataSet... dataSets) { super(dataSets); }

    public LineData(List<ILineDataSet> dataSets) { super(dataSets); }
}
