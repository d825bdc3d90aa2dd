package com.zennetec.nowchat.ui.controls.inline

/**
 * Where the file of a file upload control comes from.
 */
enum class ImageInputOptions {
    IMAGE_FROM_STORAGE,
    IMAGE_FROM_CAMERA,
    FILE_FROM_STORAGE
}
