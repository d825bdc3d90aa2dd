/*
 * Clears the session and user-activity cookies for a URL in the WebView cookie store by
 * overwriting each one with an empty value that has already expired. A null URL does nothing.
 */
package com.zennetec.velvirex.reAuth

import android.webkit.CookieManager

internal class ReAuthCookieRemover constructor(private val webkitCookieManager: CookieManager) {

    private val JSESSIONID_KEY = "JSESSIONID"
    private val GLIDE_USER_ACTIVITY_KEY = "glide_user_activity"

    /**
     * Removes a cookie by setting its expiry date to a date in the past.
     */
    private fun removeCookie(
        manager: CookieManager,
        url: String,
        name: String
    ) {
        // Because the expiry lies in the past, the store drops the cookie rather than keeping it
        // empty.
        val cookieString = "$name=; Expires=Wed, 01 Jan 1970 00:00:00 GMT"
        manager.setCookie(url, cookieString)
    }

    fun removeAuthCookies(url: String?) {
        url ?: return

        removeCookie(webkitCookieManager, url, JSESSIONID_KEY)
        removeCookie(webkitCookieManager, url, GLIDE_USER_ACTIVITY_KEY)
    }
}
