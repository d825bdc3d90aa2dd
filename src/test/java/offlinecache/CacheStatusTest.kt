/*
 * Builds a real OfflineRepository over a named offline database and plain preferences. It also
 * builds a CacheStatus whose background-sync controller ignores every call. Both download
 * providers throw, so the test passes only if needsNag and clearNag never ask for a download. The
 * test saves cache dates and stores one document. It then checks that the nag appears, clears, and
 * comes back once new dates are saved.
 */
package offlinecache

import app.offline.BackgroundSyncController
import app.offline2.OfflinePreferences
import app.offline2.OfflineRepository
import app.offline2.SyncStateStore
import app.offline2.openOfflineDatabase
import app.storage.plainPreferenceProvider
import app.storage.xorVault
import com.google.gson.Gson
import com.zennetec.sdk.offline.OfflineCacheRequestType
import entities.OfflineDocumentEntity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.inject.Provider
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** A kept cache past the refresh date of its download nags the user once per download. */
@RunWith(RobolectricTestRunner::class)
class CacheStatusTest {
    private val database = openOfflineDatabase("cache-status-db")
    private val preferences = OfflinePreferences(plainPreferenceProvider(), "https://one.example")
    private val repository = OfflineRepository(database, preferences, Gson(),
        SyncStateStore(plainPreferenceProvider(), "https://one.example"),
        xorVault(RuntimeEnvironment.getApplication()), "https://one.example",
        Provider { error("no download here") }, Provider { error("no download here") })
    private val status = CacheStatus(repository, preferences, object : BackgroundSyncController {
        override fun startBackgroundSync(requestType: OfflineCacheRequestType) {}
        override fun cancelBackgroundSync(isCancelRequested: Boolean) {}
    })

    @Test
    fun nagsOncePerDownloadPastItsRefreshDate() {
        // With no document stored, these dates alone raise no nag.
        preferences.saveCacheDates(Date(1_000), Date(9_000), Date(2_000))
        assertFalse(status.needsNag()) // nothing is cached

        database.offlineDao().insertDocument(OfflineDocumentEntity("doc", "{}", false))
        // One stored document makes the cache non-empty, so the same dates now nag.
        assertTrue(status.needsNag())
        status.clearNag()
        // clearNag silences the nag for the dates currently saved.
        assertFalse(status.needsNag())

        // A new set of saved dates counts as a new download, so the nag returns even though it was
        // cleared for the earlier one.
        preferences.saveCacheDates(Date(3_000), Date(9_000), Date(4_000))
        assertTrue(status.needsNag())
    }
}
