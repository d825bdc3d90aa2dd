package app.offline2

import app.storage.plainPreferenceProvider
import com.google.gson.Gson
import entities.OfflineDocumentEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Job 2: the offline cache as its readers see it, and its clearing when the instance changes. */
@RunWith(RobolectricTestRunner::class)
class OfflineRepositoryTest {
    private val database = openOfflineDatabase("repository_offline-db")
    private val preferences = OfflinePreferences(plainPreferenceProvider(), "https://one.example")
    private val repository = OfflineRepository(database, preferences, Gson())

    @Test
    fun readsSavedDocumentsAndGroupsButNotPendingOnes() {
        database.offlineDao().insertDocument(OfflineDocumentEntity("doc", "{\"Id\":\"doc\"}", false))
        database.offlineDao().insertDocument(OfflineDocumentEntity("group", "{\"Id\":\"group\"}", false))
        database.offlineDao().insertDocument(OfflineDocumentEntity("next", "{\"Id\":\"next\"}", true))

        assertEquals("{\"Id\":\"doc\"}", repository.getOfflineDocumentJson("doc").blockingGet())
        assertNull(repository.getOfflineDocumentJson("next").blockingGet())
        assertEquals("group", repository.getGroup("doc", "group", null).blockingGet().asJsonObject["Id"].asString)
        repository.getGroup("doc", "next", null).test().assertError(OfflineRepository.MissingModelException::class.java)
    }

    @Test
    fun clearCacheEmptiesTheCacheAndItsDates() {
        database.offlineDao().insertDocument(OfflineDocumentEntity("doc", "{}", false))
        preferences.saveCacheDates(Date(1_000), Date(2_000), null)

        repository.clearCache().blockingAwait()

        assertTrue(database.offlineDao().isEmpty())
        assertNull(preferences.getCachedDate())
    }
}
