/*
 * Checks ManagedSettingsProvider against the RestrictionsManager's application restrictions. With
 * none set, the optional flag is null and the base URL is empty. Once a bundle is set through the
 * Robolectric shadow, the provider returns its values.
 */
package app.browser2

import android.app.Application
import android.content.Context
import android.content.RestrictionsManager
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagedSettingsProviderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val provider = ManagedSettingsProvider(app)

    @Test
    fun readsTheManagedConfigurationAndDefaultsWhatIsUnset() {
        assertNull(provider.getOptionalFlag())
        assertEquals("", provider.getBaseUrl())

        val restrictions = Bundle().apply {
            putString("baseUrl", "https://managed.example.com")
            putBoolean("optionalFlag", false)
        }
        // The provider was built before this bundle was set, yet it sees the new values, so it
        // reads the restrictions when asked rather than at construction.
        shadowOf(app.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager).setApplicationRestrictions(restrictions)

        assertEquals("https://managed.example.com", provider.getBaseUrl())
        assertEquals(false, provider.getOptionalFlag())
        assertFalse(provider.isDebugMode())
    }
}
