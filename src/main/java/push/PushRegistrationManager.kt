/*
 * Registers and deregisters this device's push token with the push service. The suspending calls
 * are wrapped as RxJava Completables that run on the injected dispatcher. Deregistration reads the
 * token from the given Single and is timed by the optional API tracker, which starts on subscribe
 * and stops when the Completable terminates or is disposed.
 */
package push

import app.servicenow.ApiTracker
import com.zennetec.sdk.auth.AuthenticationManager
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxCompletable
import push2.CommonPushService

class PushRegistrationManager(
    private val apiPerformanceTracker: ApiTracker?,
    private val nowPushService: CommonPushService,
    private val authenticationManager: AuthenticationManager,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val pushAppName: String
) {

    private fun addDeregistrationTrace(deregisterCompletable: Completable): Completable {
        // For example, an app name of x gives the trace name push/x/removeInstallation.
        val traceName = String.format("push/%s/removeInstallation", pushAppName)
        return deregisterCompletable
            .doOnSubscribe {
                apiPerformanceTracker?.trackApiStart(traceName, emptyMap())
            }
            .doFinally { stopDeregistrationTrace(traceName) }
    }

    private fun stopDeregistrationTrace(traceName: String) {
        apiPerformanceTracker?.trackApiStop(traceName)
    }

    fun deregisterDevice(firebaseTokenProviderSingle: Single<String>, useSharedSession: Boolean): Completable {
        // Without a shared session, the current session token is sent along, and deregistration
        // completes at once when there is none; with a shared session the token stays null.
        var sharedToken: String? = null
        if (!useSharedSession) {
            sharedToken = authenticationManager.getSessionToken()
            if (sharedToken == null) {
                return Completable.complete()
            }
        }

        val body = firebaseTokenProviderSingle.flatMapCompletable { token ->
            rxCompletable(coroutineDispatcher) {
                nowPushService.deregisterPushToken(token, pushAppName, sharedToken)
            }
        }

        return addDeregistrationTrace(body)
    }

    fun registerDevice(firebaseToken: String): Completable {
        return rxCompletable(coroutineDispatcher) {
            nowPushService.registerPushToken(firebaseToken, pushAppName)
        }
    }
}
