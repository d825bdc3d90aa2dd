/*
 * Shows a line chart inside a card, using the data binding inflated in onCreateView and released
 * in onDestroyView. renderChartData clears and restyles the chart and its marker. restoreHighlight
 * then sets the card height, applies the stored category visibility and, if the ShowLatest
 * argument is set, selects the newest point. The selection lives in the view model's category
 * model, and setCategories and setFormatter turn it into chart highlights found by
 * getHighlightsFor. Category and chip indexes are 1-based while chart data set indexes are
 * 0-based, hence the plus or minus one throughout.
 */
package app.chart2

import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.accessibility4.getColorCompat
import app.chart.ChartSelectedPoint
import app.chart.createPlaceholderPoints
import app.chart2.LineChartBuilder.IndexedLineDataSet
import app.chart.getLineDataSets
import ui.filterchip.BaseFilterChip
import app.databinding.ChartCardBaseBinding
import logging.Logger
import app.resources2.IdColors
import app.resources2.IdResIds
import app.resources2.ResourceIdsPrimary
import app.chart2.StatusText
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.VisualizationType

class NowLineChartFragment : BaseChartFragment<LineChart>() {
    companion object Factory {
        private val TAG2 = NowLineChartFragment::class.java.simpleName
        fun getTag() = TAG2
        /**
         * The two argument keys written here are read back from safeArguments; ShowLatest drives
         * shouldShowLatest.
         */
        fun newInstance(visualizationId: String, showLatest: Boolean) : NowLineChartFragment {
            return NowLineChartFragment().apply {
                safeArguments = Bundle().apply {
                    putString("VisualizationId", visualizationId)
                    putBoolean("ShowLatest", showLatest)
                }
            }
        }
    }

    private var _binding: ChartCardBaseBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the non-null
     * assertion throws, which is why the other methods read _binding and return early instead.
     */
    override val chart: LineChart
        get() {
            val b = _binding!!
            return b.chart
        }

    /**
     * Reapplies the axis renderers with the given y-axis title only when theme colors are loaded;
     * otherwise the chart is left unchanged.
     */
    private fun redrawChart(title: String) {
        val binding = _binding ?: return
        themeColorsLiveData.value?.let { colors ->
            ChartStyler.setLineAxisRenderers(
                chart = binding.chart,
                context = context,
                yTitle = title,
                themeColors = colors,
            )
            binding.chart.notifyDataSetChanged()
        }
    }

    /**
     * Collects one highlight for each entry, in every visible line data set, whose x equals that
     * of e, tagged with the set's 0-based position. For example, two visible lines that both have
     * a point at x = 3 yield highlights for sets 0 and 1. A null e, missing chart data or a
     * released view give an empty list.
     */
    private fun getHighlightsFor(e: Entry?): List<Highlight> {
        val binding = _binding ?: return mutableListOf()
        val hList = mutableListOf<Highlight>()
        if (e != null && binding.chart.data != null) {
            binding.chart.data.dataSets.forEach {
                if (!it.isVisible) return@forEach
                (it as? LineDataSet)?.values.orEmpty()
                    .filter { _e -> _e.x == e.x }
                    .forEach { _e ->
                        hList.add(
                            Highlight(
                                _e.x,
                                _e.y,
                                binding.chart.data.dataSets.indexOf(it)
                            )
                        )
                    }
            }
        }
        return hList
    }

    /**
     * Returns the dash effect of the line for a 1-based index, so index 1 reads data set 0.
     * Returns null when the view is gone or no such line exists.
     */
    private fun applyLowerElevation(lineIndex: Int): DashPathEffect? {
        val binding = _binding ?: return null
        val line = getLineDataSets(binding.chart).getOrNull(lineIndex - 1)
        return line?.dashPathEffect
    }

    /**
     * False when the fragment has no arguments; Bundle.getBoolean also gives false when the key is
     * absent.
     */
    private val shouldShowLatest: Boolean
        get() {
            val keyValue = safeArguments
            if (keyValue.isEmpty) {
                Logger.d("Fragment without arguments")
                return false
            }
            return keyValue.getBoolean("ShowLatest")
        }

    /**
     * Takes the last non-target indexed data set and its last entry, then keeps only the highlight
     * for that set. For example, a set with index 2 matches the highlight for data set 1. With no
     * such set, both the entry and the highlight passed on are null.
     */
    private fun NowChartData.selectLatestEntry() {
        val latestDataSet = this.dataSetList.filterIsInstance<IndexedLineDataSet>().filter {
            !it.isTarget
        }.lastOrNull()

        val latestEntry = latestDataSet?.values?.lastOrNull()

        val highlights = getHighlightsFor(latestEntry).filter {
            latestDataSet != null && it.dataSetIndex + 1 == latestDataSet.index
        }
        viewModel.getCategoryModel()?.onValueSelected(latestEntry, highlights.firstOrNull())
    }

    /**
     * Markers are drawn only while the selected entry has at least one highlight; an empty array
     * clears the shown highlights.
     */
    override fun setFormatter(selectedPoint: ChartSelectedPoint?) {
        val binding = _binding ?: return
        val highlights = getHighlightsFor(selectedPoint?.entry)
        if (highlights.isNotEmpty()) {
            binding.chart.setDrawMarkers(true)
        } else {
            binding.chart.setDrawMarkers(false)
        }
        binding.chart.highlightValues(
            highlights.toTypedArray()
        )
    }

    /**
     * Each category's dataSetIndex is 1-based, and indexes past the end of the list are skipped.
     * The data and then the chart are notified before invalidate, so bounds are recomputed before
     * the redraw.
     */
    override fun setCategories(newCategories: List<ChartCategory>) {
        val lineSets = chart.data.dataSets as? List<LineDataSet>
        newCategories.forEach { category ->
            lineSets?.getOrNull(category.dataSetIndex - 1)?.isVisible = category.checked
        }
        chart.data.notifyDataChanged()
        chart.notifyDataSetChanged()
        chart.invalidate()

        // Re-select the stored point when both its entry and highlight are set
        viewModel.getCategoryModel()?.selection?.value?.let { currSelectedHighlight ->
            if (currSelectedHighlight.first != null && currSelectedHighlight.second != null) {
                viewModel.getCategoryModel()?.onValueSelected(
                    currSelectedHighlight.first,
                    currSelectedHighlight.second
                )
            }
        }
    }

    /**
     * With highlighting enabled, the chip shows a dashed line matching the chart line's dash
     * effect. When that line has none, it uses the placeholder pattern for the same 1-based index,
     * falling back to the first placeholder. Without a context the chip is null.
     */
    override fun createLineSet(
        categoryIndex: Int,
        color: Int,
        title: String,
        isLineVisible: Boolean
    ): BaseFilterChip? {
        return if (isHighlightEnabled) {
            val dash = applyLowerElevation(categoryIndex)
            val dashPathEffect = dash ?: run {
                val placeholders = context?.let { createPlaceholderPoints(it) }
                val placeholder = placeholders?.getOrNull(categoryIndex - 1) ?: placeholders!!.first()
                DashPathEffect(
                    floatArrayOf(placeholder.width, placeholder.space),
                    0f
                )
            }

            context?.let { context ->
                // Apply dashed pattern to the line
                DashedPatternChip(
                    context, context.getColorCompat(IdColors.restoreButtonOrange),
                    context.resources.getDimension(IdResIds.dashedLineWidth), dashPathEffect,
                    title, isLineVisible
                )
            }
        } else {
            super.createLineSet(categoryIndex, color, title, isLineVisible)
        }
    }

    /**
     * Clearing first drops the previous data before super renders the new data. Styling, marker
     * setup and the 1500 ms x animation then work on that data, and the y-axis title and
     * restore-zoom button are set up last.
     */
    override fun renderChartData(nowChartData: NowChartData, applyAnimation: Boolean) {
        val binding = _binding ?: return
        chart.clear()
        super.renderChartData(nowChartData, applyAnimation)
        val view = chart
        val metadata = nowChartData.nowMetadata
        val lineMetadata = metadata as? NowLineMetadata
        val themeManager = themeColorsLiveData.value
        ChartStyler.setupLineChart(
            chart = view,
            context = context,
            dataSets = nowChartData.dataSetList,
            chartData = viewModel.getLatestChartData(),
            themeColors = themeManager,
            isAccessibilityEnable = isHighlightEnabled,
            fieldType = lineMetadata?.fieldType,
            bucketField = lineMetadata?.xValueMapToTime,
            bucketPeriods = lineMetadata?.xValues,
            maxYLabelCount = 6
        )
        ChartStyler.setupLineMarker(
            chart = view,
            context = context,
            isAccessibilityEnable = isHighlightEnabled,
            themeColors = themeManager
        )

        if (applyAnimation) view.animateX(1500, Easing.EaseInOutQuad)

        val yAxisTitle = metadata?.yAxisTitle.orEmpty()
        redrawChart(yAxisTitle)
        val button = binding.chartDivider
        val buttonCard = binding.chartCard
        setupRestoreZoomButton(buttonCard, button, view)

        lineMetadata?.xValueMapToTime
    }

    override val isChartReady: Boolean
        get() = ChartStyler.hasMultiPointLines(chart)

    /**
     * Single-score charts wrap their content; otherwise more than one category picks the taller
     * height, which also turns on the x-axis label. Visibility is applied before the latest point
     * is chosen, and that choice happens only when neither part of the stored selection is set.
     */
    override fun restoreHighlight(nowChartData: NowChartData) {
        super.restoreHighlight(nowChartData)
        val metadata = nowChartData.nowMetadata
        val hasMultipleCategories = (metadata?.categories?.size ?: 0) > 1
        val minChartHeight = if (metadata?.visualizationType == VisualizationType.SINGLE_SCORE) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else if (hasMultipleCategories) {
            resources.getDimensionPixelSize(IdResIds.chartHeightMultipleCategories)
        } else {
            resources.getDimensionPixelSize(IdResIds.chartHeightSingleCategory)
        }

        val uiModel = UiChartHeaderModel(
            cardsHeight = minChartHeight,
            emptyStateType = StatusText.Empty,
            showXAxisLabel = hasMultipleCategories,
        )
        viewModel.updateChartHeader(uiModel)

        // Apply the stored category visibility
        setCategories(viewModel.getCategoryModel()?.categories?.value ?: emptyList())

        // Select the latest entry when no point is selected yet
        if (viewModel.getCategoryModel()?.selection?.value?.first == null && viewModel.getCategoryModel()?.selection?.value?.second == null) {
            if (shouldShowLatest) {
                nowChartData.selectLatestEntry()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ChartCardBaseBinding>(
            inflater, ResourceIdsPrimary.fragmentLineChart, container,
            false
        )
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.unbind()
        _binding = null
    }

    /**
     * Set before super because BaseChartFragment.onViewCreated reads the chart's extra right
     * offset to size the right margin. The dimension is converted from pixels to dp for the chart.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Extra room to the right of the line chart
        chart.extraRightOffset = Utils.convertPixelsToDp(view.resources.getDimension(IdResIds.lineChartExtraRightOffset))
        super.onViewCreated(view, savedInstanceState)
    }
}
