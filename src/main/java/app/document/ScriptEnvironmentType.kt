package app.document

/**
 * The JavaScript environments the app runs scripts in. Each has its own WebView, scripts and
 * variables, stored under [id]; a type with a [localPath] reads its scripts from that assets
 * folder instead of downloading them. A type runs only once it is enabled.
 */
enum class ScriptEnvironmentType(val id: String, val localPath: String? = null) {
    MOBILE_CLIENT_SCRIPTS("mobile_client_scripts"),
    OFFLINE_V1_SCRIPTS("offline_v1_scripts");

    val isLocal: Boolean
        get() = localPath != null

    @Volatile
    var isEnabled: Boolean = false

    companion object {
        @JvmStatic
        fun fromId(id: String?): ScriptEnvironmentType? = values().firstOrNull { it.id == id }
    }
}
