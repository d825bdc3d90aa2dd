/*
 * Logs at debug level that messages synced on leaving VA.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.NowChatLog

internal object SyncMessagesSuccessLogger: () -> Unit {
    override fun invoke() {
        NowChatLog.d("Synced messages while leaving VA")
    }
}
