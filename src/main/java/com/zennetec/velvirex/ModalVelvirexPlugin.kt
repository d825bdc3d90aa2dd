package com.zennetec.velvirex

import android.content.Intent
import java.io.Serializable

/**
 * The page's request to open a URL in a modal screen and to close it again.
 */
class ModalVelvirexPlugin {
    class ModalParameters(
        val url: String?,
        val title: String?,
        val closeButtonStyle: CloseButtonStyle = CloseButtonStyle.CLOSE,
    ) {
        enum class CloseButtonStyle : Serializable {
            CLOSE,
            CANCEL,
        }
    }

    interface ModalVelvirexCallback {
        fun presentModal(modalParameters: ModalParameters, ariaTitle: String?)
        fun dismissModal(resultIntent: Intent?)
        fun provideDismissModalVelvirexCallbackString(): String?
    }
}
