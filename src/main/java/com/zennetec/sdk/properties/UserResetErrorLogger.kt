/*
 * Error consumer used by UserRepo.resetPinUser, passing each throwable to ErrorReporter.
 */
package com.zennetec.sdk.properties

import io.reactivex.rxjava3.functions.Consumer
import ui.lifecycle.ErrorReporter

object UserResetErrorLogger: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ErrorReporter.report(t)
    }
}
