package app.di3

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session module's sign-in configurations as its factories build them (token URI in first). */
@RunWith(RobolectricTestRunner::class)
class SignInConfigurationsTest {
    private val tokenUri = Uri.parse("https://dev.example.com/oauth_token.do")
    private val authUri = Uri.parse("https://dev.example.com/oauth_auth.do?logoutfirst=true")

    @Test
    fun theLoginSendsTheAuthorizationAndTokenEndpointsAsGiven() {
        val config = AuthRequestFactory.create(AppModule(), { tokenUri }, { authUri }).get()

        assertEquals(authUri, config.authorizationEndpoint)
        assertEquals(tokenUri, config.tokenEndpoint)
    }

    @Test
    fun theLocalLoginForcesTheLocalFormAndLeavesTheSharedUriAlone() {
        val config = LocalLoginRequestFactory.create(AppModule(), { tokenUri }, { authUri }).get()

        assertEquals("true", config.authorizationEndpoint.getQueryParameter("force_local_login"))
        assertEquals("true", config.authorizationEndpoint.getQueryParameter("logoutfirst"))
        assertEquals(tokenUri, config.tokenEndpoint)
        assertNull(authUri.getQueryParameter("force_local_login"))
    }
}
