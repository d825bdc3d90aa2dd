package com.zennetec.sdk.properties

import ui.lifecycle.ErrorReporter

/**
 * Hands every error from saveUser to ErrorReporter.report.
 */
object UserLoadErrorLogger: iu.f<Throwable> {
    override fun accept(t: Throwable) {
        ErrorReporter.report(t)
    }
}
