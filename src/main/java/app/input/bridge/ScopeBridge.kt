/*
 * Exposes its scope string to JavaScript under the name ScopeBridge, answering "global" whenever
 * the scope is null or empty.
 */
package app.input.bridge

import android.webkit.JavascriptInterface
import app.document.JsBridge

class ScopeBridge(private val scope: String?) : JsBridge {

    override val name: String
        get() = "ScopeBridge"

    @JavascriptInterface
    fun getValue(): String =
        if (!scope.isNullOrEmpty())
            scope
        else
            "global"

    companion object
}
