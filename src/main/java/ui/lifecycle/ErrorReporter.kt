package ui.lifecycle

import logging.CrashLogger

/**
 * A crash-reporting sink (Crashlytics, Timber ...). The sinks are handed to [CrashLogger.init];
 * the static calls of the companion send an error to every sink given there, under the
 * throwable's own message (or its class name when it has none).
 */
interface ErrorReporter {

    fun report(exception: Throwable, tag: String)

    fun log(tag: String)

    companion object {
        /** Sends [t] to every sink given to [CrashLogger.init]; a null error is not reported. */
        @JvmStatic
        fun report(t: Throwable?) {
            if (t != null) CrashLogger.logException(t, t.message ?: t.javaClass.name)
        }

        @JvmStatic
        fun reportError(t: Throwable?) = report(t)

        @JvmStatic
        fun logError(t: Throwable?) = report(t)

        @JvmStatic
        fun e(t: Throwable?) = report(t)
    }
}
