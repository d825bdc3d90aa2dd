/*
 * Drives a line chart and its summary header for a latest-score report. bind stores the report's
 * series, targets and frequency in lateinit fields, then, only when the series has points, picks a
 * selected point, fills the header and configures the chart, in that order. The header shows the
 * current score, the change from an earlier point with an arrow and a percent, and a target and
 * gap line. Tapping a chart point rebuilds the header from that point and the one before it. A
 * second chart view gets a dataset built the same way as the main series and is synced to the main
 * chart, and the clear button resets zoom on both.
 */
package app.chart3

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import app.accessibility4.AccessibilityUtils
import app.accessibility4.dpToPixels
import app.accessibility4.getColorCompat
import app.chart.BarRangeHelper
import app.chart.ChartMarkerView
import app.chart.ChartSelectedPoint
import app.chart.ChartTooltipListener
import app.chart.LongDurationFormatter
import app.chart.createLatestScoreGradient
import app.chart.createYAxisTitleRenderer as createLeftAxisRenderer
import app.chart.getChartLabel
import app.chart.getLatestScoreColor
import app.chart.latestScoreEntries
import app.chart.latestScoreTargetEntries
import app.databinding.ChartLayoutBinding
import app.databinding.PaScoreHeaderBinding
import app.injection2.DebugPreferences
import app.resources2.DimenIds
import app.resources2.IdResIds
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import theme.ColorRes
import theme.ThemeColors
import app.ui.DimensionUtils2
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zennetec.sdk.rest.models.clp.chart.Direction
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreDataset
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.Data
import com.zennetec.sdk.rest.models.clp.chart.time.FormattersConfig
import com.zennetec.sdk.rest.models.clp.chart.time.SeriesFrequency
import java.text.DecimalFormat
import java.util.Locale

/**
 * When selectedEntry carries an entry, its coordinates become the selected point even if the
 * report asks for the latest point.
 */
class PaScoreChart(
    val binding: ChartLayoutBinding,
    private val chartListener: ChartTooltipListener,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val selectedEntry: ChartSelectedPoint?
) {

    private val context: Context = binding.root.context
    /**
     * The pattern multiplies by 100 and keeps one fraction digit, so 0.25 gives "25.0%"; a zero
     * integer part prints nothing before the dot, so 0.001 gives ".1%".
     */
    private val percentFormat = DecimalFormat("#.0%")
    /**
     * When the tag is not a DebugPreferences, every isUnsupported check below is false and no
     * content descriptions are set.
     */
    private val themeConfig = binding.root.tag as? DebugPreferences

    private val headerBinding: PaScoreHeaderBinding = binding.headerLayoutPaScore
    private val headerRoot = headerBinding.root
    private val titleView = headerBinding.title
    private val subtitleView = headerBinding.subtitle
    private val scoreView = headerBinding.score
    private val changeView = headerBinding.change
    private val changeDescriptionView = headerBinding.changeDescription
    private val targetDescriptionView = headerBinding.targetDescription
    private val targetContainer = headerBinding.targetContainer
    private val clearHeaderView = headerBinding.tvClearHeader

    /**
     * These four fields are assigned in bind; reading any of them before bind throws
     * UninitializedPropertyAccessException, and selectedPoint can stay unset after bind.
     */
    lateinit var timeSeriesData: List<Data>
    lateinit var targetData: List<Data>
    lateinit var selectedPoint: Data
    lateinit var seriesFrequency: SeriesFrequency

    /**
     * True when the set has exactly one entry; configureChart then turns off scaling.
     */
    private fun LineDataSet.hasSingleDataSet() = values.size == 1

    /**
     * Null or empty gives ""; longer than 10 characters keeps the first 10 plus "...", so
     * "1,234,567.89" (12 characters) becomes "1,234,567.…".
     */
    private fun String?.truncateLabel(): String {
        if (this.isNullOrEmpty()) return ""
        return if (this.length > 10) {
            "${this.substring(0, 10)}..."
        } else {
            this
        }
    }

    /**
     * Needs seriesFrequency, so it runs only after bind; the announcement reads the formatted x
     * and y for accessibility services.
     */
    private fun notifyListener(currentData: Data, highlight: Highlight?) {
        val x = seriesFrequency.format(currentData.x)
        val y = currentData.valueFormatted
        chartListener.showEntry(Entry(currentData.x.toFloat(), currentData.y.toFloat()), highlight)
        AccessibilityUtils.announceText(context, "x value $x y value $y")
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun updateHeader(
        report: LatestScoreModel,
        currentData: Data?,
        previousData: Data?
    ) {
        // Each header refresh hides the clear header that resetHeader shows.
        clearHeaderView.visibility = View.GONE
        val colorPalette = themeColorsLiveData.value

        // An error message swaps the header for the error view, but the code still goes on to fill
        // the hidden header fields.
        if (report.chartErrorMessage.isNotEmpty()) {
            binding.chartError.container.visibility = View.VISIBLE
            binding.chartError.message.text = report.chartErrorMessage
            headerRoot.visibility = View.GONE
        } else {
            binding.chartError.container.visibility = View.GONE
            headerRoot.visibility = View.VISIBLE
        }

        // Returning early keeps whatever text the header showed before.
        if (currentData == null || previousData == null) return
        if (report.datasets.isEmpty() || colorPalette == null) return

        val defaultDecimals = 0
        // The header uses 0 decimals when the report has no precision; axis labels use 1.
        val decimalPrecision = resolveDecimalPrecision(report, defaultDecimals)
        val numberFormat = createNumberFormat(decimalPrecision)

        // Only the first dataset feeds the header; any other type leaves title, score and change
        // as they were.
        val dataset = report.datasets[0] as? LatestScoreDataset ?: return
        titleView.text = dataset.name
        subtitleView.text = seriesFrequency.format(currentData.x)

        val formattedScore = BarRangeHelper.formatScore(
            context,
            report,
            currentData.y,
            LongDurationFormatter()
        )
        scoreView.text = formattedScore

        val direction = dataset.scoreDetails.direction

        // Example: current 80 and previous 64 give a change of 16, which the last branch shows as
        // 16 / 64 = 0.25, that is "25.0%".
        val change = currentData.y - previousData.y

        val formattedChange =
            BarRangeHelper.formatChange(change, context, decimalPrecision)
        val trendColor =
            BarRangeHelper.getChangeColor(colorPalette, change, direction)

        // \u202D ... \u202C keeps the value left-to-right in RTL layouts.
        if (change == 0.0) {
            changeView.text =
                "\u202D${numberFormat.format(0L)} (0%)\u202C"

            // The content description repeats the visible text without the direction marks.
            if (themeConfig?.isUnsupported == true) {
                changeView.contentDescription =
                    "${numberFormat.format(0L)} (0%)"
            }
        } else if (previousData.y == 0.0) {
            if (currentData.y == 0.0) {
                changeView.text =
                    "${trendArrow(change)} \u202D${numberFormat.format(change)} (0%)\u202C"

                if (themeConfig?.isUnsupported == true) {
                    changeView.contentDescription =
                        "${trendArrow(change)} ${numberFormat.format(change)} (0%)"
                }
            } else {
                changeView.text =
                    "${trendArrow(change)} \u202D$formattedChange (${percentFormat.format(change)})\u202C"

                if (themeConfig?.isUnsupported == true) {
                    changeView.contentDescription =
                        "${trendArrow(change)} $formattedChange (${percentFormat.format(change)})"
                }
            }
        } else {
            // The percent is relative to the previous value; a negative change gives a negative
            // percent and a down arrow.
            val percentChange = change / previousData.y
            changeView.text =
                "${trendArrow(change)} \u202D$formattedChange (${percentFormat.format(percentChange)})\u202C"

            if (themeConfig?.isUnsupported == true) {
                changeView.contentDescription =
                    "${trendArrow(change)} $formattedChange (${percentFormat.format(percentChange)})"
            }
        }
        // BarRangeHelper picks the color from the palette, the sign of the change and the score
        // direction.
        changeView.setTextColor(trendColor)

        // The description names the previous point's period through the string resource.
        changeDescriptionView.text =
            context.getString(
                ResourceIds.changeDescriptionFormat,
                seriesFrequency.format(previousData.x)
            )

        // Without targets, the target row is hidden and nothing after this point runs.
        if (targetData.isEmpty()) {
            targetContainer?.visibility = View.GONE
            targetDescriptionView.visibility = View.GONE
            return
        }

        // Targets act as steps: with targets at x = 100 and 200, a current point at 150 uses the
        // target at 100; a point before every target gets null.
        val currentTarget =
            targetData.lastOrNull { it.x <= currentData.x }

        // A positive gap means current 80 against target 70 under Maximize (gap 10), or current 60
        // against target 70 under Minimize or None; any other direction gives 0.
        val gap = when (direction) {
            Direction.Maximize ->
                currentData.y - (currentTarget?.y ?: 0.0)

            Direction.Minimize,
            Direction.None ->
                (currentTarget?.y ?: 0.0) - currentData.y

            else -> 0.0
        }

        val formattedGap =
            BarRangeHelper.formatChange(gap, context, decimalPrecision)

        val formattersConfig = report.formattersConfig
        // The unit pattern's "{0}" takes the formatted number, so a pattern "{0} pts" turns "10"
        // into "10 pts".
        val formattedGapWithUnit =
            formattedGap.appendUnit(formattersConfig?.unitFormat)

        val formattedTargetValue =
            formatTargetValue(currentTarget, report.formattersConfig, decimalPrecision)

        // A null target yields empty text, which hides the container below.
        val targetDescription = when {
            currentTarget == null -> ""

            gap == 0.0 ->
                "Target <b>${formattedTargetValue.truncateLabel()}</b> | " +
                        "Gap <b>${numberFormat.format(0L).truncateLabel()}</b> (0%)"

            currentTarget.y == 0.0 ->
                "Target <b>${formattedTargetValue.truncateLabel()}</b> | " +
                        "Gap <b>${formattedGapWithUnit.truncateLabel()}</b> " +
                        "(${percentFormat.format(gap / 1.0)})"

            else ->
                "Target <b>${formattedTargetValue.truncateLabel()}</b> | " +
                        "Gap <b>${formattedGapWithUnit.truncateLabel()}</b> " +
                        "(${percentFormat.format(gap / currentTarget.y)})"
        }

        // Legacy HTML mode turns the <b> tags into bold spans.
        targetDescriptionView.text =
            HtmlCompat.fromHtml(targetDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Visibility follows the rendered text, so an empty description hides the row.
        targetContainer?.visibility =
            if (targetDescriptionView.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * With showLatest the last point is chosen; otherwise, with no saved entry, the header is
     * cleared and stays cleared, while bind still configures the chart.
     */
    private fun updateSelection(report: LatestScoreModel) {
        if (report.showLatest) {
            selectedPoint = timeSeriesData.last()
        } else if (selectedEntry == null) {
            resetHeader()
            return
        }

        // A saved entry replaces the chosen point, rebuilt from its float x and y.
        selectedEntry?.entry?.let {
            selectedPoint = Data(
                it.x.toLong(),
                it.y.toDouble()
            )
        }

        // The header compares the two most recent points.
        val currentIndex = timeSeriesData.size - 1
        // With a single point both indices are 0, so the change is 0 and the zero branch formats
        // the header.
        val previousIndex = if (currentIndex > 0) currentIndex - 1 else 0

        updateHeader(
            report,
            timeSeriesData[currentIndex],
            timeSeriesData[previousIndex]
        )
    }

    /**
     * The main series takes its line color and gradient fill from the report; only the vertical
     * highlight line is drawn, and points have no circles.
     */
    private fun timeSeriesDataSetBuilder(report: LatestScoreModel): LineDataSet {
        val set1 = LineDataSet(latestScoreEntries(report), "")
        val color = getLatestScoreColor(report, context)

        set1.setFillDrawable(createLatestScoreGradient(report, context))
        set1.setHighLightColor(context.getColorCompat(DimenIds.chartAxisColor))
        set1.setColor(color)
        set1.setLineWidth(1f)
        set1.setDrawHorizontalHighlightIndicator(false)
        set1.setDrawIcons(false)
        set1.setDrawCircles(false)
        set1.setDrawFilled(true)
        return set1
    }

    /**
     * A null format returns the number unchanged; a format without "{0}" is returned as is.
     */
    private fun String.appendUnit(unitFormat: String?): String {
        return unitFormat?.let {
            it.replace("{0}", this)
        } ?: this
    }

    /**
     * The stepped target line holds each value until the next target, which matches the lastOrNull
     * lookup in updateHeader; highlight is off, so taps never select it.
     */
    private fun buildStepDataSet(report: LatestScoreModel): LineDataSet {
        val set = LineDataSet(latestScoreTargetEntries(report), "")
        set.setColor(context.getColorCompat(ColorRes.targetLine))
        set.setLineWidth(1f)
        set.setHighlightEnabled(false)
        set.setMode(LineDataSet.Mode.STEPPED)
        set.setDrawIcons(false)
        set.setDrawCircles(false)
        return set
    }

    /**
     * The title is left alone because bind already set it; every other header text is blanked and
     * the clear view shown.
     */
    private fun resetHeader() {
        clearHeaderView.visibility = View.VISIBLE
        headerRoot.visibility = View.VISIBLE
        subtitleView.text = ""
        scoreView.text = ""
        changeView.text = ""
        changeDescriptionView.text = ""
        targetDescriptionView.text = ""
        targetContainer?.visibility = View.GONE
    }

    private fun formatTargetValue(
        target: Data?,
        formattersConfig: FormattersConfig?,
        decimalPrecision: Int
    ): String {
        // With no target there is nothing to format, so the result is "" and the description falls
        // back to empty.
        target ?: return ""

        val formatted = BarRangeHelper.formatChange(
            target.y,
            context,
            decimalPrecision
        )

        return formatted.appendUnit(formattersConfig?.unitFormat)
    }

    /**
     * Zero counts as up.
     */
    private fun trendArrow(change: Double) = if (change >= 0.0) "▲" else "▼"

    /**
     * Matching is case-insensitive against the enum names under the default locale; a null, empty
     * or unmatched value falls back to DAILY.
     */
    private fun resolveFrequency(report: LatestScoreModel): SeriesFrequency {
        val raw = report.formattersConfig?.frequency ?: return SeriesFrequency.DAILY
        if (raw.isEmpty()) return SeriesFrequency.DAILY

        val locale = Locale.getDefault()
        val normalized = raw.lowercase(locale)

        return SeriesFrequency.values().lastOrNull {
            it.name.lowercase(locale) == normalized
        } ?: SeriesFrequency.DAILY
    }

    private fun resolveDecimalPrecision(
        report: LatestScoreModel,
        defaultDecimals: Int
    ): Int {
        // The default applies when there is no first style configuration or its precision is null.
        return report.firstStyleConfiguration?.decimalPrecision ?: defaultDecimals
    }

    private fun createNumberFormat(decimalPrecision: Int): DecimalFormat {
        // Fraction digits are fixed, so precision 2 prints 0 as "0.00" and 1.5 as "1.50".
        return DecimalFormat().apply {
            minimumIntegerDigits = 1
            minimumFractionDigits = decimalPrecision
            maximumFractionDigits = decimalPrecision
        }
    }

    private fun extractData(report: LatestScoreModel): List<Data> {
        return report.data
    }

    private fun extractTargets(report: LatestScoreModel): List<Data> {
        // When the first dataset is missing, is another type or has no targets, the result is an
        // empty list, which hides the target row.
        return (report.datasets.firstOrNull() as? LatestScoreDataset)
            ?.targets
            ?.data
            ?: emptyList()
    }

    private fun configureConfigureXAxis(dataSet: LineDataSet) {
        val dataCount = dataSet.values.size
        when {
            // One or two points get half an x-unit of padding on each side so they are not drawn
            // against the edges.
            dataCount <= 2 -> {
                binding.lineChart.xAxis.spaceMin = 0.5f
                binding.lineChart.xAxis.spaceMax = 0.5f
            }

            else -> {
                // Maximum zoom is the point count over 4, but never below 4: 40 points allow 10x,
                // 12 points give 3, raised to 4.
                val scopeCount = (dataCount / 4f).let {
                    if (it <= 4f) 4f else it
                }

                binding.lineChart.viewPortHandler.setMaximumScaleX(scopeCount)
            }
        }
    }

    private fun configureChart(report: LatestScoreModel, animate: Boolean) {
        binding.lineChart.setBackgroundColor(Color.TRANSPARENT)
        if (animate) {
            // The x animation lasts 1500 ms and runs only when bind is asked to animate.
            binding.lineChart.animateX(1500, Easing.EaseInOutQuad)
        }
        binding.lineChart.setHighlightPerDragEnabled(true)
        binding.lineChart.setHighlightPerTapEnabled(true)
        binding.lineChart.setScaleYEnabled(false)

        binding.lineChart.axisRight.isEnabled = false
        binding.lineChart.axisLeft.setDrawAxisLine(false)
        if (DimensionUtils2.isTablet(this.context)) {
            binding.lineChart.axisLeft.setLabelCount(4, true)
        }
        binding.lineChart.axisLeft.enableGridDashedLine(2.dpToPixels(), 10.dpToPixels(), 0f)
        binding.lineChart.axisLeft.spaceTop = context.resources.getFloat(IdResIds.leftAxisSpace)
        binding.lineChart.axisLeft.gridColor = (
            ColorUtils.setAlphaComponent(
                context.getColorCompat(DimenIds.chartAxisColor),
                100
            )
        )
        binding.lineChart.axisLeft.xOffset = (-10).dpToPixels()

        val themeColors = themeColorsLiveData.value
        // The left axis title renderer is installed only once theme colors are available;
        // otherwise the default renderer stays.
        if (themeColors != null) {
            val yLabel = getChartLabel(report)
            binding.lineChart.setRendererLeftYAxis(
                createLeftAxisRenderer(
                    context,
                    themeColors,
                    yLabel,
                    binding.lineChart.viewPortHandler,
                    binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT),
                    binding.lineChart.axisLeft
                )
            )
        }

        binding.lineChart.xAxis.yOffset = context.resources.getDimension(IdResIds.xAxisTextSize)
        binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.lineChart.xAxis.setDrawGridLines(false)
        binding.lineChart.xAxis.isGranularityEnabled = true
        binding.lineChart.xAxis.setDrawAxisLine(false)
        binding.lineChart.legend.isEnabled = false
        binding.lineChart.setDrawBorders(false)
        binding.lineChart.description.text = ""

        val lineChartDataSet = timeSeriesDataSetBuilder(report)

        val dataPoints = report.data
        binding.lineChart.xAxis.valueFormatter = (object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // With one point, every label shows that point's x, so the centered label is the
                // actual date rather than an interpolated value.
                val x = if (dataPoints.size == 1) {
                    dataPoints.first().x
                } else {
                    value.toLong()
                }
                return seriesFrequency.format(x)
            }
        })

        binding.lineChart.axisLeft.valueFormatter = (object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Axis labels fall back to 1 decimal when the report gives no precision.
                return BarRangeHelper.formatChange(
                    value.toDouble(),
                    context,
                    resolveDecimalPrecision(report, 1)
                )
            }
        })

        val marker = ChartMarkerView(
            context,
            ResourceIdsPrimary.chartMarkerView,
            listOf(getLatestScoreColor(report, context))
        )
        binding.lineChart.setMarker(marker)

        // The viewer chart gets its own dataset built like the main series, then is synced to the
        // main chart.
        val targetSet = buildTargetDataSet(report)
        binding.lineChartViewer.setData(LineData(targetSet))
        binding.lineChartViewer.syncSparkline(
            binding.lineChart
        )

        binding.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e == null) {
                    return
                }

                binding.lineChart.setDrawMarkers(true)
                // Entries are matched by their data payload, read as a Long, against the x of the
                // stored series; an unmatched entry leaves the header unchanged.
                val currentIndex =
                    timeSeriesData.indexOfFirst { it.x == e.data as Long }
                if (currentIndex < 0) {
                    return
                }

                selectedPoint = timeSeriesData[currentIndex]
                // The first point compares with itself, giving a zero change.
                val prevIndex = if (currentIndex > 0) {
                    currentIndex - 1
                } else {
                    0
                }
                notifyListener(selectedPoint, h)
                updateHeader(report, selectedPoint, timeSeriesData[prevIndex])
            }

            override fun onNothingSelected() {
                // Deselecting hides the marker and highlights the stored point again, so one point
                // stays highlighted.
                binding.lineChart.setDrawMarkers(false)
                binding.lineChart.highlightValue(selectedPoint.x.toFloat(), 0)
            }
        })

        // Granularity is one frequency period in milliseconds, so labels never repeat inside a
        // period.
        binding.lineChart.xAxis.granularity = seriesFrequency.milliseconds()

        val chartDataSet =
            LineData(lineChartDataSet, buildStepDataSet(report))

        binding.lineChart.setData(chartDataSet)

        val dataSetSize = lineChartDataSet.values.size
        // Fewer than 5 points force exactly one label per point; a single point also centers its
        // label.
        if (dataSetSize < 5) {
            binding.lineChart.xAxis.setLabelCount(dataSetSize, true)
            if (dataSetSize == 1) {
                binding.lineChart.xAxis.setCenterAxisLabels(true)
            }
        }

        // The y axis always starts at 0.
        binding.lineChart.axisLeft.axisMinimum = 0f
        configureConfigureXAxis(lineChartDataSet)

        binding.lineChart.setExtraOffsets(0f, 0f, 0f, 1.dpToPixels())

        // The highlight restores the point chosen in updateSelection, which is unset only when no
        // point was chosen.
        if (this::selectedPoint.isInitialized) {
            binding.lineChart.highlightValue(selectedPoint.x.toFloat(), 0)
        }

        // Gestures are handled only when there is more than one point; a single point disables
        // scaling.
        if (!lineChartDataSet.hasSingleDataSet()) {
            binding.lineChart.setOnChartGestureListener(ChartGestureHandler(binding))
        } else {
            binding.lineChart.setScaleEnabled(false)
        }

        binding.clearHeaderContainer.bringToFront()

        // Clearing fits the main chart to the screen, resets the viewer zoom and hides the clear
        // header.
        binding.clearButton.setOnClickListener {
            binding.lineChart.fitScreen()
            binding.lineChartViewer.resetZoom()
            binding.clearHeaderContainer.visibility = View.GONE
        }
    }

    private fun buildTargetDataSet(
        report: LatestScoreModel
    ): LineDataSet {
        // A new dataset is built on each call, so the viewer and the main chart never share a
        // LineDataSet instance.
        return timeSeriesDataSetBuilder(report)
    }

    fun bind(report: LatestScoreModel, animate: Boolean) {
        // Order matters: the series, targets and frequency must be set before updateSelection and
        // configureChart read them.
        timeSeriesData = extractData(report)
        targetData = extractTargets(report)
        seriesFrequency = resolveFrequency(report)

        val dataset =
            report.datasets.getOrNull(0) as? LatestScoreDataset
        titleView.text = dataset?.name ?: ""

        // An empty series skips both the header and the chart setup, leaving only the title.
        if (timeSeriesData.isNotEmpty()) {
            updateSelection(report)
            configureChart(report, animate)
        }
    }
}
