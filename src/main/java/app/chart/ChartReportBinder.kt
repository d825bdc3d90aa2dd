/*
 * Renders one chart report into a shared ChartLayoutBinding, picking a renderer from the report's
 * type and, for some types, a sub-type flag. Callers set options through the chainable setters
 * first and then call bind. Each render method builds its renderer from those fields at call time,
 * so a setter called later only affects later renders. bind also sends trace metadata and a render
 * trace, and keeps the chart border stroke in step with the observed theme colors.
 */
package app.chart

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.chart.bar.BarChartSelectionDelegate
import app.chart.bar.BarChartTimeSeriesPresenter
import app.chart.donut.DonutChart
import app.chart3.FilterChartPresenter
import app.chart3.PaScoreChart
import app.chart3.TimeSeriesChartView
import app.databinding.ChartLayoutBinding
import app.injection3.PerformanceTrackerFacade
import theme.ThemeColors
import app.trace.PerformanceTrace2
import app.trace.TraceMetadataFactory
import app.ui.DimensionUtils
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.ScoreType
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

class ChartReportBinder(
        var binding: ChartLayoutBinding,
        private var doAnimation: Boolean,
        private val themeColorsLiveData: LiveData<ThemeColors>,
        private val isDarkTheme: Boolean
) {
    /**
     * This is lateinit, so setChartListener must run before bind renders any time-series, bar, pie
     * or latest-score report, because each of those renderers reads it. Reading it while unset
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var chartListener: ChartTooltipListener
    private var highlightEnabled = false
    private var scaleX: Float? = null
    private var sparklineScaleX: Float? = null
    private var selectedPoint: ChartSelectedPoint? = null
    private var categories: List<ChartCategory>? = null

    fun <T : ChartReportModel> bind(report: T, performanceTraceRepository: PerformanceTrackerFacade, lifecycleOwner: LifecycleOwner) {
        // An empty report gets only the empty-state view and returns early. No trace is sent, no
        // theme observer is added and no renderer runs.
        if (report.isEmpty()) {
            ChartEmptyStateBinder(binding).bindReport(report, false)
            return
        }

        // The report has data, so hide the empty state view.
        binding.emptyStateView.visibility = View.GONE

        performanceTraceRepository.sendMetadataBundle(TraceMetadataFactory.createReportTrace(report.name, report.chartReportId, report.reportType?.name))

        // Each bind call registers another observer tied to lifecycleOwner, and it restyles the
        // border whenever the theme value changes.
        themeColorsLiveData.observe(lifecycleOwner) { themeColors ->
            binding.chartBorder?.let {
                val backgroundDrawable = it.background
                if (backgroundDrawable is GradientDrawable) {
                    // mutate gives this view its own drawable state, so changing the stroke does
                    // not also recolor other views built from the same background resource.
                    backgroundDrawable.mutate()
                    // The stroke is 1dp in pixels, truncated by toInt; for example, 3 px at a
                    // density of 3.
                    backgroundDrawable.setStroke(DimensionUtils.dpToPx(1f, binding.root.context).toInt(), themeColors.borderColor)
                }
            }
        }

        // Types other than these four go to the error state, and the render trace below is still
        // sent in that case.
        when (report.type) {
            ReportType.TimeSeries -> renderTimeSeries(report)
            ReportType.Bar -> renderBar(report)
            ReportType.Pie -> renderPie(report)
            ReportType.SingleScore -> renderSingleScore(report)
            else -> ChartErrorBinder(binding).updateErrorState(report, false)
        }
        performanceTraceRepository.sendPerformanceTrace(PerformanceTrace2.RenderChart)
    }

    fun setHighlightEnabled(enabled: Boolean): ChartReportBinder {
        this.highlightEnabled = enabled
        return this
    }

    fun setCategories(categories: List<ChartCategory>?): ChartReportBinder {
        this.categories = categories
        return this
    }

    fun setChartListener(chartListener: ChartTooltipListener): ChartReportBinder {
        this.chartListener = chartListener
        return this
    }

    fun setScale(scaleX: Float?, sparklineXScale: Float?): ChartReportBinder {
        this.scaleX = scaleX
        this.sparklineScaleX = sparklineXScale
        return this
    }

    /**
     * Unlike the other setters, this returns Unit, so it cannot be chained.
     */
    fun setAnimate(animate: Boolean) {
        this.doAnimation = animate
    }

    /**
     * Uses the same type split as getChartView and reads the current transitionX of the line or
     * bar viewer's sparklineHelper; other report types give null.
     */
    fun <T : ChartReportModel> getSparklineScale(report: T): Float? {
        return when (report.type) {
            ReportType.TimeSeries -> binding.lineChartViewer.sparklineHelper.transitionX
            ReportType.Bar -> binding.barChartViewer.sparklineHelper.transitionX
            else -> null
        }

    }

    fun setSelectedPoint(selectedPoint: ChartSelectedPoint?): ChartReportBinder {
        this.selectedPoint = selectedPoint
        return this;
    }

    fun <T : ChartReportModel> getChartView(report: T): View? {
        return when (report.type) {
            ReportType.TimeSeries -> binding.lineChart
            ReportType.Bar -> binding.barChart
            else -> null
        }
    }

    /**
     * The report must be the model class cast below, or the cast throws ClassCastException, and
     * the same holds for the other render methods. Multi-line series use FilterChartPresenter,
     * which also receives categories.
     */
    fun <T : ChartReportModel> renderTimeSeries(report: T) {
        val timeSeriesReportModel = report as TimeSeriesReportModel
        if (timeSeriesReportModel.isMultiLine) {
            FilterChartPresenter(binding, themeColorsLiveData, highlightEnabled, chartListener, scaleX, sparklineScaleX, selectedPoint, categories).showReport(timeSeriesReportModel, doAnimation)
        } else {
            TimeSeriesChartView(binding, themeColorsLiveData, highlightEnabled, chartListener, scaleX, sparklineScaleX, selectedPoint).showReport(timeSeriesReportModel, doAnimation)
        }
    }

    fun <T : ChartReportModel> renderBar(report: T) {
        val barReportModel = report as BarReportModel
        // Only a stacked report that is not a regular bar goes to BarChartSelectionDelegate.
        // Stacked regular bars and all non-stacked bars use BarChartTimeSeriesPresenter.
        if (barReportModel.barType == BarType.Stacked) {
            if (barReportModel.isRegularBar) {
                BarChartTimeSeriesPresenter(binding, themeColorsLiveData, highlightEnabled, chartListener, scaleX, sparklineScaleX, selectedPoint, categories,isDarkTheme).bindReport(barReportModel, doAnimation)
            } else {
                BarChartSelectionDelegate(binding, themeColorsLiveData, highlightEnabled, chartListener, scaleX, sparklineScaleX, selectedPoint, categories,isDarkTheme).bindReport(barReportModel, doAnimation)
            }
        } else {
            BarChartTimeSeriesPresenter(binding, themeColorsLiveData, highlightEnabled, chartListener, scaleX, sparklineScaleX, selectedPoint, categories,isDarkTheme).bindReport(barReportModel, doAnimation)
        }
    }

    fun <T : ChartReportModel> renderPie(report: T) {
        val donutReportModel = report as DonutReportModel
        DonutChart(binding, highlightEnabled, chartListener, themeColorsLiveData, scaleX, sparklineScaleX, selectedPoint, categories, isDarkTheme).bindReport(donutReportModel, doAnimation)
    }

    fun <T : ChartReportModel> renderSingleScore(report: T) {
        val scoreReportModel = report as BaseScoreReportModel
        // Only PALatestScore renders, and the report must also be a LatestScoreModel. Other score
        // types leave the layout unchanged, while bind still sends the render trace.
        if (scoreReportModel.scoreType == ScoreType.PALatestScore) {
            PaScoreChart(binding, chartListener, themeColorsLiveData, selectedPoint).bind(report as LatestScoreModel, doAnimation)
        }
    }
}
