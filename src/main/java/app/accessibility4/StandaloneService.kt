package app.accessibility4

import timber.log.Timber
import ui.lifecycle.ErrorReporter
import javax.inject.Inject

/**
 * The crash-reporting sink that writes to Timber (the debug builds' log, beside Crashlytics'
 * CrashReportingLogger: AppDelegate.initialize).
 */
class StandaloneService @Inject constructor() : ErrorReporter {

    override fun report(exception: Throwable, tag: String) {
        Timber.e(exception, tag)
    }

    override fun log(tag: String) {
        Timber.d(tag)
    }
}
