/*
 * Makes the pattern donut renderer follow the chart's highlight: before each highlight pass it
 * looks up the entry under the most recent highlight, hands it to the parent as the selected
 * entry, and then lets the parent draw. Slice fills use the shader stored for the slice index, or
 * a default shader when that lookup returns null. The hole is switched off and the highlight
 * overlay switched on. The alpha getters report 89 for slices that are not highlighted and 255,
 * fully opaque, for the highlighted one.
 */
package app.chart.renderer

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import app.chart.LegendDrawableFactory
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import app.chart.donut.ChartDonutData
import app.chart.donut.PatternDonutRenderer
import theme.ThemeColors

/**
 * Draws stylized donut rings with patterns
 */
class DonutPatternRenderer(
    context: Context,
    themeColors: ThemeColors?,
    patternsProvider: LegendDrawableFactory,
    chart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler?
) : PatternDonutRenderer(context, themeColors, patternsProvider, chart, animator, viewPortHandler) {

    private val minAlpha = 89
    private val maxAlpha = 255

    /**
     * Uses only the last highlight in the chart's list, and returns null when nothing is
     * highlighted or no data set is given.
     */
    private fun findHighlightedEntry(dataSet: IPieDataSet?): PieEntry? {
        val highlighted: Highlight? = mChart.highlighted?.lastOrNull()
        return if (highlighted != null && dataSet != null) {
            dataSet.getEntryForXValue(highlighted.x, highlighted.y)
        } else {
            null
        }
    }

    override fun shaderForEntry(index: Int, chartDonutData: ChartDonutData): BitmapShader {
        return getShaderForIndex(index, chartDonutData) ?: getDefaultShader()
    }

    override fun drawHighlighted(canvas: Canvas?, indices: Array<Highlight>) {
        // Runs before the parent draws, so the selected entry reflects the current highlight.
        setSelectedEntry(findHighlightedEntry(mChart.data?.dataSet))
        super.drawHighlighted(canvas, indices)
    }

    override fun isDrawHoleEnabled(): Boolean {
        return false
    }

    override fun isHighlightOverlayEnabled(): Boolean {
        return true
    }

    override fun getUnhighlightedAlpha(): Int {
        return minAlpha
    }

    override fun getHighlightedAlpha(): Int {
        return maxAlpha
    }
}
