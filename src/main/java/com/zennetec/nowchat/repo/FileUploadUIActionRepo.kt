/*
 * Declares one stream of file upload UI actions and four methods, each asking for a particular
 * message to be shown through it.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.models.FileUploadUIAction

import io.reactivex.rxjava3.subjects.Subject as f

interface FileUploadUIActionRepo {

    val actionBlockedByPolicySnackBar: f<FileUploadUIAction>

    fun showActionBlockedByPolicySnackBar()

    fun showFileNameError()

    fun showFileDeniedByServerMessage()

    fun showInternalFileError()
}
