/*
 * Feeds a RecyclerView of chart cards. ChartLayoutResolver maps each ChartItem to an integer view
 * type, onCreateViewHolder inflates a data-binding layout and builds the matching holder, and
 * onBindViewHolder passes the item to that holder's bind. Holders belong to three families with
 * shared base classes: single-score cards, latest-score cards with a change percent and arrow, and
 * MPAndroidChart time series cards for bar, line and donut charts. The time series cards observe
 * the shared chart accessibility LiveData, swap between pattern and plain rendering when it
 * changes, and fill a legend RecyclerView through LegendAdapter. Score, latest-score and time
 * series holders show an error text when the report model has the wrong type or carries a message,
 * and they open the item's redirection through BarRangeHelper on click when an ActionHandler is
 * present. Each holder gets the listener, orientation and item count as they are when it is
 * created.
 */
package com.zennetec.mobilesky.ui.homepage

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.ColorUtils
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BarChartBinding
import app.databinding.LineChartCardBinding
import app.databinding.DonutChartBinding
import app.databinding.LatestScoreBinding
import app.databinding.LatestScoreSizedBinding
import app.databinding.ScoreCardBinding
import app.databinding.ScoreTextBinding
import app.databinding.UnknownChartBinding
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.google.android.flexbox.FlexboxLayoutManager
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.nowchat.utilities.DisplayUtils
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel
import app.chart.BarRangeHelper
import app.chart2.openRedirection
import app.chart.ChartType
import app.chart.LegendDrawableFactory
import app.chart.ShortDurationFormatter
import app.chart.allDataSetsHaveSingleValue
import app.chart.configureLeftAxisLabels
import app.chart.createLabelAwareXAxisRenderer
import app.chart.createLineXAxisRenderer
import app.chart.createPlaceholderPoints
import app.chart.createYAxisTitleRenderer
import app.chart.getLineDataSets
import app.chart.getTimeSeriesColor
import app.chart.limitXAxisRange
import app.chart.setupBarLegend
import app.chart.setupLineLegend
import app.chart.setupPieLegend
import app.chart.bar.BarDataSetFactory
import app.chart.bar.GradientBarRenderer
import app.chart.bar.PatternBarRenderer
import app.chart.bar.StackedBarHighlighter
import app.chart.donut.DonutChartDataSet
import app.chart.renderer.DonutSliceRenderer as DonutChartRenderer
import app.chart.donut.PatternDonutRenderer
import theme.ThemeColors
import app.chart3.LineChartConfigurer
import kotlin.math.roundToInt
import app.injection3.PerformanceTrackerFacade
import adapters.ActionHandler
import adapters.ChartLayoutResolver
import adapters.LegendAdapter
import app.accessibility4.dpToPixels
import app.accessibility4.getColorCompat
import app.util.FontScale
import diff.IdentifiableDiffCallback as DiffCallback
import app.resources2.R
import app.trace.PerformanceTrace2 as PerformanceTrace
import app.trace.TraceMetadataFactory

/**
 * Adapter state is the items list plus the section type and orientation from the last updateItems
 * call. Constructor dependencies are handed to each holder as it is created. themeColors is a
 * Provider, so holders call get() at bind time and use whatever ThemeColors it supplies at that
 * moment.
 */
class ChartAdapter(
    private val documentRepository: DocumentRepository,
    private val chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
    private val performanceTraceRepository: PerformanceTrackerFacade,
    private val themeColors: javax.inject.Provider<ThemeColors>,
    private val isDarkTheme: Boolean,
    private val useAppiumContentDescription: Boolean,
    private val chartAdapterItemViewTypeProvider: ChartLayoutResolver,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setActionModelListener runs. Holders copy this value in onCreateViewHolder, so a
     * holder built while it is null never offers a click, even after a listener is set later.
     */
    private var actionModelListener: ActionHandler? = null
    /**
     * Mutated in place by updateItems. The positions given to getItemViewType and onBindViewHolder
     * index straight into it.
     */
    private val items: MutableList<ChartItem> = mutableListOf()
    /**
     * Together with sectionType, this feeds the view type resolver. It is also copied into the
     * score holders at creation, and they pass its displayValue along when opening a redirection.
     */
    private var orientation: BaseAlpChartSectionModel.Orientation =
        BaseAlpChartSectionModel.Orientation.VERTICAL
    /**
     * Stays Report until the first updateItems call replaces it.
     */
    private var sectionType: ChartSectionType = ChartSectionType.Report

    fun setActionModelListener(actionModelListener: ActionHandler) {
        this.actionModelListener = actionModelListener
    }

    /**
     * Replaces the whole list and animates the change. Orientation and section type are stored
     * first so later view type lookups use the new values. The old contents are snapshotted before
     * clearing because DiffUtil needs both lists at once to compute the updates it dispatches. A
     * null newItems leaves the list empty, so every old row is reported as removed.
     */
    fun updateItems(
        newItems: List<ChartItem>?,
        sectionType: ChartSectionType,
        orientation: BaseAlpChartSectionModel.Orientation
    ) {
        this.orientation = orientation
        this.sectionType = sectionType
        // toList makes a separate list. If oldItems referred to items itself, clear would empty it
        // too and the diff would see no old rows.
        val oldItems = items.toList()
        items.clear()
        newItems?.let {
            items.addAll(it)
        }
        DiffUtil.calculateDiff(DiffCallback(oldItems, items)).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Delegates entirely to ChartLayoutResolver. The numbers it returns must match the cases
     * handled in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        chartAdapterItemViewTypeProvider.getViewType(items[position], sectionType, orientation)

    /**
     * Looks up the view type again and casts the holder to the base class that owns bind. Types 1
     * and 4 share SingleScoreViewHolder: type 1 gets a ScoreTextViewHolder through the else branch
     * of onCreateViewHolder and type 4 a SingleScoreCardViewHolder, and both extend it. Type 5
     * casts to LatestScoreViewHolder, the base of LatestScoreCardViewHolder. A type outside 1 to 8
     * is created as a ScoreTextViewHolder but has no case here, so that row is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1, 4 -> (holder as SingleScoreViewHolder).bind(
                items[position]
            )

            2 -> (holder as LineChartViewHolder).bind(items[position])
            3 -> (holder as LatestScoreSizedViewHolder).bind(items[position])
            5 -> (holder as LatestScoreViewHolder).bind(
                items[position]
            )

            6 -> (holder as UnknownChartViewHolder).bind(
                items[position]
            )

            7 -> (holder as BarChartViewHolder).bind(items[position])
            8 -> (holder as DountViewHolder).bind(items[position])
        }
    }

    /**
     * Inflates the binding for the view type and wires the adapter's dependencies into the holder.
     * itemCount, orientation and actionModelListener are read at this moment and kept for the
     * holder's lifetime. For example, a line chart holder created while two items exist keeps
     * half-width sizing on a tablet grid even after the list shrinks to one item.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // The score card binding gets its theme model right after inflation, before the holder is
        // constructed around it.
        4 -> SingleScoreCardViewHolder(
            binding = ScoreCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).apply {
                setThemeModel(themeColors.get())
            },
            themeColors = themeColors,
            actionModelListener = actionModelListener,
            documentRepository = documentRepository,
            performanceTraceRepository = performanceTraceRepository,
            orientation = orientation,
            isDarkTheme = isDarkTheme
        )

        // Types 2, 7 and 8 are the time series holders. They also take the accessibility
        // preference repository, for pattern rendering, and the item count, for width sizing.
        2 -> LineChartViewHolder(
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_chart_line,
                parent,
                false
            ),
            themeColors = themeColors,
            actionModelListener = actionModelListener,
            documentRepository = documentRepository,
            chartAccessibilityPreferenceManager = chartAccessibilityPreferenceManager,
            performanceTraceRepository = performanceTraceRepository,
            itemCount = itemCount,
            isDark = isDarkTheme,
            useAppiumContentDescription = useAppiumContentDescription,
        )

        // The sized latest-score card passes no orientation, so it uses LatestScoreViewHolder's
        // default of VERTICAL for redirections.
        3 -> LatestScoreSizedViewHolder(
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.latest_score_sized, parent, false
            ),
            actionModelListener = actionModelListener,
            documentRepository = documentRepository,
            performanceTraceRepository = performanceTraceRepository,
            themeColors = themeColors
        )

        5 -> LatestScoreCardViewHolder(
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.latest_score, parent, false
            ),
            actionModelListener = actionModelListener,
            documentRepository = documentRepository,
            performanceTraceRepository = performanceTraceRepository,
            orientation = orientation,
            themeColors = themeColors
        )

        // Unknown charts only show an error card, so they get no listener, repository or tracing.
        6 -> {
            UnknownChartViewHolder(
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.unknown_chart, parent, false
                ),
                itemCount = itemCount,
                themeColors = themeColors,
                isDarkTheme = isDarkTheme
            )
        }

        7 -> BarChartViewHolder(
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.bar_chart, parent, false
            ),
            themeColors = themeColors,
            actionModelListener = actionModelListener,
            documentRepository = documentRepository,
            chartAccessibilityPreferenceManager = chartAccessibilityPreferenceManager,
            performanceTraceRepository = performanceTraceRepository,
            itemCount = itemCount,
            isDark = isDarkTheme,
            useAppiumContentDescription = useAppiumContentDescription,
        )

        8 -> DountViewHolder(
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.donut_chart, parent, false
            ),
            themeColors = themeColors,
            actionModelListener = actionModelListener,
            documentRepository = documentRepository,
            chartAccessibilityPreferenceManager = chartAccessibilityPreferenceManager,
            performanceTraceRepository = performanceTraceRepository,
            itemCount = itemCount,
            isDark = isDarkTheme,
            useAppiumContentDescription = useAppiumContentDescription,
        )

        else -> ScoreTextViewHolder(
            binding = ScoreTextBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).apply {
                // This fallback holder serves view type 1 and every unmatched type; its theme
                // model is bound at inflation.
                themeModel = themeColors.get()
            },
            actionModelListener = actionModelListener,
            documentRepository = documentRepository,
            performanceTraceRepository = performanceTraceRepository,
            orientation = orientation,
            themeColors = themeColors
        )
    }

    /**
     * Bar chart card. bindChart installs a renderer that matches the accessibility setting and
     * builds BarData from a BarReportModel. It then styles both axes and, for reports that are not
     * regular bars, fills the legend recycler from the chart's legend entries. An observer
     * rebuilds the renderer, the data and that legend when the setting changes.
     */
    class BarChartViewHolder(
        private val binding: BarChartBinding,
        themeColors: javax.inject.Provider<ThemeColors>,
        actionModelListener: ActionHandler?,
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

        private var dataSets = createPlaceholderPoints(
            getContext()
        )

        /**
         * Observer registered by the most recent bindChart. It is kept so the next bind can remove
         * it before adding a new one; otherwise each rebind of a recycled holder would leave
         * another observer attached that redraws this chart.
         */
        private var accessibilityObserver: Observer<Boolean>? = null

        /**
         * One legend adapter per holder. It is created here, attached in init and refilled on
         * every bind.
         */
        private val legendAdapter =
            LegendAdapter(getContext(), ChartType.Bar, themeColors, chartAccessibilityPreferenceManager, isDark)

        init {
            // The ?. calls skip legend setup when the binding's legendRecycler is null. Nested
            // scrolling is turned off so the legend list does not take part in the enclosing
            // list's nested scrolling.
            binding.legendRecycler?.adapter = legendAdapter
            binding.legendRecycler?.isNestedScrollingEnabled = false
        }

        /**
         * Accent color with alpha CHART_FILL_ALPHA, which is 100 of 255, about 39% opacity.
         * bindChart applies the same blend to the left axis grid lines.
         */
        fun getBarFillColor(): Int {
            val fillAlpha = CHART_FILL_ALPHA

            return ColorUtils.setAlphaComponent(getThemeColors().get().chartAccentColor, fillAlpha)
        }

        fun getTextColor(): Int {
            return getThemeColors().get().chartTextColor
        }

        /**
         * Builds the bar data sets through BarDataSetFactory from the report, the theme text color
         * and the translucent fill, and forwards the accessibility flag to it. The cast to
         * List<IBarDataSet> is unchecked for the element type at runtime, so a wrong element type
         * would only fail later, when the chart reads the sets.
         */
        private fun createBarData(
            report: BarReportModel,
            chartAccessibilityEnabled: Boolean
        ): com.github.mikephil.charting.data.BarData {
            val textColor = getTextColor()
            val fillColor = getBarFillColor()

            val barSet =
                BarDataSetFactory(report, textColor, fillColor, emptyList())

            val barDataSets = barSet.createDataSets(false, chartAccessibilityEnabled) as List<IBarDataSet>

            return com.github.mikephil.charting.data.BarData(barDataSets)
        }

        /**
         * Creates and installs a new renderer on each call: PatternBarRenderer with a
         * LegendDrawableFactory for the current theme when accessibility is on,
         * GradientBarRenderer otherwise. needsRendererUpdate compares the installed type against
         * the requested mode to decide whether the observer must call this again.
         */
        private fun updateRenderer(chartAccessibilityEnabled: Boolean) {
            val chart = binding.barChart
            val renderer = if (chartAccessibilityEnabled) {
                PatternBarRenderer(
                    getContext(),
                    getThemeColors().get(),
                    LegendDrawableFactory(getContext(), isDark()),
                    chart,
                    chart.animator,
                    chart.viewPortHandler
                )
            } else {
                GradientBarRenderer(
                    getContext(),
                    chart,
                    chart.animator,
                    chart.viewPortHandler
                )
            }
            chart.renderer = renderer
        }

        /**
         * Returns true when the installed renderer does not belong to the requested mode. In plain
         * mode the renderer must be both a GradientBarRenderer and a BarChartRenderer.
         */
        private fun needsRendererUpdate(chartAccessibilityEnabled: Boolean): Boolean {
            val chart = getChart()
            val rendererOk = if (chartAccessibilityEnabled) {
                chart.renderer is PatternBarRenderer
            } else {
                chart.renderer is GradientBarRenderer && chart.renderer is com.github.mikephil.charting.renderer.BarChartRenderer
            }
            return !rendererOk
        }

        /**
         * Precondition: the report is a BarReportModel; the cast below throws ClassCastException
         * otherwise. The steps run in order: theme, observer, renderer, data, axis formatting, x
         * range, legend, then click wiring. The axis steps need the data because they read yMax
         * and the x range from it.
         */
        override fun bindChart(timeSeriesReportModel: TimeSeriesReportModel) {
            binding.themeModel = getThemeColors().get()
            binding.isDarkTheme = isDark()

            val chart = binding.barChart
            // Clears custom legend entries left by an earlier bind before setupBarLegend adds new
            // ones.
            chart.legend.resetCustom()
            chart.legend.setWordWrapEnabled(true)

            // Only when useAppiumContentDescription is set does the chart view get a description
            // built from the chart title, for Appium-based UI test lookup.
            if (isAppiumContentDescription()) {
                binding.barChart.contentDescription =
                    getContext().getString(R.string.chart_contentdescription, timeSeriesReportModel.chartTitle)
            }

            val report = timeSeriesReportModel as BarReportModel

            getErrorView().visibility = View.GONE
            chart.visibility = View.VISIBLE
            chart.setHighlighter(StackedBarHighlighter(chart))

            // Null when the LiveData has never been set. Null counts as off for the initial setup
            // below, while the observer receives whatever value is set later.
            val chartAccessibilityEnabled = getAccessibilityEnabled().value

            // Detaches the observer from this holder's previous bind before registering a new one.
            // The view's context must be a LifecycleOwner, or the cast throws.
            accessibilityObserver?.let { getAccessibilityEnabled().removeObserver(it) }
            getAccessibilityEnabled().observe(getContext() as LifecycleOwner,
                Observer<Boolean> { isEnabled ->
                    if (needsRendererUpdate(isEnabled)) {
                        updateRenderer(isEnabled)
                        // Rebuilds the data because the data sets are created for a specific mode.
                        // The report comes from this bind's lambda, and the observer registered on
                        // the next bind captures the next report.
                        chart.data = createBarData(timeSeriesReportModel as BarReportModel, isEnabled)

                        if (!report.isRegularBar) {
                            chart.setupBarLegend(timeSeriesReportModel.categories, getTextColor())

                            legendAdapter.setLegends(
                                chart.legend.entries.toList(),
                                getItemClickListener()
                            )
                            setLayoutManagerLegend(legendAdapter)
                        }

                        chart.invalidate()
                    }
                }.also { accessibilityObserver = it }
            )

            // Installs the renderer before assigning data, the same order the observer uses.
            updateRenderer(chartAccessibilityEnabled ?: false)

            val barData = createBarData(report, chartAccessibilityEnabled ?: false)
            // Bar width is in x-axis units. With one bar per integer x value, 0.6 leaves a 0.4 gap
            // between neighbouring bars.
            barData.setBarWidth(0.6f)
            chart.data = barData

            // Left axis labels come from BarRangeHelper, which receives the report and a fresh
            // ShortDurationFormatter for every label.
            chart.axisLeft.setValueFormatter(object : com.github.mikephil.charting.formatter.ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
                    val formatter = BarRangeHelper.formatAxisValue(
                        getContext(),
                        timeSeriesReportModel,
                        value,
                        ShortDurationFormatter()
                    )
                    return formatter
                }
            })

            chart.axisLeft.setTextColor(getThemeColors().get().axisTextColor)
            // getDimension returns pixels, and dividing by density turns that back into dp, the
            // unit MPAndroidChart's setTextSize takes. For example, 24px at density 2.0 gives 12.
            chart.axisLeft.setTextSize(
                getContext().resources.getDimension(R.dimen.chart_yaxis_text_size) / getContext().resources.displayMetrics.density
            )

            // Must follow the data assignment because yMax is read from the data. A yMax of 47.6
            // is rounded to 48 before configureLeftAxisLabels receives it.
            configureLeftAxisLabels(chart.axisLeft, chart.yMax.roundToInt())

            // Turns off tap and drag highlighting, the right axis, the chart's own legend, the
            // description, the x grid lines and both axis lines. Where legends are shown, the
            // recycler shows them instead.
            chart.setHighlightPerDragEnabled(false)
            chart.setHighlightPerTapEnabled(false)
            chart.axisRight.setEnabled(false)
            chart.legend.setEnabled(false)
            chart.description.setEnabled(false)
            chart.legend.setTextColor(0)
            chart.xAxis.setDrawGridLines(false)
            chart.axisLeft.setDrawAxisLine(false)
            chart.xAxis.setDrawAxisLine(false)
            chart.axisLeft.setXOffset(2.dpToPixels())
            chart.xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM)
            // Dashed left grid lines with a 5dp dash, a 10dp gap and phase 0.
            chart.axisLeft.enableGridDashedLine(5.dpToPixels(), 10.dpToPixels(), 0f)
            chart.axisLeft.setGridLineWidth(getContext().resources.getFloat(R.dimen.chart_yaxis_line_thickness))
            chart.axisLeft.setGridColor(
                ColorUtils.setAlphaComponent(
                    getThemeColors().get().chartAccentColor,
                    CHART_FILL_ALPHA
                )
            )
            chart.setDrawBorders(false)
            chart.legend.setEnabled(false)
            chart.xAxis.setDrawLabels(true)
            chart.setScaleEnabled(false)
            // Bars always start from zero, whatever the data minimum.
            chart.axisLeft.setAxisMinimum(0f)

            chart.setFitBars(true)

            // configureXAxis reads chart.data for xMin and xMax, so it must run after the data is
            // set. Its 15-label cap matches the visible x range maximum of 15 set next.
            configureXAxis(timeSeriesReportModel)
            chart.setVisibleXRangeMaximum(15f)
            val clickListener = getItemClickListener()
            if (report.isRegularBar) {
                // Hide legend recycler view if not needed
                binding.legendRecycler?.visibility = View.GONE
            } else {
                // adjustChartHeight reads the legend recycler's visibility as it is now, before
                // setLayoutManagerLegend makes it visible.
                adjustChartHeight()
                chart.setupBarLegend(timeSeriesReportModel.categories, getTextColor())

                // Legend rows are copied from the entries setupBarLegend has just placed on the
                // chart legend, so these calls must stay in this order.
                legendAdapter.setLegends(
                    chart.legend.entries.toList(),
                    clickListener
                )
                setLayoutManagerLegend(legendAdapter)
            }

            // The chart itself takes no drag, click or focus, so clicks go to the surrounding
            // card.
            chart.setDragEnabled(false)
            chart.setOnTouchListener(null)  // Disable touch interaction if needed

            chart.isClickable = false
            chart.isFocusable = false

            // The card click opens the redirection when a listener and a redirection exist, and
            // isClickable mirrors that. The accessibility delegate reports clickability from
            // hasOnClickListeners.
            binding.barChartCard.setOnClickListener(getItemClickListener())
            binding.barChartCard.isClickable = clickListener != null

        }

        /**
         * Sets the x axis to one label per integer step and pads half a unit on each side of the
         * data range. With xMin 0 and xMax 4 the axis spans -0.5 to 4.5, so each of the five bars
         * sits centred in its own slot. Only the first 15 x labels go to the label-aware renderer,
         * and the label count follows that list. Requires chart data to be set, since xMin and
         * xMax are read from it.
         */
        fun configureXAxis(report: TimeSeriesReportModel) {
            val barChart = getChart() as BarChart
            val leftAxisTransformer = barChart.getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT)
            val labels = report.xLabels.take(15)
            barChart.xAxis.setGranularity(1f)
            barChart.xAxis.setAxisMinimum(barChart.data.xMin - 0.5f)
            barChart.xAxis.setAxisMaximum(barChart.data.xMax + 0.5f)

            barChart.xAxis.setLabelCount(labels.size)
            barChart.setXAxisRenderer(
                createLabelAwareXAxisRenderer(
                    barChart,
                    getContext(),
                    getThemeColors().get(),
                    barChart.viewPortHandler,
                    leftAxisTransformer,
                    barChart.xAxis,
                    labels
                )
            )
        }

        /**
         * The base class uses these accessors to show errors, size the card and place the legend.
         */
        override fun getChart() = binding.barChart
        override fun getContainer(): View = binding.barChartCard
        override fun getErrorView(): TextView = binding.errorMessageView
        override fun getRecyclerView(): RecyclerView? = binding.legendRecycler
        override fun getTitleView(): TextView = binding.barChartTitle

        companion object {
            private const val CHART_FILL_ALPHA = 100 // Alpha for fill and axis line colors (0-255)
        }
    }

    /**
     * Base for latest-score cards. bind checks the model type and then shows either an error
     * layout or the score, change percent, date and direction arrow. Subclasses fill their own
     * bindings through bindDetails and bindError and supply the views through the abstract
     * getters.
     */
    abstract class LatestScoreViewHolder(
        itemView: View,
        private val themeColors: javax.inject.Provider<ThemeColors>,
        private val actionModelListener: ActionHandler?,
        private val documentRepository: DocumentRepository,
        private val performanceTraceRepository: PerformanceTrackerFacade,
        private val orientation: BaseAlpChartSectionModel.Orientation = BaseAlpChartSectionModel.Orientation.VERTICAL

    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Runs before the context and resources fields below are initialised, because Kotlin
         * initialises members in source order, so the delegate setup must not use them. The
         * delegate checks click listeners each time accessibility queries the node, so it reflects
         * listeners that bind adds or clears later.
         */
        init {
            applyAccessibilityDelegate(itemView)
        }

        private val context: Context = itemView.context
        private val resources: Resources = context.resources

        /**
         * Click state is reset first because a recycled holder still carries the previous item's
         * listener.
         */
        fun bind(chartItem: ChartItem) {
            itemView.setOnClickListener(null)
            itemView.isClickable = false
            // A model of another type produces an error card: the generic report error in the
            // error view, the item title, and no score, percent, dates or arrow. The
            // LatestScoreModel built here carries the report's own message, or the generic text
            // when that is empty, and only bindError receives it.
            if (chartItem.chartReportModel !is LatestScoreModel) {
                val latestScoreModelConversion = LatestScoreModel()

                latestScoreModelConversion.chartErrorMessage =
                    if (chartItem.chartReportModel
                            .chartErrorMessage
                            .isEmpty()
                    ) resources.getString(R.string.error_report) else chartItem.chartReportModel
                        .chartErrorMessage
                getErrorView().text = resources.getString(R.string.error_report)
                getTitleView().text =
                    chartItem.chartMetadata.title
                getErrorView().visibility = View.VISIBLE
                getTitleView().visibility = View.VISIBLE
                getScoreView().visibility = View.GONE
                getPercentView().visibility = View.GONE
                getDateView().visibility = View.GONE
                getFromDateView().visibility = View.GONE
                getArrowView().visibility = View.GONE
                bindError(latestScoreModelConversion)
                return
            }

            val report = chartItem.chartReportModel as LatestScoreModel
            updateTracking(report)
            bindDetails(report)
            val title = chartItem.chartMetadata.title
            // A null or empty item title falls back to the report name.
            getTitleView().text = if (title.isNullOrEmpty()) report.name else title
            val scoreDetails = report.paScoreDetails

            // The change string is parsed leniently: "12.5" gives 12.5, while a missing or
            // unparsable value gives null, which is passed on as 0.0.
            val changePercent: Double? = scoreDetails?.change?.toDoubleOrNull()

            // BarRangeHelper picks the color from the change value and the direction. The same
            // color is applied to both the percent text and the arrow.
            var color: Int =
                BarRangeHelper.getChangeColor(
                    themeColors.get(),
                    changePercent ?: 0.0,
                    scoreDetails?.direction
                )

            // Black means no direction color, use the theme text color
            if (color == Color.BLACK) {
                color = themeColors.get().primaryTextColor
            }

            getPercentView().setTextColor(color)
            getArrowView().setTextColor(color)
            getScoreView().text = report.scoreText

            // Missing score details leave the date empty and the arrow hidden, because setArrow
            // then receives an empty string.
            getDateView().text = report.paScoreDetails?.humanDate ?: ""
            setArrow(
                report.paScoreDetails?.changeArrow ?: ""
            )

            val percentText = report.percentText

            // An empty percent hides the view, but the text below is still assigned.
            if (percentText.isEmpty()) {
                getPercentView().visibility = View.GONE
            }

            // Wrap in left-to-right override marks so the sign stays in front
            getPercentView().text =
                "\u202D $percentText \u202C"
            // The content description omits the direction marks so screen readers read only the
            // percent text.
            getPercentView().contentDescription = percentText
            // The error view doubles as a message line: the no-data text for zero reports, the
            // report's error message for error reports, and empty otherwise.
            getErrorView().text = getScoreMessage(report)

            // Zero and error reports stay non-clickable. For others the click goes to onItemClick,
            // which still needs a listener and a redirection.
            if (!report.isZero && !report.isError) {
                itemView.setOnClickListener { v: View ->
                    onItemClick(
                        chartItem,
                        v
                    )
                }
            }
            // The render trace and the view tracking above are sent only on this success path; the
            // error path returns before reaching them.
            performanceTraceRepository.sendPerformanceTrace(PerformanceTrace.RenderChartsInAlp)
        }

        /**
         * isZero is checked before isError, so a report flagged as both shows the no-data text.
         */
        private fun getScoreMessage(report: LatestScoreModel): String =
            when {
                report.isZero -> resources.getString(R.string.no_data_found)
                report.isError -> report.chartErrorMessage
                else -> ""
            }

        abstract fun bindDetails(report: LatestScoreModel)
        abstract fun bindError(report: LatestScoreModel)

        /**
         * Does nothing without a listener or a redirection. The orientation's displayValue is
         * passed along to the redirection.
         */
        private fun onItemClick(chartItem: ChartItem, v: View) {
            if (actionModelListener != null && chartItem.chartMetadata.redirection != null) {
                BarRangeHelper.openRedirection(
                    chartItem,
                    actionModelListener,
                    documentRepository,
                    orientation.displayValue
                )
            }
        }

        /**
         * Shows the arrow view first and hides it again for "steady" and for any other value,
         * including the empty string. Only "up" and "down" set a glyph and leave the arrow
         * visible.
         */
        private fun setArrow(arrowChange: String) {
            getArrowView().visibility = View.VISIBLE
            when (arrowChange) {
                "up" -> getArrowView().text =
                    "\u25B2"

                "down" -> getArrowView().text =
                    "\u25BC"

                "steady" -> getArrowView().visibility = View.GONE
                else -> getArrowView().visibility = View.GONE
            }
        }

        abstract fun getArrowView(): TextView
        abstract fun getErrorView(): TextView
        abstract fun getFromDateView(): TextView
        abstract fun getDateView(): TextView
        abstract fun getPercentView(): TextView
        abstract fun getScoreView(): TextView
        abstract fun getTitleView(): TextView

        protected fun getResources(): Resources {
            return resources
        }

        fun getThemeColors(): javax.inject.Provider<ThemeColors> {
            return themeColors
        }

        /**
         * Sends the report name, id and type name as a view trace. A null reportType sends null as
         * the type name.
         */
        fun updateTracking(latestScoreModel: LatestScoreModel) {
            performanceTraceRepository.sendMetadataBundle(
                TraceMetadataFactory
                    .createReportViewTrace(
                        latestScoreModel.name,
                        latestScoreModel.chartReportId,
                        latestScoreModel.reportType?.name
                    )
            )
        }
    }

    /**
     * Base for single-score cards. bind checks that the model is a ScoreReportModel, then colors
     * the score and fills the title and message. It enables the card click only when there is no
     * message. Subclass bindings are filled through bindDetails and bindError.
     */
    abstract class SingleScoreViewHolder(
        itemView: View,
        private val actionModelListener: ActionHandler?,
        private val documentRepository: DocumentRepository,
        private val performanceTraceRepository: PerformanceTrackerFacade,
        private val orientation: BaseAlpChartSectionModel.Orientation,
        private val themeColors: javax.inject.Provider<ThemeColors>
    ) : RecyclerView.ViewHolder(itemView) {

        init {
            applyAccessibilityDelegate(itemView)
        }

        private val context: Context = itemView.context
        private val resources: Resources = context.resources

        fun bind(chartItem: ChartItem) {
            itemView.setOnClickListener(null)
            itemView.isClickable = false
            // A model of another type shows the converted message. Unlike the latest-score base, a
            // report's own non-empty error text is displayed here instead of the generic one.
            if (chartItem.chartReportModel !is ScoreReportModel) {
                val scoreModelConversion = ScoreReportModel()
                scoreModelConversion.chartErrorMessage =
                    if (chartItem.chartReportModel.chartErrorMessage.isEmpty()) {
                        resources.getString(R.string.error_report)
                    } else {
                        chartItem.chartReportModel.chartErrorMessage
                    }
                getErrorView().text = scoreModelConversion.chartErrorMessage
                getTitleView().text =
                    chartItem.chartMetadata.title
                getErrorView().visibility = View.VISIBLE
                getTitleView().visibility = View.VISIBLE
                getScoreView().visibility = View.GONE
                bindError(scoreModelConversion)
                return
            }

            val report = chartItem.chartReportModel as ScoreReportModel
            // Tracing uses the report's chartTitle, not the item title.
            performanceTraceRepository.sendMetadataBundle(
                TraceMetadataFactory
                    .createReportViewTrace(
                        report.chartTitle,
                        report.chartReportId, report.reportType?.name
                    )
            )
            bindDetails(report)

            // The theme's primary text color is passed in as the model's fallback color, and a
            // black result is replaced with it as well.
            var color = report.getScoreTextColor(themeColors.get().primaryTextColor)
            // Black means no score color, use the theme text color
            if (color == Color.BLACK) {
                color = themeColors.get().primaryTextColor
            }
            getScoreView().setTextColor(color)

            val title = chartItem.chartMetadata.title

            // A null or empty item title falls back to the report's chartTitle.
            getTitleView().text =
                if (title.isNullOrEmpty()) report.chartTitle
                else title
            val messageText = getScoreMessage(report)
            getErrorView().text = messageText

            // The click is wired only when the message is empty, meaning the report is neither a
            // zero error nor an error. TextUtils.isEmpty also treats null as empty.
            if (TextUtils.isEmpty(messageText)) {
                itemView.setOnClickListener { v: View ->
                    onItemClick(
                        chartItem,
                        report,
                        v
                    )
                }
            }
        }

        /**
         * isZeroError is checked before isError. When both are false the result is empty, which
         * lets bind enable the click.
         */
        private fun getScoreMessage(report: ScoreReportModel): String {
            return if (report.isZeroError) {
                resources.getString(R.string.err_no_matching_records)
            } else if (report.isError) {
                report.chartErrorMessage
            } else ""
        }

        /**
         * Requires a listener, a redirection on the item and a report that is not a zero error;
         * otherwise the click is ignored.
         */
        private fun onItemClick(
            chartItem: ChartItem,
            report: ScoreReportModel,
            v: View
        ) {
            if (actionModelListener != null && chartItem.chartMetadata.redirection != null
                && !report.isZeroError
            ) {
                BarRangeHelper.openRedirection(
                    chartItem,
                    actionModelListener,
                    documentRepository,
                    orientation.displayValue
                )
            }
        }

        abstract fun bindDetails(report: ScoreReportModel)
        abstract fun bindError(report: ScoreReportModel)

        fun getResources(): Resources {
            return resources
        }

        abstract fun getTitleView(): TextView
        abstract fun getErrorView(): TextView
        abstract fun getScoreView(): TextView
    }

    /**
     * Shared flow for chart cards. bind sizes the card, stores the item and sends wrong-type,
     * empty or failed reports to showError. Otherwise it traces the view, calls the subclass
     * bindChart, sets the title and x-axis color and sends a render trace. Subclasses supply the
     * chart, container, title, error view and legend recycler, and use the helpers here for click
     * listeners, legend layout and the accessibility LiveData.
     */
    abstract class BaseTimeSeriesViewHolder(
        itemView: View,
        private val themeColors: javax.inject.Provider<ThemeColors>,
        private val actionModelListener: ActionHandler?,
        private val documentRepository: DocumentRepository,
        private val chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        private val performanceTraceRepository: PerformanceTrackerFacade,
        private val itemCount: Int,
        private val isDark: Boolean,
        private val useAppiumContentDescription: Boolean

    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Assigned by bind before bindChart runs. getItemClickListener and onChartClick read it,
         * so calling them before the first bind throws UninitializedPropertyAccessException.
         */
        private lateinit var chartItem: ChartItem
        private val context: Context = itemView.context
        private val resources: Resources = context.resources
        /**
         * Error text color and size are read from resources once per holder. textSize is an
         * integer resource that gets applied as the error view's text size.
         */
        private val textColor =
            context.getColorCompat(R.color.chart_error_text)
        private val textSize =
            resources.getInteger(R.integer.alp_unknown_chart_error_text_size)
        private val cardPadding = context.resources.getDimension(R.dimen.chart_spacing_small)
        /**
         * Fixed at creation from the adapter's item count at that time. It decides whether the
         * card takes half the width on tablets.
         */
        private val isSingleItem: Boolean = itemCount == 1

        init {
            applyAccessibilityDelegate(itemView)
        }

        /**
         * Returns a new listener only when both an ActionHandler and a redirection on the current
         * item exist. Otherwise it returns null, and callers use that to mark their card
         * non-clickable.
         */
        fun getItemClickListener(): View.OnClickListener? {
            var listener: View.OnClickListener? = null
            if (actionModelListener != null) {
                if (chartItem.chartMetadata.redirection != null) {
                    listener = View.OnClickListener { v -> onChartClick(v) }
                }
            }
            return listener
        }

        /**
         * Uses the taller legend height when the legend recycler exists and is visible, and the
         * score card height otherwise. It writes layoutParams.height directly without requesting a
         * layout, so the new height applies on the next layout pass.
         */
        open fun adjustChartHeight() {
            val recyclerView = getRecyclerView()
            if (recyclerView != null && recyclerView.visibility == View.VISIBLE) {
                getChart().layoutParams.height =
                    context.resources.getDimension(R.dimen.chart_height_with_legend).toInt()
            } else {
                getChart().layoutParams.height =
                    context.resources.getDimension(R.dimen.scoreCardHeight).toInt()
            }
        }

        /**
         * Passes no orientation, unlike the score holders. getItemClickListener has already
         * checked for a listener and a redirection before creating the listener that calls this.
         */
        private fun onChartClick(v: View) {
            BarRangeHelper.openRedirection(
                chartItem,
                actionModelListener,
                documentRepository
            )
        }

        /**
         * The donut holder overrides this to return null, so bind skips the axis text color for
         * donut charts.
         */
        open fun getXAxis(): com.github.mikephil.charting.components.XAxis? {
            return getChart().xAxis
        }

        /**
         * Only grid layout params are changed; params of any other type keep their width. On a
         * tablet, unless this was the only item, the card takes half the screen width minus
         * DisplayUtils.dpToPx(32). For example, if that returns 64 on a 1600px-wide display, the
         * width is 800 - 64 = 736. Phones and single items fill the parent.
         */
        fun adjustChartWidth(params: ViewGroup.LayoutParams?) {
            if (params is GridLayoutManager.LayoutParams) {
                if (context.resources.getBoolean(R.bool.isTablet) && !isSingleItem) {
                    // Half of the screen width minus the card padding
                    val displayMetrics = DisplayMetrics()
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                        displayMetrics
                    )
                    params.width = displayMetrics.widthPixels / 2 - DisplayUtils.dpToPx(context.resources, 32)
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }

        fun bind(chartItem: ChartItem) {
            // Width is adjusted before any early return, so error cards are sized the same way as
            // chart cards.
            adjustChartWidth(getContainer().layoutParams)
            this.chartItem = chartItem
            // A model of another type gets its message filled in on the model object itself,
            // defaulting to the generic report error, and is then shown as an error.
            if (chartItem.chartReportModel !is TimeSeriesReportModel) {
                chartItem.chartReportModel.chartErrorMessage =
                    if (chartItem.chartReportModel.chartErrorMessage.isEmpty())
                        resources.getString(R.string.error_report)
                    else chartItem.chartReportModel.chartErrorMessage
                showError(chartItem)
                return
            }

            val report = chartItem.chartReportModel as TimeSeriesReportModel
            val chart = getChart()

            // An empty report always gets the no-items text, replacing any error message it
            // already had.
            if (report.isEmpty()) {
                report.chartErrorMessage = resources.getString(R.string.no_items_available)
            }

            val messageText = report.chartErrorMessage

            val errorView = getErrorView()

            // Check if we have an message to display
            val hasChartErrorMessage = messageText.isNotEmpty()

            // showError then replaces the ytitle set here with the item title and hides the chart,
            // so the title left on screen is chartItem.title.
            if (hasChartErrorMessage) {
                errorView.text = messageText
                errorView.setTextColor(textColor)
                errorView.textSize = textSize.toFloat()
                errorView.visibility = View.VISIBLE
                getTitleView().text = report.ytitle
                showError(chartItem)
                chart.visibility = View.GONE
                return
            }
            // Resets a recycled holder that last showed an error.
            errorView.visibility = View.GONE
            chart.visibility = View.VISIBLE

            // update tracking information
            traceRender(report)
            // bindChart runs after chartItem is stored, which its calls to getItemClickListener
            // need, and before the title is set.
            bindChart(report)

            // The title is written only when the report asks for it. A null or empty item title
            // falls back to the report's charTitle.
            if (report.toShowChartTitle()) {
                val title = chartItem.chartMetadata.title
                getTitleView().text = if (title.isNullOrEmpty()) report.charTitle else title
            }
            // The message is empty here, because any non-empty message returned earlier.
            getErrorView().text = report.chartErrorMessage
            getXAxis()?.setTextColor(getThemeColors().get().axisTextColor)
            performanceTraceRepository.sendPerformanceTrace(PerformanceTrace.RenderChartsInAlp)
        }

        abstract fun bindChart(timeSeriesReportModel: TimeSeriesReportModel)

        open fun getThemeColors(): javax.inject.Provider<ThemeColors> = themeColors

        fun traceRender(timeSeries: TimeSeriesReportModel) {
            performanceTraceRepository.sendMetadataBundle(
                TraceMetadataFactory
                    .createReportViewTrace(
                        timeSeries.charTitle,
                        timeSeries.chartReportId, timeSeries.reportType?.name
                    )
            )
        }

        /**
         * Builds a new horizontal LinearLayoutManager that refuses horizontal scrolling and
         * attaches a LegendItemDecoration bound to it. It also makes the legend recycler visible,
         * which is what adjustChartHeight checks.
         */
        protected fun setLayoutManagerLegend(adapter: LegendAdapter) {
            // Legends that do not fit are removed by the decoration instead of scrolled
            val mLayoutManager = object : LinearLayoutManager(context) {
                override fun canScrollHorizontally(): Boolean = false
            }
            mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            getRecyclerView()?.let {
                it.visibility = View.VISIBLE
                it.layoutManager = mLayoutManager
                it.itemAnimator = DefaultItemAnimator()
                it.addItemDecoration(
                    LegendItemDecoration(adapter, mLayoutManager)
                )
            }
        }

        fun getContext(): Context = context
        /**
         * Every chart holder observes this same LiveData instance from the accessibility
         * repository.
         */
        fun getAccessibilityEnabled(): MutableLiveData<Boolean> {
            return chartAccessibilityPreferenceManager.chartAccessibilityLiveData
        }

        fun isAppiumContentDescription(): Boolean {
            return useAppiumContentDescription
        }

        abstract fun getTitleView(): TextView
        abstract fun getErrorView(): TextView
        abstract fun getContainer(): View
        abstract fun getChart(): Chart<*>
        /**
         * Called at the end of showError so subclasses can hide extra title views. Empty by
         * default.
         */
        open fun hideTitleOnError() {}
        abstract fun getRecyclerView(): RecyclerView?
        fun showError(chartItem: ChartItem) {
            val messageText = chartItem.chartReportModel.chartErrorMessage
            val errorView = getErrorView()
            errorView.text = messageText
            errorView.setTextColor(textColor)
            errorView.textSize = textSize.toFloat()
            errorView.visibility = View.VISIBLE
            getTitleView().text = chartItem.title
            hideTitleOnError()
            getChart().visibility = View.GONE
        }

        fun isDark(): Boolean {
            return isDark
        }
    }

    /**
     * Donut card. It builds PieData from a DonutReportModel and switches between
     * PatternDonutRenderer and the plain slice renderer as the accessibility setting changes.
     * Slice legends appear in a recycler laid out by a FlexboxLayoutManager, not in the chart's
     * own legend.
     */
    class DountViewHolder(
        private val binding: DonutChartBinding,
        themeColors: javax.inject.Provider<ThemeColors>,
        actionModelListener: ActionHandler?,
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
        private var donutDataBuilder: DonutChartDataSet? = null

        private var accessibilityObserver: Observer<Boolean>? = null

        /**
         * One legend adapter per holder. It is attached in init and refilled on each bind and on
         * each renderer change.
         */
        private val legendAdapter =
            LegendAdapter(getContext(), ChartType.Donut, themeColors, chartAccessibilityPreferenceManager, isDark)

        init {
            binding.legendRecycler.adapter = legendAdapter
            binding.legendRecycler.isNestedScrollingEnabled = false
        }

        /**
         * Keeps only the first pie data set; first() throws NoSuchElementException if the builder
         * returns none. Values are not drawn on the slices, slices touch with no spacing, and a
         * highlighted slice shifts 5dp outward.
         */
        fun buildDonutData(
            report: DonutReportModel,
            chartAccessibilityEnabled: Boolean
        ): com.github.mikephil.charting.data.PieData {
            val builder = DonutChartDataSet(
                report,
                getTextColor(),
                getHoleColor(),
                emptyList(),
                getThemeColors().get().chartTextColor,
                true
            )
            donutDataBuilder = builder
            val pieDataSets = builder.createDataSets(chartAccessibilityEnabled) as List<IPieDataSet>

            with(pieDataSets.first() as PieDataSet) {
                setDrawValues(false)
                setSliceSpace(0.0f)
                setSelectionShift(5f)
                setAutomaticallyDisableSliceSpacing(true)
            }
            return com.github.mikephil.charting.data.PieData(pieDataSets.first())
        }

        /**
         * Pattern renderer when accessibility is on; otherwise the plain slice renderer, imported
         * under the name DonutChartRenderer.
         */
        private fun applyRendererChange(chartAccessibilityEnabled: Boolean) {
            val donutChart = binding.donutChart
            val renderer = if (chartAccessibilityEnabled) {
                PatternDonutRenderer(
                    getContext(),
                    getThemeColors().get(),
                    LegendDrawableFactory(getContext(), isDark()),
                    donutChart,
                    donutChart.animator,
                    donutChart.viewPortHandler
                )
            } else {
                DonutChartRenderer(
                    donutChart,
                    donutChart.animator,
                    donutChart.viewPortHandler
                )
            }
            donutChart.renderer = renderer
        }

        /**
         * Precondition: the model is a DonutReportModel; the cast throws otherwise. The
         * accessibility delegate is applied again on every bind, replacing the one set in the base
         * init. The card's description is always the chart title, while the chart view gets its
         * own description only in Appium mode.
         */
        override fun bindChart(timeSeriesReportModel: TimeSeriesReportModel) {
            applyAccessibilityDelegate(itemView)
            binding.themeModel = getThemeColors().get()
            binding.isDarkTheme = isDark()
            binding.donutCard.contentDescription = timeSeriesReportModel.chartTitle
            binding.donutLabelView.visibility = View.VISIBLE

            val chart = binding.donutChart
            chart.legend.resetCustom()
            chart.legend.setWordWrapEnabled(true)

            val report =
                timeSeriesReportModel as DonutReportModel
            getErrorView().visibility = View.GONE
            chart.visibility = View.VISIBLE
            // Without a formatter config, yAxisDuration is false, so setupPieLegend receives true
            // as its last argument.
            val yAxisDuration =
                report.formattersConfig?.yAxisDuration ?: false

            val chartAccessibilityEnabled =
                getAccessibilityEnabled().value ?: false

            if (isAppiumContentDescription()) {
                binding.donutChart.contentDescription =
                    getContext().getString(
                        R.string.chart_contentdescription_pie,
                        timeSeriesReportModel.chartTitle
                    )
            }

            // Same observer replacement as the bar card. The view's context must be a
            // LifecycleOwner for the cast to succeed.
            accessibilityObserver?.let { getAccessibilityEnabled().removeObserver(it) }
            getAccessibilityEnabled().observe(
                getContext() as LifecycleOwner,
                Observer<Boolean> { isEnabled ->
                    if (needsRendererUpdateFor(isEnabled)) {
                        chart.data = buildDonutData(report, isEnabled)
                        applyRendererChange(isEnabled)
                        setupPieLegend(
                            chart,
                            report.formattersConfig?.unitFormat,
                            !yAxisDuration
                        )
                        // Refresh legend adapter
                        legendAdapter.setLegends(
                            chart.legend.entries.toList(),
                            getItemClickListener()
                        )
                        // Make text transparent
                        chart.setEntryLabelColor(Color.TRANSPARENT)
                        updateLayoutManager()
                        chart.invalidate()
                    }
                }.also { accessibilityObserver = it }
            )

            // Initial renderer for the current setting; a null value counts as off.
            applyRendererChange(chartAccessibilityEnabled)

            chart.data = buildDonutData(report, chartAccessibilityEnabled)

            // Slice values become percentages of the total, so a slice of 30 out of 120 shows as
            // 25%.
            chart.setUsePercentValues(true)
            chart.description.setEnabled(false)
            chart.setDragDecelerationFrictionCoef(0.95f)
            chart.setCenterText("")
            chart.setCenterTextSize(getContext().resources.getDimension(R.dimen.donut_center_text_size))
            chart.setCenterTextColor(
                getThemeColors().get().primaryTextColor
            )
            chart.setDrawHoleEnabled(true)
            chart.setHoleColor(
                getThemeColors().get().cardBackgroundColor
            )
            // In MPAndroidChart these are percentages of the chart radius: the hole covers 58%,
            // leaving the slices the outer 42%, with a translucent band between 58% and 61%.
            chart.setHoleRadius(58f)
            chart.setTransparentCircleRadius(61f)
            chart.setDrawCenterText(true)
            chart.setRotationEnabled(false)
            chart.setHighlightPerTapEnabled(false)
            chart.setRotationAngle(0f)
            chart.setRotationEnabled(false)
            chart.legend.setEnabled(false)
            // The angle set last wins. At 0 the first slice starts at the right; at -90 it starts
            // at the top.
            chart.setRotationAngle(-90f)

            // Slice labels are transparent so names are not drawn on the chart; the legend
            // recycler lists them instead.
            chart.setEntryLabelColor(Color.TRANSPARENT)
            chart.setEntryLabelTextSize(14f)
            chart.setOnTouchListener(null) // Disable chart interaction if needed

            chart.isClickable = true
            // The legend entries must be prepared on the chart before the adapter copies them.
            setupPieLegend(chart, report.formattersConfig?.unitFormat, !yAxisDuration)
            val clickListener = getItemClickListener()
            legendAdapter.setLegends(
                chart.legend.entries.toList(),
                clickListener
            )
            updateLayoutManager()

            // The chart ends up neither clickable nor focusable, so the donut card handles clicks.
            chart.isClickable = false
            chart.isFocusable = false
            binding.donutCard.setOnClickListener(clickListener)
            binding.donutCard.isClickable = clickListener != null
        }

        /**
         * In plain mode either a DonutChartRenderer or a BarChartRenderer counts as correct. Pattern mode
         * requires a PatternDonutRenderer.
         */
        private fun needsRendererUpdateFor(chartAccessibilityEnabled: Boolean): Boolean {
            val chart = getChart()
            return !(if (chartAccessibilityEnabled) {
                chart.renderer is PatternDonutRenderer
            } else {
                chart.renderer is DonutChartRenderer || chart.renderer is com.github.mikephil.charting.renderer.BarChartRenderer
            })
        }

        override fun hideTitleOnError() {
            binding.donutLabelView.visibility = View.GONE
        }

        /**
         * The donut_hole color at alpha 100 of 255. It goes to the data set builder and is
         * separate from the chart's hole color, which bindChart takes from the theme.
         */
        fun getHoleColor(): Int {
            val holeAlpha = 100

            return ColorUtils.setAlphaComponent(
                getContext().getColorCompat(
                    R.color.donut_hole
                ), holeAlpha
            )
        }

        fun getTextColor(): Int {
            return getThemeColors().get().chartTextColor
        }

        fun getBinding(): DonutChartBinding {
            return binding
        }

        /**
         * Replaces the legend recycler's layout manager with a FlexboxLayoutManager whose vertical
         * scrolling depends on wrapping. With flexWrap 0 it scrolls vertically whenever the main
         * axis is horizontal. Otherwise it stops scrolling when the main axis is horizontal and
         * its width is no more than the legend parent's width, and scrolls in every other case.
         */
        fun updateLayoutManager() {
            val layoutManager = object : FlexboxLayoutManager(getContext()) {
                override fun canScrollVertically(): Boolean {
                    if (flexWrap == 0) {
                        return isMainAxisDirectionHorizontal
                    }
                    // No vertical scrolling while the legend fits into its parent
                    if (isMainAxisDirectionHorizontal && width <= (getBinding().legendRecycler.parent as View).width) {
                        return false
                    }
                    return true
                }
            }
            layoutManager.flexDirection = 2
            layoutManager.justifyContent = 2
            layoutManager.alignItems = 2

            binding.legendRecycler.layoutManager = layoutManager
        }

        override fun getChart() = binding.donutChart
        override fun getContainer(): View = binding.container
        override fun getErrorView(): TextView = binding.errorMessageView
        override fun getRecyclerView(): RecyclerView? = binding.legendRecycler
        override fun getXAxis(): com.github.mikephil.charting.components.XAxis? = null
        override fun getTitleView(): TextView = binding.donutChartTitle
    }

    /**
     * Trims the legend to the items that fit in the visible row. On each draw it takes the
     * position after the last completely visible item and, if a child view exists at that index,
     * asks the recycler's LegendAdapter to remove legends from there on. For example, with items 0
     * to 3 fully visible the position is 4, and legends from index 4 onward are removed.
     */
    class LegendItemDecoration(
        private val adapter: LegendAdapter,
        private val linearLayoutManager: LinearLayoutManager
    ) : RecyclerView.ItemDecoration() {
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            // Position right after the last completely visible item
            val lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1

            if (lastVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem <= 0) return
            // getChildAt takes an index among the attached child views. A null result, meaning no
            // view past the last one that fits, ends the pass without removing anything.
            val lastViewChild = parent.getChildAt(lastVisibleItem)
            if (lastViewChild == null) return
            // Remove the legends that do not fit completely
            if (lastVisibleItem > 0) {
                (parent.adapter as? LegendAdapter)?.removeLegendsFrom(lastVisibleItem)
            }
        }
    }

    /**
     * Latest-score card layout. It maps the abstract views to its binding and, on success, binds
     * the theme, shadow colors, model and previous date.
     */
    class LatestScoreCardViewHolder(
        private val binding: LatestScoreBinding,
        actionModelListener: ActionHandler?,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTrackerFacade,
        orientation: BaseAlpChartSectionModel.Orientation,
        themeColors: javax.inject.Provider<ThemeColors>
    ) : LatestScoreViewHolder(
        binding.root, themeColors, actionModelListener, documentRepository, performanceTraceRepository,
        orientation
    ) {
        override fun bindDetails(report: LatestScoreModel) {
            binding.cardView.setOutlineAmbientShadowColor(getThemeColors().get().shadowColor)
            binding.cardView.setOutlineSpotShadowColor(getThemeColors().get().shadowColor)
            binding.themeModel = getThemeColors().get()
            binding.latestScore = report
            // The previous date is shown as it is here, while the sized card wraps it in a format
            // string.
            binding.fromDateTextView.text = report.paScoreDetails?.humanPreviousDate ?: ""
        }

        override fun bindError(report: LatestScoreModel) {
            binding.latestScore = report
        }

        override fun getArrowView(): TextView {
            return binding.arrowTextView
        }

        override fun getDateView(): TextView {
            return binding.dateTextView
        }

        override fun getErrorView(): TextView {
            return binding.errorTextView
        }

        override fun getFromDateView(): TextView {
            return binding.fromDateTextView
        }

        override fun getPercentView(): TextView {
            return binding.percentTextView
        }

        override fun getScoreView(): TextView {
            return binding.scoreTextView
        }

        override fun getTitleView(): TextView {
            return binding.titleTextView
        }
    }

    /**
     * Line chart card. LineChartConfigurer fills the chart from the report, the axes get custom
     * renderers and formatters, and multi-line reports get a legend recycler. The accessibility
     * observer redraws through the same configurer when the setting changes.
     */
    class LineChartViewHolder(
        private val binding: LineChartCardBinding,
        themeColors: javax.inject.Provider<ThemeColors>,
        actionModelListener: ActionHandler?,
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

        private val legendAdapter = LegendAdapter(
            getContext(),
            ChartType.Line,
            themeColors,
            chartAccessibilityPreferenceManager,
            isDark
        )
        /**
         * Line stroke width, in pixels, from the small spacing dimension.
         */
        private val lineWidth =
            getContext().resources.getDimension(R.dimen.chart_spacing_small)

        private var accessibilityObserver: Observer<Boolean>? = null

        init {
            binding.listView?.adapter = legendAdapter
            binding.listView?.isNestedScrollingEnabled = false
        }

        /**
         * Passes the chart, line width, accent color at alpha 100, text and axis colors, and the
         * series colors from getTimeSeriesColor to the configurer. The accessibility flag goes to
         * both the color lookup and the configurer, so the series colors change with the mode.
         */
        private fun drawLineChart(
            lineChartDataSet: LineChartConfigurer,
            report: TimeSeriesReportModel,
            chartAccessibilityEnabled: Boolean
        ) {
            lineChartDataSet.configure(
                binding.lineChart,
                lineWidth,
                ColorUtils.setAlphaComponent(
                    getThemeColors().get().chartAccentColor,
                    100
                ),
                getThemeColors().get().primaryTextColor,
                getThemeColors().get().axisTextColor,
                getTimeSeriesColor(
                    report,
                    getContext(),
                    chartAccessibilityEnabled,
                    getThemeColors().get()
                ),
                false,
                chartAccessibilityEnabled,
                true
            )
        }

        private fun getLineTextColor(): Int {
            return getThemeColors().get().chartTextColor
        }

        /**
         * Installs a y-axis renderer with an empty title and the line x-axis renderer, both using
         * the left-axis transformer. It also removes extra offsets and labels x values by indexing
         * into the report's x labels.
         */
        private fun configureAxes(chart: LineChart, report: TimeSeriesReportModel) {
            val leftAxisTransformer = chart.getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT)
            chart.setRendererLeftYAxis(
                createYAxisTitleRenderer(
                    getContext(),
                    getThemeColors().get(),
                    "",
                    chart.viewPortHandler,
                    leftAxisTransformer,
                    chart.axisLeft
                )
            )

            chart.setExtraOffsets(0f, 0f, 0f, 0f)

            chart.setXAxisRenderer(
                createLineXAxisRenderer(
                    getContext(),
                    getThemeColors().get(),
                    chart.viewPortHandler,
                    leftAxisTransformer,
                    chart.xAxis
                )
            )

            val xLabels = report.xLabels
            // Shows the x label at the index of the value
            chart.xAxis.setValueFormatter(object : com.github.mikephil.charting.formatter.ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
                    // toInt truncates toward zero: 2.7 labels as xLabels[2], and -0.3 also becomes
                    // 0 and labels as xLabels[0]. -1.2 becomes -1, and an index equal to the list
                    // size is out of range; both give an empty label.
                    val index = value.toInt()
                    return if (index >= 0 && index < xLabels.size) xLabels[index] else ""
                }
            })
        }

        fun getBinding(): LineChartCardBinding {
            return binding
        }

        /**
         * Unlike the bar and donut cards, there is no renderer check: the observer redraws on
         * every delivered value, including repeats of the current one. binding.isEnabled receives
         * the dark theme flag.
         */
        override fun bindChart(timeSeriesReportModel: TimeSeriesReportModel) {
            binding.themeModel = getThemeColors().get()
            binding.isEnabled = isDark()
            val chart = binding.lineChart

            chart.legend.resetCustom()
            chart.legend.setWordWrapEnabled(true)

            getErrorView().visibility = View.GONE
            chart.visibility = View.VISIBLE

            val chartAccessibilityEnabled =
                getAccessibilityEnabled().value
            // Created once with the setting at bind time and reused by the observer, which passes
            // the newly delivered flag to configure.
            val lineChartDataSet =
                LineChartConfigurer(
                    timeSeriesReportModel,
                    getContext(),
                    chartAccessibilityEnabled ?: false,
                    getThemeColors().get()
                )
            if (isAppiumContentDescription()) {
                binding.lineChart.contentDescription =
                    getContext().getString(
                        R.string.chart_contentdescription_line,
                        timeSeriesReportModel.chartTitle
                    )
            }
            accessibilityObserver?.let { getAccessibilityEnabled().removeObserver(it) }
            getAccessibilityEnabled().observe(
                getContext() as LifecycleOwner,
                Observer<Boolean> { isEnabled ->
                    drawLineChart(lineChartDataSet, timeSeriesReportModel, isEnabled)
                    // Multi-line reports rebuild the chart legend and the adapter rows after each
                    // redraw.
                    if (timeSeriesReportModel.isMultiLine) {
                        setupLineLegend(chart, timeSeriesReportModel.categories, getLineTextColor())
                        legendAdapter.setLegends(
                            chart.legend.entries.toList(),
                            getItemClickListener()
                        )
                    }
                    chart.invalidate()
                }.also { accessibilityObserver = it }
            )

            // Draws the chart with the current setting, treating null as off.
            drawLineChart(lineChartDataSet, timeSeriesReportModel, chartAccessibilityEnabled ?: false)
            chart.axisLeft.setXOffset(0.dpToPixels())

            // Must follow the draw, because yMax comes from the data just configured.
            configureLeftAxisLabels(chart.axisLeft, chart.yMax.roundToInt())
            chart.setHighlightPerDragEnabled(false)
            chart.setHighlightPerTapEnabled(false)
            chart.axisRight.setEnabled(false)
            chart.legend.setEnabled(false)
            chart.setBackgroundColor(Color.TRANSPARENT)
            chart.xAxis.setDrawLabels(true)

            configureAxes(chart, timeSeriesReportModel)
            chart.axisLeft.setTextColor(getThemeColors().get().axisTextColor)
            // This -5dp offset replaces the 0 set earlier, so it is the value in effect.
            chart.axisLeft.setXOffset(-5.dpToPixels())
            chart.axisLeft.setGridLineWidth(getContext().resources.getFloat(R.dimen.chart_yaxis_line_thickness))
            chart.axisLeft.setGridColor(
                ColorUtils.setAlphaComponent(
                    getThemeColors().get().chartAccentColor,
                    100
                )
            )

            val leftAxisTransformer = binding.lineChart.getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT)

            createYAxisTitleRenderer(
                getContext(),
                getThemeColors().get(),
                "",
                binding.lineChart.viewPortHandler,
                leftAxisTransformer,
                binding.lineChart.axisLeft
            )

            chart.axisLeft.setValueFormatter(
                object : com.github.mikephil.charting.formatter.ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
                        val formatter = BarRangeHelper.formatAxisValue(
                            getContext(),
                            timeSeriesReportModel,
                            value,
                            ShortDurationFormatter()
                        )
                        return formatter
                    }
                }
            )

            // When negative values exist, the automatic minimum is kept so values below zero stay
            // visible; otherwise the axis starts at 0.
            if (!timeSeriesReportModel.isNegativeValueExists) {
                chart.axisLeft.setAxisMinimum(0f)
            }
            // Requires at least one line data set; first() throws NoSuchElementException
            // otherwise, and the cast assumes a LineDataSet.
            val lineDataSet = getLineDataSets(chart).first() as LineDataSet
            // When every data set holds a single value and a touch listener is present, markers
            // are turned on and the first point's x is highlighted on data set 0.
            if (allDataSetsHaveSingleValue(chart) && chart.onTouchListener != null) {
                chart.setDrawMarkers(true)
                val values = lineDataSet.values
                chart.highlightValue(values.first().x, 0)
            }

            limitXAxisRange(binding.lineChart, lineDataSet)
            val clickListener = getItemClickListener()
            if (timeSeriesReportModel.isMultiLine) {
                adjustChartHeight()
                setupLineLegend(chart, timeSeriesReportModel.categories, getLineTextColor())

                legendAdapter.setLegends(
                    chart.legend.entries.toList(),
                    clickListener
                )
                this.setLayoutManagerLegend(legendAdapter)
            } else {
                // A single-line chart at a font scale at or above FontScale.Large gets the
                // large-font height. Below that, the height from the layout or a previous bind
                // stays.
                if (getContext().applicationContext.resources.configuration.fontScale >= FontScale.Large.value) {
                    getChart().layoutParams.height =
                        getContext().resources.getDimension(R.dimen.chart_height_large_font).toInt()
                }
                binding.listView?.visibility = View.GONE
            }
            chart.setScaleEnabled(false)
            chart.isClickable = false
            chart.isFocusable = false
            chart.setOnTouchListener(null)
            // The title view, not the chart, takes the card click, and its clickable flag follows
            // whether a listener exists.
            binding.titleView.setOnClickListener(clickListener)
            binding.titleView.isClickable = clickListener != null
        }

        override fun getChart() = binding.lineChart
        override fun getContainer(): View = binding.container
        override fun getErrorView(): TextView = binding.errorMessageView
        override fun getRecyclerView(): RecyclerView? = binding.listView
        override fun getTitleView(): TextView = binding.lineChartTitle
    }

    /**
     * Latest-score variant that shrinks long scores: the score text switches to the small size
     * when it is longer than the limit for the current orientation.
     */
    class LatestScoreSizedViewHolder(
        private val binding: LatestScoreSizedBinding,
        actionModelListener: ActionHandler?,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTrackerFacade,
        themeColors: javax.inject.Provider<ThemeColors>
    ) : LatestScoreViewHolder(
        binding.root, themeColors, actionModelListener, documentRepository, performanceTraceRepository
    ) {
        private val smallLimit: Int = getResources().getInteger(R.integer.score_text_length_portrait)
        private val largeLimit: Int = getResources().getInteger(R.integer.score_text_length_landscape)

        /**
         * Portrait uses score_text_length_portrait, and every other orientation uses the landscape
         * limit. For example, if the limit were 8, "12,345.6" (8 characters) would keep the
         * default size, while "123,456.78" (10 characters) would get the small one.
         */
        private fun getResId(latestScoreModel: LatestScoreModel): Int {
            // get the text size based on orientation
            val limit =
                if (getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    smallLimit
                else
                    largeLimit

            val id =
                if (latestScoreModel.scoreText.length > limit)
                    R.dimen.score_text_size_small
                else
                    R.dimen.score_text_size_default
            return id
        }

        override fun bindDetails(report: LatestScoreModel) {
            binding.latestScore = report
            binding.themeModel = getThemeColors().get()
            binding.fromDateTextView.text =
                getResources().getString(
                    R.string.latest_score_from_date,
                    report.paScoreDetails?.humanPreviousDate ?: ""
                )
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            binding.scoreTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(getResId(report))
            )
        }

        override fun bindError(report: LatestScoreModel) {
            binding.latestScore = report
        }

        override fun getArrowView(): TextView {
            return binding.arrowTextView
        }

        override fun getDateView(): TextView {
            return binding.dateTextView
        }

        override fun getErrorView(): TextView {
            return binding.errorTextView
        }

        override fun getFromDateView(): TextView = binding.fromDateTextView

        override fun getPercentView(): TextView {
            return binding.percentTextView
        }

        override fun getScoreView(): TextView {
            return binding.scoreTextView
        }

        override fun getTitleView(): TextView {
            return binding.titleTextView
        }
    }

    /**
     * Score card variant. binding.visible follows the dark theme flag on both the success and the
     * error path.
     */
    class SingleScoreCardViewHolder(
        private val binding: ScoreCardBinding,
        themeColors: javax.inject.Provider<ThemeColors>,
        actionModelListener: ActionHandler?,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTrackerFacade,
        orientation: BaseAlpChartSectionModel.Orientation,
        isDarkTheme: Boolean
    ) : SingleScoreViewHolder(
        binding.root, actionModelListener, documentRepository, performanceTraceRepository,
        orientation,
        themeColors
    ) {
        private var isDarkTheme: Boolean = false

        init {
            // Copies the constructor argument into the field of the same name, which otherwise
            // starts as false.
            this.isDarkTheme = isDarkTheme
        }

        override fun bindDetails(report: ScoreReportModel) {
            binding.scoreReport = report
            binding.visible = isDarkTheme
        }

        override fun bindError(report: ScoreReportModel) {
            binding.scoreReport = report
            binding.visible = isDarkTheme
        }

        override fun getErrorView() = binding.subtitle

        override fun getScoreView() = binding.score
        override fun getTitleView() = binding.label
    }

    /**
     * Text score row. Like the sized latest-score card, it switches to the small text size when
     * scoreText is longer than the orientation's limit, but only on the success path.
     */
    class ScoreTextViewHolder(
        private val binding: ScoreTextBinding,
        actionModelListener: ActionHandler?,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTrackerFacade,
        orientation: BaseAlpChartSectionModel.Orientation,
        themeColors: javax.inject.Provider<ThemeColors>
    ) : SingleScoreViewHolder(
        binding.root, actionModelListener, documentRepository, performanceTraceRepository,
        orientation,
        themeColors
    ) {
        private val smallLimit: Int = getResources().getInteger(R.integer.score_text_length_portrait)
        private val largeLimit: Int = getResources().getInteger(R.integer.score_text_length_landscape)

        private fun getResId(singleScoreReportModel: ScoreReportModel): Int {
            // get the text size based on orientation
            val limit =
                if (getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    smallLimit
                else
                    largeLimit

            val id =
                if (singleScoreReportModel.scoreText.length > limit)
                    R.dimen.score_text_size_small
                else
                    R.dimen.score_text_size_default
            return id
        }

        override fun bindDetails(report: ScoreReportModel) {
            binding.scoreReport = report
            getScoreView().setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(getResId(report))
            )
        }

        override fun bindError(report: ScoreReportModel) {
            binding.scoreReport = report
        }

        override fun getErrorView() = binding.errorTextView

        override fun getScoreView() = binding.scoreTextView
        override fun getTitleView() = binding.titleTextView
    }

    /**
     * Error-only card for reports of type Unknown. It sizes the card, hides the title when the
     * report has none, applies theme colors and shows a message.
     */
    class UnknownChartViewHolder(
        private val binding: UnknownChartBinding,
        private val itemCount: Int,
        private val themeColors: javax.inject.Provider<ThemeColors>,
        private val isDarkTheme: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context
        private val resources: Resources = context.resources
        private val textColor = context.getColorCompat(R.color.chart_error_text)
        private val textSize =
            resources.getInteger(R.integer.alp_unknown_chart_error_text_size)
        private val cardPadding = context.resources.getDimension(R.dimen.chart_spacing_small)

        /**
         * Dark themes use the dark card background, light themes the regular one.
         */
        private fun getCardColor(colours: ThemeColors): Int {
            return if (this.isDarkTheme) {
                colours.cardBackgroundDarkColor
            } else {
                colours.cardBackgroundColor
            }
        }

        /**
         * Same half-width rule as the chart cards, applied on tablets when more than one item
         * existed at creation, with 16 * 2 dp subtracted from half the screen width.
         */
        private fun adjustLayoutWidth(params: ViewGroup.LayoutParams?) {
            if (params is GridLayoutManager.LayoutParams) {
                if (context.resources.getBoolean(R.bool.isTablet) && itemCount > 1) {

                    // Half of the screen width minus the card padding
                    val segmentWidth = run {
                        val displayMetrics = DisplayMetrics()
                        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                            displayMetrics
                        )
                        displayMetrics.widthPixels / 2 - DisplayUtils.dpToPx(context.resources, 16 * 2)
                    }
                    params.width = segmentWidth
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }

        fun bind(chartItem: ChartItem) {
            // Any other report type returns before touching the views, so the holder keeps
            // whatever it showed before.
            if (chartItem.chartReportModel.type != ReportType.Unknown) {
                return
            }
            adjustLayoutWidth(binding.chartContainer.layoutParams)
            if (chartItem.chartReportModel.charTitle.isEmpty()) {
                // INVISIBLE keeps the title's space, so the card's layout stays the same with or
                // without a title.
                binding.titleView.visibility = View.INVISIBLE
            } else {
                binding.titleView.visibility = View.VISIBLE
            }
            binding.errorTextView.setTextColor(themeColors.get().secondaryTextColor)
            binding.cardView.setCardBackgroundColor(getCardColor(themeColors.get()))
            binding.cardView.setOutlineSpotShadowColor(themeColors.get().shadowColor)
            // The item's own message is used only when it is non-empty and reportType is null; in
            // every other case the generic report error is shown.
            binding.errorTextView.text = if (chartItem.chartReportModel.chartErrorMessage
                    .isNotEmpty() && chartItem.chartReportModel.reportType == null
            ) chartItem.chartReportModel.chartErrorMessage else resources.getString(R.string.error_report)
        }
    }

    companion object {
        /**
         * Replaces any delegate already on the view. The clickable flag is computed each time the
         * node info is built, so it follows the listener state at that moment, not at attach time.
         * Being in the adapter's companion, it is reachable from every nested holder despite being
         * private.
         */
        private fun applyAccessibilityDelegate(view: View) {
            ViewCompat.setAccessibilityDelegate(
                view,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // Only announce the card as clickable when it reacts to clicks
                        info.isClickable = view.hasOnClickListeners()
                    }
                }
            )
        }
    }
}
