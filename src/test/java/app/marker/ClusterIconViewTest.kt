package app.marker

import android.graphics.Color
import android.view.View
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import theme.ThemeColors

/**
 * The map list template's markers: a single item's marker is its indicator alone, a cluster's
 * shows its count, and a cluster whose items share one spot shows the count over the indicator;
 * each is rendered to a bitmap (ClusterIconView, the views ClusterRenderer draws its markers with).
 */
@RunWith(RobolectricTestRunner::class)
class ClusterIconViewTest {

    @Test
    fun markersShowTheIndicatorOrTheClusterCount() {
        val icons = ClusterIconView(RuntimeEnvironment.getApplication(), true, Provider { ThemeColors() })

        val single = icons.createIcon("", Color.RED, false)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(icons.indicator, icons.labelText, icons.labelFrame).map { it.visibility })

        icons.createIcon("12", Color.RED, false)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(icons.indicator, icons.labelText, icons.labelFrame).map { it.visibility })
        assertEquals("12", icons.labelText.text.toString())

        icons.createIcon("3", Color.RED, true)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), listOf(icons.indicator, icons.labelText, icons.labelFrame).map { it.visibility })
        assertEquals("3", icons.overlayText.text.toString())
        assertTrue(single.width > 0 && single.height > 0)
    }
}
