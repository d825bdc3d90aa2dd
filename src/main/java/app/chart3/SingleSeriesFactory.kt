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
        // Only series 0 is read, however many the report holds, and the result always holds
        // exactly one set.
        val dataSet = j(
            report.timeSeriesEntries(),
            report.getDataSeriesLabel(0),
        )

        val fillColor = getTimeSeriesColor(
            timeSeriesReportModel = report,
            context = context,
            highContrastEnabled = chartAccessibilityEnabled,
            themeColors = themeColors,
        )

        // The gradient and fillColor take the same high-contrast flag and theme colors, so both
        // follow one accessibility setting.
        dataSet.X0(
            createTimeSeriesGradient(
                timeSeriesReportModel = report,
                context = context,
                highContrastEnabled = chartAccessibilityEnabled,
                themeColors = themeColors,
            ),
        )
        dataSet.U0(highLightColor)
        dataSet.V0(false)
        dataSet.H0(fillColor)
        dataSet.Y0(lineWidth)
        dataSet.K0(false)
        dataSet.b1(false)
        dataSet.W0(true)
        // Other series types leave c1 uncalled.
        when (report.getDataSeriesType(0)) {
            DataSeriesType.Spline -> dataSet.c1(j.a.HORIZONTAL_BEZIER)
            DataSeriesType.StepLine -> dataSet.c1(j.a.STEPPED)
            else -> Unit
        }
        return listOf(dataSet)
    }
}
