/*
 * Builds a ThemedFilterChip in a Material Components context with the chart filter-chip overlay
 * applied, starting checked with a red color and the label "Open". Unchecking it through
 * setIsChecked clears isChecked and drops alpha from 1 to 0.4, while the label stays the same.
 */
package ui.filterchip

import android.graphics.Color
import android.view.ContextThemeWrapper
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A chart legend's filter chip turns its series off and on; an unchecked chip is dimmed. */
@RunWith(RobolectricTestRunner::class)
class ThemedFilterChipTest {
    @Test
    fun uncheckingTheSeriesDimsItsChip() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light)
        // force = true lets the overlay's values replace those of the base theme.
        context.theme.applyStyle(app.resources2.R.style.ThemeOverlay_Charts_FilterChips, true)
        val chip = ThemedFilterChip(context, Color.RED, "Open", true, themeColorsLiveData = MutableLiveData())
        assertTrue(chip.isChecked)
        assertEquals(1f, chip.alpha)

        chip.setIsChecked(false)

        assertFalse(chip.isChecked)
        assertEquals(0.4f, chip.alpha)
        assertEquals("Open", chip.text.toString())
    }
}
