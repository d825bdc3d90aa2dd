/*
 * Shows a list of data visualizations, either line, bar or donut charts, or single-score cards,
 * inside a RecyclerView, picking a layout for each item from the section type, the item's
 * visualization type and the orientation. updateItems stores the section type and orientation
 * before it diffs the new list, so getItemViewType, onCreateViewHolder and onBindViewHolder all
 * read the same state. The chart holders share BaseTimeSeriesViewHolder: bind sets up the title,
 * click handling and accessibility, then shows either an error or calls each subclass's
 * renderChart. The score holders share ScoreViewHolder in the same way, and unknown chart types
 * fall back to EmptyViewHolder, which can only redirect.
 */
package com.zennetec.mobilesky.ui.homepage

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ActionHandler
import adapters.ChartAccessibilityDelegate
import adapters.ChartLegendAdapter
import adapters.LegendAdapter
import adapters.ScoreAccessibilityDelegate
import app.chart.ChartType
import app.chart.setupBarLegend
import app.chart.setupPieLegend
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.google.android.flexbox.FlexboxLayoutManager
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.SpacingItemDecoration
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel
import com.zennetec.sdk.rest.models.clp.sections.CardSize
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import databinding.BarChartBinding
import databinding.DonutChartBinding
import databinding.EmptyVisualizationBinding
import databinding.LineChartBinding
import databinding.SingleScoreBinding
import databinding.SizedScoreBinding
import diff.IdentifiableDiffCallback as DiffCallback
import app.accessibility4.dpToPixels
import app.accessibility4.getColorCompat
import app.accessibility4.makeGone
import app.accessibility4.makeVisible
import kotlin.math.roundToInt
import app.injection3.PerformanceTrackerFacade
import piechart.setPieCenterText
import app.chart.renderer.LeftAxisRenderer
import theme.ThemeColors
import app.trace.TraceMetadataFactory
import app.ui.DimensionUtils2
import app.chart2.ChartStyler
import app.chart2.FieldType
import app.chart2.FormatValueFormatter
import app.chart2.NowLineMetadata
import app.chart2.NowMetadata
import app.chart2.PieChartMetadata
import app.chart2.ChartVisualizationUtils as RedirectionHandler
import app.chart2.ScoreTextFormatter
import app.chart2.VisualizationUiItem

/**
 * Holders get the theme as a Provider and call get() at bind or render time, so each use reads the
 * ThemeColors the provider returns at that moment.
 */
class VisualizationAdapter(
    private val documentRepository: DocumentRepository,
    private val chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
    private val performanceTraceRepository: PerformanceTrackerFacade,
    private val themeColors: javax.inject.Provider<ThemeColors>,
    private val isDarkTheme: Boolean,
    private val useAppiumContentDescription: Boolean,
    private val actionModelListener: ActionHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the adapter. It is cleared and refilled in place by updateItems, so
     * positions stay valid only until the next update.
     */
    private val items = mutableListOf<VisualizationUiItem>()
    /**
     * Orientation of the current section. It picks between sized and plain score layouts and is
     * passed to score holders when they are created.
     */
    private var orientation: BaseAlpChartSectionModel.Orientation = BaseAlpChartSectionModel.Orientation.VERTICAL
    /**
     * Section type of the current list. It decides which family of view types getItemViewType
     * returns.
     */
    private var sectionType: ChartSectionType = ChartSectionType.DataVisualizationChart
    /**
     * Optional card dimensions given to sized score holders when they are created. Holders created
     * before a later setCardSize call keep the older value.
     */
    private var cardSize: CardSize? = null

    /**
     * Stores the size without notifying the adapter, so it affects only holders created
     * afterwards.
     */
    fun setCardSize(cardSize: CardSize?) {
        this.cardSize = cardSize
    }

    /**
     * Replaces the whole list and animates the change. A null list empties the adapter, so
     * DiffUtil reports every old item as removed.
     */
    fun updateItems(
        visualizationList: List<VisualizationUiItem>?,
        sectionType: ChartSectionType,
        orientation: BaseAlpChartSectionModel.Orientation
    ) {
        this.orientation = orientation
        this.sectionType = sectionType
        // The old items are copied before clear(), because DiffUtil needs the previous contents
        // and items is cleared in place just below.
        val oldData = items.toList() // Defensiv kopia
        items.clear()

        if (visualizationList != null) {
            items.addAll(visualizationList)
        }

        // The diff runs on the calling thread against the copied old list and the refilled items.
        // It then sends the insert, remove, move and change notifications to this adapter instead
        // of a full refresh.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(oldData, items))
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    // Picks the view type from the section type, the chart type and the orientation
    override fun getItemViewType(position: Int): Int {
        val visualizationItem = items[position]
        return when (this.sectionType) {
            ChartSectionType.DataVisualizationChart -> {
                when (visualizationItem.visualizationType) {
                    VisualizationType.STEP,
                    VisualizationType.SPLINE,
                    VisualizationType.LINE -> LINE_CHART_ITEM_TYPE

                    VisualizationType.DONUT,
                    VisualizationType.PIE -> DONUT_CHART_ITEM_TYPE

                    VisualizationType.VERTICAL_BAR -> BAR_CHART_ITEM_TYPE
                    else -> return UNKNOWN_VIEW_TYPE
                }
            }
            // Single-score sections use the sized layout only for HORIZONTAL. Any other
            // orientation, VERTICAL included, gets the plain layout.
            ChartSectionType.DataVisualizationSingleScore -> {
                when (this.orientation) {
                    BaseAlpChartSectionModel.Orientation.HORIZONTAL -> SIZED_SINGLE_SCORE_ITEM_TYPE
                    else -> SINGLE_SCORE_ITEM_TYPE
                }
            }
            // These section types have no view type here, so a list built with them throws as soon
            // as RecyclerView asks for a view type.
            ChartSectionType.SingleScore,
            ChartSectionType.Report -> throw RuntimeException("SingleScore & Report should be handled in ChartAdapter")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards against a bind arriving after updateItems has emptied the list, when
        // items[position] would throw.
        if (items.isEmpty()) {
            return
        }
        val visualizationItem = items[position]

        // The view type is computed again from the current state. Each cast must match the holder
        // class that onCreateViewHolder builds for the same type, or it throws ClassCastException.
        when (getItemViewType(position)) {
            SINGLE_SCORE_ITEM_TYPE, SIZED_SINGLE_SCORE_ITEM_TYPE -> (holder as ScoreViewHolder).bind(visualizationItem)
            LINE_CHART_ITEM_TYPE -> (holder as LineViewHolder).bind(visualizationItem)
            BAR_CHART_ITEM_TYPE -> (holder as BarViewHolder).bind(visualizationItem)
            DONUT_CHART_ITEM_TYPE -> (holder as DonutViewHolder).bind(visualizationItem)
            UNKNOWN_VIEW_TYPE -> (holder as EmptyViewHolder).bind(visualizationItem)
        }
    }

    /**
     * Every binding gets the current theme colors and runs executePendingBindings() right away, so
     * data-bound colors are applied before the holder's first bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Sized score cards also get the orientation and cardSize as they are when the holder
            // is created. SizedScoreViewHolder.bind then applies the card size on every bind.
            SIZED_SINGLE_SCORE_ITEM_TYPE -> {
                val binding = SizedScoreBinding.inflate(inflater, parent, false).apply {
                    this.themeColors = this@VisualizationAdapter.themeColors.get()
                    this.isDark = this@VisualizationAdapter.isDarkTheme
                    executePendingBindings()
                }
                SizedScoreViewHolder(
                    binding,
                    themeColors,
                    actionModelListener,
                    documentRepository,
                    performanceTraceRepository,
                    this.orientation,
                    isDarkTheme,
                    cardSize,
                    useAppiumContentDescription
                )
            }

            SINGLE_SCORE_ITEM_TYPE -> {
                val binding = SingleScoreBinding.inflate(inflater, parent, false).apply {
                    this.themeColors = this@VisualizationAdapter.themeColors.get()
                    executePendingBindings()
                }
                SingleScoreViewHolder(
                    binding,
                    actionModelListener,
                    documentRepository,
                    performanceTraceRepository,
                    this.orientation,
                    themeColors,
                    useAppiumContentDescription
                )
            }

            LINE_CHART_ITEM_TYPE -> {
                val binding = LineChartBinding.inflate(inflater, parent, false).apply {
                    this.themeColors = this@VisualizationAdapter.themeColors.get()
                    this.isDark = this@VisualizationAdapter.isDarkTheme
                    executePendingBindings()
                }
                // itemCount is read when the holder is created, so holders that are recycled later
                // keep the list size from that moment.
                LineViewHolder(
                    binding,
                    themeColors,
                    actionModelListener,
                    documentRepository,
                    chartAccessibilityPreferenceManager,
                    performanceTraceRepository,
                    itemCount,
                    isDarkTheme,
                    useAppiumContentDescription,
                )
            }

            BAR_CHART_ITEM_TYPE -> {
                val binding = BarChartBinding.inflate(inflater, parent, false).apply {
                    themeColors = this@VisualizationAdapter.themeColors.get()
                    isDark = isDarkTheme
                    executePendingBindings()
                }
                BarViewHolder(
                    binding,
                    themeColors,
                    actionModelListener,
                    documentRepository,
                    chartAccessibilityPreferenceManager,
                    performanceTraceRepository,
                    itemCount,
                    isDarkTheme,
                    useAppiumContentDescription
                )
            }

            DONUT_CHART_ITEM_TYPE -> {
                val binding = DonutChartBinding.inflate(inflater, parent, false).apply {
                    themeColors = this@VisualizationAdapter.themeColors.get()
                    isDark = isDarkTheme
                    executePendingBindings()
                }
                DonutViewHolder(
                    binding,
                    themeColors,
                    actionModelListener,
                    documentRepository,
                    chartAccessibilityPreferenceManager,
                    performanceTraceRepository,
                    itemCount,
                    isDarkTheme,
                    useAppiumContentDescription
                )
            }

            else -> {
                // Used for UNKNOWN_VIEW_TYPE and for any other view type value that reaches
                // onCreateViewHolder.
                val binding = EmptyVisualizationBinding.inflate(inflater, parent, false).apply {
                    themeColors = this@VisualizationAdapter.themeColors.get()
                    isDark = isDarkTheme
                    executePendingBindings()
                }
                EmptyViewHolder(
                    binding,
                    actionModelListener,
                    documentRepository,
                    itemCount,
                    themeColors
                )
            }
        }
    }

    /**
     * Maps the plain score layout's views onto the getters that ScoreViewHolder.bind fills in. It
     * adds no logic of its own.
     */
    class SingleScoreViewHolder(
        private val binding: SingleScoreBinding,
        actionModelListener: ActionHandler,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTrackerFacade,
        orientation: BaseAlpChartSectionModel.Orientation,
        themeColors: javax.inject.Provider<ThemeColors>,
        useAppiumContentDescription: Boolean,
    ) : ScoreViewHolder(
        binding.root,
        actionModelListener,
        documentRepository,
        performanceTraceRepository,
        orientation,
        themeColors,
        useAppiumContentDescription
    ) {
        override fun getTitleView() = binding.titleTextView
        override fun getScoreView() = binding.scoreTextView
        override fun getFromDateView() = binding.fromDateTextView
        override fun getDateView() = binding.dateTextView
        override fun getErrorView() = binding.errorTextView
        override fun getPercentView() = binding.percentTextView
        override fun getArrowView() = binding.arrowTextView
        override fun getIconContainer() = binding.changeContainer
    }

    /**
     * Score card whose size comes from the section's CardSize. It falls back to wrap-content
     * height and a fixed width dimension.
     */
    class SizedScoreViewHolder(
        private val binding: SizedScoreBinding,
        private val themeColors: javax.inject.Provider<ThemeColors>,
        actionModelListener: ActionHandler,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTrackerFacade,
        orientation: BaseAlpChartSectionModel.Orientation,
        private val isDarkTheme: Boolean,
        private val cardSize: CardSize?,
        useAppiumContentDescription: Boolean
    ) : ScoreViewHolder(
        binding.root,
        actionModelListener,
        documentRepository,
        performanceTraceRepository,
        orientation,
        themeColors,
        useAppiumContentDescription
    ) {
        /**
         * The base bind runs first, so content and visibility are set before the card's size and
         * theme are applied.
         */
        override fun bind(visualizationItem: VisualizationUiItem) {
            super.bind(visualizationItem)
            binding.isDark = isDarkTheme

            // A missing card size or a missing height both fall back to WRAP_CONTENT. Otherwise
            // the dp value is converted to pixels and rounded to an int.
            val cardHeight = cardSize?.height
            val height = if (cardSize == null || cardHeight == null) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                cardHeight.dpToPixels().roundToInt()
            }
            // The existing layout params are changed in place rather than replaced.
            binding.rootCard.layoutParams.height = height

            // Width stays null when the card size or its width is null. The line below then falls
            // back to the single_score_card_width dimension.
            val cardWidth = cardSize?.width
            val width = cardWidth?.let {
                cardWidth.dpToPixels().roundToInt()
            }
            binding.rootCard.layoutParams.width = width ?: resources.getDimensionPixelSize(R.dimen.single_score_card_width)
        }

        override fun getTitleView() = binding.titleTextView
        override fun getScoreView() = binding.scoreTextView
        override fun getFromDateView() = binding.fromDateTextView
        override fun getDateView() = binding.dateTextView
        override fun getErrorView() = binding.errorTextView
        override fun getPercentView() = binding.percentTextView
        override fun getArrowView() = binding.arrowTextView
        override fun getIconContainer() = binding.changeContainer

    }

    /**
     * Line, step and spline charts. The legend is a horizontal RecyclerView fed from the chart's
     * own legend entries, and the chart's built-in legend is turned off.
     */
    class LineViewHolder(
        private val binding: LineChartBinding,
        themeColors: javax.inject.Provider<ThemeColors>,
        actionModelListener: ActionHandler,
        documentRepository: DocumentRepository,
        chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        performanceTraceRepository: PerformanceTrackerFacade,
        itemCount: Int,
        isDark: Boolean,
        useAppiumContentDescription: Boolean
    ) : BaseTimeSeriesViewHolder(
        binding.root,
        themeColors,
        actionModelListener,
        documentRepository,
        chartAccessibilityPreferenceManager,
        performanceTraceRepository,
        itemCount,
        isDark,
        useAppiumContentDescription
    ) {
        /**
         * The legend adapter is created once per holder and reused on every bind. setLegends swaps
         * its entries on each render.
         */
        private val legendAdapter: LegendAdapter =
            ChartLegendAdapter(context, ChartType.Line, themeColors, chartAccessibilityPreferenceManager, isDark)

        /**
         * setLayoutManagerLegend is called from the subclass init because it calls
         * getLegendRecycler(), which needs this class's binding. The binding is already assigned
         * by the time this init block runs.
         */
        init {
            binding.legendsLineChartRecyclerView.adapter = legendAdapter
            binding.legendsLineChartRecyclerView.isNestedScrollingEnabled = false
            setLayoutManagerLegend(legendAdapter)
        }

        override fun getErrorView() = binding.errorMessageView
        override fun getCardView() = binding.lineChartCard
        override fun getContainer() = binding.lineChartContainer
        override fun getTitleView() = binding.lineChartTitle

        /**
         * Pushes the current theme and dark flag into the data-bound layout. Called from the base
         * bind before anything else is shown.
         */
        override fun bindHeader() {
            binding.themeColors = themeColors.get()
            binding.isDark = isDark()
        }

        override fun getLegendRecycler() = binding.legendsLineChartRecyclerView

        /**
         * The overrides after setupLineChart turn off touch, scaling and zoom and force x labels
         * on. applyBaseStyle then applies the shared styling last, with an empty string as its
         * third argument.
         */
        override fun renderChart(
            dataSets: List<com.github.mikephil.charting.interfaces.datasets.IDataSet<*>>,
            nowMetadata: NowMetadata?,
            animate: Boolean,
            categories: List<ChartCategory>
        ) {
            val chart = binding.lineChart
            // The safe cast gives null when the metadata is not line metadata. In that case the
            // field type and time map passed to setupLineChart are null too.
            val lineMetadata = nowMetadata as? NowLineMetadata

            ChartStyler.setupLineChart(
                chart, context, dataSets, visualizationItem.nowValueFormatter, themeColors.get(),
                chartAccessibilityPreferenceManager.isEnabled,
                lineMetadata?.fieldType, lineMetadata?.xValueMapToTime, nowMetadata?.xValues,
                4
            )

            chart.axisLeft?.setGridLineWidth(context.resources.getFloat(R.dimen.line_chart_axis_granularity))
            chart.axisLeft.setTextColor(themeColors.get().axisTextColor)
            chart.setScaleEnabled(false)
            chart.setTouchEnabled(false)
            chart.setPinchZoom(false)
            chart.xAxis.setDrawLabels(true)
            ChartStyler.applyBaseStyle(chart, context, "", themeColors.get())
            chart.legend.setEnabled(false)
            // bindChartData always passes animate = false, so the 1500 ms X animation runs only
            // for callers that pass true.
            if (animate) {
                chart.animateX(1500, com.github.mikephil.charting.animation.Easing.EaseInOutQuad)
            }
            // The legend list is shown only when there are at least two categories. With a single
            // category it is hidden, since there is nothing to tell apart.
            if (categories.size > 1) {
                binding.legendsLineChartRecyclerView.makeVisible()
                ChartStyler.setLegendEntries(
                    chart,
                    categories,
                    themeColors.get().legendTextColor,
                    dataSets
                )
                // setLegendEntries fills the chart's legend first. Those entries are then copied
                // to the legend adapter, with redirectListener wired in.
                val enabledLegendEntries = chart.legend.getEntries()
                legendAdapter.setLegends(
                    enabledLegendEntries.toList(), redirectListener
                )
            } else {
                binding.legendsLineChartRecyclerView.makeGone()
            }
        }
    }

    /**
     * Vertical bar charts. The legend is shown only for stacked data, and the x axis gets a custom
     * label formatter that shortens labels to fit.
     */
    class BarViewHolder(
        private val binding: BarChartBinding,
        themeColors: javax.inject.Provider<ThemeColors>,
        actionModelListener: ActionHandler,
        documentRepository: DocumentRepository,
        chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        performanceTraceRepository: PerformanceTrackerFacade,
        itemCount: Int,
        isDarkTheme: Boolean,
        useAppiumContentDescription: Boolean
    ) : BaseTimeSeriesViewHolder(
        binding.root,
        themeColors,
        actionModelListener,
        documentRepository,
        chartAccessibilityPreferenceManager,
        performanceTraceRepository,
        itemCount,
        isDarkTheme,
        useAppiumContentDescription
    ) {
        private val legendAdapter: LegendAdapter =
            ChartLegendAdapter(context, ChartType.Bar, themeColors, chartAccessibilityPreferenceManager, isDarkTheme)

        init {
            binding.legendsBarChartRecyclerView.adapter = legendAdapter
            binding.legendsBarChartRecyclerView.isNestedScrollingEnabled = false
            setLayoutManagerLegend(legendAdapter)
        }

        override fun getErrorView() = binding.errorMessageView

        override fun getCardView() = binding.barChartCard

        override fun getContainer() = binding.barChartContainer

        override fun getTitleView() = binding.barChartTitle

        override fun bindHeader() {
            binding.themeColors = themeColors.get()
            binding.isDark = isDark()
        }

        override fun getLegendRecycler() = binding.legendsBarChartRecyclerView

        /**
         * Returns the bar chart under the base class type. configureXAxis casts it back to
         * BarChart.
         */
        fun getChart(): com.github.mikephil.charting.charts.BarLineChartBase<*> = binding.barChart

        override fun renderChart(
            dataSets: List<com.github.mikephil.charting.interfaces.datasets.IDataSet<*>>,
            nowMetadata: NowMetadata?,
            animate: Boolean,
            categories: List<ChartCategory>
        ) {
            val chart = binding.barChart

            // Uses an empty list when there is no metadata. The label-count argument below then
            // falls to 4.
            val list = nowMetadata?.xValues ?: emptyList<String>()
            // Passes 3 when there are 6 to 15 x values and 4 otherwise. For example, 10 values
            // give 3, while 5 or 20 values give 4.
            ChartStyler.setupBarChart(chart, context, dataSets, themeColors.get(), isDark(),
                nowValueFormatter.format, chartAccessibilityPreferenceManager.isEnabled, true, nowMetadata?.fieldType,
                if (list.size in 6..15) 3 else 4, true)

            chart.apply {
                setScaleEnabled(false)
                setTouchEnabled(false)
                setPinchZoom(false)
                xAxis.setDrawLabels(true)
            }
            // The x axis is configured only when metadata carries x values. Without them,
            // setupBarChart's axis settings stay as they are.
            nowMetadata?.xValues?.let { configureXAxis(it) }

            chart.legend.setEnabled(false)
            chart.axisLeft.setTextColor(themeColors.get().axisTextColor)

            if (animate) {
                chart.animateX(1500, com.github.mikephil.charting.animation.Easing.EaseInOutQuad)
            }
            // The legend recycler appears only for stacked bars. It is filled from the chart
            // legend after setupBarLegend builds it from the categories.
            if (ChartStyler.hasStackedData(chart)) {
                binding.legendsBarChartRecyclerView.makeVisible()
                chart.setupBarLegend(categories, themeColors.get().legendTextColor)
                val fs = chart.legend.getEntries()
                legendAdapter.setLegends(fs.toList(), redirectListener)
            } else {
                binding.legendsBarChartRecyclerView.makeGone()
            }
        }

        /**
         * Sets up the x axis for one label per bar. It reads chart.data, so it has to run after
         * setupBarChart has set the data.
         */
        private fun configureXAxis(xValues: List<String>) {
            val chart = getChart() as BarChart
            chart.xAxis.setGranularity(1f)
            // Half a unit of padding on each side keeps the edge bars whole. For example, x values
            // from 0 to 6 give an axis from -0.5 to 6.5.
            chart.xAxis.setAxisMinimum(chart.data.xMin - BAR_CHART_MARGIN)
            chart.xAxis.setAxisMaximum(chart.data.xMax + BAR_CHART_MARGIN)
            chart.xAxis.setLabelCount(xValues.size)
            chart.xAxis.setTextSize(DimensionUtils2.scaledDimension(chart.resources.getDimension(R.dimen.chart_axis_label_text_size), resources))
            chart.xAxis.setTypeface(Typeface.create("roboto", Typeface.NORMAL))
            chart.xAxis.setTextColor(chart.xAxis.textColor)
            // The formatter captures xValues and the chart, so labels come from the list given for
            // this render.
            chart.xAxis.setValueFormatter(object : com.github.mikephil.charting.formatter.ValueFormatter() {
                private var maxLabelLength: Int? = null

                // The axis value is rounded to an index into xValues, and an index outside the
                // list gives an empty label. Flat labels are ellipsized to the bar slot, while
                // rotated labels go through truncateLabel.
                override fun getFormattedValue(value: Float): String {
                    val label = xValues.getOrNull(value.roundToInt()) ?: ""
                    return if (chart.xAxis.labelRotationAngle == 0f) {
                        ellipsizeLabel(label)
                    } else {
                        truncateLabel(label, value)
                    }
                }

                // Each label gets an equal share of the content width. For example, 600 px of
                // content and 6 entries give 100 px before the label is cut with an ellipsis at
                // the end. With no data sets the label is empty.
                fun ellipsizeLabel(xLabel: String): String {
                    val dataSet = chart.data?.dataSets?.getOrNull(0) ?: return ""
                    // Uses the first data set's entry count as the number of slots.
                    val maxWidth = chart.viewPortHandler.contentWidth() / dataSet.entryCount
                    val truncatedLabel = TextUtils.ellipsize(
                        xLabel,
                        TextPaint(createLabelPaint()),
                        maxWidth,
                        TextUtils.TruncateAt.END
                    ).toString()

                    val maxLength = maxLabelLength
                    return if (maxLength != null && xLabel.length >= maxLength && truncatedLabel.length < maxLength) "" else truncatedLabel
                }

                // The width limit differs by position. The first label may use the left content
                // offset plus half a bar slot, and every other label uses the chart_label_offset
                // dimension plus the axis yOffset.
                fun truncateLabel(it: String, value: Float): String {
                    // For index 0 with a content left of 40 px, a content width of 600 px and 6
                    // entries, the limit is 40 + 600 / 6 / 2 = 90 px.
                    val (xOffset, halfBarWidth) = if (value.roundToInt() == 0) {
                        val dataSet = chart.data?.dataSets?.getOrNull(0) ?: return ""
                        viewPortWidth to chart.viewPortHandler.contentWidth() / dataSet.entryCount / 2f
                    } else {
                        resources.getDimension(R.dimen.chart_label_offset) to chart.xAxis.yOffset
                    }

                    return TextUtils.ellipsize(
                        it,
                        createLabelPaint(),
                        xOffset + halfBarWidth,
                        TextUtils.TruncateAt.END
                    ).toString()
                }

                private val viewPortWidth: Float
                    get() = chart.viewPortHandler.contentLeft()

                fun createLabelPaint(): TextPaint {
                    return TextPaint(chart.rendererXAxis.paintAxisLabels)
                }
            })
            // Labels are drawn only for up to 15 x values. With 20 values the axis shows no labels
            // at all.
            chart.xAxis.setDrawLabels(xValues.size <= MAX_VISIBLE_X_AXIS_POINTS)
            // More than 5 labels are rotated by -46 degrees, so 8 values rotate and 5 stay flat.
            // getFormattedValue reads this angle to pick ellipsizing or truncation.
            if (xValues.size > CHART_X_AXIS_LABEL_COUNT) {
                chart.xAxis.setLabelRotationAngle(CHART_X_AXIS_Y_ROTATION_FOR_STEP)
            } else {
                chart.xAxis.setLabelRotationAngle(0f)
            }
            // LeftAxisRenderer takes over drawing of the x axis.
            chart.setXAxisRenderer(LeftAxisRenderer(chart))
        }

        companion object {
            private const val BAR_CHART_MARGIN = 0.5f
            private const val MAX_VISIBLE_X_AXIS_POINTS = 15
            private const val CHART_X_AXIS_LABEL_COUNT = 5
            private const val CHART_X_AXIS_Y_ROTATION_FOR_STEP = -46f
        }
    }

    /**
     * Donut and pie charts. The legend uses a Flexbox layout that is set on every render, and the
     * total can appear in an overlay inside the hole.
     */
    class DonutViewHolder(
        val binding: DonutChartBinding,
        themeColors: javax.inject.Provider<ThemeColors>,
        actionModelListener: ActionHandler,
        documentRepository: DocumentRepository,
        chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        performanceTraceRepository: PerformanceTrackerFacade,
        itemCount: Int,
        isDarkTheme: Boolean,
        useAppiumContentDescription: Boolean
    ) : BaseTimeSeriesViewHolder(
        binding.root,
        themeColors,
        actionModelListener,
        documentRepository,
        chartAccessibilityPreferenceManager,
        performanceTraceRepository,
        itemCount,
        isDarkTheme,
        useAppiumContentDescription
    ) {
        private val legendAdapter: LegendAdapter =
            ChartLegendAdapter(context, ChartType.Donut, themeColors, chartAccessibilityPreferenceManager, isDarkTheme)

        /**
         * No setLayoutManagerLegend here. configureLayoutManager sets the legend's layout manager
         * each time renderChart runs.
         */
        init {
            binding.legendsDonutRecyclerView.adapter = legendAdapter
            binding.legendsDonutRecyclerView.isNestedScrollingEnabled = false
        }

        override fun getErrorView() = binding.errorMessageView
        override fun getCardView() = binding.donutChartCard
        override fun getContainer() = binding.donutChartLinearLayout
        override fun getTitleView() = binding.donutChartTitle
        override fun getLegendRecycler() = binding.legendsDonutRecyclerView

        override fun bindHeader() {
            binding.themeColors = themeColors.get()
            binding.isDark = isDark()
        }

        /**
         * Read on each render from the item bound last.
         */
        private val queryText: String get() = visualizationItem.unitFormat

        override fun renderChart(
            dataSets: List<com.github.mikephil.charting.interfaces.datasets.IDataSet<*>>,
            nowMetadata: NowMetadata?,
            animate: Boolean,
            categories: List<ChartCategory>
        ) {

            val pieChart = binding.donutChart
            // Null when the metadata is not pie metadata. Hole, total and label options then count
            // as off.
            val pieMetadata = nowMetadata as? PieChartMetadata

            ChartStyler.setupPieChart(
                pieChart,
                context,
                dataSets,
                themeColors.get(),
                isDark(),
                chartAccessibilityPreferenceManager.isEnabled,
                pieMetadata?.isDrawHoleEnabled,
                2F
            )

            pieChart.setTouchEnabled(false)
            pieChart.legend.resetCustom()
            pieChart.legend.setWordWrapEnabled(true)
            pieChart.setHighlightPerTapEnabled(false)
            pieChart.setEntryLabelTextSize(14f)
            pieChart.setOnTouchListener(null)
            pieChart.setClickable(true)
            // The last argument is true unless the field type is Duration, so it is also true when
            // there is no metadata.
            setupPieLegend(pieChart, queryText, nowMetadata?.fieldType != FieldType.Duration)
            val fs = pieChart.legend.getEntries()
            legendAdapter.setLegends(fs.toList(), redirectListener)
            configureLayoutManager()
            // These run after setClickable(true), so the chart ends up neither clickable nor
            // focusable. Taps reach the card's listener instead.
            pieChart.isClickable = false
            pieChart.isFocusable = false
            configureCenterText(pieChart, pieMetadata)
        }

        /**
         * Shows the total in the overlay views instead of the chart's own center text.
         */
        private fun configureCenterText(
            pieChart: PieChart,
            pieMetadata: PieChartMetadata?,
        ) {
            // The chart's built-in center text is always off. The overlay container is the only
            // place the total shows.
            pieChart.setDrawCenterText(false)
            // The total needs metadata, a drawn hole and showTotalValue all at once. Any missing
            // piece hides the container.
            if (pieMetadata == null ||
                !pieMetadata.isDrawHoleEnabled ||
                !pieMetadata.showTotalValue
            ) {
                binding.centerTextContainer.makeGone()
                return
            }

            setPieCenterText(binding.centerTextContainer, binding.donutChart)
            binding.centerTextContainer.makeVisible()

            binding.centerTextView.text = ChartStyler.formatPieTotal(
                pieChart,
                context,
                pieMetadata.format,
                pieMetadata.fieldType
            )

            if (pieMetadata.showMetricLabel) {
                binding.totalLabelTv.makeVisible()
                binding.totalLabelTv.text = pieMetadata.label
            } else {
                binding.totalLabelTv.makeGone()
            }
        }

        /**
         * Builds a new FlexboxLayoutManager for the legend each time. Its vertical scrolling
         * depends on the wrap mode and on whether the laid-out width fits the parent.
         */
        @Suppress("LongMethod")
        fun configureLayoutManager() {
            val layoutManager = object : FlexboxLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    var scrollDirection: Boolean
                    // When flexWrap is 0, vertical scrolling follows whether the main axis is
                    // horizontal. Any other wrap value allows it by default.
                    when (this.flexWrap) {
                        0 -> {
                            scrollDirection = this.isMainAxisDirectionHorizontal
                        }

                        else -> {
                            scrollDirection = true
                            // With wrapping and a horizontal main axis, vertical scrolling stops
                            // once the layout is no wider than the recycler's parent view.
                            if (this.isMainAxisDirectionHorizontal) {
                                if (this.width <= (binding.legendsDonutRecyclerView.parent as View).width) {
                                    scrollDirection = false
                                }
                            }
                        }
                    }
                    return scrollDirection
                }
            }

            // These numeric values go straight to the Flexbox direction, justify and align
            // properties.
            layoutManager.flexDirection = 2
            layoutManager.justifyContent = 2
            layoutManager.alignItems = 2
            binding.legendsDonutRecyclerView.layoutManager = layoutManager
        }
    }

    /**
     * Placeholder for chart types with no renderer. It only styles the card and, for UNKNOWN
     * items, lets a tap follow the item's redirection.
     */
    class EmptyViewHolder(
        private val binding: EmptyVisualizationBinding,
        private val actionModelListener: ActionHandler,
        private val documentRepository: DocumentRepository,
        private val itemCount: Int,
        private val themeColors: javax.inject.Provider<ThemeColors>
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        init {
            binding.title.setTextColor(themeColors.get().primaryTextColor)
        }

        /**
         * Only items whose type is UNKNOWN get the background and click listener. Other types that
         * fall into this holder return here with nothing bound.
         */
        fun bind(visualization: VisualizationUiItem) {
            if (visualization.visualizationType != VisualizationType.UNKNOWN) {
                return
            }
            binding.title.setBackgroundColor(themeColors.get().cardBackgroundColor)
            binding.container.setBackgroundColor(themeColors.get().cardBackgroundColor)
            // The listener captures this item, so a tap redirects for the item bound last.
            binding.container.setOnClickListener {
                onItemClick(visualization, this, it)
            }
        }

        /**
         * The redirection is applied only when the item's metadata has one, so a tap does nothing
         * otherwise.
         */
        private fun onItemClick(
            visualization: VisualizationUiItem,
            viewHolder: EmptyViewHolder,
            view: View,
        ) {
            if (visualization.chartMetadata.redirection != null) {
                RedirectionHandler.applyRedirection(
                    visualization,
                    viewHolder.actionModelListener,
                    viewHolder.documentRepository,
                )
            }
        }
    }

    /**
     * Shared bind flow for line, bar and donut charts. Subclasses supply their views through the
     * abstract getters and draw the chart in renderChart.
     */
    abstract class BaseTimeSeriesViewHolder(
        itemView: View,
        open val themeColors: javax.inject.Provider<ThemeColors>,
        private val actionModelListener: ActionHandler,
        private val documentRepository: DocumentRepository,
        val chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        private val performanceTraceRepository: PerformanceTrackerFacade,
        private val itemCount: Int,
        private val isDark: Boolean,
        private val useAppiumContentDescription: Boolean
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * lateinit: bind() assigns this before anything reads it. Reading it earlier, for example
         * from a click before the first bind, throws.
         */
        protected lateinit var visualizationItem: VisualizationUiItem
        /**
         * Set in bindChartData before renderChart, because BarViewHolder reads
         * nowValueFormatter.format while rendering.
         */
        protected lateinit var nowValueFormatter: FormatValueFormatter
        val context: Context = itemView.context
        val resources: Resources = context.resources
        private val colorValue: Int = context.getColorCompat(R.color.chart_label_color)
        private val legendColumns: Int = resources.getInteger(R.integer.chart_legend_columns)
        private val isSingleItem = itemCount == 1
        fun isDark(): Boolean = isDark
        /**
         * Order matters: the item is stored first, then the header binding, title, click,
         * accessibility, and finally either the error or the chart.
         */
        fun bind(visualizationItem: VisualizationUiItem) {
            this.visualizationItem = visualizationItem
            bindHeader()
            val headerTitle = visualizationItem.headerTitle
            // A blank title hides the view and clears its text, so a recycled holder never shows
            // the previous item's title.
            if (headerTitle.isNullOrBlank()) {
                getTitleView().makeGone()
                getTitleView().text = ""
            } else {
                getTitleView().makeVisible()
                getTitleView().text = visualizationItem.headerTitle
            }
            // Only cards with a redirection get the shared redirectListener.
            val hasRedirection = visualizationItem.chartMetadata.redirection != null
            if (hasRedirection) {
                getCardView().setOnClickListener(redirectListener)
            } else {
                // setOnClickListener(null) alone can leave the view clickable, so isClickable is
                // reset as well to keep recycled cards from taking taps.
                getCardView().setOnClickListener(null)
                getCardView().isClickable = false
            }
            ViewCompat.setAccessibilityDelegate(
                itemView,
                ChartAccessibilityDelegate(
                    itemView,
                    visualizationItem.visualizationType,
                    visualizationItem.headerTitle,
                    useAppiumContentDescription,
                    hasRedirection,
                )
            )
            // An item with a backend error shows the error view in place of the chart container.
            if (visualizationItem.hasBeError) {
                bindError(visualizationItem)
            } else {
                getErrorView().visibility = View.GONE
                getContainer().visibility = View.VISIBLE
                bindChartData()
            }
        }

        /**
         * Renders only when the item has chart data, and always with animate = false.
         */
        private fun bindChartData() {
            val chartData = visualizationItem.nowChartData
            // Assigned even when there is no chart data, so the formatter always belongs to the
            // current item.
            nowValueFormatter = visualizationItem.nowValueFormatter
            if (chartData != null) {
                renderChart(
                    chartData.dataSetList,
                    chartData.nowMetadata,
                    animate = false,
                    visualizationItem.categories
                )
            }
        }

        /**
         * Hides the chart container and shows the error view. When beError is null, the error view
         * is shown with whatever text it already had.
         */
        private fun bindError(visualizationItem: VisualizationUiItem) {
            if (visualizationItem.hasBeError) {
                getContainer().visibility = View.GONE
                val beError = visualizationItem.beError
                if (beError != null) {
                    // beError is turned into an Int and used as a string resource id.
                    val stringRes = beError.toInt()
                    getErrorView().text = context.getString(stringRes)
                }
                getErrorView().visibility = View.VISIBLE
            }
        }

        abstract fun getErrorView(): TextView
        abstract fun getCardView(): View
        abstract fun getContainer(): View
        abstract fun getTitleView(): TextView
        abstract fun bindHeader()
        abstract fun getLegendRecycler(): RecyclerView?
        abstract fun renderChart(
            dataSets: List<com.github.mikephil.charting.interfaces.datasets.IDataSet<*>>,
            nowMetadata: NowMetadata?,
            animate: Boolean,
            categories: List<ChartCategory>
        )

        /**
         * Called from subclass init blocks. It gives the legend recycler a horizontal
         * LinearLayoutManager, spacing and the scroll decoration.
         */
        protected fun setLayoutManagerLegend(legendAdapter: LegendAdapter) {
            val context = context
            val mLayoutManager = object : LinearLayoutManager(context) {}
            mLayoutManager.setOrientation(RecyclerView.HORIZONTAL)
            // Skipped when a subclass returns null for the legend recycler.
            getLegendRecycler()?.let { legendRecycler ->
                legendRecycler.visibility = View.VISIBLE
                legendRecycler.layoutManager = mLayoutManager
                legendRecycler.itemAnimator = DefaultItemAnimator()
                legendRecycler.addItemDecoration(
                    SpacingItemDecoration(
                        context,
                        resources.getDimension(R.dimen.legend_item_spacing),
                        0,
                        0
                    )
                )
                // The decoration gets the same layout manager, so it can find the last fully
                // visible legend entry while drawing.
                legendRecycler.addItemDecoration(LegendScrollDecoration(legendAdapter, mLayoutManager))
            }
        }

        /**
         * One listener instance per holder. It reads visualizationItem when the tap happens, so it
         * always acts on the item bound last.
         */
        protected val redirectListener: View.OnClickListener = View.OnClickListener { onRedirectClick(it) }

        private fun onRedirectClick(v: View) {

            if (visualizationItem.chartMetadata.redirection != null) {
                RedirectionHandler.applyRedirection(
                    visualizationItem,
                    actionModelListener,
                    documentRepository,
                )
            }
        }
    }

    /**
     * Shared bind flow for single-score cards. Subclasses map their layout's views through the
     * abstract getters.
     */
    abstract class ScoreViewHolder(
        itemView: View,
        private val actionModelListener: ActionHandler,
        private val documentRepository: DocumentRepository,
        private val performanceTraceRepository: PerformanceTrackerFacade,
        private val orientation: BaseAlpChartSectionModel.Orientation,
        private val themeColors: javax.inject.Provider<ThemeColors>,
        private val useAppiumContentDescription: Boolean
    ) : RecyclerView.ViewHolder(itemView) {
        private val context: Context = itemView.context
        val resources: Resources = context.resources
        abstract fun getTitleView(): TextView
        abstract fun getScoreView(): TextView
        abstract fun getFromDateView(): TextView
        abstract fun getDateView(): TextView
        abstract fun getErrorView(): TextView
        abstract fun getPercentView(): TextView
        abstract fun getArrowView(): ImageView
        abstract fun getIconContainer(): View

        /**
         * Open so SizedScoreViewHolder can size the card after this content pass.
         */
        open fun bind(visualizationItem: VisualizationUiItem) {
            if (visualizationItem.chartMetadata.redirection != null) {
                itemView.setOnClickListener { onItemClick(visualizationItem, this, it) }
            } else {
                itemView.setOnClickListener(null)
                itemView.isClickable = false
            }

            // Vertical cards collapse hidden parts with GONE. Horizontal cards use INVISIBLE so
            // every card in the row keeps its space.
            val isVertical = orientation == BaseAlpChartSectionModel.Orientation.VERTICAL

            // The error path sets the title and error, hides score, change and date, and returns
            // early. No accessibility delegate or trace is set for errored items.
            if (visualizationItem.hasBeError) {
                val beError = visualizationItem.beError
                beError?.let {
                    getErrorView().text = context.getString(it.toInt())
                }
                getTitleView().text = visualizationItem.headerTitle
                val titleEmpty = visualizationItem.headerTitle.isNullOrEmpty()
                getTitleView().visibility = if (titleEmpty && isVertical) View.GONE else View.VISIBLE
                getErrorView().visibility = View.VISIBLE
                getScoreView().visibility = if (isVertical) View.GONE else View.INVISIBLE
                getIconContainer().visibility = if (isVertical) View.GONE else View.INVISIBLE
                getDateView().visibility = if (isVertical) View.GONE else View.INVISIBLE
                return
            }

            // Without a single score the bind stops here, with only the click handling applied.
            val singleScore = visualizationItem.singleScore ?: return

            ViewCompat.setAccessibilityDelegate(
                itemView,
                ScoreAccessibilityDelegate(itemView, singleScore, visualizationItem)
            )

            // A trace with the title, item id and the SINGLE_SCORE type name is sent on every
            // bind, including binds of recycled holders.
            performanceTraceRepository.sendMetadataBundle(
                TraceMetadataFactory.createVisualizationTrace(
                    singleScore.chartTitle,
                    visualizationItem.id,
                    VisualizationType.SINGLE_SCORE.name
                )
            )

            // The empty state swaps the score for the single_score_empty_state message. The title,
            // change and description below are still bound.
            if (singleScore.shouldShowEmptyState) {
                getScoreView().visibility = if (isVertical) View.GONE else View.INVISIBLE
                getIconContainer().visibility = if (isVertical) View.GONE else View.INVISIBLE
                getDateView().visibility = if (isVertical) View.GONE else View.INVISIBLE
                getErrorView().text = resources.getString(R.string.single_score_empty_state)
                getErrorView().visibility = View.VISIBLE
            } else {
                getErrorView().visibility = View.GONE
                getScoreView().visibility = View.VISIBLE
            }

            getTitleView().text = singleScore.chartTitle
            getTitleView().visibility =
                if (singleScore.chartTitle.isEmpty() && isVertical) View.GONE else View.VISIBLE

            // The score text color changes only when the score has a color. Otherwise the view
            // keeps its current color.
            singleScore.score.color?.let {
                getScoreView().setTextColor(it)
            }

            getScoreView().text = singleScore.score.formatValue(visualizationItem, context)

            val singleScoreChange = singleScore.change
            if (singleScoreChange?.value != null) {
                getIconContainer().visibility = View.VISIBLE
                ChartStyler.bindTrendIcon(
                    singleScoreChange.trend,
                    getArrowView(),
                    context,
                    singleScoreChange.color,
                    useAppiumContentDescription
                )
                // An empty display text hides the percent view, following the same GONE/INVISIBLE
                // rule as the other views.
                val displayTrendChange = singleScore.getDisplayText(context)
                if (displayTrendChange.isEmpty()) {
                    getPercentView().visibility =
                        if (isVertical) View.GONE else View.INVISIBLE
                } else {
                    getPercentView().text = displayTrendChange
                    getPercentView().setTextColor(singleScoreChange.color)
                    getPercentView().visibility = View.VISIBLE
                }

                // The from-date text is built from the score headers. Null headers give null text,
                // which hides the view.
                val dates = singleScore.score.headers
                val fromDates = dates?.let { ScoreTextFormatter.describeDates(it, context) }
                getFromDateView().text = fromDates
                getFromDateView().visibility = if (fromDates.isNullOrEmpty()) {
                    if (isVertical) View.GONE else View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            } else {
                getIconContainer().visibility = if (isVertical) View.GONE else View.INVISIBLE
            }

            // The description goes in the date view, which is hidden when the description is null
            // or empty.
            val desc = ScoreTextFormatter.getScoreDescription(singleScore, context)
            getDateView().text = desc
            getDateView().visibility =
                if (desc.isNullOrEmpty()) {
                    if (isVertical) View.GONE else View.INVISIBLE
                } else {
                    View.VISIBLE
                }
        }

        /**
         * No redirection check here, because bind attaches this listener only when the item has a
         * redirection. The orientation's displayValue is passed along with the item.
         */
        private fun onItemClick(
            visualizationItem: VisualizationUiItem,
            viewHolder: ScoreViewHolder,
            view: View,
        ) {
            RedirectionHandler.applyRedirection(
                visualizationItem,
                viewHolder.actionModelListener,
                viewHolder.documentRepository,
                viewHolder.orientation.displayValue
            )
        }
    }

    /**
     * While drawing, this trims the legend adapter so that entries after the last fully visible
     * one are removed.
     */
    class LegendScrollDecoration(
        private val adapter: LegendAdapter,
        private val linearLayoutManager: LinearLayoutManager
    ) : RecyclerView.ItemDecoration() {
        /**
         * Runs on every draw pass. It asks the adapter to remove legends from the first position
         * after the last completely visible one.
         */
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            // Position right after the last completely visible legend entry
            val nextPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1
            // For example, when entries 0 to 4 are fully visible and a child exists at index 5,
            // removeLegendsFrom(5) is called. The adapter is taken from the recycler, not the
            // field.
            if (nextPosition != RecyclerView.NO_POSITION && nextPosition > 0 && parent.getChildAt(nextPosition) != null) {
                (parent.adapter as? LegendAdapter)?.removeLegendsFrom(nextPosition)
            }
        }
    }

    /**
     * View type ids. Each must stay distinct, because onCreateViewHolder and onBindViewHolder both
     * branch on them.
     */
    companion object {
        private const val SINGLE_SCORE_ITEM_TYPE = 1
        private const val SIZED_SINGLE_SCORE_ITEM_TYPE = 2
        private const val LINE_CHART_ITEM_TYPE = 3
        private const val BAR_CHART_ITEM_TYPE = 4
        private const val DONUT_CHART_ITEM_TYPE = 5
        private const val UNKNOWN_VIEW_TYPE = 6
    }
}
