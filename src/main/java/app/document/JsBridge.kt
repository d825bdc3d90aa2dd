package app.document

import android.webkit.JavascriptInterface

interface JsBridge
{
    @JavascriptInterface
    @Throws(InterruptedException::class)
    fun log(message: String) {
        p20.a.a_6.a("JsBridge logs: $message")
    }

    @JavascriptInterface
    fun error(message: String) {
        p20.a.a_6.d("JsBridge logs: $message")
    }

    // Used as the JavaScript global name when the bridge is added and removed.
    val name: String
}
