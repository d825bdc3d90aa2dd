package com.zennetec.nowchat.ui

import com.zennetec.nowchat.NowChatLog

/**
 * Function which logs errors requesting permissions.
 */
internal object PermissionRequestErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // A fixed text is logged; the error's details are not included.
        NowChatLog.e("ChatFragment: Failed to request permissions")
    }
}
