/*
 * Turns chart report models into MPAndroidChart entries, legends, colors, gradients and axis
 * renderers, and changes line-chart visibility and zoom. Line-chart helpers all read data sets
 * through getLineDataSets. The selection, visibility and toggle helpers share one rule: an entry
 * belongs to a data set when its payload is a DataSeriesEntry whose dataSetIndex matches. The
 * legend setup functions call setupLegend first, so custom entries sit in the library's vertical
 * right-hand legend. Colors come from the theme's accessibility color or from parsed model
 * strings, falling back to chart_default_color.
 */
package app.chart

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import app.accessibility4.ViewUtils
import app.accessibility4.getColorCompat
import app.chart.bar.AxisTitleRenderer
import app.chart.bar.EllipsizedXAxisRenderer
import app.chart.bar.LabeledXAxisRenderer
import app.chart.donut.AmountLegendEntry
import app.chart3.AxisLabelRenderer
import app.resources.R
import theme.ThemeColors
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import kotlin.math.min

/**
 * Series of up to 100 points come back unchanged. For longer ones, an all-zero series yields an
 * empty list; otherwise the result is the points whose y is not zero, in their original order. For
 * example, 150 points with 40 zeros gives 110 points.
 */
fun sampleSeries(series: List<DataSeriesEntry>): List<DataSeriesEntry> {
    if (series.size <= 100) return series
    if (series.isEmpty() || series.all { it.yValue.toFloat() == 0f }) return emptyList()

    // Zero is tested on the float value, so any y that converts to 0f counts as zero.
    val hasData = series.filter { it.yValue.toFloat() != 0f }
    val zeros = series.filter { it.yValue.toFloat() == 0f }

    hasData.toMutableList().addAll(zeros.takeLast(10))
    return hasData
}

/**
 * Only the passed paint is changed: text size from the dimension resource, the theme's primary
 * text color, and centered alignment so each label sits over its x position.
 */
internal fun XAxisRenderer.applyAxisLabelStyle(
    context: Context,
    themeColors: ThemeColors,
    axisLabelPaint: Paint,
) {
    axisLabelPaint.textSize = getAxisLabelTextSize(context)
    axisLabelPaint.color = getPrimaryTextColor(themeColors)
    axisLabelPaint.textAlign = Paint.Align.CENTER
}

fun getAxisLabelTextSize(context: Context): Float {
    return context.resources.getDimension(R.dimen.chart_axis_label_text_size)
}

/**
 * Same label size and color as createLineXAxisRenderer, so both give identical AxisLabelRenderer
 * setups.
 */
fun createAltXAxisRenderer(
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
): XAxisRenderer {
    return AxisLabelRenderer(
        context = context,
        viewPortHandler = viewPortHandler,
        xAxis = xAxis,
        trans = transformer,
        labelTextSize = getAxisLabelTextSize(context),
        labelColor = getPrimaryTextColor(themeColors),
    )
}

fun createBarXAxisRenderer(
    chart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
    labels: List<String>,
    minLabelLength: Int? = null,
): XAxisRenderer = LabeledXAxisRenderer(
    barChart = chart,
    context = context,
    themeColors = themeColors,
    viewPortHandler = viewPortHandler,
    xAxis = xAxis,
    trans = transformer,
    _labels = labels,
    minLabelLength = minLabelLength
)

/**
 * The title size is read from chart_axis_title_offset and the corner radius from
 * chart_axis_title_margin. The background defaults to white unless the caller passes one.
 */
internal fun createYAxisTitleRenderer(
    context: Context,
    themeColors: ThemeColors,
    yTitle: String,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    axisLeft: YAxis,
    backgroundColor: Int = Color.WHITE,
    titleMargin: Float = 0f,
): AxisTitleRenderer {
    return AxisTitleRenderer(
        viewPortHandler = viewPortHandler,
        yAxis = axisLeft,
        trans = transformer,
        titleTextSize = context.resources.getDimension(R.dimen.chart_axis_title_offset),
        textSize = getAxisLabelTextSize(context),
        axisTitle = yTitle,
        labelColor = getPrimaryTextColor(themeColors),
        cornerRadius = context.resources.getDimension(R.dimen.chart_axis_title_margin),
        backgroundColor = backgroundColor,
        titleMarginLeft = titleMargin
    )
}

/**
 * Lays the legend out vertically, outside the chart on the right, centered vertically, with circle
 * forms and spacing from dimension resources.
 */
fun Chart<*>.setupLegend() {
    val l = legend
    l.form = Legend.LegendForm.CIRCLE
    l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
    l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
    l.orientation = Legend.LegendOrientation.VERTICAL
    l.setDrawInside(false)
    l.xEntrySpace = context.resources.getDimension(R.dimen.chart_legend_x_entry_space)
    l.yEntrySpace = context.resources.getDimension(R.dimen.chart_legend_y_entry_space)
    l.yOffset = context.resources.getDimension(R.dimen.chart_legend_offset)
    l.setDrawInside(false)
    l.calculatedLineSizes
    l.isWordWrapEnabled = true
}

/**
 * Only the first 30 categories get a legend entry. Each uses a 5f circle, and the category color
 * is parsed with the given default as fallback when it cannot be parsed.
 */
fun Chart<*>.setupBarLegend(
    categories: List<ChartCategory>,
    chartAccessibilityDefaultColor: Int
) {
    setupLegend()
    val legendEntries = categories.take(30).map {
        LegendEntry(
            it.title,
            Legend.LegendForm.CIRCLE,
            5f,
            legend.formLineWidth,
            null,
            ViewUtils.parseColor(
                it.color,
                chartAccessibilityDefaultColor
            )
        )
    }
    // setCustom replaces the entries the library would build from the data sets, so the legend
    // follows categories and not data.
    legend.setCustom(legendEntries)
}

/**
 * Gives an empty list when the chart has no data yet, so callers can iterate without a null check.
 */
fun getLineDataSets(chart: LineChart): List<ILineDataSet> {
    val chartData = chart.data
    return chartData?.dataSets ?: emptyList()
}

/**
 * Matches on exact float equality of both x and y. When several entries match, the last one in the
 * list is returned; null comes back for a null or empty entry list.
 */
fun findEntryAt(dataSet: LineDataSet, x: Float, y: Float): Entry? {
    return dataSet.entries?.takeIf { it.isNotEmpty() }?.findLast { entry -> entry.x == x && entry.y == y }
}

fun setupLineLegend(
    chart: LineChart,
    categories: List<ChartCategory>,
    chartAccessibilityDefaultColor: Int
) {
    chart.setupLegend()
    val dataSets = getLineDataSets(chart)
    // Each of the first 30 categories is paired with its own position. No entry is made where no
    // data set exists at that position.
    val legendEntries = categories.take(30).zip(categories.indices).mapNotNull { (category, index) ->
        val dataSet = dataSets.getOrNull(index)
        // Line width and dash effect come from the data set at the same index, so a dashed line
        // gets a dashed legend form.
        if (dataSet != null) {
            LegendEntry(
                category.title,
                Legend.LegendForm.CIRCLE,
                5f,
                dataSet.formLineWidth,
                dataSet.formLineDashEffect,
                ViewUtils.parseColor(
                    category.color,
                    chartAccessibilityDefaultColor
                )
            )
        } else {
            null
        }
    }
    chart.legend.setCustom(legendEntries)
}

/**
 * Null when the chart has no data or its data set is not a PieDataSet, so the cast below cannot
 * fail.
 */
fun getPieDataSet(chart: PieChart): PieDataSet? =
    if (chart.data != null && chart.data.dataSet as? PieDataSet != null)
        chart.data.dataSet as PieDataSet
    else null

/**
 * Rebuilds the legend from the entries already on the chart's legend and pairs each with the pie
 * slice at the same index.
 */
fun setupPieLegend(chart: PieChart, primaryText: String?, shouldShowValues: Boolean) {
    chart.setupLegend()
    val pieDataSet = getPieDataSet(chart)

    val legendEntries = mutableListOf<LegendEntry>()
    for (index in chart.legend.entries.indices) {
        // Indices above 7 are skipped, so at most eight entries are kept.
        if (index > 7) continue
        val numberOfLabels = pieDataSet?.entries?.size ?: 0
        // Legend entries without a matching pie slice are dropped.
        if (index >= numberOfLabels) continue

        val legendEntry = chart.legend.entries[index]
        val pieEntry: PieEntry? = pieDataSet?.getEntryForIndex(index)
        if (pieEntry != null) {
            // With a primaryText of "{0} spent" and a formatted amount A, the label becomes "(A
            // spent)". With a null or empty primaryText it is just "(A)". A "More" entry, or a
            // call with shouldShowValues false, gets an empty label.
            val label: String = if (legendEntry.label == "More" || !shouldShowValues) {
                ""
            } else {
                val amountStr = AmountFormatter.format(
                    pieEntry.value.toDouble(),
                    chart.context
                )
                "(${primaryText?.takeIf { it.isNotEmpty() }?.let { it.replace("{0}", amountStr) } ?: amountStr})"
            }

            val newEntry = AmountLegendEntry(
                legendEntry.label,
                Legend.LegendForm.CIRCLE,
                legendEntry.formSize,
                legendEntry.formLineWidth,
                legendEntry.formColor,
                label
            )
            legendEntries.add(newEntry)
        }
    }
    chart.legend.setCustom(legendEntries)
}

/**
 * A single point is placed at x 0. Several points keep their own x. Each entry carries its point's
 * x as data.
 */
fun latestScoreEntries(
    model: LatestScoreModel,
): List<Entry> {
    val dataPoints = model.data
    return dataPoints.map { point ->
        if (dataPoints.size == 1) {
            Entry(
                0f,
                point.y.toFloat(),
                point.x
            )
        } else {
            Entry(
                point.x.toFloat(),
                point.y.toFloat(),
                point.x
            )
        }
    }
}

/**
 * Turns the first dataset's targets into entries. An empty list comes back when there are no
 * datasets, targets or target data.
 */
fun latestScoreTargetEntries(model: LatestScoreModel): List<Entry> {
    val data = model.data
    val targets = model.datasets.firstOrNull()?.targets
    return targets?.data
        ?.map { Entry(it.x.toFloat(), it.y.toFloat()) }
        ?.toMutableList()
        ?.apply {
            if (isNotEmpty()) {
                val lastDataXValue = data.last().x.toFloat()
                val lastMatchingEntry = this.last()
                // If the targets end before the last data point, the last target y is repeated at
                // that x. Targets ending at x 5 with data ending at x 8 gain an entry (8, y).
                if (lastMatchingEntry.x < lastDataXValue) {
                    // Add an extra entry to cover entire chart about x axis
                    add(Entry(lastDataXValue, lastMatchingEntry.y))
                }
            }
        }
        ?: mutableListOf()
}

/**
 * Sets the horizontal scale to x, leaves the vertical scale at 1, then refreshes the viewport with
 * invalidate true so the chart redraws.
 */
fun zoomBarChartX(chart: BarChart, x: Float) {
    chart.viewPortHandler.setZoom(x, 1f)?.apply {
        chart.viewPortHandler.refresh(this, chart, true)
    }
}

fun zoomLineChartX(chart: LineChart, x: Float) {
    chart.viewPortHandler.setZoom(x, 1f)?.apply {
        chart.viewPortHandler.refresh(this, chart, true)
    }
}

/**
 * The point's dataSetIndex must be a valid index into the chart's data sets.
 */
fun isPointVisible(
    chart: LineChart,
    point: DataSeriesEntry
): Boolean {
    return getLineDataSets(chart)[point.dataSetIndex].isVisible
}

fun limitXAxisRange(
    chart: LineChart,
    dataSet: LineDataSet
) {
    // With two or fewer entries, half an x unit of padding is added on each side so points are not
    // drawn on the edges. Longer sets get a minimum visible range of 2 x units, which limits
    // zooming in.
    if (dataSet.entries.size <= 2) {
        chart.xAxis.spaceMin = 0.5f
        chart.xAxis.spaceMax = 0.5f
    } else {
        chart.setVisibleXRangeMinimum(2f)
    }
}

/**
 * Every data set is cast to LineDataSet. An empty chart returns true, since all is true on an
 * empty list.
 */
fun allDataSetsHaveSingleValue(chart: LineChart): Boolean {
    return getLineDataSets(chart).all { (it as LineDataSet).entries.size == 1 }
}

/**
 * Gives one color per model color string. With accessibility on, every series gets the same theme
 * color, or the resource color when themeColors is null.
 */
fun buildSeriesColors(
    model: TimeSeriesReportModel,
    context: Context,
    isAccessibilityEnable: Boolean,
    themeColors: ThemeColors?,
) = model.colors.map { rawColor ->
    if (isAccessibilityEnable) {
        themeColors?.chartAccessibilityColor ?: context.getColorCompat(R.color.chart_accessibility_color)
    } else {
        parseColorOrDefault(context, rawColor)
    }
}

fun timeSeriesEntries(
    model: TimeSeriesReportModel,
    dataSetId: Int = 0,
    toFilterZeroValues: Boolean = false,
): List<Entry> {
    // The series may be null. It then gives an empty list whether or not zero filtering is
    // requested.
    val series = model.getSeriesByDataSourceIndex(dataSetId)
    val processedSeries = if (toFilterZeroValues) {
        sampleSeries(series.orEmpty())
    } else {
        series
    }
    // x is converted to Int and divided by 10 with integer division, so 37 becomes 3f. Each entry
    // keeps its DataSeriesEntry as data for later selection lookups.
    return processedSeries?.map { dataPoint ->
        Entry(
            (dataPoint.xValue.toInt() / 10).toFloat(),
            (dataPoint.yValue.toFloat()), dataPoint
        )
    } ?: emptyList()
}

/**
 * Caps the count at 4. For example, 7 sets 4 labels unforced, 3 sets 3 unforced, and 1 sets 1
 * forced, since forcing is used only below 2.
 */
fun configureLeftAxisLabels(axisLeft: YAxis, maxLabelCount: Int) {
    val count = min(maxLabelCount, 4)
    if (maxLabelCount > count) {
        axisLeft.setLabelCount(count, false)
    } else {
        axisLeft.setLabelCount(maxLabelCount, maxLabelCount < 2)
    }
}

/**
 * The count is the smaller of the two values and is forced only when it is below 2. For example, 5
 * with a limit of 3 sets 3 unforced.
 */
fun setLeftAxisLabelCountForced(axisLeft: YAxis, proposedCount: Int, labelLimit: Int) {
    val count = min(proposedCount, labelLimit)
    axisLeft.setLabelCount(count, count < 2)
}

/**
 * Searches visible data sets from the last to the first and returns the first entry at the
 * selected x and y whose DataSeriesEntry payload is not empty.
 */
fun findSelectedEntry(
    chart: LineChart,
    selectedPoint: Entry
): Entry? {
    return getLineDataSets(chart)
        .reversed()
        .filter { it.isVisible }
        .firstNotNullOfOrNull { dataSet ->
            findEntryAt(dataSet as LineDataSet, selectedPoint.x, selectedPoint.y)
                ?.takeIf { it.data is DataSeriesEntry && (it.data as DataSeriesEntry).isNotEmpty() }
        }
}

/**
 * The fold visits data sets in order, and each visible set with a non-empty match replaces the
 * previous pick. The match from the highest-index visible set wins, or null if none matches.
 */
fun findNextNonEmptyEntry(chart: LineChart, prevPoint: Entry): Entry? {
    return getLineDataSets(chart).fold(null) { selected: Entry?, dataSet ->
        val lineDataSet = dataSet as LineDataSet
        if (!lineDataSet.isVisible) selected
        else {
            val entryAtPoint = findEntryAt(lineDataSet, prevPoint.x, prevPoint.y)
            ((entryAtPoint?.data as? DataSeriesEntry)
                ?.takeIf { it.isNotEmpty() })
                ?.let { entryAtPoint } ?: selected
        }
    }
}

/**
 * Reports the data set's visibility only when the entry belongs to that line. For any other entry,
 * including null, it reports true.
 */
fun isDataSetVisibleForEntry(chart: LineChart, entry: Entry?, lineIndex: Int): Boolean {
    val lineDataSet = getLineDataSets(chart)[lineIndex] as LineDataSet
    return if (entry != null && entry.data is DataSeriesEntry &&
        (entry.data as DataSeriesEntry).dataSetIndex == lineIndex) {
        lineDataSet.isVisible
    } else {
        true
    }
}

/**
 * Flips the data set's visibility. If the selected entry belongs to the set just hidden, markers
 * are turned off so no marker stays on a hidden line.
 */
fun toggleDataSetVisibility(chart: LineChart, entry: Entry?, dataSetIndex: Int) {
    val dataSet = getLineDataSets(chart)[dataSetIndex] as LineDataSet
    dataSet.isVisible = !dataSet.isVisible
    if (entry != null && entry.data is DataSeriesEntry &&
        (entry.data as DataSeriesEntry).dataSetIndex == dataSetIndex &&
        !dataSet.isVisible) {
        chart.setDrawMarkers(false)
    }

    // The chart data recalculates first, then the chart refreshes its axes and legend from it,
    // then the view redraws. Redrawing alone would still use stale ranges.
    chart.data.notifyDataChanged()
    chart.notifyDataSetChanged()
    chart.invalidate()
}

/**
 * Unparseable color strings fall back to chart_default_color.
 */
internal fun parseColorOrDefault(context: Context, color: String): Int {
    return ViewUtils.parseColor(
        color,
        context.getColorCompat(R.color.chart_default_color)
    )
}

/**
 * Outside accessibility mode, the color of the first seriesConfig value is used, with the default
 * color when there is none.
 */
fun getTimeSeriesColor(model: TimeSeriesReportModel,
                       context: Context,
                       chartAccessibilityEnabled: Boolean,
                       themeColors: ThemeColors?,
): Int {
    return if (chartAccessibilityEnabled) {
        themeColors?.chartAccessibilityColor ?: context.getColorCompat(R.color.chart_accessibility_color)
    } else {
        ViewUtils.parseColor(
            model.seriesConfig.values.firstOrNull()?.color,
            context.getColorCompat(R.color.chart_default_color)
        )
    }
}

fun getLatestScoreColor(model: LatestScoreModel, context: Context): Int {
    return ViewUtils.parseColor(
        model.firstStyleConfiguration?.colors?.firstOrNull(),
        context.getColorCompat(R.color.chart_default_color)
    )
}

/**
 * Fades from alpha 80 at the top to 10 at the bottom, both out of 255, on the model's first style
 * color. createTimeSeriesGradient uses the same stops.
 */
fun createLatestScoreGradient(
    model: LatestScoreModel,
    context: Context
): GradientDrawable {
    val chartColor = getLatestScoreColor(model, context)
    return GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(
            ColorUtils.setAlphaComponent(chartColor, 80),
            ColorUtils.setAlphaComponent(chartColor, 10)
        )
    )
}

fun createTimeSeriesGradient(
    model: TimeSeriesReportModel,
    context: Context,
    isAccessibilityEnable: Boolean,
    themeColors: ThemeColors?
): GradientDrawable {
    val chartColor = getTimeSeriesColor(model, context, isAccessibilityEnable, themeColors)
    return GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(
            ColorUtils.setAlphaComponent(chartColor, 80),
            ColorUtils.setAlphaComponent(chartColor, 10)
        )
    )
}

/**
 * Builds eight DashLineItems. Each takes a small, medium or large length dimension first and an
 * offset dimension second; only the first has offset 0f.
 */
internal fun createPlaceholderPoints(context: Context): List<DashLineItem> {
    return listOf(
        DashLineItem(
            context.resources.getDimension(R.dimen.chart_placeholder_line_length_small),
            0f,
        ),
        DashLineItem(
            context.resources.getDimension(R.dimen.chart_placeholder_line_length_large),
            context.resources.getDimension(R.dimen.chart_placeholder_line_offset_large),
        ),
        DashLineItem(
            context.resources.getDimension(R.dimen.chart_placeholder_line_length_large),
            context.resources.getDimension(R.dimen.chart_placeholder_line_offset_small),
        ),
        DashLineItem(
            context.resources.getDimension(R.dimen.chart_placeholder_line_length_small),
            context.resources.getDimension(R.dimen.chart_placeholder_line_offset_large)
        ),
        DashLineItem(
            context.resources.getDimension(R.dimen.chart_placeholder_line_length_medium),
            context.resources.getDimension(R.dimen.chart_placeholder_line_offset_medium),
        ),
        DashLineItem(
            context.resources.getDimension(R.dimen.chart_placeholder_line_length_large),
            context.resources.getDimension(R.dimen.chart_placeholder_line_offset_medium),
        ),
        DashLineItem(
            context.resources.getDimension(R.dimen.chart_placeholder_line_length_medium),
            context.resources.getDimension(R.dimen.chart_placeholder_line_offset_small),
        ),
        DashLineItem(
            context.resources.getDimension(R.dimen.chart_placeholder_line_length_small),
            context.resources.getDimension(R.dimen.chart_placeholder_line_offset_medium),
        )
    )
}

fun createLabelAwareXAxisRenderer(
    chart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
    labels: List<String>
): XAxisRenderer {
    // More than five labels switch to the ellipsizing renderer; five or fewer use
    // LabeledXAxisRenderer with no minimum label length.
    return if (labels.size > 5) {
        EllipsizedXAxisRenderer(
            barChart = chart,
            context = context,
            themeColors = themeColors,
            viewPortHandler = viewPortHandler,
            xAxis = xAxis,
            trans = transformer,
            labels = labels,
        )
    } else {
        LabeledXAxisRenderer(
            chart,
            context,
            themeColors,
            viewPortHandler,
            xAxis,
            transformer,
            labels
        )
    }
}

/**
 * Same as createYAxisTitleRenderer, except the background color always comes from the theme.
 */
internal fun createYAxisBackgroundRenderer(
    context: Context,
    themeColors: ThemeColors,
    yTitle: String,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    axisLeft: YAxis,
    titleMargin: Float = 0f,
): AxisTitleRenderer {
    return AxisTitleRenderer(
        viewPortHandler,
        axisLeft,
        transformer,
        context.resources.getDimension(R.dimen.chart_axis_title_offset),
        getAxisLabelTextSize(context),
        yTitle,
        getPrimaryTextColor(themeColors),
        context.resources.getDimension(R.dimen.chart_axis_title_margin),
        themeColors.backgroundColor,
        titleMargin
    )
}

/**
 * Returns the primary text color of the given theme.
 */
fun getPrimaryTextColor(themeColor: ThemeColors): Int {
    return themeColor.primaryTextColor
}

/**
 * Prefers the y-axis title, then the chart title. Gives an empty string when both are empty or
 * there is no style configuration.
 */
fun getChartLabel(model: LatestScoreModel): String {
    return model.firstStyleConfiguration?.let {
        when {
            it.yAxisTitle.isNotEmpty() -> it.yAxisTitle
            it.chartTitle.isNotEmpty() -> it.chartTitle
            else -> ""
        }
    } ?: ""
}

internal fun createLineXAxisRenderer(
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
): XAxisRenderer {
    return AxisLabelRenderer(
        context = context,
        viewPortHandler = viewPortHandler,
        xAxis = xAxis,
        trans = transformer,
        labelTextSize = getAxisLabelTextSize(context),
        labelColor = getPrimaryTextColor(themeColors)
    )
}

/**
 * The last category with a matching dataSetIndex wins; null when none matches.
 */
fun findCategoryForDataSet(categories: List<ChartCategory>, dataSetId: Int): ChartCategory? {
    return categories.findLast { it.dataSetIndex == dataSetId }
}

/** The category of the data set at [dataSetId], as the renderers and the chart screen's view model look it up. */
@JvmName("findCategoryForDataSetIn")
fun List<ChartCategory>.findCategoryForDataSet(dataSetId: Int): ChartCategory? = findCategoryForDataSet(this, dataSetId)

/**
 * The left axis maximum is at least 1, so an all-zero chart with yMax 0 still gets a 0 to 1 range
 * and not a flat axis.
 */
fun applyLeftAxisRange(mChart: BarLineChartBase<*>) {
    val chartMax = mChart.yMax
    mChart.axisLeft.axisMaximum = chartMax.coerceAtLeast(1f)
}
