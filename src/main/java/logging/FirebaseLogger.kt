package logging

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

/**
 * Remote logging through Firebase: events go to Firebase Analytics (none without [analytics]);
 * messages are written to Timber under the tag "Firebase".
 */
open class FirebaseLogger(private val analytics: FirebaseAnalytics?) {

    open fun log(message: String) {
        Timber.tag(TAG).i(message)
    }

    /** Writes "message: detail", or the message alone when there is no detail. */
    open fun log(message: String, detail: String?) {
        log(if (detail == null) message else "$message: $detail")
    }

    open fun logError(message: String, detail: String?) {
        Timber.tag(TAG).e(if (detail == null) message else "$message: $detail")
    }

    open fun logLogout(explanation: String) {
        log("Logout", explanation)
    }

    @JvmOverloads
    open fun logEvent(name: String, params: Bundle? = null) {
        analytics?.logEvent(name, params)
    }

    private companion object {
        const val TAG = "Firebase"
    }
}
