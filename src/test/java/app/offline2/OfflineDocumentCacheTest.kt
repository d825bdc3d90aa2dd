/*
 * Builds OfflineDocumentCache over a fresh offline database, a Tokyo release codename and a
 * DocumentRepository2 whose scripts run in a Robolectric WebView, then caches three parsed
 * documents. cacheDocument returns the key it stored each document under, or null when there is
 * none. The rows stay pending until saveIncrementalPayload moves them to the saved cache by key.
 */
package app.offline2

import android.os.Looper
import android.webkit.WebView
import app.document.DocumentRepository2
import app.document.MobileScriptApi
import app.document.ScriptRepository
import app.document.WebViewEnvironment
import app.servicenow.ReleaseCodename
import app.visualization.OfflineSnackbarBuilder
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Downloaded documents go into the offline cache under their cache key (or the id they
 * redirect to), pending until their payload is saved.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineDocumentCacheTest {
    @Test
    fun documentsAreCachedUnderTheirKey() {
        val gson = Gson()
        val scripts = ScriptRepository(Provider {
            WebViewEnvironment(Provider { WebView(RuntimeEnvironment.getApplication()) }, Looper.getMainLooper(), AndroidSchedulers.mainThread())
        })
        val database = openOfflineDatabase("cache_offline-db")
        val cache = OfflineDocumentCache(database, Provider { ReleaseCodename.TOKYO },
            DocumentRepository2(MobileScriptApi(scripts, gson), gson, OfflineSnackbarBuilder()))

        // A document with a CacheKey is stored under that key, not under its Id.
        assertEquals("kb-7", cache.cacheDocument(JsonParser.parseString("""{"CacheKey": "kb-7", "Id": "1"}""")))
        // With no CacheKey, the document is stored under its RedirectedDocumentId "2", not its Id
        // "1".
        assertEquals("2", cache.cacheDocument(JsonParser.parseString("""{"Id": "1", "RedirectedDocumentId": "2", "Title": "Moved"}""")))
        // With neither field, there is no key and the method returns null.
        assertNull(cache.cacheDocument(JsonParser.parseString("""{"Title": "No key"}""")))

        // Before the payload is saved, the redirected document has no saved row (isPending 0).
        assertNull(database.documentJson("2", 0))
        database.saveIncrementalPayload(emptyList(), listOf("kb-7", "2"))
        // Parsing both sides compares the JSON regardless of spacing and key order; the whole
        // document, title included, is what was stored.
        assertEquals(JsonParser.parseString("""{"Id": "1", "RedirectedDocumentId": "2", "Title": "Moved"}"""),
            JsonParser.parseString(database.documentJson("2", 0)))
        assertTrue(database.documentJson("kb-7", 0) != null)
    }
}
