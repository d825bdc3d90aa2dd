/*
 * Checks that the repository returns the pattern and zoom choices stored through the preferences,
 * together with the screen-reader flag from its provider. It also checks that the legend provider
 * picks its image from the same preferences. Both tests share one preferences object backed by the
 * Robolectric application's private shared preferences, so a write through one component is seen
 * by the other.
 */
package app.accessibility3

import android.content.Context
import app.accessibility.AccessibilityConfiguration
import app.accessibility.AccessibilityProvider
import app.mapmenu.LegendProviderImpl
import app.map.MapLegendImageType
import app.settings.AccessibilityPreferences
import app.storage.EnvironmentPreferencesProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The indoor map's accessibility settings (map patterns, zoom buttons) and the legend they choose. */
@RunWith(RobolectricTestRunner::class)
class AccessibilityStateRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every lookup, including the per-URL one, resolves to the same named private shared
     * preferences, so the environment URL plays no part here.
     */
    private val preferences = AccessibilityPreferences(object : EnvironmentPreferencesProvider {
        override fun getPreferences(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        override fun getPreferencesOrThrow(name: String) = getPreferences(name)
        override fun getPreferencesForUrl(name: String, environmentUrl: String) = getPreferences(name)
    })
    /**
     * The provider always reports success with true, so the third configuration value is expected
     * to be true in every load.
     */
    private val screenReaderOn = object : AccessibilityProvider {
        override fun provide() = Result.success(true)
    }

    @Test
    fun storedChoicesComeBackWithTheDevicesAccessibilityMode() {
        val repository = AccessibilityStateRepository(screenReaderOn, preferences)
        // Before any setter runs, both stored flags read back as false, and the third value
        // mirrors the provider.
        assertEquals(AccessibilityConfiguration(false, false, true), runBlocking { repository.loadSettings() }.getOrThrow())

        repository.setPatternsEnabled(true)
        repository.setZoomEnabled(true)

        assertEquals(AccessibilityConfiguration(true, true, true), runBlocking { repository.loadSettings() }.getOrThrow())
    }

    @Test
    fun theLegendFollowsTheMapPatternsChoice() {
        val legend = LegendProviderImpl(context, preferences)
        // The same provider instance is read before and after the preference change, so the test
        // expects legendItem to reflect the preference at each read.
        val plain = legend.legendItem.imageType
        preferences.isMapPatternsEnabled = true
        // The cast fails the test if the patterned legend is not an image resource.
        val patterned = legend.legendItem.imageType as MapLegendImageType.ImageResource

        assertNotEquals(plain, patterned)
        assertEquals("Available", legend.legendItem.title)
    }
}
