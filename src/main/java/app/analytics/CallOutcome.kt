package app.analytics

import android.content.Intent
import app.resources.R

/**
 * Represents the outcome of resolving a phone call intent.
 */
sealed class CallOutcome {
    data class StartActivity(val intentToStart: Intent) : CallOutcome()
    /**
     * Each error carries the string resource to show. The objects are singletons, so callers can
     * compare outcomes by identity.
     */
    sealed class ErrorOutcome(val errorStringResource: Int) : CallOutcome() {
        /**
         * Outcome for when the user should be shown an error saying that MAM is blocked.
         */
        object MamBlockedOutcome : ErrorOutcome(R.string.data_blocked_error)

        /**
         * Outcome for when the user should be shown an error saying that no app can handle phone calls.
         */
        object NoAppOutcome : ErrorOutcome(R.string.no_app_device)
    }
}
