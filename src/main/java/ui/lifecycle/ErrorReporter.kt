package ui.lifecycle

import logging.CrashLogger

/**
 * A crash-reporting sink (Crashlytics, Timber ...). The sinks are handed to [CrashLogger.init];
 * the static calls of the companion send an error to every sink given there, under the
 * throwable's own message.
 */
interface ErrorReporter {

    fun report(exception: Throwable, tag: String)

    fun log(tag: String)

    companion object {
        @JvmStatic
        fun report(t: Throwable) = CrashLogger.logException(t, t.message ?: t.javaClass.name)

        @JvmStatic
        fun reportError(t: Throwable) = report(t)

        @JvmStatic
        fun logError(t: Throwable) = report(t)

        @JvmStatic
        fun e(t: Throwable) = report(t)
    }
}
