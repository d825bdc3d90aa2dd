/*
 * Sets up an OfflineRepository over a fresh offline database, preferences, a sync-state store for
 * one instance URL, and the vault. Both download providers throw if called, so each test reaches
 * only cache reads, clearing, resource lookup, start and shutdown. The tests check that only saved
 * rows are read, that clearing removes both rows and dates, that attachments are served from the
 * vault with their content type split, and what status start and shutdown leave.
 */
package app.offline2

import android.os.Looper
import android.webkit.WebView
import app.document.DocumentRepository2
import app.document.MobileScriptApi
import app.document.ScriptRepository
import app.document.WebViewEnvironment
import app.servicenow.ReleaseCodename
import app.attachments.AttachmentEntry
import app.storage.Namespace
import app.storage.plainPreferenceProvider
import app.storage.xorVault
import app.visualization.OfflineSnackbarBuilder
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider
import entities.OfflineDocumentEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The offline cache as its readers see it, and its clearing when the instance changes. */
@RunWith(RobolectricTestRunner::class)
class OfflineRepositoryTest {
    /**
     * JUnit creates the class anew for each test method, so every test gets its own instances of
     * these fields.
     */
    private val database = openOfflineDatabase("repository_offline-db")
    private val preferences = OfflinePreferences(plainPreferenceProvider(), "https://one.example")
    private val vault = xorVault(RuntimeEnvironment.getApplication())
    private val repository = OfflineRepository(database, preferences, Gson(),
        SyncStateStore(plainPreferenceProvider(), "https://one.example"), vault, "https://one.example",
        Provider { error("no download here") }, Provider { error("no download here") })

    @Test
    fun readsSavedDocumentsAndGroupsButNotPendingOnes() {
        database.offlineDao().insertDocument(OfflineDocumentEntity("doc", "{\"Id\":\"doc\"}", false))
        database.offlineDao().insertDocument(OfflineDocumentEntity("group", "{\"Id\":\"group\"}", false))
        // The pending row "next" is in the table, but readers must not see it.
        database.offlineDao().insertDocument(OfflineDocumentEntity("next", "{\"Id\":\"next\"}", true))

        assertEquals("{\"Id\":\"doc\"}", repository.getOfflineDocumentJson("doc").blockingGet())
        // A document that is only pending reads as null rather than as its JSON.
        assertNull(repository.getOfflineDocumentJson("next").blockingGet())
        // Before Utah, the groups of a document shown offline come from the cache.
        val scripts = ScriptRepository(Provider {
            WebViewEnvironment(Provider { WebView(RuntimeEnvironment.getApplication()) }, Looper.getMainLooper(), AndroidSchedulers.mainThread())
        })
        val fetcher = DocumentFetcher(Provider { ReleaseCodename.TOKYO }, Provider { repository },
            DocumentRepository2(MobileScriptApi(scripts, Gson()), Gson(), OfflineSnackbarBuilder()))
        // Fetches group "group" of document "doc"; the result is the JSON of the saved row, which
        // the assertion checks by its Id.
        val group = fetcher.fetchDocument("doc", "group", "page-2", null, null, null, null).blockingGet()
        assertEquals("group", group.asJsonObject["Id"].asString)
        // A group that is only pending counts as missing, so the Single fails with
        // MissingModelException.
        fetcher.fetchDocument("doc", "next", null, null, null, null, null).test()
            .assertError(OfflineRepository.MissingModelException::class.java)
    }

    @Test
    fun clearCacheEmptiesTheCacheAndItsDates() {
        database.offlineDao().insertDocument(OfflineDocumentEntity("doc", "{}", false))
        // The cache was saved at 1_000 ms and expires at 2_000 ms after the epoch, a time long
        // past, so isExpired is true.
        preferences.saveCacheDates(Date(1_000), Date(2_000), null)
        assertTrue(repository.hasOfflineCache())
        assertEquals(Date(2_000), repository.getCacheExpiryDate())
        assertTrue(repository.isExpired())

        // blockingAwait waits for the clearing to finish before the checks run.
        repository.clearCache().blockingAwait()

        assertFalse(repository.hasOfflineCache())
        assertNull(repository.getCacheExpiryDate())
        assertNull(preferences.getCachedDate())
        // With no expiry date left, the cache no longer counts as expired.
        assertFalse(repository.isExpired())
    }

    @Test
    fun servesCachedAttachmentsAsOfflineWebResources() {
        val url = "https://one.example/sys_attachment.do?sys_id=a1"
        // The bytes go into the vault under a key built from the instance URL and the same file
        // name the attachment row names.
        vault.openOutputStream(*Namespace.buildKey("https://one.example", "a1.png"))!!.use { it.write(byteArrayOf(1, 2, 3)) }
        // The stored content type carries a charset parameter.
        database.offlineDao().saveAttachment(AttachmentEntry(url, "a1.png", "image/png; charset=binary"))

        val resource = repository.getOfflineResource(url)!!
        // "image/png; charset=binary" splits into the MIME type image/png and the charset binary.
        assertEquals("image/png", resource.getMimeType())
        assertEquals("binary", resource.getCharset())
        assertEquals(listOf<Byte>(1, 2, 3), resource.stream.use { it.readBytes() }.toList())
        // A URL with no attachment row gives null.
        assertNull(repository.getOfflineResource("https://one.example/other.png"))
    }

    @Test
    fun anInstanceStartShowsTheKeptCacheAndItsEndForgetsIt() {
        // Work scheduled on the io scheduler runs at once on the test thread, and idling the main
        // looper delivers whatever is posted there.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        database.offlineDao().insertDocument(OfflineDocumentEntity("doc", "{}", false))

        repository.start()
        shadowOf(Looper.getMainLooper()).idle()
        // Starting with a saved document already in the cache reports Completed.
        assertEquals(OfflineSyncStatus.Completed, repository.getCurrentOfflineStatus())

        repository.shutdown()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OfflineSyncStatus.Idle, repository.getCurrentOfflineStatus())
        // Restores the default schedulers for the tests that follow.
        RxJavaPlugins.reset()
    }
}
