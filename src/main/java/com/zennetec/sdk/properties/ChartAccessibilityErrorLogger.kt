package com.zennetec.sdk.properties

import ui.lifecycle.ErrorReporter

/**
 * Hands every error to ErrorReporter.report.
 */
object ChartAccessibilityErrorLogger: iu.f<Throwable> {
    override fun accept(t: Throwable) {
        ErrorReporter.report(t)
    }
}
