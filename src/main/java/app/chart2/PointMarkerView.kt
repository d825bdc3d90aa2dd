/*
 * Draws the circular marker that MPAndroidChart shows at a highlighted line-chart point. The init
 * block paints a default-size circle in the first colour. On each refreshContent the marker reads
 * the entry's ChartFieldConfig list, takes the item whose precision equals the highlight's data
 * index, and then either recolours and shows the circle or hides it.
 */
package app.chart2

import android.content.Context
import android.widget.RelativeLayout
import app.accessibility4.makeGone
import app.accessibility4.makeVisible
import app.chart.ColorCircleDrawable
import app.resources2.R
import theme.ThemeColors
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * Basic custom marker for a data point in a line chart showing the data value
 */
open class PointMarkerView(
    context: Context,
    layoutResource: Int,
    var colors: List<Int>,
    private val accessibilityEnabled: Boolean,
    private val themeColors: ThemeColors?,
) : MarkerView(context, layoutResource) {
    /**
     * The layout resource must contain a RelativeLayout with id pointLayout, or construction
     * throws.
     */
    var layout: RelativeLayout = findViewById<RelativeLayout>(R.id.pointLayout)!!

    init {
        if (colors.isNotEmpty()) {
            layout.background = ColorCircleDrawable(
                colors[0],
                context.resources.getDimension(R.dimen.point_marker_default_size),
            )
        }
    }

    override fun refreshContent(
        e: Entry?,
        highlight: Highlight?,
    ) {
        // Any other payload, or a null entry or highlight, leaves item null, and the marker is
        // then hidden.
        val fieldConfig = e?.data as? MutableList<ChartFieldConfig>
        val item = fieldConfig?.firstOrNull { highlight != null && it.precision == highlight.dataIndex }

        if (item != null) {
            // columnIndex is used as an ARGB colour int; TargetLineChartMetadata.onEntryPrepared
            // stores a parsed colour there.
            var lineColor = item.columnIndex

            layout.makeVisible()

            // With accessibility on, the theme's base line colour replaces the entry's colour.
            if (accessibilityEnabled) {
                lineColor = ChartVisualizationUtils.getChartColor(
                    context,
                    R.color.chart_report_line_base_color,
                    true,
                    themeColors,
                )
            }

            // Set color for tracker point when refreshContent called, Tracker point change when highlighter change
            layout.background =
                ColorCircleDrawable(
                    lineColor,
                    context.resources.getDimension(R.dimen.point_marker_size),
                )
        } else {
            layout.makeGone()
        }

        // Called last so that the base MarkerView measures and lays out the view after its
        // visibility and background have changed.
        super.refreshContent(e, highlight)
    }

    /**
     * Shifting left and up by half the size centres the circle on the point; for example, a 20 by
     * 20 view is drawn from (-10, -10).
     */
    override fun getOffset(): MPPointF = MPPointF((-(width / 2)).toFloat(), (-height / 2).toFloat())
}
