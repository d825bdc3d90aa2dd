/*
 * AuthState subclass that reports a fixed access token and builds refresh requests from fixed
 * client, scope and refresh-token values against the given service configuration, so no real
 * authorization flow runs.
 */
package app.auth

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest

class MockTokenProvider(private val serviceConfig: AuthorizationServiceConfiguration) : AuthState() {
    override fun getAccessToken(): String? {
        return "mockAccessToken"
    }

    override fun createTokenRefreshRequest(): TokenRequest {
        return TokenRequest.Builder(serviceConfig, "mockClientId")
            .setGrantType("refresh_token")
            .setScope("scope")
            .setRefreshToken("refreshToken")
            .build()
    }

    companion object
}
