/*
 * Turns a time-series report into one line data set per configured data source, giving each one
 * its entries, label, color and curve mode. createDataSets loops over the report's source config
 * and styles each set through configureSeries. When chart accessibility is enabled, it then passes
 * the finished list to applyPatternStyles. That second pass overrides the per-series colors and
 * widths with one shared pattern color and a cycle of dash patterns, so series are told apart by
 * dash rather than by color. The dash patterns are loaded once, at construction, and only in
 * accessibility mode.
 */
package app.chart3

import android.content.Context
import app.accessibility4.getColorCompat
import app.accessibility4.ViewUtils
import app.chart.DashLineItem
import app.chart.createPlaceholderPoints
import app.chart.timeSeriesEntries
import app.resources2.R
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.github.mikephil.charting.data.LineDataSet as j
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet as e

internal class MultiSeriesFactory(
    private var context: Context,
    private val chartAccessibilityEnabled: Boolean,
    private val toReduceEntries: Boolean,
) : TimeSeriesLineProvider {

    lateinit var patterns: List<DashLineItem>

    /**
     * patterns stays uninitialized when accessibility is off. That is fine because its only
     * reader, applyPatternStyles, runs under the same flag.
     */
    init {
        if (chartAccessibilityEnabled) {
            patterns = createPlaceholderPoints(context)
        }
    }

    /**
     * Cycles through the dash patterns; after each full cycle the line width
     * switches between the thick and the thin dash width.
     */
    private fun applyPatternStyles(dataSets: List<j>) {
        val thickDash = context.resources.getDimension(R.dimen.dataset_thick_dash)
        val thinDash = context.resources.getDimension(R.dimen.dataset_thin_dash)

        var patternIndex = 0
        var currentDash = thickDash
        // With three patterns and five data sets, sets 0 to 2 get patterns 0 to 2 at the thick
        // width. The index then wraps, so sets 3 and 4 get patterns 0 and 1 at the thin width.
        dataSets.forEach { dataSet ->
            dataSet.setColor(context.getColorCompat(R.color.pattern_fill))
            patterns[patternIndex].let { data -> dataSet.enableDashedLine(data.width, data.space, 0f) }
            dataSet.setLineWidth(currentDash)
            patternIndex++
            if (patternIndex == patterns.size) {
                currentDash = if (currentDash == thickDash) thinDash else thickDash
                patternIndex = 0
            }
        }
    }

    private fun configureSeries(
        dataSet: j,
        dataSeriesType: DataSeriesType,
        lineWidth: Float,
        lineColor: Int,
        highLightColor: Int,
    ) {
        dataSet.setHighLightColor(highLightColor)
        dataSet.setDrawHorizontalHighlightIndicator(false)
        dataSet.setColor(lineColor)
        dataSet.setLineWidth(lineWidth)

        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)
        dataSet.setDrawFilled(false)
        when (dataSeriesType) {
            DataSeriesType.Spline -> dataSet.setMode(j.Mode.HORIZONTAL_BEZIER)
            DataSeriesType.StepLine -> dataSet.setMode(j.Mode.STEPPED)
            else -> Unit
        }
    }

    override fun createDataSets(
        report: TimeSeriesReportModel,
        lineWidth: Float,
        lineColor: Int,
        highLightColor: Int,
    ): List<e> {

        val dataSets = mutableListOf<j>()

        // A null source config yields an empty list.
        report.dataSourcesConfig?.let {
            for (index in it.indices) {
                val colors = report.colors
                val dataSet = j(
                    timeSeriesEntries(report, index, toReduceEntries),
                    report.getDataSeriesLabel(index),
                )

                // Series beyond the colors list reuse the last color. With 2 colors and 4 series,
                // series 2 and 3 both take colors[1]. An empty colors list uses the default
                // line color.
                val fillColor = if (colors.isEmpty()) lineColor else ViewUtils.parseColor(colors.getOrElse(index) { colors.last() }, lineColor)
                configureSeries(
                    dataSet = dataSet,
                    dataSeriesType = report.getDataSeriesType(index),
                    lineWidth = lineWidth,
                    lineColor = fillColor,
                    highLightColor = highLightColor,
                )
                dataSets += dataSet
            }
        }

        // This must run after every set is configured, because it overwrites their colors and line
        // widths.
        if (chartAccessibilityEnabled) {
            applyPatternStyles(dataSets)
        }

        return dataSets
    }
}
