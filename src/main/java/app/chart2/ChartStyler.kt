/*
 * Configures MPAndroidChart line, bar and pie charts in place: offsets, axes, label formatters,
 * renderers, markers and legends, plus a trend icon shown beside them. The object holds no state
 * of its own, and every call reads and writes the chart, data sets and views passed in.
 * setupLineChart and setupBarChart both start from configureBaseChart, then style the data sets
 * and install the chart data. Only after that do they size the left axis, because the axis steps
 * read values from the installed data. With the accessibility flag on, lines take the theme's
 * primary color and dash patterns, and bar and pie charts get pattern-drawing renderers. Axis
 * title and label renderers are installed by separate calls.
 */
package app.chart2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import app.resources2.DimenIds
import app.resources2.IdResIds
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.chart3.LineDataSetList as ChartLineData
import app.chart.renderer.DonutPatternRenderer
import app.chart.renderer.DonutSliceRenderer
import app.chart.renderer.EllipsizedLabelRenderer
import app.chart.renderer.HighlightBarRenderer
import app.chart.renderer.PatternBarRenderer
import app.chart.renderer.RotatedAxisTitleRenderer
import app.chart.renderer.XAxisLabelRenderer
import app.chart.LegendDrawableFactory
import app.chart.DashLineItem
import app.chart.DurationFormatter2 as DurationFormatter
import app.chart2.Change as TrendIndicator
import app.chart2.FormatValueFormatter as VisualizationData
import app.chart.BarRangeHelper as ValueFormatting
import app.chart.AxisTitleRenderer as YAxisTitleRenderer
import app.chart.applyLeftAxisRange
import app.chart.createPlaceholderPoints
import app.chart.getAxisLabelTextSize
import app.chart.getPrimaryTextColor
import app.chart.setupLegend
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import app.ui.DimensionUtils2.isTablet as isTabletLayout
import theme.ColorRes
import app.fonts.FontResources
import theme.ThemeColors
import app.accessibility4.getColorCompat as colorCompat
import app.accessibility4.ViewUtils.parseColor
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Rendering and styling configuration for line, bar and pie charts.
 */
object ChartStyler {

    /**
     * Produces one color per entry of the chart data's color list, in the same order, so
     * chart.data must already be set. With accessibility on, every entry becomes the theme's
     * primary color, or the default chart color when no theme is given, so the marker gets one
     * uniform color. Otherwise the data's colors pass through unchanged.
     */
    private fun resolveLineColors(
        chart: LineChart,
        context: Context,
        isAccessibilityEnable: Boolean,
        themeColors: ThemeColors?,
    ): List<Int> {
        val baseColors = chart.data.colors
        return baseColors.map { color ->
            if (isAccessibilityEnable) {
                themeColors?.primaryColor ?: context.colorCompat(DimenIds.chartDefaultColor)
            } else {
                color
            }
        }
    }

    /**
     * Installs a PointMarkerView built from those colors as the marker the chart shows on
     * highlight.
     */
    fun setupLineMarker(
        chart: LineChart,
        context: Context?,
        isAccessibilityEnable: Boolean,
        themeColors: ThemeColors?,
    ) {
        // Without a context no marker is built, and whatever marker the chart already had stays.
        context ?: return
        val colors = resolveLineColors(
            chart = chart,
            context = context,
            isAccessibilityEnable = isAccessibilityEnable,
            themeColors = themeColors,
        )

        val marker = PointMarkerView(
            context = context,
            layoutResource = ResourceIdsPrimary.chartMarkerLayout,
            colors = colors,
            accessibilityEnabled = isAccessibilityEnable,
            themeColors = themeColors,
        )

        chart.marker = marker
    }

    /** Common chart configuration (shared by line & bar). */
    fun configureBaseChart(chart: BarLineChartBase<*>, themeColors: ThemeColors?) {
        // The typeface is looked up by family name, so the platform's default family is used if no
        // family of that name exists.
        chart.xAxis.typeface = Typeface.create("roboto", Typeface.NORMAL)
        themeColors?.let { chart.xAxis.textColor = it.textColor }
        // The library applies the larger of this minimum and the measured offset. A minimum of
        // -Float.MAX_VALUE therefore sets no floor, and only the axis and extra offsets below
        // decide the margins.
        chart.minOffset = -Float.MAX_VALUE
        // The dimension resource comes back in pixels while extraTopOffset takes dp, hence the
        // conversion first.
        chart.extraTopOffset = Utils.convertPixelsToDp(chart.resources.getDimension(IdResIds.chartTopOffset))
        val leftAxis = chart.axisLeft
        // Without a context the grid line width becomes 0.
        leftAxis?.setGridLineWidth(chart.context?.resources?.getFloat(IdResIds.leftAxisSpacing) ?: 0f)
        // The same float pushes the left-axis labels out through xOffset and is subtracted from
        // the left margin through a negative extra offset. For example, 8 gives xOffset 8 and
        // extraLeftOffset -8, so the margin change cancels the label shift.
        val spaceTop = chart.context?.resources?.getFloat(IdResIds.leftAxisOffset)
        spaceTop?.let {
            chart.axisLeft.xOffset = it
            chart.extraLeftOffset = -it
        }
        // One value sets both the gap between the x axis and its labels and the extra bottom
        // margin.
        val bottom = chart.context?.resources?.getFloat(IdResIds.bottomAxisOffset)
        bottom?.let {
            chart.xAxis.yOffset = it
            chart.extraBottomOffset = it
        }
    }

    /** The common configuration, with the text the chart shows while it has no data. */
    fun applyBaseStyle(chart: BarLineChartBase<*>, context: Context?, noDataText: String, themeColors: ThemeColors?) {
        // The no-data text is set first and shows whenever the chart has nothing to draw.
        chart.setNoDataText(noDataText)
        configureBaseChart(chart, themeColors)
    }

    /** Format total for pie charts. */
    fun formatPieTotal(
        chart: PieChart,
        context: Context,
        format: Format?,
        fieldType: FieldType?,
    ): String {
        // Every entry of every data set is added up as a Double before formatting, so sets holding
        // 10, 20 and 5 give 35.0. Each set is cast to PieDataSet, so any other type throws
        // ClassCastException. With no data sets the total is 0.0.
        val pieDataSets = chart.data.dataSets
        val total = pieDataSets.sumOf { dataSet ->
            (dataSet as PieDataSet).values.sumOf { entry -> entry.value.toDouble() }
        }
        return ChartVisualizationUtils.formatTotal((total), context, format, fieldType)
    }

    /* ──────────────────────────── Helpers ─────────────────────────────────── */

    private fun hasMultiPointDataSet(dataSets: List<LineDataSet>): Boolean =
        dataSets.any { (it.values?.size ?: 0) > 1 }

    /**
     * Runs in this order: base configuration, styling the sets (which may switch some to cubic
     * bezier), installing the data only if none is present, then deriving the x range and
     * left-axis minimum and labels from chart.data. Every set must be a LineDataSet. Styling also
     * casts each set to IndexedLineDataSet.
     */
    fun setupLineChart(
        chart: LineChart,
        context: Context?,
        dataSets: List<IDataSet<*>>,
        chartData: VisualizationData?,
        themeColors: ThemeColors?,
        isAccessibilityEnable: Boolean,
        fieldType: FieldType?,
        bucketField: Map<Float, String?>?,
        bucketPeriods: List<String>?,
        maxYLabelCount: Int,
    ) {
        configureBaseChart(chart, themeColors)
        chart.xAxis.setDrawGridLines(false)

        // Without a context the axes are still set up, but no colors, widths or dash patterns are
        // applied to the sets.
        if (context != null) {
            styleLineDataSets(
                dataSets as List<LineDataSet>,
                context,
                createPlaceholderPoints(context),
                themeColors,
                isAccessibilityEnable,
            )
        }

        // This is an unchecked cast, so it only fails later, when an element is read as a
        // LineDataSet.
        val dataSetList = dataSets as List<LineDataSet>
        val hasMultiPointSelected = hasMultiPointDataSet(dataSetList)

        // If the chart already has data, that data is kept: the given sets are styled but not
        // installed, and the ranges below come from the existing data.
        if (chart.data == null) {
            chart.data = ChartLineData(dataSetList)
        }
        // This sets five x labels; a later call to setLineAxisRenderers raises the count to 25.
        chart.xAxis.setLabelCount(5)

        // Labels come from bucketPeriods by index, but an x value found in bucketField takes
        // precedence (see ChartAxisLabelFormatter).
        bucketPeriods?.let {
            chart.xAxis.valueFormatter = ChartAxisLabelFormatter(bucketPeriods, bucketField)
        }
        val yAxis = chart.axisRight
        chart.setBackgroundColor(Color.TRANSPARENT)
        // When every set has at most one point, tap and drag highlighting and zoom on both axes
        // are all off. A single set with two or more points turns all four on.
        chart.setHighlightPerDragEnabled(hasMultiPointSelected)
        chart.setHighlightPerTapEnabled(hasMultiPointSelected)
        chart.setScaleYEnabled(hasMultiPointSelected)
        chart.setScaleXEnabled(hasMultiPointSelected)
        context?.resources?.getFloat(IdResIds.bottomAxisOffset)
            ?.let { chart.xAxis.yOffset = it }
        chart.axisRight.isEnabled = false
        chart.axisLeft.setDrawAxisLine(false)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawGridLines(false)
        chart.axisLeft.isGranularityEnabled = true
        chart.xAxis.setDrawAxisLine(true)
        chart.legend.isEnabled = false
        chart.setDrawBorders(false)
        chart.description.text = ""
        yAxis.isEnabled = false
        // Half a unit of padding on each side keeps the first and last points off the chart edges.
        // For example, x from 0 to 4 gives an axis from -0.5 to 4.5.
        chart.xAxis.axisMinimum = chart.data.xMin - 0.5f
        chart.xAxis.axisMaximum = chart.data.xMax + 0.5f

        // chart.data must be a ChartLineData here, which holds when this call installed it; data
        // of another type throws ClassCastException.
        val currentDataSets = (chart.data as ChartLineData).lineDataSets

        // The y minimum is pinned to the smaller of the data minimum and 0 (yMin 12 gives 0, yMin
        // -3 gives -3). This happens when no set is curved, or when accessibility is on and a
        // target set exists. Styling turns the non-target sets into cubic bezier in exactly that
        // second case, so the second condition keeps the pin for them. Otherwise the minimum is
        // not set here.
        val hasSpline = (chart.data as ChartLineData).lineDataSets.any { isBezierMode(it) }
        if (!hasSpline || (isAccessibilityEnable && hasSelectedDataSet(currentDataSets))) {
            chart.axisLeft.axisMinimum = chart.data.yMin.coerceAtMost(0f)
        }
        // The label count is set before applyLeftAxisRange runs. Theme colors replace the grid and
        // text colors only when a theme is given.
        chart.axisLeft?.apply {
            valueFormatter = ChartValueAxisFormatter(context, fieldType, chartData)
            setDrawZeroLine(true)
            setYAxisLabelCount(chart, chart.axisLeft, maxYLabelCount)
            applyLeftAxisRange(chart)
            gridColor = themeColors?.gridColor ?: gridColor
            textColor = themeColors?.textColor ?: textColor
        }
    }

    /**
     * Casts every set to IndexedLineDataSet, so a plain LineDataSet throws ClassCastException.
     * Returns true if any set is flagged as target, and false for an empty list.
     */
    fun hasSelectedDataSet(dataSets: List<LineDataSet>): Boolean {
        val hasSelectedDataSet = dataSets.any {
            (it as LineChartBuilder.IndexedLineDataSet).isTarget
        }
        return hasSelectedDataSet
    }

    /**
     * A given textSize replaces the default dimension as the starting size; the tablet shrinking
     * happens in computeHoleTextSize.
     */
    fun computeHole(chart: PieChart, context: Context?, textSize: Float? = null): Float =
        computeHoleTextSize(chart, context, textSize)

    /**
     * Builds BarData from the sets, installs it, picks a renderer and sizes the left axis from the
     * data's maximum.
     */
    fun setupBarChart(
        chart: BarChart,
        context: Context?,
        dataSets: List<IDataSet<*>>,
        themeColors: ThemeColors?,
        isDarkMode: Boolean?,
        format: Format?,
        isAccessibilityEnable: Boolean = false,
        indicators: Boolean = false,
        fieldType: FieldType? = FieldType.Numeric,
        chartYAxisMaxLabel: Int = Int.MAX_VALUE,
        forceLabel: Boolean = false,
    ) {
        configureBaseChart(chart, themeColors)
        // Every set is cast to BarDataSet even without a context, so other set types throw here.
        dataSets.forEach { set ->
            val barDataSets = set as BarDataSet
            context?.let { barDataSets.setHighLightColor(context.getColor(ColorRes.CHART_ACCENT)) }
        }
        val barData = BarData(dataSets as List<IBarDataSet>)
        val dataSetsList = barData.dataSets

        // Only the first set's entry count is checked; with one bar or none, the bar width drops
        // to 0.33 of an x unit.
        if (dataSetsList.isNotEmpty() && barData.dataSets[0].entryCount <= 1) {
            barData.barWidth = 0.33f
        }

        chart.data = barData


        // Accessibility takes precedence over indicators; with neither flag set, the chart keeps
        // whatever renderer it already had.
        if (isAccessibilityEnable) {
            setThemedBarRenderer(chart, context, themeColors, isDarkMode)
        } else if (indicators) {
            setBarRenderer(chart, context)
        }
        chart.axisLeft.axisMinimum = 0f
        chart.axisRight.isEnabled = false
        chart.axisLeft.setDrawAxisLine(false)
        chart.axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        chart.xAxis.setDrawAxisLine(false)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.isGranularityEnabled = true
        chart.legend.isEnabled = false
        chart.setDrawBorders(false)
        chart.description.text = ""
        chart.setPinchZoom(false)
        chart.setDrawMarkers(true)
        // With granularity 1 the x axis never places labels closer than one unit apart, so each
        // bar index gets at most one label.
        chart.xAxis.granularity = 1f
        chart.axisLeft.valueFormatter = ChartValueFormatter(context, fieldType, format)
        chart.axisLeft?.apply {
            chart.barData?.let {
                // The label count is the rounded y maximum, at least 1 and capped by
                // chartYAxisMaxLabel. For example, yMax 3.4 with cap 5 gives 3 labels, and yMax
                // 0.2 gives 1. The count is forced when forceLabel is set or when fewer than two
                // labels result.
                val chartMaxValue = chart.yMax
                val finalLabelCount =
                    min(chartMaxValue.roundToInt().coerceAtLeast(1), chartYAxisMaxLabel)

                chart.axisLeft.setLabelCount(finalLabelCount, forceLabel || finalLabelCount < 2)
                applyLeftAxisRange(chart)
            }
            gridColor = themeColors?.gridColor ?: gridColor
            textColor = themeColors?.textColor ?: textColor
        }
    }

    /**
     * Applies slice spacing to the pie sets, installs the first set as data and picks a renderer.
     * It then configures the hole, rotation and entry labels before redrawing.
     */
    fun setupPieChart(
        chart: PieChart,
        context: Context?,
        dataSets: List<IDataSet<*>>,
        themeColors: ThemeColors?,
        isDarkMode: Boolean?,
        isAccessibilityEnable: Boolean,
        pieDetailsShow: Boolean?,
        pieSliceSpace: Float,
    ) {
        // Sets of other types are skipped here, but a non-pie first set still fails the cast
        // below.
        dataSets.forEach { rawSet ->
            if (rawSet is PieDataSet) {
                rawSet.sliceSpace = pieSliceSpace
                rawSet.selectionShift = 14f
            }
        }

        // Only the first set is shown; an empty list leaves the chart's data unchanged.
        val firstSet = dataSets.firstOrNull() as PieDataSet?
        firstSet?.let { chart.data = PieData(it) }

        setPieRenderer(chart, isAccessibilityEnable, themeColors, isDarkMode ?: false)
        chart.setOnTouchListener(PieChartTouchListener(chart))

        chart.setUsePercentValues(true)
        chart.description.isEnabled = false
        chart.setCenterText("")

        chart.dragDecelerationFrictionCoef = 0.95f
        // The hole is drawn only when pieDetailsShow is true; null counts as false.
        chart.isDrawHoleEnabled = pieDetailsShow ?: false
        chart.setHoleColor(Color.TRANSPARENT)
        chart.holeRadius = chart.resources.getFloat(IdResIds.pieHoleRadius)
        chart.setTransparentCircleRadius(0f)
        chart.setRotationEnabled(false)
        chart.isHighlightPerTapEnabled = true
        chart.legend.isEnabled = false

        // Rotation is measured clockwise from three o'clock, so -90 starts the first slice at
        // twelve o'clock.
        chart.rotationAngle = -90f
        // Entry labels keep their size and font but are drawn in a transparent color, so they
        // never show on the slices.
        chart.setEntryLabelColor(Color.TRANSPARENT)
        context?.let {
            chart.setEntryLabelTextSize(chart.resources.getDimension(IdResIds.pieEntryLabelTextSize))
            chart.setEntryLabelTypeface(
                ResourcesCompat.getFont(
                    context,
                    FontResources.FONT_REGULAR
                )
            )
        }

        // Triggers a redraw with the new data and settings.
        chart.invalidate()
    }

    /**
     * Applies the same rule setupLineChart uses for highlighting and zoom: true when any set has
     * more than one entry. chart.data must be set. The cast only checks that the value is a List,
     * so a set that is not a LineDataSet fails when it is read.
     */
    fun hasMultiPointLines(chart: LineChart): Boolean {
        val dataSets = chart.data.dataSets as? List<LineDataSet>
        val hasMultiPointSelected = dataSets?.let { hasMultiPointDataSet(it) } ?: false
        return hasMultiPointSelected
    }


    /**
     * Returns true when any bar set holds stacked entries; chart.data must already be set.
     */
    fun hasStackedData(chart: BarChart): Boolean {
        val data = chart.data

        val hasStacked = data.dataSets.any {
            it.isStacked
        }

        return hasStacked
    }

    /**
     * Replaces the left-axis renderer with a titled one and the x-axis renderer with one that
     * draws the given labels. Both renderers share the left-axis transformer. Nothing changes
     * without a context.
     */
    fun setBarAxisRenderers(
        chart: BarChart,
        context: Context?,
        yTitle: String,
        themeColors: ThemeColors,
        labels: List<String>,
        maxLabelStringSize: Int? = null,
        baseLeft: Float = 0f,
    ) {
        if (context != null) {
            val leftTrans = chart.getTransformer(YAxis.AxisDependency.LEFT)
            val handler = chart.viewPortHandler
            val axisLeft = chart.axisLeft
            chart.setRendererLeftYAxis(
                createYAxisRenderer(
                    chart,
                    context,
                    themeColors,
                    yTitle,
                    handler,
                    leftTrans,
                    axisLeft,
                    baseLeft
                )
            )
            chart.setXAxisRenderer(
                XAxisLabelRenderer(
                    chart,
                    context,
                    themeColors,
                    chart.viewPortHandler,
                    chart.xAxis,
                    leftTrans,
                    labels,
                    maxLabelStringSize
                )
            )
        }
    }

    /**
     * Installs the same left-axis title renderer as for bars, with its background off. The x axis
     * gets granularity 1, the library's maximum label count of 25, and a renderer that ellipsizes
     * labels. The context argument only gates the call; the renderer is built with chart.context.
     */
    fun setLineAxisRenderers(
        chart: LineChart,
        context: Context?,
        yTitle: String,
        themeColors: ThemeColors,
        baseLeft: Float = 0f,
    ) {
        if (context != null) {
            val leftTrans = chart.getTransformer(YAxis.AxisDependency.LEFT)

            val handler = chart.viewPortHandler
            val axisLeft = chart.axisLeft

            chart.setRendererLeftYAxis(
                createYAxisRenderer(
                    chart,
                    chart.context,
                    themeColors,
                    yTitle,
                    handler,
                    leftTrans,
                    axisLeft,
                    baseLeft
                ).apply { setDrawBackground(false) }
            )

            chart.xAxis.apply {
                granularity = 1f
                setLabelCount(25)
            }
            chart.setXAxisRenderer(
                EllipsizedLabelRenderer(chart)
            )
        }
    }

    /**
     * Shows the direction's drawable tinted with defaultTextColor, or hides the icon and clears
     * its image when the direction has no drawable.
     */
    fun bindTrendIcon(
        trend: TrendIndicator.TrendDirection,
        trendIcon: ImageView,
        context: Context,
        defaultTextColor: Int,
        isAccessibilityEnable: Boolean,
    ) {
        val res = context.resources

        val drawableRes = trend.drawableRes
        if (drawableRes != null) {
            trendIcon.setImageResource(drawableRes)
            trendIcon.imageTintList = ColorStateList.valueOf(defaultTextColor)
            trendIcon.isVisible = true
        } else {
            trendIcon.isVisible = false
            trendIcon.setImageDrawable(null)
        }

        // The content description is set only with accessibility on; otherwise the view keeps its
        // earlier description. The when must cover every TrendDirection, so a new direction fails
        // to compile until it is given a string.
        if (isAccessibilityEnable) {
            val description = when (trend) {
                TrendIndicator.TrendDirection.UP -> res.getString(ResourceIds.trendUpDescription)
                TrendIndicator.TrendDirection.DOWN -> res.getString(ResourceIds.trendDownDescription)
                TrendIndicator.TrendDirection.STEADY -> res.getString(ResourceIds.trendSteadyDescription)
            }
            trendIcon.contentDescription = description
        }
    }

    /**
     * Builds one custom legend entry per category, pairing category i with data set i to take that
     * set's dash effect and line width.
     */
    fun setLegendEntries(
        chart: LineChart,
        categories: List<ChartCategory>,
        legendTextColor: Int,
        dataSets: List<IDataSet<*>>,
    ) {
        chart.setupLegend()

        // At most 30 categories are used, and any beyond that are dropped.
        val safeCategories = categories.take(30)

        val legendEntries = safeCategories.indices.map { index ->
            val cat = categories[index]
            // A category with no data set at its index yields a null slot in the list instead of
            // an entry. A set that is not a LineDataSet throws ClassCastException.
            val ds = dataSets.getOrNull(index) as LineDataSet? ?: return@map null
            LegendEntry().apply {
                label = cat.title
                form = Legend.LegendForm.CIRCLE
                formSize = 5f
                formLineWidth = ds.formLineWidth
                formLineDashEffect = ds.formLineDashEffect
                formColor = parseColor(cat.color, legendTextColor)
            }
        }
        chart.legend.setCustom(legendEntries)
    }

    /**
     * Returns the bucket name stored under the exact float key when there is one, and otherwise
     * the label at that index in labels. For example, with {2.0 → "Q3"}, x = 2 gives "Q3" and x =
     * 1 gives labels[1]. A key mapped to null falls through to the index label.
     */
    class ChartAxisLabelFormatter(
        private val labels: List<String>,
        private val bucketField: Map<Float, String?>?,
    ) : IndexAxisValueFormatter(labels) {

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val bucketValues = bucketField?.get(value)
            if (bucketValues != null) return bucketValues
            return super.getAxisLabel(value, axis)
        }
    }

    class ChartValueAxisFormatter(
        private val context: Context?,
        private val fieldType: FieldType?,
        private val chartData: VisualizationData?,
    ) : ValueFormatter() {

        /**
         * Duration is checked before format, so a duration field never uses unitFormat. Otherwise
         * the number, formatted by formatValue at format.precision (0 when null), replaces every
         * "{0}" in unitFormat; "{0} kg" becomes that number followed by " kg".
         */
        override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
            // Falls back to the default label when context, format or unitFormat is missing.
            // Duration fields need no format.
            context ?: return super.getAxisLabel(value, axis)
            if (fieldType == FieldType.Duration) {
                return ChartVisualizationUtils.formatDuration(context, value.toDouble(), DurationFormatter())
            }
            val format = chartData?.format ?: return super.getAxisLabel(value, axis)
            val unitFormat = format.unitFormat ?: return super.getAxisLabel(value, axis)
            return unitFormat.replace("{0}", ValueFormatting.formatValue(value, format.precision ?: 0))
        }
    }

    /**
     * Follows the same rules as ChartValueAxisFormatter but takes the Format directly.
     * setupBarChart installs it on the left axis, where the library's default getAxisLabel calls
     * getFormattedValue.
     */
    class ChartValueFormatter(
        private val context: Context?,
        private val fieldType: FieldType?,
        private val format: Format?,
    ) : ValueFormatter() {

        /**
         * A null context, a non-duration field without a format, and a format without unitFormat
         * all end at the default text.
         */
        override fun getFormattedValue(value: Float): String {
            if (context != null) {
                val formatted = if (fieldType == FieldType.Duration) {
                    ChartVisualizationUtils.formatDuration(context, value.toDouble(), DurationFormatter())
                } else if (format != null) {
                    format.unitFormat?.replace(
                        "{0}",
                        ValueFormatting.formatValue(value, format.precision ?: 0)
                    )
                } else {
                    null
                }
                // Like the axis formatter, this falls back to the default text.
                if (formatted != null) return formatted
            }
            return super.getFormattedValue(value)
        }
    }

    /**
     * Restyles only the non-target sets, giving each the default chart color, the next dash
     * pattern from placeHolderPoints and a stroke width. After each full pass through the
     * patterns, the stroke switches between narrow and wide. With 3 patterns and 7 sets: sets 0–2
     * are narrow with patterns 0, 1, 2; sets 3–5 are wide with the same patterns; set 6 is narrow
     * with pattern 0. placeHolderPoints must be non-empty if any non-target set exists.
     */
    private fun applyLineStyles(
        dataSetss: List<LineDataSet>,
        context: Context,
        themeColors: ThemeColors?,
        isAccessibilityEnable: Boolean,
        placeHolderPoints: List<DashLineItem>,
    ) {
        val strokeSmall = context.resources.getDimension(IdResIds.lineStrokeNarrow)
        val strokeMedium = context.resources.getDimension(IdResIds.lineStrokeWide)
        val nonTargetDataSets = dataSetss
            .filter { !(it as LineChartBuilder.IndexedLineDataSet).isTarget }
        var stroke = strokeSmall
        var patternIndex = 0

        // One pass per non-target set, addressed by position in the non-target list.
        nonTargetDataSets.indices.forEach { index ->
            val lineData = nonTargetDataSets[index]
            lineData.setColor(
                ChartVisualizationUtils.getChartColor(
                    context, DimenIds.chartDefaultColor, isAccessibilityEnable, themeColors
                )
            )

            val pattern = placeHolderPoints[patternIndex]
            // A phase of 0 starts each dash at the beginning of the line.
            lineData.enableDashedLine(pattern.width, pattern.space, 0f)
            lineData.lineWidth = stroke

            if (++patternIndex == placeHolderPoints.size) {
                patternIndex = 0
                stroke = if (stroke == strokeSmall) strokeMedium else strokeSmall
            }
        }
    }

    private fun styleLineDataSets(
        dataSets: List<LineDataSet>,
        context: Context,
        placeHolderPoints: List<DashLineItem>,
        themeColors: ThemeColors?,
        isAccessibilityEnable: Boolean = false,
        isEmpty: Boolean = false,
    ) {
        // A copy, so dropping patterns for target sets leaves the caller's list intact.
        val pattern = placeHolderPoints.toMutableList()
        val hasSelectedSet = hasSelectedDataSet(dataSets)
        dataSets.forEach { lineDataSet ->
            if (isEmpty && dataSets.size == 1) {
                val fillDrawable = createGradientFill(
                    context,
                    lineDataSet.color, isAccessibilityEnable, themeColors
                )
                lineDataSet.fillDrawable = fillDrawable
                lineDataSet.setDrawFilled(true)
            }
            lineDataSet.setHighLightColor(context.getColor(ColorRes.CHART_ACCENT))
            // Every set starts at the shared line width, which the target branch below and, under
            // accessibility, applyLineStyles overwrite.
            lineDataSet.lineWidth = context.resources.getFloat(IdResIds.lineWidth)
            when {
                // A target set always loses highlighting. With a theme it also removes the first
                // remaining pattern, which non-target sets then never reuse, and takes the primary
                // color and the target width. Each themed target removes one pattern, so there
                // must be at least as many patterns as themed targets.
                lineDataSet is LineChartBuilder.IndexedLineDataSet && lineDataSet.isTarget -> {
                    lineDataSet.isHighlightEnabled = false
                    themeColors?.let { theme ->
                        val targetColor = theme.primaryColor
                        pattern.removeAt(0)
                        lineDataSet.setColor(targetColor)
                        lineDataSet.lineWidth = context.resources.getFloat(IdResIds.targetLineWidth)
                    }
                }
                // Non-target sets switch to cubic bezier when a target exists and accessibility is
                // on; setupLineChart checks for this same case when pinning the y minimum.
                hasSelectedSet && isAccessibilityEnable -> {
                    lineDataSet.circleRadius = 0.01f
                    lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
                }
            }
        }
        // Runs after the loop so it receives the trimmed pattern list; it overwrites color, dash
        // and width on the non-target sets.
        if (isAccessibilityEnable) {
            applyLineStyles(dataSets, context, themeColors, true, pattern)
        }
    }

    /**
     * The color passes through getChartColor first, then becomes a top-to-bottom gradient in that
     * color.
     */
    private fun createGradientFill(
        context: Context,
        defaultColor: Int?,
        isAccessibilityEnable: Boolean,
        themeColors: ThemeColors?,
    ): GradientDrawable {
        val startColor = ChartVisualizationUtils.getChartColor(
            context,
            defaultColor,
            isAccessibilityEnable,
            themeColors
        )
        // Alpha 80 and 10 out of 255 give about 31% opacity at the top, fading to about 4% at the
        // bottom.
        val backgroundColors = intArrayOf(
            ColorUtils.setAlphaComponent(startColor, 80),  // top
            ColorUtils.setAlphaComponent(startColor, 10)              // bottom
        )

        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            backgroundColors
        )
    }

    /**
     * Rounds yMax to r. If r is above the cap, the cap is used and not forced; otherwise r is used
     * and forced when below 2. For example, with cap 6: yMax 47.6 gives 6 labels, and yMax 3.2
     * gives 3. yMax 0.4 gives 0, forced, which the library raises to its minimum of 2.
     */
    private fun setYAxisLabelCount(
        chart: LineChart,
        axisLeft: YAxis?,
        maxYLabelCount: Int,
    ) {
        val chartMaxValue = chart.yMax
        val finalLabelCount = min(chartMaxValue.roundToInt(), maxYLabelCount)
        if (chartMaxValue.roundToInt() > finalLabelCount) {
            axisLeft?.setLabelCount(finalLabelCount, false)
        } else {
            axisLeft?.setLabelCount(chartMaxValue.roundToInt(), chartMaxValue.roundToInt() < 2)
        }
    }

    /**
     * Builds the rotated y-axis title renderer from dimension resources, the theme's primary text
     * color and background color, and baseLeft. Background drawing is turned off.
     */
    private fun createYAxisRenderer(
        chart: Chart<*>,
        context: Context,
        themeColors: ThemeColors,
        yTitle: String,
        handler: ViewPortHandler,
        leftTrans: Transformer,
        axisLeft: YAxis,
        baseLeft: Float,
    ): YAxisTitleRenderer {
        val renderer: YAxisTitleRenderer = RotatedAxisTitleRenderer(
            chart,
            handler,
            axisLeft,
            leftTrans,
            context.resources.getDimension(IdResIds.axisTitlePadding),
            getAxisLabelTextSize(context),
            yTitle,
            getPrimaryTextColor(themeColors),
            context.resources.getDimension(IdResIds.axisTitleOffset),
            themeColors.backgroundColor,
            baseLeft
        )
        renderer.setDrawBackground(false)
        return renderer
    }

    /**
     * Both horizontal and cubic bezier count as curved lines.
     */
    private fun isBezierMode(dataSet: LineDataSet): Boolean =
        dataSet.mode == LineDataSet.Mode.HORIZONTAL_BEZIER
                || dataSet.mode == LineDataSet.Mode.CUBIC_BEZIER

    /**
     * Starts from fontSize, else the hole text size dimension, else 10, and returns that size
     * unchanged on phones. On tablets it measures the sample "00.00" in the regular font. The size
     * drops by 1 until the sample's width minus the padding is no more than chart.holeRadius. For
     * example, with padding 10 against a radius of 50, shrinking continues until the width is 60
     * or less.
     */
    private fun computeHoleTextSize(chart: PieChart, context: Context?, fontSize: Float?): Float {
        val innerRadius = context?.resources?.getDimension(IdResIds.holeTextPadding) ?: 0f

        var textSize = fontSize ?: context?.resources?.getDimension(IdResIds.holeTextSize) ?: 10f
        val isTablet = isTabletLayout(context)
        if (!isTablet) return textSize

        val holeRadius = chart.holeRadius

        val p = Paint().apply {
            this.textSize = textSize
            this.typeface = context?.let {
                ResourcesCompat.getFont(
                    context,
                    FontResources.FONT_REGULAR
                )
            }
        }
        val bounds = Rect()
        val label = "00.00"
        p.getTextBounds(label, 0, label.length, bounds)

        while (bounds.width() - innerRadius > holeRadius) {
            textSize -= 1f
            p.textSize = textSize
            p.getTextBounds(label, 0, label.length, bounds)
        }
        return textSize
    }

    /**
     * Under accessibility, bars are drawn by PatternBarRenderer with a LegendDrawableFactory built
     * for the current theme; a null dark-mode flag counts as light. Without a context the renderer
     * is left unchanged.
     */
    private fun setThemedBarRenderer(
        chart: BarChart,
        context: Context?,
        themeColors: ThemeColors?,
        isDarkMode: Boolean?,
    ) {
        context?.let { ctx ->
            val titleRenderer = LegendDrawableFactory(ctx, isDarkTheme = isDarkMode ?: false)
            chart.renderer = PatternBarRenderer(
                ctx,
                themeColors,
                titleRenderer,
                chart,
                chart.animator,
                chart.viewPortHandler,
                3,
            )
        }
    }

    /**
     * Installs HighlightBarRenderer with a corner radius of 3; without a context the renderer is
     * left unchanged.
     */
    private fun setBarRenderer(chart: BarChart, context: Context?) {
        context?.let { ctx ->
            chart.renderer = HighlightBarRenderer(
                ctx,
                chart,
                chart.animator,
                chart.viewPortHandler,
                true,
                cornerRadius = 3,
            )
        }
    }

    /**
     * Accessibility gets DonutPatternRenderer with a theme-aware LegendDrawableFactory, and
     * otherwise DonutSliceRenderer. Both take their context from the chart itself.
     */
    private fun setPieRenderer(
        chart: PieChart,
        isAccessibilityEnable: Boolean,
        themeColors: ThemeColors?,
        isDarkMode: Boolean,
    ) {
        chart.renderer = if (isAccessibilityEnable) {
            val titleRenderer =
                LegendDrawableFactory(chart.context, isDarkTheme = isDarkMode)
            DonutPatternRenderer(
                chart.context,
                themeColors,
                titleRenderer,
                chart,
                chart.animator,
                chart.viewPortHandler,
            )
        } else {
            DonutSliceRenderer(
                chart = chart,
                animator = chart.animator,
                viewPortHandler = chart.viewPortHandler,
            )
        }
    }
}
