package com.zennetec.nowchat.utilities

import com.zennetec.nowchat.NowChatLog

/**
 * The error handler of the SDK's Rx chains: logs what they did not handle themselves.
 */
class RxUtils {
    companion object {
        @JvmStatic
        fun handleError(throwable: Throwable) {
            NowChatLog.e("Unhandled Rx error: ${throwable.message}", throwable)
        }
    }
}
