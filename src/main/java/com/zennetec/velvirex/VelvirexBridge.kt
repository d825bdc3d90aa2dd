package com.zennetec.velvirex

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.JsonParser
import timber.log.Timber

/**
 * The JavaScript bridge between a portal page and the native plugins. The page posts messages
 * ("identifier.action" with options and a callback id) to the interface the bridge adds to the
 * web view; each goes to the plugin with that identifier if it lists the action, and results go
 * back through the page's callback script.
 */
class VelvirexBridge(private val plugins: List<VelvirexPlugin>) {
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var webView: WebView? = null
    private var analytics: VelvirexAnalytics? = null

    fun initialize(webView: WebView, analytics: VelvirexAnalytics?) {
        this.webView = webView
        this.analytics = analytics
        webView.addJavascriptInterface(this, INTERFACE_NAME)
    }

    /** No caller tells the bridge the page's kind, so it is unknown (null). */
    fun getEnvironmentType(): WebViewVelvirexConfig.EnvironmentType? = null

    @JavascriptInterface
    fun postMessage(json: String) {
        val message = try {
            val obj = JsonParser.parseString(json).asJsonObject
            VelvirexMessage(
                obj.get("action").asString,
                obj.get("options")?.takeIf { it.isJsonObject }?.asJsonObject,
                obj.get("callbackId")?.takeIf { !it.isJsonNull }?.asString,
            )
        } catch (e: Exception) {
            Timber.e(e, "Unreadable velvirex message $json")
            return
        }
        // The page calls from the JavaBridge thread; plugins touch views.
        mainHandler.post { dispatch(message) }
    }

    private fun dispatch(message: VelvirexMessage) {
        val action = message.action
        analytics?.trackMethod(action, message, webView?.url.orEmpty())
        val plugin = plugins.firstOrNull { action.startsWith(it.getIdentifier() + ".") }
        val pluginAction = plugin?.let { action.removePrefix(it.getIdentifier() + ".") }
        if (plugin == null || pluginAction !in plugin.getActions() ||
            !plugin.handleMessage(pluginAction!!, message, this)) {
            Timber.d("Unhandled velvirex action $action")
        }
    }

    fun executeCallbackScript(message: VelvirexMessage, result: Any?) {
        val callbackId = message.callbackId ?: return
        evaluate("window.velvirex.callback(${gson.toJson(callbackId)}, ${gson.toJson(result)})")
    }

    fun initializePage() {
        evaluate("window.velvirex.initializePage()")
    }

    fun executeButton(button: VelvirexButton) {
        evaluate("window.velvirex.executeButton(${gson.toJson(button)})")
    }

    fun dismissModal() {
        evaluate("window.velvirex.dismissModal()")
    }

    fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        plugins.firstOrNull { it.handleOnActivityResult(requestCode, resultCode, data) }
    }

    fun dispose() {
        webView?.removeJavascriptInterface(INTERFACE_NAME)
        webView = null
        analytics = null
    }

    private fun evaluate(script: String) {
        webView?.evaluateJavascript("if (window.velvirex) { $script }", null)
    }

    companion object {
        const val INTERFACE_NAME = "VelvirexNative"
    }
}
