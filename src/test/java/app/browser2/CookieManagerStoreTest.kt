/*
 * Runs a stub instance whose login.do sets a JSESSIONID cookie and sends OkHttp requests through
 * CookieManagerStore's cookieJar. The cookie must ride on the next request and be listed by
 * getCookies. After clearCookies, no cookie may be sent.
 */
package app.browser2

import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.instance.InstanceServer

/** The session cookie the instance sets goes with the next requests until the store is cleared. */
@RunWith(RobolectricTestRunner::class)
class CookieManagerStoreTest {
    private val server = InstanceServer(0).start()
        .route("GET", "/login.do", InstanceServer.Handler { InstanceServer.Answer(200, "{}").header("Set-Cookie", "JSESSIONID=abc; Path=/") })
        .route("GET", "/api/now/ping", InstanceServer.Handler { InstanceServer.Answer(200, "{}") })

    @After
    fun stop() = server.stop()

    /**
     * Each call is executed and its response closed at once; only the requests the server records
     * are checked.
     */
    private fun get(client: OkHttpClient, path: String) =
        client.newCall(Request.Builder().url(server.url() + path).build()).execute().close()

    @Test
    fun theSessionCookieGoesWithLaterRequestsUntilCleared() {
        val store = CookieManagerStore()
        val client = OkHttpClient.Builder().cookieJar(store.cookieJar).build()

        get(client, "login.do")
        get(client, "api/now/ping")
        assertEquals("JSESSIONID=abc", server.requests.last().header("Cookie"))
        // Exactly one cookie is kept, named JSESSIONID.
        assertEquals(listOf("JSESSIONID"), store.getCookies().map { it.name })

        // After clearing, the same ping request must carry no Cookie header at all.
        store.clearCookies()
        get(client, "api/now/ping")
        assertNull(server.requests.last().header("Cookie"))
    }
}
