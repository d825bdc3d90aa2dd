/*
 * Error consumer used by UserRepo.saveUser, passing each throwable to ErrorReporter.
 */
package com.zennetec.sdk.properties

import io.reactivex.rxjava3.functions.Consumer
import ui.lifecycle.ErrorReporter

object UserLoadErrorLogger: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ErrorReporter.report(t)
    }
}
