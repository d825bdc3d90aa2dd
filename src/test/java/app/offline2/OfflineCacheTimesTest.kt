/*
 * Saves cache times through the two factories, then builds a new OfflineCacheTimes over new
 * OfflinePreferences on the same provider, so the dates must come from storage. Preferences for a
 * second instance URL read back no dates.
 */
package app.offline2

import app.storage.plainPreferenceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The cache's download and expiry dates outlive the session, one set per instance. */
@RunWith(RobolectricTestRunner::class)
class OfflineCacheTimesTest {
    @Test
    fun cacheDatesAreKeptPerInstance() {
        val provider = plainPreferenceProvider()
        val before = Date().time
        // The expiry is one day after the start: 86_400_000 ms = 24 × 60 × 60 × 1000.
        val expiry = before + 86_400_000L

        OfflineCacheTimesFactory.newInstance(OfflinePreferencesFactory.newInstance(provider, "https://one.example"))
            .saveCacheTimes(expiry, null)

        val reloaded = OfflineCacheTimes(OfflinePreferences(provider, "https://one.example")).cachedDateInfo
        assertEquals(Date(expiry), reloaded.cacheExpirationDate)
        // The cached date is stamped while the times are saved, so it is no earlier than before.
        assert(reloaded.cachedDate!!.time >= before)
        // The null given to saveCacheTimes comes back as no refresh-needed date.
        assertNull(reloaded.cacheRefreshNeededDate)

        val other = OfflineCacheTimes(OfflinePreferences(provider, "https://two.example")).cachedDateInfo
        assertNull(other.cachedDate)
        assertNull(other.cacheExpirationDate)
    }
}
