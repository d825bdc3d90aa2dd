/*
 * Builds exactly one filled line data set from series 0 of a report, however many series the
 * report holds. Its line color and gradient fill come from shared chart helpers that take the
 * accessibility flag and theme colors into account. The highlight color and line width come from
 * the caller.
 */
package app.chart3

import android.content.Context
import app.chart.createTimeSeriesGradient
import app.chart.getTimeSeriesColor
import app.chart.timeSeriesEntries
import theme.ThemeColors
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.github.mikephil.charting.data.LineDataSet as j
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet as e

internal class SingleSeriesFactory(
    private var context: Context,
    private val chartAccessibilityEnabled: Boolean,
    private val themeColors: ThemeColors?,
) : TimeSeriesLineProvider {

    override fun createDataSets(
        report: TimeSeriesReportModel,
        lineWidth: Float,
        lineColor: Int,
        highLightColor: Int,
    ): List<e> {
        val dataSet = j(
            timeSeriesEntries(report),
            report.getDataSeriesLabel(0),
        )

        val fillColor = getTimeSeriesColor(
            model = report,
            context = context,
            chartAccessibilityEnabled = chartAccessibilityEnabled,
            themeColors = themeColors,
        )

        // The gradient drawable shows only because filling is enabled below.
        dataSet.setFillDrawable(
            createTimeSeriesGradient(
                model = report,
                context = context,
                isAccessibilityEnable = chartAccessibilityEnabled,
                themeColors = themeColors,
            ),
        )
        dataSet.setHighLightColor(highLightColor)
        dataSet.setDrawHorizontalHighlightIndicator(false)
        dataSet.setColor(fillColor)
        dataSet.setLineWidth(lineWidth)
        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)
        // Unlike the multi-series sets, this one is drawn filled, using the gradient set above.
        dataSet.setDrawFilled(true)
        // Other series types leave the mode unset.
        when (report.getDataSeriesType(0)) {
            DataSeriesType.Spline -> dataSet.setMode(j.Mode.HORIZONTAL_BEZIER)
            DataSeriesType.StepLine -> dataSet.setMode(j.Mode.STEPPED)
            else -> Unit
        }
        // Returns a one-element list to match the list-based provider interface shared with the
        // multi-series factory.
        return listOf(dataSet)
    }
}
