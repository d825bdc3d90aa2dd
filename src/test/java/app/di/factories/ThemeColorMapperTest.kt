/*
 * Runs DefaultThemeColorMapper over partial variable maps. Hex strings become ARGB ints, six-digit
 * ones with full alpha. A missing or unparsable value takes the matching field of the ThemeColors
 * defaults.
 */
package app.di.factories

import com.zennetec.sdk.rest.models.theme.ThemesVariableMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.ThemeColors

/** Theme: an instance's theme variables become the app's colours, unset or bad ones the defaults. */
@RunWith(RobolectricTestRunner::class)
class ThemeColorMapperTest {
    private val defaults = ThemeColors()
    private val mapper: ThemeColorMapper = DefaultThemeColorMapper(defaults)

    @Test
    fun setVariablesAreParsedAndUnsetOnesKeepTheDefaults() {
        val colors = mapper.map(ThemesVariableMap(brand = "#102030", textPrimary = "#80FF0000", divider = "not a colour"))

        // #102030 has no alpha, so it maps to 0xFF102030, while #80FF0000 keeps its 0x80 alpha
        // byte.
        assertEquals(0xFF102030.toInt(), colors.brand)
        assertEquals(0x80FF0000.toInt(), colors.textPrimary)
        assertEquals(defaults.divider, colors.divider)
        assertEquals(defaults.primary, colors.primary)
    }

    @Test
    fun swipeActionsAndSelectedTabFallBackToTheirBaseVariable() {
        val colors = mapper.map(ThemesVariableMap(primary = "#00AA00", destructiveSwipeAction = "#AA0000"))

        // Only primary and destructiveSwipeAction are set. The selected tab and the primary swipe
        // action follow primary, and the secondary swipe action takes its own default.
        assertEquals(0xFF00AA00.toInt(), colors.navigationBarSelected)
        assertEquals(0xFF00AA00.toInt(), colors.primarySwipeAction)
        assertEquals(0xFFAA0000.toInt(), colors.destructiveSwipeAction)
        assertEquals(defaults.secondarySwipeActionDefault, colors.secondarySwipeAction)
    }
}
