package com.zennetec.nowchat.ui.models

/**
 * Attachment source chosen by the user. Each option yields a file URL.
 */
enum class FileTypeSelection {
    /** Open the device's gallery app to get a media file URL */
    OPEN_LIBRARY,
    /** Open the device's registered Camera app to get an image file URL */
    OPEN_CAMERA,
    /** Open the file picker to get a file URL */
    ATTACH_FILE,
}
