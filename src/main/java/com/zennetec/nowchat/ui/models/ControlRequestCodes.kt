package com.zennetec.nowchat.ui.models

/**
 * The request codes of what the chat asks other activities for.
 */
enum class ControlRequestCodes(val value: Int) {
    REQUEST_IMAGE_SELECTION(1001),
    REQUEST_FILE_SELECTION(1002),
    REQUEST_IMAGE_CAPTURE(1003),
    PERMISSIONS_REQUEST_CAMERA(1004)
}
