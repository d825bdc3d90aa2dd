/*
 * Bridges Rx-based token calls into suspend functions that return Result. getToken and
 * refreshToken both obtain the manager from authManagerProvider, subscribe on the io scheduler and
 * resume the coroutine from the Rx callbacks. getDeviceToken reads the registration token
 * directly.
 */
package com.zennetec.mobilesky.indoorMap.domain.authentication

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import providers.AuthManagerProvider
import providers.AuthTokenProvider
import app.registration.DeviceRegistrationManager
import io.reactivex.rxjava3.schedulers.Schedulers
import tokens.DeviceToken

class AuthTokenProviderImpl(
    private val authManagerProvider: AuthManagerProvider,
    private val deviceRegistrationManager: DeviceRegistrationManager,
    private val deviceTokenHeader: String
): AuthTokenProvider {
    /**
     * If authManager is already a failure, mapCatching passes it through and onFailure resumes
     * with FailedToGetAuthenticationManager. An error from fetchAuthToken is replaced by
     * FailedToGetAccessToken.
     */
    override suspend fun getToken(): Result<String> =
        suspendCoroutine { continuation ->
            authManagerProvider.authManager.mapCatching { manager ->
                manager.fetchAuthToken()
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { authToken -> continuation.resume(Result.success(authToken)) },
                        { exception -> continuation.resume(Result.failure(AuthFailure.FailedToGetAccessToken)) }
                    )
            }
                .onFailure { continuation.resume(Result.failure(it)) }
        }

    override suspend fun getDeviceToken(): Result<DeviceToken> {
        val token = deviceRegistrationManager.getRegistrationToken()

        // A null registration token gives NoTokenError. Otherwise the token is paired with the
        // configured header name.
        return (token?.let { Result.success(DeviceToken(deviceTokenHeader, it)) }
            ?: Result.failure(AuthTokenError.NoTokenError))
    }

    /**
     * Follows the same flow as getToken. Rx errors become FailedToRefreshAccessToken, and success
     * carries only Unit.
     */
    override suspend fun refreshToken(): Result<Unit> =
        suspendCoroutine { continuation ->
            authManagerProvider.authManager.mapCatching { manager ->
                manager.refreshAccessToken()
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            continuation.resume(Result.success(Unit))
                        },
                        { continuation.resume(Result.failure(AuthFailure.FailedToRefreshAccessToken)) }
                    )
            }
                .onFailure { continuation.resume(Result.failure(it)) }
        }

}
