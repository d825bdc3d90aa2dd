package com.zennetec.sdk.properties

import ui.lifecycle.ErrorReporter

/**
 * Hands every error from resetPinUser to ErrorReporter.report.
 */
object UserResetErrorLogger: iu.f<Throwable> {
    override fun accept(t: Throwable) {
        ErrorReporter.report(t)
    }
}
