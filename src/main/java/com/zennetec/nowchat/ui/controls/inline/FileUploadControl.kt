/*
 * Lets the user pick an image or a file, or take a photo, from an inline single-select list, and
 * hands the result on for upload. A selected option leads to camera capture, image pick or file
 * pick. Each path first asks the operation repo whether policy blocks it, then posts a
 * FileUploadActionType to the action repo carrying an intent, a request code and
 * handlePermissionResult as the callback. When the callback fires, the request code decides
 * whether to start the real camera intent after a permission grant or to pass the chosen URI to
 * the file handler. The mutable fields carry state between dispatch and callback, so getViewConfig
 * and a dispatch must come before the result.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.zennetec.nowchat.NowChatDataOperationContract
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.models.FileUploadActionType
import com.zennetec.nowchat.network.PermissionHelper
import com.zennetec.nowchat.repo.FileOperationRepo
import com.zennetec.nowchat.repo.FileUploadActionRepo
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.repo.NowChatOperationRepo
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.ControlRequestCodes
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.views.SelectionConfiguration
import java.io.File
import java.io.IOException

internal class FileUploadControl(
    interactionHandler: UIInteractionHandler,
    private val permissionHelper: PermissionHelper,
    private val fileUploadActionRepo: FileUploadActionRepo,
    private val fileUploadUIActionRepo: FileUploadUIActionRepo,
    private val fileRepo: FileOperationRepo,
    private val nowChatOperationRepo: NowChatOperationRepo,
    private val fileUploadControlFileHandler: FileUploadControlFileHandler
) : ListSelectInlineControl(
    interactionHandler
) {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): ListSelectViewHolder {
        return ListSelectViewHolder(
            inlineControlContainerBinding = inlineControlContainerBinding,
            composeView,
            control = this,
        )
    }

    /**
     * Both pick intents are built once per control and reused for every dispatch;
     * CATEGORY_OPENABLE limits results to content that can be opened as a stream.
     */
    private val selectImageIntent: Intent = Intent(Intent.ACTION_GET_CONTENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "image/*"
    }

    private val selectFileIntent: Intent = Intent(Intent.ACTION_GET_CONTENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "*/*"
    }
    /**
     * Set by getViewConfig and passed to the file handler, which sends nothing inline while it is
     * still null and the call is not for a live agent chat.
     */
    private var viewModel: SelectOptionViewModel? = null
    /**
     * Path of the last file created for a camera capture; it stays empty until
     * dispatchTakePictureIntent gets a file and is kept for later results.
     */
    private var currentPhotoPath: String = ""
    /**
     * Output URI given to the camera; for captures it replaces whatever URI the result intent
     * carries.
     */
    private var uri: Uri? = null
    /**
     * Kept across the permission and camera round trip because the callback signature has no
     * parameter for it.
     */
    private var isFromLiveAgentChat: Boolean = false

    private val itemViewType: Int = R.layout.inline_control_single_select_item_cell

    inner class ImageInputSelectionConfig(viewModel: SelectOptionViewModel) : SelectionConfiguration(
        SelectionConfiguration.SelectionType.SINGLE,
        title = viewModel.message,
        options = viewModel.initialOptions as MutableList<Option<*>>,
        itemViewType,
    ) {
        /**
         * Routes on the option's value to one of the three entry points, each called with its
         * default isFromLiveAgentChat of false.
         */
        override fun itemSelected(view: View, item: Option<*>) {
            when (item.value) {
                ImageInputOptions.IMAGE_FROM_CAMERA -> captureImageFromCamera()
                ImageInputOptions.IMAGE_FROM_STORAGE -> chooseImageFromStorage()
                ImageInputOptions.FILE_FROM_STORAGE -> chooseFileFromStorage()
                else -> throw Exception("Unknown image input option: ${item.value}")
            }
        }
    }

    /**
     * Stores the model as a side effect so that a later result can be reported against it; it must
     * run before any option can be selected.
     */
    override fun getViewConfig(viewModel: SelectOptionViewModel): ImageInputSelectionConfig {
        val selectionConfiguration = ImageInputSelectionConfig(viewModel)
        this.viewModel = viewModel
        return selectionConfiguration
    }

    /**
     * Returns true only when the repo answers Blocked, and shows the policy snackbar in that case;
     * any other dispensation lets the caller go on.
     */
    private fun checkIfOperationIsBlocked(operation: NowChatDataOperationContract.Operation) =
        (nowChatOperationRepo.requestNowChatOperation(operation) == NowChatDataOperationContract.Dispensation.Blocked)
            .let {
                if (it) {
                    fileUploadUIActionRepo.showActionBlockedByPolicySnackBar()
                }
                it
            }

    /**
     * Posts the action that matches the operation; only the three listed operations are handled,
     * and the flag is saved only after the policy check passes.
     */
    private fun dispatchFileUploadAction(
        operation: NowChatDataOperationContract.Operation,
        isFromLiveAgentChat: Boolean
    ) {
        if (checkIfOperationIsBlocked(operation)) {
            return
        }
        this.isFromLiveAgentChat = isFromLiveAgentChat

        val appAction = when (operation) {
            NowChatDataOperationContract.Operation.CollectAndUploadImage -> {
                FileUploadActionType.OpenLibrary(
                    intent = selectImageIntent,
                    requestCode = ControlRequestCodes.REQUEST_IMAGE_SELECTION.value,
                    ::handlePermissionResult
                )
            }

            NowChatDataOperationContract.Operation.CollectAndUploadFile -> {
                FileUploadActionType.AttachFile(
                    intent = selectFileIntent,
                    requestCode = ControlRequestCodes.REQUEST_FILE_SELECTION.value,
                    ::handlePermissionResult
                )
            }

            // This camera path does not open the camera: it requests the CAMERA permission, and
            // the PERMISSIONS_REQUEST_CAMERA callback starts the capture after a grant.
            NowChatDataOperationContract.Operation.CaptureAndUploadPhoto -> {
                FileUploadActionType.OpenCamera(
                    intent = permissionHelper.getPermissionRequestIntent(
                        listOf(Manifest.permission.CAMERA),
                        newTask = false,
                    ),
                    requestCode = ControlRequestCodes.PERMISSIONS_REQUEST_CAMERA.value,
                    ::handlePermissionResult
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }

        fileUploadActionRepo.setAction(appAction)
    }

    /**
     * Creates the target file first; if that throws IOException, the error is logged and no action
     * is posted, so the path and uri from any earlier capture stay in place.
     */
    private fun dispatchTakePictureIntent(isFromLiveAgentChat: Boolean) {
        this.isFromLiveAgentChat = isFromLiveAgentChat
        val photoFile: File
        try {
            photoFile = fileRepo.requestImageFile()
        } catch (e: IOException) {
            NowChatLog.e("IMAGE: Can't create image file: ${e.message}")
            return
        }

        currentPhotoPath = photoFile.absolutePath
        uri = fileRepo.requestFileUri(photoFile)

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // EXTRA_OUTPUT makes the camera app write the full image to this URI instead of returning
        // a thumbnail.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        fileUploadActionRepo.setAction(
            FileUploadActionType.OpenCamera(
                intent = takePictureIntent,
                requestCode = ControlRequestCodes.REQUEST_IMAGE_CAPTURE.value,
                ::handlePermissionResult
            )
        )
    }

    /**
     * One callback serves all four request codes. For example, REQUEST_FILE_SELECTION with
     * RESULT_OK takes data.data as the URI with isFile true, while REQUEST_IMAGE_CAPTURE sets
     * isFile false and later swaps in the stored uri.
     */
    private fun handlePermissionResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val isFile: Boolean
        var actionName = "Unknown Action"
        // Each branch either yields a URI, falling back to Uri.EMPTY when data or its extra is
        // missing, or returns early; isFile is assigned exactly once on every branch that goes on.
        var selectedImageUri: Uri = when (requestCode) {
            ControlRequestCodes.REQUEST_IMAGE_CAPTURE.value -> {
                isFile = false
                data?.let {
                    // From Android 13 the typed getParcelableExtra is used; older releases go
                    // through the untyped extras lookup.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.extras?.getParcelable(MediaStore.EXTRA_OUTPUT)
                    }
                } ?: Uri.EMPTY
            }

            ControlRequestCodes.REQUEST_IMAGE_SELECTION.value,
            ControlRequestCodes.REQUEST_FILE_SELECTION.value -> {
                isFile = true
                actionName = FILE_TAG
                data?.data ?: Uri.EMPTY
            }

            // Goes on only when exactly one grant result is present and it is a grant, matching
            // the single CAMERA permission that was requested.
            ControlRequestCodes.PERMISSIONS_REQUEST_CAMERA.value -> {
                val grantResults = data?.getIntArrayExtra("grantResults")
                if (resultCode == Activity.RESULT_OK && grantResults != null && grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent(isFromLiveAgentChat)
                } else {
                    NowChatLog.e("$IMAGE_TAG: Permission to take photo denied on cancelled!")
                }
                return
            }

            else -> {
                NowChatLog.e("Unknown request code: $requestCode for $actionName: cancelled")
                return
            }
        }

        // The cancel check comes after the branch, so the permission branch has already returned;
        // any result code other than RESULT_CANCELED goes on to the handler.
        if (resultCode == Activity.RESULT_CANCELED) {
            NowChatLog.e("$actionName: cancelled")
            return
        }

        // The camera output URI only applies to captured photos, not to picked files
        if (!isFile) {
            uri?.let {
                selectedImageUri = it
            }
        }

        fileUploadControlFileHandler.handleFile(
            selectedImageUri,
            isFromLiveAgentChat,
            isFile,
            currentPhotoPath,
            interactionHandler,
            viewModel
        )
    }

    /**
     * If the permission is already held, the policy check runs here and the capture starts at
     * once; otherwise dispatchFileUploadAction checks policy and requests the permission first.
     */
    fun captureImageFromCamera(isFromLiveAgentChat: Boolean = false) {
        val operation = NowChatDataOperationContract.Operation.CaptureAndUploadPhoto
        if (permissionHelper.isPermissionGranted(Manifest.permission.CAMERA)) {
            if (checkIfOperationIsBlocked(operation)) {
                return
            }
            dispatchTakePictureIntent(isFromLiveAgentChat)
        } else {
            dispatchFileUploadAction(operation, isFromLiveAgentChat)
        }
    }

    fun chooseFileFromStorage(isFromLiveAgentChat: Boolean = false) {
        val operation = NowChatDataOperationContract.Operation.CollectAndUploadFile
        dispatchFileUploadAction(operation, isFromLiveAgentChat)
    }

    fun chooseImageFromStorage(isFromLiveAgentChat: Boolean = false) {
        val operation = NowChatDataOperationContract.Operation.CollectAndUploadImage
        dispatchFileUploadAction(operation, isFromLiveAgentChat)
    }

    /**
     * Tags used only in log messages and as the action name for file results.
     */
    private companion object {
        @Deprecated("Report statistics")
        const val IMAGE_TAG = "IMAGE"

        @Deprecated("Report statistics")
        const val FILE_TAG = "FILE"
    }
}
