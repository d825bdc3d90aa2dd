/*
 * Checks that ChartAccessibilityDelegate adds a labelled click action to a chart's accessibility
 * node only once the view has a click listener.
 */
package com.zennetec.mobilesky.ui.homepage

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A homepage chart announces its click action only when it can be clicked. */
@RunWith(RobolectricTestRunner::class)
class ChartAccessibilityDelegateTest {
    /**
     * Fills a fresh node through the delegate and returns the labels of its ACTION_CLICK entries,
     * or an empty list when there are none.
     */
    private fun clickLabels(view: View): List<CharSequence?> {
        val info = AccessibilityNodeInfoCompat.obtain()
        ChartAccessibilityDelegate(view).onInitializeAccessibilityNodeInfo(view, info)
        return info.actionList.filter { it.id == AccessibilityNodeInfoCompat.ACTION_CLICK }.map { it.label }
    }

    @Test
    fun aClickableChartNamesItsAction() {
        val chart = View(RuntimeEnvironment.getApplication())
        assertTrue(clickLabels(chart).isEmpty())

        // Setting a listener makes the view clickable, which is what brings the labelled action
        // into the node.
        chart.setOnClickListener { }
        assertEquals(listOf<CharSequence>("open the chart"), clickLabels(chart))
    }
}
