/*
 * Styles a line chart from a time-series report. It builds data sets through a single- or
 * multi-series factory and assigns them as chart data. Tapping, dragging and zooming are enabled
 * only when there is more than one point or line to explore. It also styles the axes and attaches
 * a tooltip marker. The choice of factory, the gesture flag and the marker type all depend on
 * lineModel.isMultiLine. Presenters also call buildDataSets directly to get a second, independent
 * list of data sets for the sparkline viewer.
 */
package app.chart3

import android.content.Context
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import app.accessibility4.dpToPixels
import app.chart.BarRangeHelper
import app.chart.ChartMarkerView
import app.chart.LineChartTooltipView
import app.chart.buildSeriesColors
import app.resources2.IdResIds
import app.resources2.ResourceIdsPrimary
import theme.ThemeColors
import app.ui.isTablet
import com.github.mikephil.charting.charts.LineChart
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter as f

// Configures the chart UI: axes, legend, description text, and marker view
class LineChartConfigurer(
    val lineModel: TimeSeriesReportModel,
    val context: Context,
    var isChartAccessibilityEnabled: Boolean = false,
    private val themeColors: ThemeColors?,
) {

    /**
     * Accessibility styling here comes from the accessibilityEnabled argument, not from the
     * isChartAccessibilityEnabled property.
     */
    fun configure(
        chart: LineChart,
        lineWidth: Float,
        trackColor: Int,
        primaryTextColor: Int,
        secondaryTextColor: Int,
        accentColor: Int,
        animate: Boolean = false, accessibilityEnabled: Boolean = false, toReduceEntries: Boolean = false
    ) {
        val dataSets = buildDataSets(lineModel,lineWidth, accentColor, trackColor, accessibilityEnabled, toReduceEntries,themeColors) as List<LineDataSet>
        // Only toReduceEntries true wraps the sets in plain LineData. Otherwise they are wrapped
        // in LineDataSetList.
        val lineData = if (toReduceEntries) {
            LineData(dataSets)
        } else {
            LineDataSetList(dataSets)
        }

        // Needs at least one data set, because first() throws on an empty list. A single-line
        // report whose first set has one or fewer entries stays static.
        val enableGestures =
            lineModel.isMultiLine || dataSets.first().entries
                .size > 1

        chart.data = lineData

        // On tablets the left axis is forced to exactly four evenly spaced labels.
        if (context.isTablet())
            chart.axisLeft.setLabelCount(4, true)

        val noDataText = ""
        chart.setNoDataText(noDataText)

        if (animate) {
            chart.animateX(1500, Easing.EaseInOutQuad)
        }

        // A color of 0 is fully transparent, so whatever is behind the chart shows through.
        chart.setBackgroundColor(0)
        // One flag controls highlight on tap and drag, scaling on both axes and pinch zoom. For
        // example, a single-line report with one entry gets none of them.
        chart.setHighlightPerDragEnabled(enableGestures)
        chart.setHighlightPerTapEnabled(enableGestures)
        chart.setScaleYEnabled(enableGestures)
        chart.setScaleXEnabled(enableGestures)

        chart.xAxis.setYOffset(
            context.resources.getDimension(IdResIds.resLowerQ1)
        )

        chart.axisRight.isEnabled = false
        chart.axisLeft.setDrawAxisLine(false)

        // Grid lines are dashed, with 2dp dashes and 10dp gaps starting at phase 0.
        chart.axisLeft.enableGridDashedLine(2.dpToPixels(), 10.dpToPixels(), 0f)

        chart.axisLeft.setGridLineWidth(context.resources.getFloat(IdResIds.resLowerN))
        chart.axisLeft.setGridColor(trackColor)
        val labelSpace = (-10).dpToPixels()
        chart.axisLeft.xOffset = labelSpace

        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM

        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.isGranularityEnabled = true
        chart.axisLeft.isGranularityEnabled = true
        chart.xAxis.setDrawAxisLine(false)
        chart.xAxis.textColor = primaryTextColor
        val legend = chart.legend
        legend.isEnabled = false
        chart.setDrawBorders(false)
        val description = chart.description
        description.text = ""

        chart.setPinchZoom(enableGestures)

        chart.axisLeft.textColor = secondaryTextColor
        // This replaces the primaryTextColor set earlier, so x-axis labels are drawn in
        // secondaryTextColor.
        chart.xAxis.textColor = secondaryTextColor

        // Each label is formatted with the value format taken from lineModel, not from the report
        // later passed to buildDataSets.
        chart.axisLeft.valueFormatter = object : f() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                return BarRangeHelper.formatAxisValue(value, context, BarRangeHelper.getValueFormat(lineModel))
            }
        }

        chart.marker = getTooltipMarker(
            chart,
            accessibilityEnabled, themeColors
        )
    }



    /**
     * Multi-line charts get a tooltip that holds a reference to the chart, and single-line charts
     * get a plain marker. Both use the same series colors.
     */
    private fun getTooltipMarker(
        lineChart: LineChart,
        isAccessibilityEnabled: Boolean,
        themeColors: ThemeColors?,
    ) = if (lineModel.isMultiLine) {
        LineChartTooltipView(
            context,
            ResourceIdsPrimary.markerLayout,
            buildSeriesColors(lineModel, context, isAccessibilityEnabled, themeColors),
            lineChart
        )
    } else {
        ChartMarkerView(
            context,
            ResourceIdsPrimary.markerLayout,
            buildSeriesColors(lineModel, context, isAccessibilityEnabled, themeColors)
        )
    }

    // Constructs data sets appropriate for single or multi-line display
    fun buildDataSets(
        report: TimeSeriesReportModel,
        lineWidth: Float,
        lineColor: Int,
        highLightColor: Int,
        chartAccessibilityEnabled: Boolean = false,
        toReduceEntries: Boolean = false,
        themeColors: ThemeColors?
    ): List<ILineDataSet> {
        // The line style is picked from the configured model, not from the report argument
        val factory: TimeSeriesLineProvider = if (lineModel.isMultiLine) {
            // toReduceEntries only affects the multi-series factory, and themeColors only the
            // single-series factory.
            MultiSeriesFactory(context, chartAccessibilityEnabled, toReduceEntries)
        } else {
            SingleSeriesFactory(context, chartAccessibilityEnabled, themeColors)
        }
        // The factory builds from the report argument, while the factory type comes from
        // lineModel. Callers pass the same report for both.
        return factory.createDataSets(report, lineWidth, lineColor, highLightColor)
    }
}
