/*
 * Sends any Throwable to ErrorReporter, for use as an Rx error callback.
 */
package com.zennetec.mobilesky.ui.offline

import ui.lifecycle.ErrorReporter

object ErrorLogger {
    fun logError(error: Throwable) {
        ErrorReporter.report(error)
    }
}
