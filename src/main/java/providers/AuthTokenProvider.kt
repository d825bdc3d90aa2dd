package providers

import app.marker2.AuthCallback
import tokens.DeviceToken

/**
 * The credentials the indoor map signs its calls to the instance with: the user's access token,
 * the device's registration token (device trust) and a refresh of the access token.
 */
interface AuthTokenProvider {
    suspend fun getToken(): Result<String>

    suspend fun getDeviceToken(): Result<DeviceToken>

    suspend fun refreshToken(): Result<Unit>
}

/** The map SDK's sign-in callback over these credentials. */
fun AuthTokenProvider.asAuthCallback(): AuthCallback = object : AuthCallback {
    override suspend fun accessToken() = getToken().map { AuthCallback.Token(it) }

    override suspend fun extraHeader() = getDeviceToken().map { AuthCallback.Header(it.header, it.token) }

    override suspend fun refresh() = refreshToken()
}
