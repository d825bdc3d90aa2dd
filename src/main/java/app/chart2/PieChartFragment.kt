/*
 * Shows one visualization as a pie or donut chart by extending the shared chart fragment with a
 * data-bound layout. renderChartData styles the pie, sends the ViewModel a header holding the
 * formatted total, toggles a center total for charts with a hole, and optionally animates with
 * touch disabled while the animation runs. Highlighting follows the category model's selection and
 * is cleared when the selected slice's category is unchecked. The binding exists only from
 * onCreateView to onDestroyView, where pending touch re-enables are also dropped, so chart must
 * not be read outside that window.
 */
package app.chart2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.R
import app.accessibility4.getColorCompat
import app.accessibility4.makeGone
import app.accessibility4.makeVisible
import app.chart.ChartSelectedPoint
import ui.filterchip.BaseFilterChip
import ui.filterchip.PatternChip
import timber.log.Timber
import app.databinding.FragmentNowPieChartBinding
import app.chart2.StatusText
import app.ui.DimensionUtils
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.highlight.Highlight
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory

class PieChartFragment : BasicNowChartFragment<PieChart>() {
    /**
     * Set in onCreateView and cleared in onDestroyView; null means the view is gone.
     */
    private var binding: FragmentNowPieChartBinding? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Touch stays off for the 1500 ms animation, and the delayed post turns it back on;
     * onDestroyView clears the handler so the post cannot reach a destroyed binding.
     */
    private fun animateAndEnableTouch() {
        chart.apply {
            setTouchEnabled(false)
            chart.animateX(
                1500,
                Easing.EaseInOutQuad
            )
        }
        mainHandler.postDelayed({ chart.setTouchEnabled(true) }, 1500)
    }

    /**
     * Applies the highlight and does nothing when there is no binding or no chart data. A point on
     * an unchecked category clears all highlights and notifies listeners; otherwise the point's
     * Highlight is applied without notifying, which clears it when that is null.
     */
    override fun setFormatter(selectedPoint: ChartSelectedPoint?) {
        Timber.d("highlightValue: " + selectedPoint)
        if (binding != null && chart.data != null) {
            val clearHighlight = viewModel.hasUncheckedSelection(selectedPoint)
            if (clearHighlight) {
                chart.highlightValue(null as? Highlight, true)
            } else {
                chart.highlightValue(selectedPoint?.h, false)
            }
        }
    }

    /**
     * After the base class applies the categories, re-applies the stored selection so a slice
     * whose category was just unchecked loses its highlight.
     */
    override fun setCategories(newCategories: List<ChartCategory>) {
        super.setCategories(newCategories)
        viewModel.getCategoryModel()?.let {
            val selection = it.selection.value
            setFormatter(ChartSelectedPoint(selection?.first, selection?.second))
        }
    }

    /**
     * With highlighting enabled, every category chip is a pattern chip in the pattern chip color,
     * ignoring the passed color; returns null when the fragment has no context.
     */
    override fun createLineSet(categoryIndex: Int, color: Int, title: String, isLineVisible: Boolean): BaseFilterChip? {
        return if (isHighlightEnabled) {
            context?.run {
                PatternChip(this, getColorCompat(R.color.pattern_chip), categoryIndex, title, isLineVisible, isDark.value ?: false)
            }
        } else {
            super.createLineSet(categoryIndex, color, title, isLineVisible)
        }
    }

    override fun renderChartData(nowChartData: NowChartData, animate: Boolean) {
        // Skips rendering entirely once the view is destroyed.
        val binding = binding ?: return
        super.renderChartData(nowChartData, animate)
        binding.themeColors = themeColorsLiveData
        val dataSetList = nowChartData.dataSetList
        // Shadows the parameter with its metadata cast to pie metadata, which is null for any
        // other type, so the hole flag, format and label all fall back to null.
        val nowChartData = nowChartData.nowMetadata as? PieChartMetadata
        ChartStyler.setupPieChart(
            binding.pieChart,
            context,
            dataSetList,
            themeColorsLiveData.value,
            isDark.value,
            isHighlightEnabled,
            nowChartData?.isDrawHoleEnabled,
            4.0f
        )
        // The header gets the formatted total and the label, each empty when null, plus a flag for
        // duration fields.
        context?.let {
            val total = ChartStyler.formatPieTotal(binding.pieChart, it, nowChartData?.format, nowChartData?.fieldType)
            val label = nowChartData?.label
            viewModel.updateChartHeader(
                UiChartHeaderModel(
                    resources.getDimensionPixelSize(R.dimen.chart_header_size),
                    StatusText.PercentText(total ?: "", label ?: "", nowChartData?.fieldType == FieldType.Duration, resources),
                    false
                )
            )
        }
        // The chart's own center text is turned off; the total is shown in the layout's views
        // instead.
        binding.pieChart.setDrawCenterText(false)
        context?.let {
            // The center total shows only when the chart has a hole and showTotalValue is true;
            // its label additionally needs showMetricLabel to be true.
            if (nowChartData?.isDrawHoleEnabled == true && nowChartData.showTotalValue == true) {
                binding.centerTextContainer.makeVisible()
                binding.totalCountTv.text = ChartStyler.formatPieTotal(binding.pieChart, it, nowChartData.format, nowChartData.fieldType)
                binding.totalCountTv.makeVisible()
                if (nowChartData.showMetricLabel == true) {
                    binding.totalLabelTv.makeVisible()
                    binding.totalLabelTv.text = nowChartData.label
                } else {
                    binding.totalLabelTv.makeGone()
                }
            } else {
                binding.centerTextContainer.makeGone()
            }
        }
        if (animate) {
            animateAndEnableTouch()
        }
    }

    override val isChartReady: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<FragmentNowPieChartBinding>(
            inflater,
            R.layout.fragment_now_pie_chart,
            container,
            false
        ).also {
                this.binding = it
            }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * On phones in landscape the total label may wrap to three lines.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding?.run {
            if (!DimensionUtils.isTablet(view.context) && DimensionUtils.isLandscape(view.context)) {
                totalLabelTv.maxLines = 3
            }
        }
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, because the binding is null then.
     */
    override val chart: PieChart
        get() = binding!!.pieChart

    companion object {
        fun getTag(): String = PieChartFragment::class.java.simpleName

        /**
         * Passes the id under the "VisualizationId" argument key.
         */
        fun newInstance(visualizationId: String) = PieChartFragment().apply {
            safeArguments = Bundle().apply {
                putString("VisualizationId", visualizationId)
            }
        }
    }
}
