/*
 * Sets the chart's margins once the view exists, after the base chart styling has been applied
 * with the current theme colors, for fragments whose chart is an MPAndroidChart bar or line chart.
 * Each margin except the left one is reduced by the offset the chart already draws on that side,
 * so margin plus offset adds up to the dimension resource.
 */
package app.chart2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import app.resources2.IdResIds
import app.ui.isLandscape
import app.ui.isTablet
import com.github.mikephil.charting.charts.BarLineChartBase

abstract class BaseChartFragment<T : BarLineChartBase<*>> : BasicNowChartFragment<T>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ChartStyler.configureBaseChart(chart, themeColorsLiveData.value)

        val chartLayoutParams = chart.layoutParams as? MarginLayoutParams
        if (chartLayoutParams != null) {
            // The margins take the chart's own offsets into account
            val viewPortOffsetTop = chart.getViewPortHandler().offsetTop()
            val viewPortOffsetBottom = chart.getExtraBottomOffset()
            val viewPortOffsetEnd = chart.getExtraRightOffset()

            // Portrait tablets use chartMargin for top and bottom, and all other layouts use
            // chartVerticalMargin. For example, a 24 px margin with a 10 px top offset gives a 14
            // px top margin.
            context?.resources?.let { res ->
                val widthDp = if (!context.isLandscape() && context.isTablet()) {
                    res.getDimensionPixelSize(IdResIds.chartMargin)
                } else {
                    res.getDimensionPixelSize(IdResIds.chartVerticalMargin)
                }
                chartLayoutParams.let {
                    it.topMargin = widthDp - viewPortOffsetTop.toInt()
                    it.bottomMargin = widthDp - viewPortOffsetBottom.toInt()
                    it.rightMargin = res.getDimensionPixelSize(IdResIds.chartMargin) - viewPortOffsetEnd.toInt()
                    it.leftMargin = res.getDimensionPixelSize(IdResIds.chartMargin)
                    chart.layoutParams = it
                }
            }
        }
    }
}
