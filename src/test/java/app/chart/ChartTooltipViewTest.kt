/*
 * Builds a tooltip from a layout and a LiveData of theme colours, then checks its text colours and
 * its right-to-left text detection.
 */
package app.chart

import androidx.lifecycle.MutableLiveData
import app.resources2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import theme.ThemeColors

/** A chart's tooltip takes the theme's tooltip colours and aligns right-to-left text to its end. */
@RunWith(RobolectricTestRunner::class)
class ChartTooltipViewTest {
    @Test
    fun tooltipFollowsTheThemeAndTextDirection() {
        // Only backgroundPrimary is overridden. The expected colour is read from the same
        // ThemeColors, so the check follows whatever tooltipTextColor derives.
        val colors = ThemeColors(backgroundPrimary = 0xFF102030.toInt())
        val tooltip = ChartTooltipView(RuntimeEnvironment.getApplication(), R.layout.bar_chart_marker, MutableLiveData(colors))

        assertEquals(colors.tooltipTextColor, tooltip.categoryTextView.currentTextColor)
        assertEquals(colors.tooltipTextColor, tooltip.yValueTextView.currentTextColor)
        // A right-to-left word is expected to count as RTL, and Latin text with digits is not.
        assertTrue(tooltip.hasRtlText("מחלקה", endOfText = false))
        assertFalse(tooltip.hasRtlText("Sales 12", endOfText = true))
    }
}
