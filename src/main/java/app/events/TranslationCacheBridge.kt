/*
 * Keeps an in-memory map from message key to translated text that page JavaScript can read and
 * write; an unknown key returns null, and setting an existing key overwrites it.
 */
package app.events

import android.webkit.JavascriptInterface
import app.document.JsBridge

class TranslationCacheBridge() : JsBridge {

    override val name = "TranslationCacheBridge"
    private val translations: HashMap<String, String> = HashMap()

    @JavascriptInterface
    fun getValue(messageKey: String): String? =
        translations.get(messageKey)

    @JavascriptInterface
    fun setValue(messageKey: String, translatedMessage: String) =
        translations.set(messageKey, translatedMessage)
}
