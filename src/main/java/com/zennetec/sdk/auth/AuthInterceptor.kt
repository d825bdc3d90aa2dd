package com.zennetec.sdk.auth

import logging.FirebaseLogger
import android.text.TextUtils
import app.servicenow.ServiceNowManager as InstanceManager
import app.servicenow.ServiceComponent
import okhttp3.Request as HttpRequest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import logging.Logger
import app.accessibility4.CrashReportingLogger

/**
 * Authenticates network requests again with an access token obtained from the
 * [AuthenticationManager], logging out when the server rejects the token.
 */
internal class AuthInterceptor(private val authenticationManager: AuthenticationManager,
                               private val serviceNow: InstanceManager,
                               private val firebaseLogger: FirebaseLogger,
                               private val crashlyticsUtils: CrashReportingLogger,
                               private val logoutExplanation: String,
                               private val environment: ServiceComponent) {

    /**
     * Only the active environment gets the logout with a message; any other environment is logged
     * out as an async instance logout. Analytics records the logout either way.
     */
    private fun logout() {
        if (serviceNow.getEnvironment() == environment) {
            serviceNow.logoutActiveWithMessage(logoutExplanation)
        } else {
            serviceNow.performLogout(
                BravoTecReason.AsyncInstanceLogout,
                environment
            )
        }
        firebaseLogger.logLogout(logoutExplanation)
    }

    /**
     * Uses the access token provided by the authentication manager to authenticate the request.
     *
     * @param request a request that could not be authenticated.
     *
     * @return an authenticated request for the same resource, or null if no request could be created
     */
    fun authenticateRequest(request: HttpRequest, shouldUseNewToken: Boolean): HttpRequest? {
        // Serialises callers so concurrent failed requests don't each invalidate and fetch a token
        // at once.
        synchronized(this) {
            val newAuthTokenLatch = CountDownLatch(1) // add one so we'll wait when getting access token
            var accessToken: String? = null
            // Empty string when the request had no Authorization header; compared below to tell
            // whether the fetched token changed.
            val oldAccessToken = extractAccessToken(request)

            if (shouldUseNewToken) {
                // invalidate the existing access token
                authenticationManager.invalidateAccessToken()
            }

            // Every path through this callback reaches countDown, so the await ends once the fetch
            // reports success, error or nothing.
            authenticationManager.fetchAccessToken { token, _, ex ->
                if (ex != null) {
                    // token error (type 2) with code 2007 returned from the server - log out
                    if (ex.type == 2 && ex.code == 2007) {
                        crashlyticsUtils.report(ex, "OAuth token error response from server - logging out")
                        logout()
                    } else {
                        crashlyticsUtils.setCustomKey(
                            "AuthExType",
                            ex.type.toString()
                        )
                        crashlyticsUtils.setCustomKey(
                            "AuthExCode",
                            ex.code.toString()
                        )
                        crashlyticsUtils.report(ex, "Other OAuth error response")
                    }
                } else if (token != null) {
                    accessToken = token
                } else {
                    crashlyticsUtils.log("Auth token and exception both null from AppAuth - this shouldn't happen")
                }
                newAuthTokenLatch.countDown()
            }

            // Waits at most 15 seconds; on timeout accessToken is still null, so null is returned.
            newAuthTokenLatch.await(TOKEN_WAIT_TIMEOUT_SECONDS, TimeUnit.SECONDS)

            // Returning null ends the retry: either no token was obtained, or the retry would
            // resend the token that was just rejected.
            if (accessToken == null || accessToken == oldAccessToken) {
                if (accessToken == oldAccessToken) {
                    Logger.logger.log("New token same as old - returning null")
                }
                // don't retry
                return null
            }
            return addAuthHeader(accessToken, request)
                .newBuilder().build()
        }
    }

    companion object {
        private const val TOKEN_WAIT_TIMEOUT_SECONDS = 15L

        /**
         * Creates an auth header value, respecting the "spaces" required by http.
         * @param accessToken The auth token.
         * @return A valid value for an Authorization header.
         */
        @JvmStatic
        fun buildBearerHeader(accessToken: String?): String {
            // For example, "abc" gives "Bearer abc", with exactly one space after the scheme.
            return String.format("Bearer %s", accessToken)
        }

        /**
         * @param request An http request.
         * @return The extracted access token. Returns empty string if no access token found.
         */
        fun extractAccessToken(request: HttpRequest): String {
            var ret = ""

            // For example, "Bearer abc " becomes "abc". Every "Bearer " in the value is removed,
            // then characters up to the space are trimmed.
            val authHeaderValue = request.header("Authorization")
            if (authHeaderValue != null) {
                val match =
                    authHeaderValue.replace(String.format("Bearer %s", ""), "").trim { it <= ' ' }
                if (match != null) {
                    ret = match
                }
            }
            return ret
        }

        /**
         * Creates a new request with a header updated with the assigned access token.
         * @param accessToken A valid access token.
         * @param request The request that requires an Authorization header to be built.
         * @return The new request.
         */
        fun addAuthHeader(accessToken: String?, request: HttpRequest): HttpRequest {
            val newRequestBuilder = request.newBuilder()

            // The old header is always removed first, so a null or empty token gives a request
            // with no Authorization header.
            newRequestBuilder.removeHeader("Authorization")
            if (accessToken != null && !TextUtils.isEmpty(accessToken)) {
                newRequestBuilder
                    .addHeader("Authorization", buildBearerHeader(accessToken))
            }

            return newRequestBuilder.build()
        }
    }
}
