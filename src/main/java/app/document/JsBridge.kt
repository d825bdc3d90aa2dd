/*
 * Declares objects that WebView JavaScript can call under each bridge's name, with default log and
 * error methods that forward messages to Timber.
 */
package app.document

import android.webkit.JavascriptInterface
import timber.log.Timber

interface JsBridge
{
    @JavascriptInterface
    @Throws(InterruptedException::class)
    fun log(message: String) {
        Timber.d("JsBridge logs: $message")
    }

    @JavascriptInterface
    fun error(message: String) {
        Timber.e("JsBridge logs: $message")
    }

    val name: String
}
