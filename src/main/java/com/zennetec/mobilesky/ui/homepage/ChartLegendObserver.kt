/*
 * Reacts to Boolean updates by storing each new value as the configurer's accessibilityEnabled
 * flag and redrawing the line chart to match.
 */
package com.zennetec.mobilesky.ui.homepage

import androidx.lifecycle.Observer
import arrays.toList
import app.chart3.LineChartConfigurer
import chartutils.setupLineLegend
import com.github.mikephil.charting.charts.LineChart
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

internal class ChartLegendObserver(
    private val lineModel: LineChartConfigurer,
    private val viewHolder: ChartAdapter.LineChartViewHolder,
    private val model: TimeSeriesReportModel,
    private val chart: LineChart,
) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        // Repeated equal values are ignored, so nothing is redrawn unless the flag actually
        // changes.
        if (lineModel.accessibilityEnabled != it) {
            lineModel.accessibilityEnabled = it
            ChartAdapter.LineChartViewHolder.drawLineData(viewHolder, lineModel, model, it)
            // Only multi-line models rebuild legends; setupLineLegend runs first so the entries
            // read from chart.legend reflect the current categories and text color.
            if (model.isMultiLine) {
                setupLineLegend(chart, model.categories, ChartAdapter.LineChartViewHolder.getLineTextColor(viewHolder))
                ChartAdapter.LineChartViewHolder.getLegendAdapter(viewHolder)
                    .setLegends(chart.legend.entries.toList(), viewHolder.getTitle())
                viewHolder.setupLegend(ChartAdapter.LineChartViewHolder.getLegendAdapter(viewHolder))
            }
            // Invalidating last requests one redraw after the data and legend are both updated.
            viewHolder.binding.chartView.invalidate()
        }
    }
}
