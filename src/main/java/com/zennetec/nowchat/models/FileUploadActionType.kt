package com.zennetec.nowchat.models

/**
 * Where the file to upload comes from.
 */
sealed class FileUploadActionType {
    object OpenCamera : FileUploadActionType()
    object OpenLibrary : FileUploadActionType()
    object AttachFile : FileUploadActionType()
}
