/*
 * Checks a picked attachment file after a chooser result and returns a message resource id for the
 * problem found, or -1 when it passes. Every failure after the null-name check also deletes the
 * file.
 */
package app.attachment

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.resources2.ResourceIds
import jaldanix.AttachmentOptionsController
import java.io.File

class AttachmentValidator(
    fileChooserHelper: AttachmentOptionsController,
    private val context: Context,
    private var attachmentsDir: File
) {
    private val fileChooserHelper: AttachmentOptionsController

    init {
        this.fileChooserHelper = fileChooserHelper
    }

    fun validateResult(
        resultCode: Int,
        requestCode: Int,
        contentType: String?,
        uri: Uri?,
        fileName: String?
    ): Int {
        // Starts as invalidFileType, so a result code other than RESULT_OK fails even when every
        // later check passes.
        var messageId = ResourceIds.invalidFileType
        if (resultCode == Activity.RESULT_OK) {
            messageId = -1
        }
        if (fileName == null) {
            return ResourceIds.fileNotFound
        }
        // This checks the validity of the path.
        val file = File(fileName)
        // The checks run in order and a later match overwrites an earlier id. For example, a
        // 150000000-byte file with a null contentType ends as invalidFileType, not fileTooLarge.
        if (!file.exists() || file.length() == 0L) {
            messageId = ResourceIds.fileNotFound
        }
        if (file.length() > 100000000L) {
            messageId = ResourceIds.fileTooLarge
        }
        if (!this.fileChooserHelper.isVideoOption(requestCode) && !this.fileChooserHelper.isImageOption(requestCode) && !this.fileChooserHelper.canOpenUri(
                context,
                uri
            )
        ) {
            messageId = ResourceIds.cannotOpenAttachment
        }
        if (contentType == null) {
            messageId = ResourceIds.invalidFileType
        }
        // If file is invalid, delete it
        if (messageId != -1) {
            file.delete()
        }
        return messageId
    }

    companion object
}
