/*
 * Sets Compose content on a Robolectric activity under NowThemeFromColors with a LiveData of theme
 * colours, and checks that NowComposeTheme.colors read inside the content carries the given brand
 * colour.
 */
package app.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import theme.ThemeColors
import theme.ThemeColorsLiveData

/** Theme in Compose: screens under NowTheme read the colours of the theme in force. */
@RunWith(RobolectricTestRunner::class)
class NowThemeTest {
    @Test
    fun contentReadsTheColoursOfTheThemeInForce() {
        val colors = ThemeColorsLiveData(ThemeColors(brand = 0xFF123456.toInt()))
        var brand = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            NowThemeFromColors(colors) { brand = NowComposeTheme.colors!!.brand }
        }
        // Idling the main looper lets composition run, so the lambda has written brand before the
        // assertion.
        ShadowLooper.idleMainLooper()

        assertEquals(0xFF123456.toInt(), brand)
    }
}
