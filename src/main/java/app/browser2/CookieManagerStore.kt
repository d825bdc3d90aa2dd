/*
 * Backs an OkHttp cookie jar and direct list, remove and clear calls with one in-memory java.net
 * CookieManager.
 */
package app.browser2

import okhttp3.JavaNetCookieJar as JavaCookieJar
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpCookie
import java.net.URI

class CookieManagerStore: CookieStore2 {

    private val cookieManager = CookieManager().apply {
        setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
    }

    /**
     * The jar and the other methods share cookieManager, so cookies set by HTTP responses appear
     * in getCookies and clearCookies removes them from later requests.
     */
    override val cookieJar: CookieJarBridge = CookieJarBridge(JavaCookieJar(cookieManager))

    override fun getCookies(): List<HttpCookie> {
        return cookieManager.cookieStore.cookies
    }

    override fun remove(uri: URI, cookie: HttpCookie) {
        cookieManager.cookieStore.remove(uri, cookie)
    }

    override fun clearCookies() {
        cookieManager.cookieStore.removeAll()
    }
}
