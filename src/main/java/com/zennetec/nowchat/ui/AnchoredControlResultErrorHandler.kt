package com.zennetec.nowchat.ui

import com.zennetec.nowchat.NowChatLog

/**
 * Function which logs errors receiving the results from a text input control.
 */
internal object AnchoredControlResultErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Only the message is logged; a null message prints as "null".
        NowChatLog.e("ChatFragment: failed to get result from text input control: ${error.message}")
    }
}
