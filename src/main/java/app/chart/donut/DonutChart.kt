/*
 * Binds a donut report into a pie chart drawn as a ring, with header texts, one filter chip per
 * category, a tooltip marker and a percentage shown in the hole. bindReport runs the base
 * showChart and then setupChart, which builds the pie data through createChartData, picks a
 * renderer, styles the ring, and then installs the selection listener, chips and marker before
 * restoring or clearing the stored selection. The shared state is chartModel (the last built data
 * set, whose total feeds the center percentage), the inherited selectedEntry, the category check
 * states and the computed center text size. Chip clicks rebuild the data and then clear or restore
 * the selection.
 */
package app.chart.donut

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.accessibility4.getColorCompat
import app.chart.BaseChartView
import app.chart.ChartSelectedPoint
import app.chart.ChartTooltipListener
import app.chart.ChartValueFormatter
import app.chart.renderer.DonutSliceRenderer as DonutChartRenderer
import app.chart.donut.PatternDonutRenderer as AccessiblePieChartRenderer
import app.chart.LegendDrawableFactory
import app.chart.findCategoryForDataSet
import app.chart.getPieDataSet
import app.chart2.ChartStyler
import app.databinding.ChartLayoutBinding
import app.resources2.ArrayIds
import app.resources2.DimenIds
import app.resources2.IdResIds
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.fonts.FontResources
import theme.ThemeColors
import app.ui.DimensionUtils2
import app.ui.ColorUtils2
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.chip.ChipGroup
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import kotlin.math.abs
import ui.filterchip.BaseFilterChip
import ui.filterchip.PatternChip
import ui.filterchip.ThemedFilterChip

class DonutChart(
    binding: ChartLayoutBinding,
    private var chartAccessibilityEnabled: Boolean,
    chartListener: ChartTooltipListener,
    themeColorsLiveData: LiveData<ThemeColors>,
    scaleX: Float?,
    sparklineScaleX: Float?,
    selectedEntry: ChartSelectedPoint?,
    private var chartCategoriesState: List<ChartCategory>?,
    private var isDarkTheme: Boolean,
) : BaseChartView(binding, themeColorsLiveData, chartListener, scaleX, sparklineScaleX, selectedEntry) {
    private val headerBinding = binding.headerLayoutTimeSeries
    private val headerRoot = headerBinding.root
    override fun getTitleView(): TextView = headerBinding.title
    private val valueView = headerBinding.value
    private val subtitleView = headerBinding.subtitle
    private val descriptionView = headerBinding.description1
    /**
     * Maps the value and description views to their text style resources; getDescriptionViews
     * hands this map to the base class.
     */
    private var textStyleMap = mapOf<TextView, Int>(
        valueView to ResourceIds.valueTextStyle,
        descriptionView to ResourceIds.descriptionTextStyle
    )
    private val pieChart = binding.donutChart

    /**
     * Replaced on every createChartData call. While it is null, setCenterValue shows the raw value
     * instead of a percentage.
     */
    private var chartModel: DonutChartDataSet? = null
    /**
     * Once a draw has computed it, the size is kept, so listeners from later setupChart calls skip
     * the computation and remove themselves after their first draw.
     */
    private var centerTextSize: Float? = null
    private var centerTextDrawListener: ViewTreeObserver.OnDrawListener? = null

    override fun getIndicatorView(): View = headerBinding.navigationArrow

    override fun getChart(): PieChart = pieChart

    /**
     * Tablets use the chip group in this layout's filter area; other devices use the base class
     * group.
     */
    override fun getFilterGroup(): ChipGroup? = when {
        DimensionUtils2.isTablet(context) -> binding.filterLayout?.chipGroup
        else -> super.getFilterGroup()
    }

    override fun getXValueView(): TextView = descriptionView

    override fun getLegendView(): View? = headerBinding.legend

    override fun getPlaceholderView(): TextView? = subtitleView

    override fun getDescriptionViews(): Map<TextView, Int> = textStyleMap

    override fun getYValueView(): TextView = valueView

    override fun getClickTarget(): View = headerRoot

    /**
     * Yields the entry's data only when it is a DataSeriesEntry; a null entry, null data or any
     * other type gives null.
     */
    override fun toDataSeriesEntry(entry: Entry?, highlight: Highlight?) =
        entry?.takeIf { it.data != null }?.data as? DataSeriesEntry

    /**
     * showChart runs before setupChart, so the base view is shown before the data and listeners
     * are installed.
     */
    fun bindReport(report: DonutReportModel, animate: Boolean) {
        showChart(report, animate)
        setupChart(report, animate)
    }

    /**
     * Touch is off for the 1500 ms sweep animation and is turned back on after the same delay, so
     * slices can't be tapped while they are still growing.
     */
    override fun refreshChart() {
        pieChart.setTouchEnabled(false)
        pieChart.animateX(1500, Easing.EaseInOutQuad)

        Handler().postDelayed({
            pieChart.setTouchEnabled(true)
        }, 1500)
    }

    /**
     * Clears the center text, markers and highlight, and shows the no-data state. The stored
     * selection is dropped, and the listener told with two nulls, only when removeSelectedEntry is
     * true.
     */
    fun resetSelection(removeSelectedEntry: Boolean = false) {
        pieChart.setCenterText("")
        showNoDataState()
        pieChart.setDrawMarkers(false)
        pieChart.highlightValues(null)

        if (removeSelectedEntry) {
            clearSelectedEntry()
        }
    }

    private fun clearSelectedEntry() {
        selectedEntry = null
        chartListener.showEntry(null, null)
    }

    /**
     * Rebuilds the pie data from the report under the current category states and redraws the
     * chart at once.
     */
    private fun updateChartData(
        report: DonutReportModel,
        category: ChartCategory
    ) {
        val filteredData = createChartData(report)
        pieChart.data = filteredData
        pieChart.invalidate()
    }

    /**
     * A null state list is passed as empty. createDataSets must return at least one set, because
     * only the first is used and first() throws on an empty list.
     */
    private fun createChartData(report: DonutReportModel): PieData {
        // Build the data set from the report, filtered by the category states
        val binder = DonutChartDataSet(report, getAccentColor(), getTrackColor(), chartCategoriesState ?: emptyList(), getSurfaceColor())
        chartModel = binder
        val dataSet = binder.createDataSets(chartAccessibilityEnabled) as List<IPieDataSet>
        val pieDataSet = dataSet.first() as PieDataSet
        // Values are not drawn on the slices and there is no gap between them; a highlighted slice
        // is pushed 5 dp outward.
        pieDataSet.setDrawValues(false)
        pieDataSet.setSliceSpace(0F)
        pieDataSet.setSelectionShift(5F)
        pieDataSet.setAutomaticallyDisableSliceSpacing(true)

        return PieData(dataSet.first())
    }

    /**
     * With accessibility on, the chip gets the shared pattern color and the position of its title
     * in the current donut data. Otherwise it uses the category's accent color and the theme
     * colors.
     */
    private fun createFilterChip(
        index: Int,
        accentColor: Int,
        title: String,
        isChecked: Boolean
    ): BaseFilterChip {

        return if (chartAccessibilityEnabled) {
            val colorInt = context.getColorCompat(DimenIds.patternChipColor)
            val chartSize = donutData().indexOfTitle(title)
            PatternChip(context, colorInt, chartSize, title, isChecked, isDarkTheme)
        } else {
            ThemedFilterChip(context, accentColor, title, isChecked, ArrayIds.filterChipArray, themeColors)
        }
    }

    /**
     * Requires the chart's data to be set and its data set to be a ChartDonutData; otherwise the
     * cast throws.
     */
    private fun donutData() = pieChart.data.dataSet as ChartDonutData

    /**
     * With a model present, the value is parsed as a float and its absolute value is taken as a
     * share of the model total. For example, "-30" with a total of 120 gives 25, which is
     * formatted by ChartValueFormatter and followed by "%". A null value then throws at the !!,
     * and a non-numeric value throws when parsed.
     */
    private fun setCenterValue(value: String?) {
        var centerValue = value
        chartModel?.let {
            val index = centerValue!!.toFloat()
            val totalCount = it.total
            val y = abs(index) / totalCount * 100
            centerValue = ChartValueFormatter.format(y) + "%"
        }
        pieChart.setCenterText(centerValue)
    }

    /**
     * Existing chips are removed first, so binding again does not duplicate them. A chip starts
     * checked unless the state list has an entry for its data set that is unchecked. An unparsable
     * category color falls back to the accent color.
     */
    fun addFilterChips(dountReport: DonutReportModel) {
        val categories = dountReport.categories
        removeFilters()
        if (categories.isEmpty()) return

        for (index in categories.indices) {
            if (index >= categories.size) {
                return
            }
            val category = categories[index]
            var isChecked = true
            chartCategoriesState?.let {
                isChecked = it.findCategoryForDataSet(category.dataSetIndex)?.checked ?: true
            }
            val chip = createFilterChip(
                index,
                ColorUtils2.parseColorOrDefault(category.color, getAccentColor()),
                category.title.orEmpty(),
                isChecked
            )

            chip.setOnClickListener {
                // A null state list, or no entry for this data set, counts as unchecked, so the
                // click checks the category.
                val wasChecked = chartCategoriesState?.findCategoryForDataSet(category.dataSetIndex)?.checked ?: false
                var newIsChecked = !wasChecked
                // Unchecking is refused while exactly one category is checked, so at least one
                // slice always remains. For example, with states [checked, unchecked], a click on
                // the checked chip returns with no change.
                if (!newIsChecked && chartCategoriesState?.count { it.checked } == 1) {
                    return@setOnClickListener
                }
                // The listener is told first, and then the chip and the chart data are updated.
                // The stored selection is dropped only when its own category is being unchecked,
                // and whatever selection is left is then restored on the new data.
                chartListener.setCategoryChecked(category, newIsChecked)
                chip.setIsChecked(newIsChecked)
                updateChartData(dountReport, category)
                resetSelection(matchesSelectedCategory(category.title.orEmpty(), newIsChecked))
                if (selectedEntry != null) {
                    restoreSelection(dountReport)
                }
            }
            addFilter(chip)
        }
    }

    /**
     * True only when the chip is being unchecked and the selected entry's xDisplayValue equals the
     * chip title; the entry data must be a DataSeriesEntry.
     */
    private fun matchesSelectedCategory(title: String, newIsChecked: Boolean): Boolean =
        !newIsChecked &&
            selectedEntry?.entry?.data?.let { (it as DataSeriesEntry).xDisplayValue == title } == true

    /**
     * The data is set before the renderer and styling are applied. The selection listener, chips
     * and marker must be in place before the stored selection is restored, because restoring
     * highlights a value and drives the listener path.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupChart(report: DonutReportModel, animate: Boolean) {
        pieChart.setNoDataText("")
        getTitleView().text = report.charTitle
        observeThemeColors(report)

        if (animate) {
            refreshChart()
        }
        pieChart.setOnChartGestureListener(ChartGestureListener(chartListener))

        // Generate ChartData
        val chartData = createChartData(report)
        pieChart.data = chartData
        pieChart.configureRenderer(chartAccessibilityEnabled, themeColors.value, isDarkTheme)
        pieChart.setUsePercentValues(true)
        pieChart.description.isEnabled = false
        pieChart.setDragDecelerationFrictionCoef(0.95f)
        pieChart.setCenterText("")
        pieChart.setCenterTextTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL))

        // The center text color follows theme changes only when the binding has a lifecycle owner.
        binding.lifecycleOwner?.let { lifecycleOwner ->
            themeColors.observe(lifecycleOwner, Observer {
                pieChart.setCenterTextColor(it.centerTextColor)
            })
        }

        pieChart.setDrawHoleEnabled(true)
        // White is used when no theme colors have been published yet.
        pieChart.setHoleColor(themeColors.value?.holeColor ?: Color.WHITE)

        // Both radii are percentages of the chart radius, so the translucent ring around the hole
        // is 3% wide.
        pieChart.setHoleRadius(58f)
        pieChart.setTransparentCircleRadius(61f)

        pieChart.setDrawCenterText(true)

        // A rotation of -90 degrees, the same as 270, starts the first slice at the top instead of
        // at the 3 o'clock position.
        pieChart.setRotationAngle(-90f)
        // disable rotation of the chart by touch
        pieChart.setRotationEnabled(false)
        pieChart.setHighlightPerTapEnabled(true)

        pieChart.legend.isEnabled = false

        // Entry labels are made transparent, so slices show no text even though a label size and
        // font are still set.
        pieChart.setEntryLabelColor(Color.TRANSPARENT)
        pieChart.setEntryLabelTextSize(context.resources.getDimension(IdResIds.entryLabelTextSize))
        pieChart.setEntryLabelTypeface(ResourcesCompat.getFont(context, FontResources.FONT_REGULAR))

        setupSelectionListener(report)
        addFilterChips(report)
        attachReportDetails(report)
        if (selectedEntry != null) {
            restoreSelection(report)
        } else {
            resetSelection()
        }

        // Retries on each draw until a center text size can be computed, then removes itself, so
        // each report bound on this chart leaves no listener behind.
        centerTextDrawListener = ViewTreeObserver.OnDrawListener {
            if (centerTextSize == null) {
                centerTextSize = ChartStyler.computeHole(pieChart, context)
                // Until the hole size can be computed, the fallback dimension is applied and the
                // next draw tries again.
                pieChart.setCenterTextSize(centerTextSize ?: context.resources.getDimension(IdResIds.centerTextSize))
            }
            // A listener can't be removed while the draw is dispatched, so it is removed after it.
            centerTextDrawListener?.takeIf { centerTextSize != null }
                ?.let { listener -> pieChart.post { pieChart.viewTreeObserver.removeOnDrawListener(listener) } }
        }.also { pieChart.viewTreeObserver.addOnDrawListener(it) }
        setTouchListeners()
    }

    /**
     * The accessible renderer draws patterns using the theme colors and a legend drawable factory
     * for the given theme. Otherwise the plain slice renderer is used. Both share the chart's
     * animator and viewport handler.
     */
    fun PieChart.configureRenderer(
        accessibilityEnabled: Boolean,
        themeColors: ThemeColors?,
        darkTheme: Boolean
    ) {
        val renderer =
            if (accessibilityEnabled) {
                AccessiblePieChartRenderer(
                    context,
                    themeColors,
                    LegendDrawableFactory(this.context, isDarkTheme = darkTheme),
                    this,
                    animator,
                    viewPortHandler
                )
            } else {
                DonutChartRenderer(this, animator, viewPortHandler)
            }
        this.renderer = renderer
    }

    /**
     * Tapping empty space clears the selection, including the stored entry. A tap on a slice
     * counts only when its data is a DataSeriesEntry: the placeholder is hidden, the value view
     * shown, the pattern renderer told which entry is selected, and then onEntrySelected runs.
     */
    fun setupSelectionListener(report: DonutReportModel) {
        pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                resetSelection(removeSelectedEntry = true)
            }

            override fun onValueSelected(e: Entry?, highlight: Highlight?) {
                e?.let { entry ->
                    if (entry.data is DataSeriesEntry) {
                        getPlaceholderView()?.visibility = View.GONE
                        getYValueView().visibility = View.VISIBLE
                        if (pieChart.renderer is AccessiblePieChartRenderer) {
                            pieChart.renderer.let {
                                (it as AccessiblePieChartRenderer).setSelectedEntry(entry as PieEntry)
                            }
                        }
                        onEntrySelected(entry as PieEntry, highlight, report)
                    }
                }
            }
        })
    }

    /**
     * Stores the entry and highlight as the current selection before handing them to
     * onValueSelected.
     */
    fun selectEntry(e: PieEntry, highlight: Highlight?) {
        selectedEntry = ChartSelectedPoint(e, highlight)
        onValueSelected(e, highlight)
    }

    /**
     * Needs both a stored entry and a highlight. It looks for the first slice whose label equals
     * the stored entry's xDisplayValue; if that category is now filtered out, no slice matches and
     * nothing is restored. For example, a stored "Food" among slices "Food" and "Rent" selects
     * "Food".
     */
    fun restoreSelection(report: DonutReportModel) {
        selectedEntry?.let { selection ->
            selection.entry?.let { entryToSelect ->
                selection.highlight?.let { highlight ->
                    getPieDataSet(pieChart)?.values
                        ?.firstOrNull {
                            (it as PieEntry).label == (entryToSelect.data as DataSeriesEntry).xDisplayValue
                        }?.let { entry ->
                            selectEntry(entry as PieEntry, highlight)
                            val s = entry.data as DataSeriesEntry
                            // Called with these arguments, the library's highlightValue also
                            // notifies the selection listener, so onValueSelected runs for this
                            // slice as well.
                            pieChart.highlightValue(s.xValue.toFloat(), s.dataSetIndex)
                            updateSelection(report, s)
                        }
                }
            }
        }
    }

    /**
     * Updates the header for the series, writes the center percentage from its y value, stores the
     * selection and then turns on the tooltip markers.
     */
    fun onEntrySelected(e: PieEntry, highlight: Highlight?, report: DonutReportModel) {
        val series = e.data as DataSeriesEntry
        updateSelection(report, series)
        setCenterValue(series.yValue)
        selectEntry(e, highlight)
        pieChart.setDrawMarkers(true)
    }

    fun attachReportDetails(report: DonutReportModel) {
        // A fresh tooltip view is built for each bound report and uses the current theme colors.
        setMarkerView(PieTooltipView(report, pieChart, context, ResourceIdsPrimary.markerLayout, themeColors))
    }

    companion object {
        const val DEFAULT_SPACING = 8
    }
}
