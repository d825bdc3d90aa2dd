package com.zennetec.nowchat

/**
 * An exit code indicating the nature of how the Chat UI closed.
 */
enum class NowChatExitCode(val code: Int) {
    Unknown(0),
    UserExit(1),
    SessionInitializationError(2),
    ChatPluginNotInstalledError(3),
    ;

    companion object {
        private val map = values().associateBy(NowChatExitCode::code)
        /**
         * A null or unmapped code, such as 7, resolves to Unknown instead of throwing.
         */
        fun fromInt(type: Int?) : NowChatExitCode  = map[type] ?: Unknown
    }
}
