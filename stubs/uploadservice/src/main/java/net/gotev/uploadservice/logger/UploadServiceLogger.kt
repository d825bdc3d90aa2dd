// Stand-in for net.gotev:uploadservice 4.x (not served by Maven Central here): the members the app calls,
// written from its callers.
package net.gotev.uploadservice.logger

import android.util.Log

/** How much the upload service logs. */
object UploadServiceLogger {
    enum class LogLevel { Debug, Info, Error, Off }

    @JvmStatic
    var logLevel: LogLevel = LogLevel.Off
        private set

    @JvmStatic
    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    internal fun debug(message: String) {
        if (logLevel == LogLevel.Debug) Log.d("UploadService", message)
    }

    internal fun error(message: String, error: Throwable?) {
        if (logLevel != LogLevel.Off) Log.e("UploadService", message, error)
    }
}
