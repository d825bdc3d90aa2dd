/*
 * Contract pairing an OkHttp CookieJar with calls to list, remove and clear cookies.
 */
package app.browser2

import okhttp3.CookieJar
import java.net.HttpCookie
import java.net.URI

interface CookieStore2 {
    val cookieJar: CookieJar
    fun getCookies(): List<HttpCookie?>
    fun remove(uri: URI, cookie: HttpCookie)
    fun clearCookies()
}
