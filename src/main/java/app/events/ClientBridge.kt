/*
 * Exposes to page JavaScript a read-only platform property that always returns Android.
 */
package app.events

import android.webkit.JavascriptInterface
import app.document.JsBridge

class ClientBridge : JsBridge {

    override val name = "ClientBridge"

    @get:JavascriptInterface
    val platform: String
        get() = "Android"
}
