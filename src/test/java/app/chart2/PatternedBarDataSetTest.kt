package app.chart2

import com.github.mikephil.charting.data.BarEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A bar's fill pattern by its index; past the keys the index wraps every 10, else the last key. */
@RunWith(RobolectricTestRunner::class)
class PatternedBarDataSetTest {
    @Test
    fun patternsWrapEveryTenBars() {
        val bars = mutableListOf(BarEntry(0f, 3f), BarEntry(1f, 5f))
        val set = PatternedBarDataSet(bars, mutableListOf(7, 8, 9, 4))

        assertEquals(listOf(7, 8, 9, 4), (0..3).map { set.getValueAt(it) })
        assertEquals(listOf(4, 4, 8), listOf(13, 17, 11).map { set.getValueAt(it) })
        assertEquals(1, PatternedBarDataSet(bars, mutableListOf()).getValueAt(0))
        assertEquals(1, set.getEntryIndex(bars[1]))
        set.setColors(mutableListOf(0xFF0000))
        assertEquals(0xFF0000, set.getColor(5))
    }
}
