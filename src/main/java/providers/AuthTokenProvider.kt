package providers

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
