/*
 * Turns each show request into a FileUploadUIAction emitted on a single publish subject. The
 * subject is exposed under the snackbar-named property, yet it carries all four action kinds.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.models.FileUploadUIAction

import io.reactivex.rxjava3.subjects.PublishSubject as c_2
import io.reactivex.rxjava3.subjects.Subject as f

class FileUploadUIActionRepoImpl : FileUploadUIActionRepo {
    /**
     * Subscribers get only the actions emitted after they subscribe; nothing is buffered or
     * replayed.
     */
    private val uploadUIActionObservable: c_2<FileUploadUIAction> = c_2.create()

    override val actionBlockedByPolicySnackBar: f<FileUploadUIAction>
        get() = uploadUIActionObservable

    override fun showActionBlockedByPolicySnackBar() {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_ACTION_BLOCKED_BY_POLICY)
    }

    override fun showFileNameError() {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_FILENAME_ERROR)
    }

    override fun showInternalFileError() {
        uploadUIActionObservable.onNext(FileUploadUIAction.INTERNAL_FILE_ERROR)
    }

    override fun showFileDeniedByServerMessage() {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_SERVER_DENIED_FILE_MESSAGE)
    }
}
