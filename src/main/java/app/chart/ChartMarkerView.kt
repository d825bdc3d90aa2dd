package app.chart

import android.content.Context
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry

/**
 * Marker of a line chart: the layout drawn at the selected point, tinted with the colour of the
 * entry's series (colors by data set index). No entry hides it.
 */
open class ChartMarkerView(
    context: Context,
    layoutResource: Int,
    val colors: List<Int>,
) : MarkerView(context, layoutResource) {

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        showEntry(e, highlight)
        super.refreshContent(e, highlight)
    }

    open fun showEntry(e: Entry?, highlight: Highlight?) {
        val content = getChildAt(0) ?: return
        if (e == null) {
            content.visibility = View.INVISIBLE
            return
        }
        content.visibility = View.VISIBLE
        // The series is the entry's own (its DataSeriesEntry), else the highlighted one; an index
        // past the list takes the first series' colour.
        val series = (e.data as? DataSeriesEntry)?.dataSetIndex ?: highlight?.dataSetIndex ?: 0
        val color = colors.getOrNull(series) ?: colors.firstOrNull()
        val background = content.background
        if (color != null && background != null) {
            DrawableCompat.setTint(background.mutate(), color)
        }
    }

    /** Centres the marker on the point. */
    override fun getOffset(): MPPointF = MPPointF((-(width / 2)).toFloat(), (-(height / 2)).toFloat())
}
