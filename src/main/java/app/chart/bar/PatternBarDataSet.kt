/*
 * Bar data set that also serves pattern values by index through ValueProvider. Its color lookup
 * never fails on a short color list: it falls back to the last color and adds a default color when
 * the list is empty.
 */
package app.chart.bar

import android.graphics.Color
import app.chart.description.ValueProvider
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BarDataSet

open class PatternBarDataSet(yValues: List<BarEntry>?, label: String?, private val patterns: List<Int>) : BarDataSet(yValues, label), ValueProvider {

    /**
     * Looks the entry up by equality; an entry that is absent gives -1.
     */
    override fun getEntryIndex(entry: BarEntry?) = mValues.indexOf(entry)

    override fun getColor(index: Int): Int =
        if (index < mColors.size) {
            mColors[index]
        } else {
            // When the list is empty, one default color and a black value color are added to the
            // set itself, so later calls find them.
            if (mColors.isEmpty()) {
                mColors.add(Color.rgb(140, 234, 255))
                mValueColors.add(Color.BLACK)
            }

            mColors.last()
        }

    override fun getValueAt(index: Int): Int =
        when {
            // Indices past the end use index % 10 when that position exists, and the last pattern
            // otherwise. For example, with 3 patterns index 12 gives patterns[2], and index 15
            // gives the last one.
            patterns.isEmpty() ->          1
            index < patterns.size -> patterns[index]
            else -> patterns.getOrNull(index % 10) ?: patterns.last()
        }
}
