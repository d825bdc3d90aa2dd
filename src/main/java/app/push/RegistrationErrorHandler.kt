/*
 * Logs registration failures: a missing auth token as a warning that registration is skipped, and
 * any other error as an error.
 */
package app.push

import com.zennetec.sdk.push.NoAuthTokenException
import timber.log.Timber

object RegistrationErrorHandler {
    fun logRegistrationError(throwable: Throwable) {
        if (throwable is NoAuthTokenException) {
            Timber.w("No logged in user - skipping push registration")
        } else {
            Timber.e(throwable, "Push registration error")
        }
    }
}
