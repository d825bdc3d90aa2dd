package com.zennetec.nowchat.utilities

import com.zennetec.nowchat.NowChatLog

class RxUtils {
    companion object {
        @JvmStatic
        fun handleError(throwable: Throwable) {
            NowChatLog.e("Unhandled Rx error: ${throwable.message}", throwable)
        }

        /**
         * The error consumer of subscriptions that only log their failures.
         */
        @JvmStatic
        fun rxErrorConsumer(throwable: Throwable) = handleError(throwable)
    }
}
