package com.zennetec.nowchat.models

import android.content.Intent

/**
 * What the chat screen starts for a file upload: the intent, its request code, and what handles
 * its result.
 */
sealed class FileUploadActionType(
    val intent: Intent,
    val requestCode: Int,
    val onResult: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
) {
    class OpenCamera(
        intent: Intent,
        requestCode: Int,
        onResult: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
    ) : FileUploadActionType(intent, requestCode, onResult)

    class OpenLibrary(
        intent: Intent,
        requestCode: Int,
        onResult: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
    ) : FileUploadActionType(intent, requestCode, onResult)

    class AttachFile(
        intent: Intent,
        requestCode: Int,
        onResult: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
    ) : FileUploadActionType(intent, requestCode, onResult)
}
