/*
 * Handles a failure in session preparation by logging a debug line tagged from the composite
 * disposable, then passing the error to the view model's handleInitializationError.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.utilities.getTAG
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

internal class SessionErrorHandler(
    private val compositeDisposable: CompositeDisposable,
    private val model: ChatAndroidViewModel): Consumer<Throwable> {
    override fun accept(t: Throwable) {
        NowChatLog.d("${compositeDisposable.getTAG()}: Error preparing session!")
        model.handleInitializationError(t)
    }
}
