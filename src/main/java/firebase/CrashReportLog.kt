package firebase

import app.preferences.PreferenceStore
import timber.log.Timber

/**
 * The crash reporter's log: breadcrumbs, recorded exceptions and custom keys go to Timber under
 * the tag "Crash", each custom key also kept for the next report.
 */
class CrashReportLog : PreferenceStore {
    private val customKeys = LinkedHashMap<String, String>()

    override var instanceName: String? = null
        set(value) {
            field = value
            setCustomKey("instanceName", value ?: "")
        }

    override fun log(message: String) {
        Timber.tag(TAG).i(message)
    }

    override fun recordException(exception: Throwable) {
        Timber.tag(TAG).e(exception, "Non-fatal, keys: %s", synchronized(customKeys) { customKeys.toString() })
    }

    override fun setCustomKey(key: String, value: String) {
        synchronized(customKeys) { customKeys[key] = value }
    }

    private companion object {
        const val TAG = "Crash"
    }
}
