package app.input.bridge

import android.webkit.JavascriptInterface
import app.document.JsBridge
import kotlinx.coroutines.runBlocking
import java.util.UUID

class ScriptLogBridge(
    private val clientScriptLogger: ClientScriptLogger
) : JsBridge {

    /**
     * Created once per bridge, so every message from one bridge shares an ID.
     */
    private val sessionId: String = UUID.randomUUID().toString()

    override val name: String
        get() = "ScriptLogBridge"

    /**
     * runBlocking holds the calling JavaScript bridge thread until the logger returns.
     */
    @JavascriptInterface
    override fun log(message: String) = runBlocking {
        // Falls back to the default log when the client script logger returns false.
        val hasFiredLog = clientScriptLogger.log(message, sessionId)

        if (!hasFiredLog) {
            super.log(message)
        }
    }
}
