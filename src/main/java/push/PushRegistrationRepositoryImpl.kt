/*
 * Registers and removes a device's push token on the server, awaiting each Rx call inside a
 * suspending function. Registration always uses the main REST service. Removal uses the separate
 * remove-installation API with a bearer header when an auth token is given, and otherwise uses the
 * main service's deactivate call. Both bodies carry the fixed provider name and the token, which
 * may be null.
 */
package push

import api.mobile.RemoveInstallationApi
import api.MobileApi as RestApi
import app.servicenow.ReleaseCodename
import com.zennetec.sdk.auth.AuthInterceptor
import com.zennetec.sdk.rest.bodies.PostPushNotificationDeactivateBody
import com.zennetec.sdk.rest.bodies.PostPushNotificationRegistrationBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import logging.Logger
import push2.NowPushRegistration

/**
 * Firebase Push Notification implementation.
 */
class PushRegistrationRepositoryImpl(
    private val restService: RestApi,
    private val apiVersion: ReleaseCodename,
    private val deregisterPushRestService: RemoveInstallationApi
) : NowPushRegistration {

    /**
     * Add a new Firebase token to the server when you register with this push provider
     */
    override suspend fun registerToken(firebaseToken: String?, pushAppName: String?) =
        withContext(Dispatchers.IO) {
            val body = PostPushNotificationRegistrationBody("Google", firebaseToken)

            // Only a placeholder is logged, so the token value does not reach the log.
            Logger.instance.log("Firebase Token = <redacted>")

            // await suspends until the Rx call finishes and rethrows its error, so a failed
            // request reaches the caller as an exception.
            restService.registerPushInstallation(pushAppName, body).await()
        }

    /**
     * Deregistering your token from an existing firebase instance.
     */
    override suspend fun deregisterToken(firebaseToken: String?, pushAppName: String?, authToken: String?) =
        withContext(Dispatchers.Default) {
            // A null or empty auth token both fall back to the shared session.
            if (!authToken.isNullOrEmpty()) {
                deregisterWithAuthToken(firebaseToken, pushAppName, authToken)
            } else {
                deregisterWithSharedSession(firebaseToken, pushAppName)
            }
            // Makes the block return Unit whichever branch ran, matching the declared result.
            Unit
        }

    /**
     * Build the body payload for push notification deregistration.
     */
    private fun buildDeregisterBody(firebaseToken: String?) =
        PostPushNotificationDeactivateBody("Google", firebaseToken)

    /**
     * Deregister the token using an explicit auth token.
     */
    private suspend fun deregisterWithAuthToken(firebaseToken: String?, pushAppName: String?, token: String) {
        // The header is built on the caller's dispatcher; only the network call moves to IO.
        val authHeader = AuthInterceptor.buildBearerHeader(token)
        withContext(Dispatchers.IO) {
            deregisterPushRestService.removeInstallation(
                authHeader,
                pushAppName,
                buildDeregisterBody(firebaseToken)
            ).await()
        }
    }

    /**
     * Deregister the token using the shared session.
     */
    private suspend fun deregisterWithSharedSession(firebaseToken: String?, pushAppName: String?) {
        withContext(Dispatchers.IO) {
            restService.deactivatePushNotification(
                pushAppName,
                buildDeregisterBody(firebaseToken)
            ).await()
        }
    }

    companion object
}
