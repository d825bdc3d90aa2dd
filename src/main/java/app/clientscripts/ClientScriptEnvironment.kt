package app.clientscripts

import android.os.Looper
import app.document.ScriptCache
import app.document.WebViewEnvironment
import app.events.ClientBridge
import app.events.MobileServerBridge
import app.events.TranslationCacheBridge

/**
 * The session's client-script environment: ServiceComponent holds one per environment and
 * ServiceNowManager hands it out (getClientScriptEnvironment); its callers call none of its members.
 * AppModule.provideSyncManager builds it from the WebView environment, its bridges and the script
 * cache, sharing one [ClientScriptLoader] with the server bridge.
 */
class ClientScriptEnvironment(
    private val webViewEnvironment: WebViewEnvironment,
    private val serverBridge: MobileServerBridge,
    private val clientBridge: ClientBridge,
    private val scriptCache: ScriptCache,
    private val translationCacheBridge: TranslationCacheBridge,
    private val mainLooper: Looper,
    private val scriptLoader: ClientScriptLoader,
)
