package piechart

import android.view.View
import com.github.mikephil.charting.charts.PieChart

/**
 * Fits the donut's centre overlay (the total the card shows in place of the chart's own centre
 * text) into the chart's hole: once the chart is laid out, the overlay is as wide as the hole.
 */
fun setPieCenterText(container: View, chart: PieChart) {
    chart.post {
        val holeDiameter = (chart.radius * chart.holeRadius / 100f * 2f).toInt()
        if (holeDiameter > 0) {
            container.layoutParams = container.layoutParams.apply { width = holeDiameter }
        }
    }
}
