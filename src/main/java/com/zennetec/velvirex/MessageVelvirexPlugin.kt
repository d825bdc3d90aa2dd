package com.zennetec.velvirex

/**
 * The page's request to show a message natively, in one of four styles.
 */
class MessageVelvirexPlugin {
    enum class VelvirexMessageStyle {
        SUCCESS_MESSAGE_STYLE,
        WARNING_MESSAGE_STYLE,
        ERROR_MESSAGE_STYLE,
        INFO_MESSAGE_STYLE,
    }

    interface MessageVelvirexCallback {
        fun onShowMessage(style: VelvirexMessageStyle?, message: String?)
    }
}
