package app.browser2

import okhttp3.CookieJar

/**
 * The cookie jar that the app's HTTP clients use: it hands the cookies of every response to the
 * wrapped jar and takes the cookies for every request from it.
 */
class CookieJarBridge(private val cookieJar: CookieJar) : CookieJar by cookieJar
