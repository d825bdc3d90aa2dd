/*
 * Builds sign-in configurations from AuthRequestFactory and LocalLoginRequestFactory, with the
 * token and authorization URIs supplied as lambdas. It also opens a token connection through
 * TokenManagerProvider with a stub cookie store. The plain configuration passes both URIs through
 * unchanged. The local one adds force_local_login to a new authorization URI and keeps the query
 * already there.
 */
package app.di3

import android.net.Uri
import app.browser2.CookieStore2
import app.browser2.DefaultHttpClientConfigurer
import java.net.HttpCookie
import java.net.URI
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        // The shared authorization URI still lacks the added parameter, so building the local
        // configuration left it as it was.
        assertNull(authUri.getQueryParameter("force_local_login"))
    }

    @Test
    fun theAuthConnectionAsksTheSessionsCookieJar() {
        var asked = false
        val store = object : CookieStore2 {
            override val cookieJar: CookieJar = object : CookieJar {
                // Sets the flag so the test can tell that the jar was consulted while the request
                // was being built.
                override fun loadForRequest(url: HttpUrl): List<Cookie> = emptyList<Cookie>().also { asked = true }
                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {}
            }
            override fun getCookies(): List<HttpCookie?> = emptyList()
            override fun remove(uri: URI, cookie: HttpCookie) {}
            override fun clearCookies() {}
        }
        // Nothing is expected to listen on port 1 of the loopback address; the test needs only the
        // cookie lookup that happens while the request is made.
        val connection = TokenManagerProvider.provideTokenManager(AppModule2(), OkHttpClient.Builder(), DefaultHttpClientConfigurer(), store)
            .openConnection(Uri.parse("http://127.0.0.1:1/oauth_token.do"))

        // The connection failure is swallowed, and only whether cookies were loaded matters.
        runCatching { connection.responseCode }
        assertTrue(asked)
    }
}
