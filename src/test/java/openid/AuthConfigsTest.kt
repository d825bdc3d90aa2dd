/*
 * Checks AuthConfigs.createAuthService in mocked and real mode against one configuration with
 * example endpoints. The mocked state carries a fixed access token and can build a refresh
 * request, while the real state starts with no token.
 */
package openid

import android.net.Uri
import net.openid.appauth.AuthorizationServiceConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The auth state a login starts from, real or mocked. */
@RunWith(RobolectricTestRunner::class)
class AuthConfigsTest {
    private val config = AuthorizationServiceConfiguration(
        Uri.parse("https://instance.example/oauth_auth.do"), Uri.parse("https://instance.example/oauth_token.do")
    )

    @Test
    fun mockedStateRefreshesAgainstTheSameEndpoints() {
        // true selects the mocked state.
        val state = AuthConfigs.createAuthService(config, true)

        assertEquals("mockAccessToken", state.accessToken)
        // AppAuth builds a refresh request only when the state holds a refresh token, so this also
        // shows the mocked state has one.
        val refresh = state.createTokenRefreshRequest()
        assertEquals("refresh_token", refresh.grantType)
        assertEquals(config.tokenEndpoint, refresh.configuration.tokenEndpoint)
    }

    @Test
    fun realStateHasNoTokenBeforeLogin() {
        val state = AuthConfigs.createAuthService(config, false)

        assertNull(state.accessToken)
        assertEquals(config, state.authorizationServiceConfiguration)
    }
}
