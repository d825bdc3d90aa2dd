/*
 * Relays file upload actions through a publish subject, so setAction reaches only the subscribers
 * attached at that moment.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.models.FileUploadActionType

import io.reactivex.rxjava3.subjects.PublishSubject as c_2

@NowChatScope
class FileUploadActionRepoImpl : FileUploadActionRepo {
    /**
     * A PublishSubject keeps no history, so an action set before a subscriber attaches never
     * reaches it.
     */
    private val actionTypeObservable: c_2<FileUploadActionType> = c_2.create()

    override val action: c_2<FileUploadActionType>
        get() = actionTypeObservable

    override fun setAction(actionType: FileUploadActionType) {
        actionTypeObservable.onNext(actionType)
    }
}
