/*
 * Routes a file type choice to the matching FileUploadControl action: camera capture, image
 * library or general file picker, each called with true.
 */
package com.zennetec.nowchat.viewmodel

import androidx.lifecycle.ViewModel
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl
import com.zennetec.nowchat.ui.models.FileTypeSelection

class FileTypeSelectionViewModel internal constructor(
    private val fileUploadControl: FileUploadControl) : ViewModel() {

    fun onTextClick(selection: FileTypeSelection) {
        // Any other selection value is ignored.
        when (selection) {
            FileTypeSelection.OPEN_CAMERA -> {
                fileUploadControl.captureImageFromCamera(true)
            }
            FileTypeSelection.OPEN_LIBRARY -> {
                fileUploadControl.chooseImageFromStorage(true)
            }
            FileTypeSelection.ATTACH_FILE -> {
                fileUploadControl.chooseFileFromStorage(true)
            }
            else -> {
                // No-op
            }
        }
    }
}
