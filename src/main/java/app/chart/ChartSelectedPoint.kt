package app.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight as c_2

/**
 * entry is mutable and nullable. h is fixed at construction and defaults to null.
 */
data class ChartSelectedPoint(var entry: Entry?, val h: c_2? = null) {
    /** The highlight, as the chart report's renderers read it. */
    val highlight: c_2? get() = h
}
