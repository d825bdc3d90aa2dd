/*
 * Exposes a key-value repository to page JavaScript under the name keyValStorageBridge, passing
 * every read and write straight through.
 */
package app.keyval

import android.webkit.JavascriptInterface
import app.document.JsBridge

class KeyValBridge(private val repository: KeyValRepository) : JsBridge {
    override val name = "keyValStorageBridge"

    @JavascriptInterface
    fun getValue(key: String): String? = repository.load(key)

    @JavascriptInterface
    fun setValue(key: String, value: String): Unit = repository.store(key, value)
}
