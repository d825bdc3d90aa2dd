package app.chart

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart

/** Turns the pinch zoom of the chart that a viewer's overlay drives on and off (ChartOverlay). */
object AppseePropertiesRepository {
    @JvmStatic
    fun setBarChartPinchEnabled(chart: BarChart, enabled: Boolean) {
        chart.setPinchZoom(enabled)
    }

    @JvmStatic
    fun setLineChartPinchEnabled(chart: LineChart, enabled: Boolean) {
        chart.setPinchZoom(enabled)
    }
}
