/*
 * Cookie helpers for comparing the session cookies of two cookie lists and for turning a raw
 * cookie header string into HttpCookie objects.
 */
package com.zennetec.mobilesky.utils

import java.net.HttpCookie
import java.util.regex.Pattern

object CookieUtils {

    /**
     * Returns true if the JSESSIONID and glide_user_activity cookies match (ignoring case) between nativeCookies and webViewCookies
     */
    fun sessionsMatch(nativeCookies: List<HttpCookie>, webViewCookies: List<HttpCookie>): Boolean {
        // Walks up to the length of the longer list so that every cookie in both lists is seen.
        var numberOfCookies =  nativeCookies.size
        if (webViewCookies.size > numberOfCookies) {
            numberOfCookies =  webViewCookies.size
        }
        // A cookie missing from a list stays as an empty string, so a cookie absent from both
        // lists counts as matching. If a name repeats, the last value wins.
        var nativeJSESSIONID = ""
        var webViewJSESSIONID = ""
        var nativeGlideUserActivity = ""
        var webViewGlideUserActivity = ""
        var jSession = true
        var glideUserActivity = true
        for (i in 0 until numberOfCookies) {
            if (i < nativeCookies.size) {
                if (nativeCookies[i].name.equals("JSESSIONID", true)) {
                    nativeJSESSIONID = nativeCookies[i].value
                } else if (nativeCookies[i].name.equals("glide_user_activity", true)) {
                    nativeGlideUserActivity = nativeCookies[i].value
                }
            }
            if (i < webViewCookies.size) {
                if (webViewCookies[i].name.equals("JSESSIONID", true)) {
                    webViewJSESSIONID = webViewCookies[i].value
                } else if (webViewCookies[i].name.equals("glide_user_activity", true)) {
                    webViewGlideUserActivity = webViewCookies[i].value
                }
            }
        }
        // Values are also compared ignoring case, not only the names.
        if (!nativeJSESSIONID.equals(webViewJSESSIONID, true)) {
            jSession = false
        }
        if (!nativeGlideUserActivity.equals(webViewGlideUserActivity, true)) {
            glideUserActivity = false
        }
        return jSession && glideUserActivity
    }

    /**
     * Returns a list of HttpCookie objects for each cookie in the passed string
     */
    fun parseCookies(cookies: String?): List<HttpCookie> {
        val csvs = mutableListOf<HttpCookie>()
        if (cookies?.isNotEmpty() == true) {
            // Each piece is split at its first '=' only, so "a=1; b=x=y" gives "a" with "1" and "
            // b" with "x=y". A piece without '=' has no index 1 and is dropped by the catch.
            val cookiePairs = cookies.split(";")
            for (cookiePair in cookiePairs) {
                val nameValuePair = cookiePair.split(Pattern.compile("="), 2)
                try {
                    csvs.add(HttpCookie(nameValuePair[0], nameValuePair[1]))
                } catch (e: Exception) { // skips pairs without a value or with an invalid name
                }
            }
        }
        return csvs
    }
}
