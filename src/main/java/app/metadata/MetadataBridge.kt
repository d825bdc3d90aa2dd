/*
 * Lets WebView JavaScript read MetadataRepository contents as JSON text and forward log and error
 * messages.
 */
package app.metadata

import android.webkit.JavascriptInterface
import app.document.JsBridge

internal class MetadataBridge(
    private val repository: MetadataRepository
) : JsBridge {
    override val name: String
        get() = "metadataStore"

    @JavascriptInterface
    fun getAllElements(type: String): String {
        // Gives one JSON object whose keys are the element ids of that type.
        return repository.serializeElements(elementType = type)
    }

    @JavascriptInterface
    fun getElement(type: String, id: String): String? {
        // Null when either the type or the id has no cached entry.
        return repository.getElementJson(elementType = type, id = id)
    }

    @JavascriptInterface
    override fun log(message: String) = super.log(message)

    @JavascriptInterface
    override fun error(message: String) = super.error(message)
}
