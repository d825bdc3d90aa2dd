/*
 * Maps a chart item, its section type and its orientation to an integer view type for a list of
 * chart tiles. getViewType is the entry point. Items whose report model has a non-empty error
 * message go to getErrorViewType. Other items get a type from the score model's scoreType or the
 * report model's reportType. Both paths give the same numbers for score tiles, use 6 as the
 * fallback, and throw for the two data-visualization section types.
 */
package adapters

import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.ScoreType
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel

class ChartLayoutResolver {
    // View type for a chart whose report model carries an error message.
    private fun getErrorViewType(
        chart: ChartItem,
        chartSectionType: ChartSectionType,
        orientation: BaseAlpChartSectionModel.Orientation
    ): Int {
        // This when has an else branch, unlike the one in getViewType, so unlisted section types
        // get 4 when horizontal and 1 otherwise instead of 6.
        return when (chartSectionType) {
            ChartSectionType.SingleScore -> {
                val orientationHorizontal = BaseAlpChartSectionModel.Orientation.HORIZONTAL

                // A model with a report type is expected to be a score model; the cast yields null otherwise.
                if (chart.chartReportModel.reportType != null) {
                    (chart.chartReportModel as? BaseScoreReportModel)?.scoreType
                }
                // A model that is not a BaseScoreReportModel gives null here and lands in else; a
                // PALatestScore model gives 5 when horizontal and 3 when vertical, and any other
                // score type gives 4 or 1.
                when ((chart.chartReportModel as? BaseScoreReportModel)?.scoreType) {
                    ScoreType.PALatestScore ->
                        if (orientation == orientationHorizontal) 5
                        else 3
                    else ->
                        if (orientation == orientationHorizontal) 4
                        else 1
                }
            }
            ChartSectionType.Report -> {
                // Error tiles are chosen by reportType alone, with none of the model-class checks
                // in getViewType, so a Bar error tile gets 7 whatever its barType.
                when (chart.chartReportModel.reportType) {
                    ReportType.Pie -> 8
                    ReportType.Bar -> 7
                    ReportType.TimeSeries -> 2
                    else -> 6
                }
            }
            ChartSectionType.DataVisualizationChart, ChartSectionType.DataVisualizationSingleScore -> {
                // Data Visualization should be handled in VisualizationAdapter.
                throw RuntimeException("DataVisualization should be handled in VisualizationAdapter")
            }
            else -> {
                val horizontal = orientation == BaseAlpChartSectionModel.Orientation.HORIZONTAL
                if (horizontal) 4 else 1
            }
        }
    }

    fun getViewType(
        chartItem: ChartItem,
        chartSectionType: ChartSectionType,
        orientation: BaseAlpChartSectionModel.Orientation
    ): Int {
        // Any non-empty chartErrorMessage wins over the section type and model checks below.
        if (chartItem.chartReportModel.chartErrorMessage.isNotEmpty()) {
            return getErrorViewType(chartItem, chartSectionType, orientation)
        }
        when (chartSectionType) {
            ChartSectionType.SingleScore -> {
                // Without a score model, fall back to the report tile.
                if (chartItem.chartReportModel !is BaseScoreReportModel) {
                    return 6
                }
                return when ((chartItem.chartReportModel as BaseScoreReportModel).scoreType) {
                    ScoreType.PALatestScore ->
                        if (orientation == BaseAlpChartSectionModel.Orientation.HORIZONTAL) 5
                        else 3
                    else ->
                        if (orientation == BaseAlpChartSectionModel.Orientation.HORIZONTAL) 4
                        else 1
                }
            }
            ChartSectionType.Report -> {
                // Only a TimeSeriesReportModel goes on to the reportType check; every other model
                // class returns 6 here.
                if (chartItem.chartReportModel !is TimeSeriesReportModel) return 6

                when (chartItem.chartReportModel.reportType) {
                    ReportType.Pie -> return 8
                    ReportType.Bar -> {
                        // This compares by reference, so only the Grouped instance skips the
                        // return and falls through to 6; any other barType gives 7.
                        if ((chartItem.chartReportModel as BarReportModel).barType !== BarType.Grouped) return 7
                    }
                    ReportType.TimeSeries -> return 2
                    else -> {}
                }
            }
            ChartSectionType.DataVisualizationChart, ChartSectionType.DataVisualizationSingleScore -> {
                // Data Visualization should be handled in VisualizationAdapter.
                throw RuntimeException("DataVisualization should be handled in VisualizationAdapter")
            }
        }
        // Reached by grouped bars, unmatched report types, and section types not named in the when
        // above, which has no else branch.
        return 6
    }
}
