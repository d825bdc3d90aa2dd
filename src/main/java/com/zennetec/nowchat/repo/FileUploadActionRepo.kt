/*
 * Declares a stream of file upload actions and a method that pushes a new action into that stream.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.models.FileUploadActionType

import io.reactivex.rxjava3.subjects.Subject as f

interface FileUploadActionRepo {

    val action: f<FileUploadActionType>

    fun setAction(actionType: FileUploadActionType)

    data class Params(
        val actionType: FileUploadActionType
    )
}
