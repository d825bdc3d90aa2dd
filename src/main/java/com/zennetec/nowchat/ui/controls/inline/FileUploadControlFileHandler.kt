/*
 * Checks a picked or captured file and forwards it as an Option of file name and URI string,
 * either to the live agent upload or to the inline view model. Files from storage are turned down
 * when they belong to the app's own package, and a missing name or a failed lookup shows an error
 * instead.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.app.Application
import android.net.Uri
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.repo.FileOperationRepo
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.utilities.PhotoUtils
import app.ui.isUriFromPackage

internal class FileUploadControlFileHandler(
    private val application: Application,
    private val fileRepo: FileOperationRepo,
    private val fileUploadUIActionRepo: FileUploadUIActionRepo
) {


    fun handleFile(
        uri: Uri,
        isFromLiveAgentChat: Boolean,
        isFile: Boolean,
        currentPhotoPath: String,
        interactionHandler: UIInteractionHandler,
        model: SelectOptionViewModel?
    ) {
        val filename = fileRepo.requestFileName(uri)

        // Only picked files get the package check; any exception from that check is reported as a
        // file name error.
        if (isFile) {
            try {
                if (isUriFromPackage(application, uri)) {
                    fileUploadUIActionRepo.showInternalFileError()
                    return
                }
            } catch (ex: Exception) {
                NowChatLog.e("File does not exists")
                fileUploadUIActionRepo.showFileNameError()
                return
            }
        }

        // A null name means nothing is sent; with a name, a call that is not for a live agent and
        // a null model, nothing is sent and no error is shown.
        if (filename != null) {
            // Called with the latest capture path only when this URI came from the camera.
            if (!isFile) PhotoUtils.getRightAngleImage(currentPhotoPath)
            if (isFromLiveAgentChat) {
                interactionHandler.handleLiveAgentFileUpload(Option(filename, uri.toString()))
            } else model?.let {
                interactionHandler.handleInlineViewModel(model, Option(filename, uri.toString()))
            }
        } else {
            fileUploadUIActionRepo.showFileNameError()
        }
    }
}
