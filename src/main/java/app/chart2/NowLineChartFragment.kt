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
import app.chart.getLineDataSets
import ui.filterchip.BaseFilterChip
import app.databinding.ChartCardBaseBinding
import logging.Logger
import app.resources2.IdColors
import app.resources2.IdResIds
import app.resources2.ResourceIdsPrimary
import app.chart2.StatusText
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.VisualizationType

class NowLineChartFragment : BaseChartFragment<LineChart>() {
    companion object Factory {
        private val TAG2 = NowLineChartFragment::class.java.simpleName
        fun getTag() = TAG2
        fun newInstance(visualizationId: String, showLatest: Boolean) : NowLineChartFragment {
            return NowLineChartFragment().apply {
                // shouldShowLatest reads the "ShowLatest" key back from these arguments.
                safeArguments = Bundle().apply {
                    putString("VisualizationId", visualizationId)
                    putBoolean("ShowLatest", showLatest)
                }
            }
        }
    }

    private var _binding: ChartCardBaseBinding? = null

    override val chart: LineChart
        get() {
            // Throws when _binding is null, i.e. before onCreateView or after onDestroyView.
            // setCategories and isChartReady reach it without checking the binding first.
            val b = _binding!!
            return b.lineChart
        }

    private fun redrawChart(title: String) {
        val binding = _binding ?: return
        themeColorsLiveData.value?.let { colors ->
            ChartStyler.setTitle(
                lineChart = binding.lineChart,
                context = context,
                title = title,
                colors = colors,
            )
            binding.lineChart.A()
        }
    }

    private fun getHighlightsFor(e: Entry?): List<y1.c_2> {
        val binding = _binding ?: return mutableListOf()
        val hList = mutableListOf<y1.c_2>()
        if (e != null && binding.lineChart.data != null) {
            binding.lineChart.data.h().forEach {
                // Hidden data sets add nothing. Every entry whose h() equals e.h() is added,
                // together with its data set's position in the list.
                if (!it.isVisible) return@forEach
                (it as? w1.j)?.S0().orEmpty()
                    .filter { _e -> _e.h() == e.h() }
                    .forEach { _e ->
                        hList.add(
                            y1.c_2(
                                _e.h(),
                                _e.c(),
                                binding.lineChart.data.h().indexOf(it)
                            )
                        )
                    }
            }
        }
        return hList
    }

    private fun applyLowerElevation(lineIndex: Int): DashPathEffect? {
        val binding = _binding ?: return null
        // lineIndex is one-based, so 1 maps to the first data set. A value of 0 or one past the
        // end gives null.
        val line = binding.lineChart.getLineDataSets().getOrNull(lineIndex - 1)
        return line?.Z()
    }

    private val shouldShowLatest: Boolean
        get() {
            val keyValue = safeArguments
            // Bundle.getBoolean would also give false for a missing key. This check adds only the
            // log line.
            if (keyValue.isEmpty) {
                Logger.d("Fragment without arguments")
                return false
            }
            return keyValue.getBoolean("ShowLatest")
        }

    private fun NowChartData.selectLatestEntry() {
        // Target data sets are skipped. If none remain, latestEntry is null and onValueSelected
        // receives null for both arguments.
        val latestDataSet = this.dataSetList.filterIsInstance<IndexedLineDataSet>().filter {
            !it.isTarget
        }.lastOrNull()

        val latestEntry = latestDataSet?.S0()?.lastOrNull()

        val highlights = getHighlightsFor(latestEntry).filter {
            // Keeps only items whose c() is one less than the one-based latestDataSet.index. For
            // example, index 3 keeps c() == 2. When there is no data set, nothing is kept.
            latestDataSet != null && it.c() + 1 == latestDataSet.index
        }
        viewModel.categoryModel?.onValueSelected(latestEntry, highlights.firstOrNull())
    }

    override fun setFormatter(selectedPoint: ChartSelectedPoint?) {
        val binding = _binding ?: return
        val highlights = getHighlightsFor(selectedPoint?.entry)
        // Markers are drawn only while at least one item matches the selected entry.
        if (highlights.isNotEmpty()) {
            binding.lineChart.setDrawMarkers(true)
        } else {
            binding.lineChart.setDrawMarkers(false)
        }
        binding.lineChart.u(
            highlights.toTypedArray()
        )
    }

    override fun setCategories(newCategories: List<ChartCategory>) {
        // dataSetIndex is one-based. Indexes out of range, and data that are not w1.j sets, change
        // nothing.
        val lineSets = chart.data.h() as? List<w1.j>
        newCategories.forEach { category ->
            lineSets?.getOrNull(category.dataSetIndex - 1)?.M0(category.checked)
        }
        // These calls come after the visibility changes so that the redraw reflects them.
        chart.data.t()
        chart.A()
        chart.invalidate()

        // Re-select the stored point when both its entry and highlight are set
        viewModel.categoryModel?.selection?.value?.let { currSelectedHighlight ->
            if (currSelectedHighlight.first != null && currSelectedHighlight.second != null) {
                viewModel.categoryModel?.onValueSelected(
                    currSelectedHighlight.first,
                    currSelectedHighlight.second
                )
            }
        }
    }

    override fun createLineSet(
        categoryIndex: Int,
        color: Int,
        title: String,
        isLineVisible: Boolean
    ): BaseFilterChip? {
        return if (isHighlightEnabled) {
            val dash = applyLowerElevation(categoryIndex)
            // Falls back to the placeholder point for this category, or the first placeholder when
            // the index is out of range. This throws when context is null or the placeholder list
            // is empty.
            val dashPathEffect = dash ?: run {
                val placeholders = context?.createPlaceholderPoints()
                val placeholder = placeholders?.getOrNull(categoryIndex - 1) ?: placeholders!!.first()
                DashPathEffect(
                    floatArrayOf(placeholder.width, placeholder.space),
                    0f
                )
            }

            // Returns null when the fragment has no context.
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

    override fun renderChartData(nowChartData: NowChartData, applyAnimation: Boolean) {
        val binding = _binding ?: return
        chart.i()
        super.renderChartData(nowChartData, applyAnimation)
        val view = chart
        val metadata = nowChartData.nowMetadata
        val lineMetadata = metadata as? NowLineMetadata
        val themeManager = themeColorsLiveData.value
        ChartStyler.setupLineChart(
            lineChart = view,
            context = context,
            chartDataSets = nowChartData.dataSetList,
            latestChartData = viewModel.latestChartData,
            colors = themeManager,
            isHighlightEnabled = isHighlightEnabled,
            fieldType = lineMetadata?.fieldType,
            ceilingXValueMap = lineMetadata?.xValueMapToTime,
            xValues = lineMetadata?.xValues,
            limit = 6
        )
        ChartStyler.setLineMarker(
            lineChart = view,
            context = context,
            isHighlightEnabled = isHighlightEnabled,
            colors = themeManager
        )

        // The chart animates only when applyAnimation is set.
        if (applyAnimation) view.g(1500, t1.b.e)

        // A missing y-axis title becomes an empty title.
        val yAxisTitle = metadata?.yAxisTitle.orEmpty()
        redrawChart(yAxisTitle)
        val button = binding.restoreZoomButton
        val buttonCard = binding.restoreZoomButtonLayout
        setupRestoreZoomButton(buttonCard, button, view)

        lineMetadata?.xValueMapToTime
    }

    override fun isChartReady(): Boolean {
        return ChartStyler.hasMultiPointLines(chart)
    }

    override fun restoreHighlight(nowChartData: NowChartData) {
        super.restoreHighlight(nowChartData)
        val metadata = nowChartData.nowMetadata
        val hasMultipleCategories = (metadata?.categories?.size ?: 0) > 1
        // A single score wraps its content whatever the number of categories. Otherwise, more than
        // one category picks the multiple-categories height.
        val minChartHeight = if (metadata?.visualizationType == VisualizationType.SINGLE_SCORE) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else if (hasMultipleCategories) {
            resources.getDimensionPixelSize(IdResIds.chartHeightMultipleCategories)
        } else {
            resources.getDimensionPixelSize(IdResIds.chartHeightSingleCategory)
        }

        val uiModel = UiChartHeaderModel(
            minChartHeight = minChartHeight,
            statusText = StatusText.Empty,
            hasMultipleCategories = hasMultipleCategories,
        )
        viewModel.updateChartHeader(uiModel)

        // Apply the stored category visibility
        setCategories(viewModel.categoryModel?.categories?.value ?: emptyList())

        // Select the latest entry when no point is selected yet
        if (viewModel.categoryModel?.selection?.value?.first == null && viewModel.categoryModel?.selection?.value?.second == null) {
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
        // Unbinds before dropping the reference. From then on the chart getter throws until
        // onCreateView runs again.
        _binding?.unbind()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Extra room to the right of the line chart
        chart.extraRightOffset = f2.i_2.f(view.resources.getDimension(IdResIds.lineChartExtraRightOffset))
        super.onViewCreated(view, savedInstanceState)
    }
}
