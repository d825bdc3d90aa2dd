package com.zennetec.nowchat.ui

import com.zennetec.nowchat.NowChatLog

/**
 * Function which logs errors receiving mic/keyboard button clicks.
 */
internal object MicClicksErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Logs only the message, not the stack trace; a null message prints as "null".
        NowChatLog.e("ChatFragment: Error receiving mic/keyboard button clicks ${error.message}")
    }
}
