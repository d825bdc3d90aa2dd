package app.accessibility4

import android.net.Uri
import android.webkit.URLUtil
import logging.Logger
import app.servicenow.AuthMetaData
import com.zennetec.sdk.rest.models.general.UrlModel
import java.util.Locale

/** Resolves and compares URL hosts against the active environment. */
class UrlHostResolver(private val constants: AuthMetaData) {

    /**
     * Matches a dotted four-number shape, with 1-3 digits per part. Values are not range-checked.
     */
    private val ipv4Pattern = Regex("^\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}.\\d{1,3}$")

    /** Drops the last two labels of the host and returns the remaining part in lower case. */
    private fun stripSubdomain(host: String): String {
        // A host without any dot is returned unchanged and not lower-cased.
        val index = host.lastIndexOf(".")
        if (index == -1) {
            return host
        }
        val subDomain = host.lastIndexOf(".", index - 1)
        // Keeps everything before the second-to-last dot. For example, "Mail.Example.com" becomes
        // "mail".
        var result = if (subDomain == -1) host else host.substring(0, subDomain)
        result = result.lowercase(Locale.getDefault())
        return result
    }

    /**
     * Extracts the host portion of the supplied URL, or null when the host cannot be parsed.
     * Returns null safely when the URL's host is null-like or empty string.
     */
    fun resolveHost(url: String?): String? {
        if (url.isNullOrEmpty()) {
            return null
        }
        return try {
            val parsedUrl = Uri.parse(url)
            val urlHost = parsedUrl.host

            // This return exits the function from inside the try block.
            if (urlHost.isNullOrEmpty()) {
                return null
            } else if (urlHost == constants.analyticsVanityUrl) {
                constants.analyticsInstanceName
            } else if (ipv4Pattern.matches(urlHost)) {
                urlHost
            } else {
                stripSubdomain(urlHost)
            }
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
    }

    /** Returns true when the URI represents an HTTP or HTTPS URL. */
    fun isHttpUri(uri: Uri?): Boolean {
        // A null uri becomes the text "null", which matches neither scheme, so the result is
        // false.
        return URLUtil.isHttpUrl(uri.toString()) || URLUtil.isHttpsUrl(uri.toString())
    }

    /** Returns true when the URL's host matches the currently configured environment host. */
    fun isSameAsEnvironment(url: String?): Boolean {
        val urlModel = UrlModel((url))
        return urlModel.isUrlHostSameAsEnvironment()
    }

    /** Returns true when the URI represents a valid URL. */
    fun isValidUrl(uri: Uri?): Boolean {
        return URLUtil.isValidUrl(uri.toString())
    }
}
