/*
 * Checks how applyGroupOffsets moves the bars of one data set for several justify-content values.
 * The bars start at x 0, 1, 2… with height 1 and bar width 0.6, and the test reads each entry's x
 * back after the call.
 */
package app.chart.bar

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bars of a group are placed by the chart's justify-content code. */
@RunWith(RobolectricTestRunner::class)
class BarGroupPositionerTest {
    private fun positions(justifyContent: Int, bars: Int): List<Float> {
        val set = BarDataSet((0 until bars).map { BarEntry(it.toFloat(), 1f) }, "")
        val data = BarData(set).apply { setBarWidth(0.6f) }
        applyGroupOffsets(set, justifyContent, BarChart(RuntimeEnvironment.getApplication()).apply { this.data = data })
        // Rounding to tenths absorbs float error, so a shifted 2.2000002 compares equal to 2.2.
        return set.entries.map { Math.round(it.x * 10) / 10f }
    }

    @Test
    fun barsOfAGroupFollowJustifyContent() {
        // Against the start positions, value 3 moves the outer bars out by 0.2 and keeps the
        // middle one, 1 moves each bar right by 0.4, 0 moves each left by 0.2, and a lone bar
        // stays at 0.
        assertEquals(listOf(-0.2f, 1.0f, 2.2f), positions(3, 3))
        assertEquals(listOf(0.4f, 1.4f, 2.4f), positions(1, 3))
        assertEquals(listOf(-0.2f, 0.8f), positions(0, 2))
        assertEquals(listOf(0f), positions(3, 1))
    }
}
