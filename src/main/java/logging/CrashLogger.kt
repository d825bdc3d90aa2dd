package logging

import ui.lifecycle.ErrorReporter

/**
 * Writes breadcrumbs and caught exceptions to the crash-reporting sinks given to [init]. Until
 * init is called, and for an empty list, every call is dropped. A later init replaces the sinks.
 */
object CrashLogger {

    @Volatile
    private var reporters: List<ErrorReporter> = emptyList()

    @JvmStatic
    fun init(reporters: List<ErrorReporter>) {
        this.reporters = reporters.toList()
    }

    @JvmStatic
    fun log(message: String) = reporters.forEach { it.log(message) }

    @JvmStatic
    fun log(t: Throwable, message: String) = logException(t, message)

    @JvmStatic
    fun d(message: String) = log(message)

    @JvmStatic
    fun logMessage(message: String) = log(message)

    @JvmStatic
    fun logError(message: String) = log(message)

    @JvmStatic
    fun logError(t: Throwable, message: String) = logException(t, message)

    @JvmStatic
    fun record(t: Throwable, message: String) = logException(t, message)

    @JvmStatic
    fun recordException(t: Throwable, message: String) = logException(t, message)

    @JvmStatic
    fun logException(t: Throwable, message: String) = reporters.forEach { it.report(t, message) }
}
