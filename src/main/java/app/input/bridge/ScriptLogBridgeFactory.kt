/*
 * Creates ScriptLogBridges sharing one logger; each bridge draws its own session id.
 */
package app.input.bridge

class ScriptLogBridgeFactory(private val clientScriptLogger: ClientScriptLogger) {

    fun createBridge(): ScriptLogBridge {
        return ScriptLogBridge(clientScriptLogger)
    }
}
