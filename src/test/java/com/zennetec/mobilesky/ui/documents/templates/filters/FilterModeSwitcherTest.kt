/*
 * Checks that the mode switcher tells its listener about each real change of mode exactly once. A
 * second tap on the side already chosen adds nothing, so two union taps and then one intersection
 * tap record UNION followed by INTERSECTION.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import org.robolectric.RuntimeEnvironment
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode
import databinding.FilterModeSwitcherBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The switcher's buttons pick how the filters combine, told once per change. */
@RunWith(RobolectricTestRunner::class)
class FilterModeSwitcherTest {

    @Test
    fun tappingASideSwitchesTheModeOnce() {
        val switcher = FilterModeSwitcher(RuntimeEnvironment.getApplication(), null)
        val modes = mutableListOf<FilterMode>()
        switcher.setOnFiltersModeChangeListener { modes.add(it) }
        // The buttons are bound from the switcher's first child, so this relies on the switcher
        // holding its inflated layout at index 0.
        val buttons = FilterModeSwitcherBinding.bind(switcher.getChildAt(0))

        buttons.union.performClick()
        // This repeated tap must not reach the listener again.
        buttons.union.performClick()
        buttons.intersection.performClick()

        assertEquals(listOf(FilterMode.UNION, FilterMode.INTERSECTION), modes)
    }
}
