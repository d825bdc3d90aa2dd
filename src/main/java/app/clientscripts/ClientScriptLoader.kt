package app.clientscripts

/**
 * Renders the scripts that the app runs in the client-script environment: the template of each
 * [ClientScriptType] with its placeholders (`{{name}}`) replaced by the values given for them.
 * One instance is shared by the environment and its server bridge (AppModule.provideSyncManager).
 */
class ClientScriptLoader {

    enum class ClientScriptType(val template: String) {
        /**
         * Hands the response of a server call (MobileServerBridge.execute) to the callback that the
         * page registered under the call's uuid.
         */
        SCRIPT_INCLUDE_RESPONSE_EXECUTOR(
            "scriptIncludeResponseExecutor(\"{{uuid}}\", {{scriptIncludeResponse}}, {{successCode}});"
        )
    }

    /** A placeholder with no value given stays as it is. */
    fun renderScript(type: ClientScriptType, values: Map<String, String>): String {
        var script = type.template
        for ((name, value) in values) {
            script = script.replace("{{$name}}", value)
        }
        return script
    }
}
