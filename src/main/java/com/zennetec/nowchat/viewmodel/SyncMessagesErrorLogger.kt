/*
 * Logs a failed message sync on leaving VA at error level, with the throwable.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.NowChatLog

internal object SyncMessagesErrorLogger: (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        NowChatLog.e("Failed to sync messages while leaving VA ${it.message}", it)
    }
}
