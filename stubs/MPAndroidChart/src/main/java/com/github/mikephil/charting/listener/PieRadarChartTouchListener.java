/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
 * only the members that this tree's chart files call, written from those callers.
 */
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.highlight.Highlight;

/** The pie's touch handling: a tap highlights the slice under it, a second tap on it clears it. */
public class PieRadarChartTouchListener extends ChartTouchListener implements View.OnTouchListener {
    protected PieChart mChart;
    private float mDownX;
    private float mDownY;

    public PieRadarChartTouchListener(PieChart chart) { mChart = chart; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) < 10f) {
                    Highlight high = mChart.getHighlighter().getHighlight(event.getX(), event.getY());
                    Highlight[] current = mChart.getHighlighted();
                    if (high != null && current != null && current.length > 0 && high.equalTo(current[0])) high = null;
                    mChart.highlightValue(high, true);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
