package com.zennetec.nowchat.models

/**
 * What the chat screen tells the user about a file upload that did not go through.
 */
enum class FileUploadUIAction {
    SHOW_FILENAME_ERROR,
    SHOW_ACTION_BLOCKED_BY_POLICY,
    SHOW_SERVER_DENIED_FILE_MESSAGE,
    INTERNAL_FILE_ERROR
}
