/*
 * Detects when the WebView's cookies for the current environment no longer match the HTTP client's
 * session, and if so passes the WebView's raw cookie string to the manager to update the session.
 * checkSessionSync is the entry point: it reads environmentId, gets both cookie sets for that URL
 * and compares them with CookieUtils.sessionsMatch.
 */
package app.attachment

import android.webkit.CookieManager
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.utils.CookieUtils
import java.net.HttpCookie
import logging.Logger

class CookieSyncChecker(
    private val serviceNow: ServiceNowManager,
    private val webkitCookieManager: CookieManager
) {

    private fun getCookiesForUrl(environmentUrl: String): List<HttpCookie> {
        return try {
            serviceNow.taskManager.getCookies().filterNotNull().filter {
                it.domain in environmentUrl
            }
        } catch (e: NullPointerException) {
            // A NullPointerException thrown while fetching or filtering is logged, and the
            // comparison then gets an empty list.
            Logger.tree.e(e)
            emptyList()
        }
    }

    private fun getWebViewCookie(environmentUrl: String): String? {
        // This can be null when the WebView holds no cookie for the URL, and that null is passed
        // on to parseCookies and updateSession.
        return webkitCookieManager.getCookie(environmentUrl)
    }

    // =============================================================================================
    // Public Methods
    // =============================================================================================
    fun checkSessionSync() {
        val environmentUrl = serviceNow.environmentId

        if (environmentUrl == null) {
            Logger.tree.d("Environment URL is null. Skipping webview session out of sync check.")
            return
        }

        val webViewCookie = getWebViewCookie(environmentUrl)
        val httpCookies = CookieUtils.parseCookies(webViewCookie)

        // Check sessions for both HTTP client and webkit web view and update session if there is a mismatch
        if (!CookieUtils.sessionsMatch(getCookiesForUrl(environmentUrl), httpCookies)) {
            Logger.tree.w("WebView session is out of sync.")
            // When the two disagree, the WebView's cookie string is the one pushed into the
            // session.
            serviceNow.updateSession(webViewCookie)
        }
    }
}
