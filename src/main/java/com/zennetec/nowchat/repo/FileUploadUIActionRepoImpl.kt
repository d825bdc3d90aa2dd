package com.zennetec.nowchat.repo

import com.zennetec.nowchat.models.FileUploadUIAction

import ev.c_2
import ev.f

class FileUploadUIActionRepoImpl : FileUploadUIActionRepo {
    /**
     * One stream carries every UI action. Subscribers tell the actions apart by their
     * FileUploadUIAction value.
     */
    private val uploadUIActionObservable: c_2<FileUploadUIAction> = c_2.p0()

    override val actionBlockedByPolicySnackBar: f<FileUploadUIAction>
        get() = uploadUIActionObservable

    override fun showActionBlockedByPolicySnackBar() {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_ACTION_BLOCKED_BY_POLICY)
    }

    override fun showFileNameError() {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_FILENAME_ERROR)
    }

    /**
     * Emits the same SHOW_FILENAME_ERROR value as showFileNameError, so subscribers cannot tell
     * these two calls apart.
     */
    override fun showInternalFileError() {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_FILENAME_ERROR)
    }

    override fun showFileDeniedByServerMessage() {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_SERVER_DENIED_FILE_MESSAGE)
    }
}
