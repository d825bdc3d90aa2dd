/*
 * Bar chart fragment whose binding lives from onCreateView to onDestroyView. The chart getter
 * needs that binding. Rendering first calls the superclass, then styles the chart through
 * ChartStyler. It then pushes a header height to the view model that depends on whether the data
 * is stacked. Next it observes theme colors to reapply the axis renderers, and it animates only on
 * the first load. With highlighting enabled, chips use patterns instead of colors. Markers are
 * drawn only for selected entries that carry data.
 */
package app.chart2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import app.databinding.BarChartBinding2
import app.resources2.R
import app.accessibility4.getColorCompat
import app.chart.ChartSelectedPoint
import ui.filterchip.BaseFilterChip
import ui.filterchip.PatternChip

class NowBarChartFragment : BaseChartFragment<BarChart>() {

    private var binding: BarChartBinding2? = null

    /**
     * Uses the same stacked-data check that decides angled x-axis labels in renderChartData.
     */
    override val isChartReady: Boolean
        get() = ChartStyler.hasStackedData(chart)

    /**
     * With highlighting on, the passed color is ignored. A pattern chip keyed by categoryIndex is
     * built with the fixed pattern color, and a null isDark counts as false.
     */
    override fun createLineSet(categoryIndex: Int, color: Int, title: String, isLineVisible: Boolean): BaseFilterChip? {
        return if (isHighlightEnabled) {
            this@NowBarChartFragment.context?.run {
                PatternChip(
                    this,
                    getColorCompat(R.color.chart_pattern_color),
                    categoryIndex,
                    title, isLineVisible, isDark.value ?: false)
            }
        } else {
            super.createLineSet(categoryIndex, color, title, isLineVisible)
        }
    }

    /**
     * When binding is null (the view is destroyed), only the superclass work runs.
     */
    override fun renderChartData(nowChartData: NowChartData, isFirstLoad: Boolean) {
        super.renderChartData(nowChartData, isFirstLoad)
        binding?.let { binding ->
            val chart: BarChart = binding.chart
            // Highlighting the full bar selects the whole stack rather than one segment.
            chart.isHighlightFullBarEnabled = true

            ChartStyler.setupBarChart(
                chart,
                this@NowBarChartFragment.context,
                nowChartData.dataSetList,
                themeColorsLiveData.value,
                isDark.value,
                nowChartData.nowMetadata?.format,
                isHighlightEnabled,
                true)

            // Determine if vertical x-axis labels will be applied
            // If so, make room for the extra height of those labels
            val isAngled = ChartStyler.hasStackedData(chart)

            // Likewise, the extra padding to accommodate rotated labels is not necessary when not applicable
            viewModel.updateChartHeader(
                UiChartHeaderModel(
                    cardsHeight = if (isAngled) {
                        // Stacked data uses the angled margin so the rotated labels fit. The
                        // header then also shows the x-axis label.
                        resources.getDimensionPixelSize(R.dimen.chart_header_angled_top_margin)
                    } else {
                        resources.getDimensionPixelSize(R.dimen.chart_header_top_margin)
                    },
                    emptyStateType = StatusText.Empty,
                    showXAxisLabel = isAngled
                )
            )

            // Missing metadata or a missing title both give an empty string.
            val target = nowChartData.nowMetadata?.yAxisTitle.orEmpty()
            // The observer reapplies the axis renderers with this title and these labels whenever
            // the theme colors change.
            observeThemeColors(target, viewModel.getChartLabels())
            // Only animate on the first load
            if (isFirstLoad) {
                // A 1500 ms horizontal reveal that eases in and out.
                chart.animateX(1500, Easing.EaseInOutQuad)
            }
        }
    }

    /**
     * Does nothing when the binding or its lifecycle owner is null.
     */
    private fun observeThemeColors(target: String, labels: List<String>) {
        val binding = binding ?: return
        val chart: BarChart = binding.chart
        binding.lifecycleOwner?.let { owner ->
            themeColorsLiveData.observe(owner) { themeColors ->
                ChartStyler.setBarAxisRenderers(
                    chart,
                    context,
                    target,
                    themeColors,
                    labels,
                    baseLeft = 0f)
            }
        }
    }

    /**
     * Nothing happens when the binding is null. The inner chart.data check keeps a selection that
     * arrives before the first render from touching an empty chart.
     */
    override fun setFormatter(point: ChartSelectedPoint?) {
        binding?.let { binding ->

            // Skip if called before rendering, data is not ready
            if (chart.data != null) {

                // Based on super implementation, reflect selected point text
                super.setFormatter(point)

                // Show marker views only when the selected entry carries data
                if (point?.entry?.data != null) {
                    // A point whose entry has non-null data turns markers on. Any other point,
                    // including null, turns them off.
                    binding.chart.setDrawMarkers(true)
                } else {
                    binding.chart.setDrawMarkers(false)
                }
            }
        }
    }

    /**
     * Throws outside the view lifecycle, either before onCreateView or after onDestroyView.
     */
    override val chart: BarChart
        get() = binding!!.chart

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setting the lifecycle owner is what lets observeThemeColors find an owner later.
        binding = BarChartBinding2.inflate(inflater, container, false)
            .also { it.lifecycleOwner = viewLifecycleOwner }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes the null checks above skip work once the view is gone.
        binding?.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The zoom-reset card is the binding's card, and its tinted button is the spacer.
        binding?.let { binding ->
            setupRestoreZoomButton(binding.card, binding.spacer, binding.chart)
        }
    }

    companion object {
        val TAG: String = NowBarChartFragment::class.java.simpleName

        /**
         * The visualization id is stored under the "VisualizationId" key of safeArguments.
         */
        fun newInstance(visualizationId: String) = NowBarChartFragment().apply {
            safeArguments = Bundle().apply { putString("VisualizationId", visualizationId) }
        }
    }
}
