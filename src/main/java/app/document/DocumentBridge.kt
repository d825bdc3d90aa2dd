package app.document

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.zennetec.sdk.offline.db.OfflineDatabase

/**
 * Lets the mobile client scripts read the documents of the offline cache, as saved (not the
 * pending rows of an incremental payload).
 */
class DocumentBridge(private val database: OfflineDatabase) : JsBridge {
    override val name = "documentBridge"

    private val gson = Gson()

    /** The document's JSON, or null when the cache has none under the id. */
    @JavascriptInterface
    fun getDocument(id: String): String? = database.offlineDao().getDocumentJsonElement(id, gson, false)?.toString()
}
