package com.zennetec.velvirex

import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceResponse
import timber.log.Timber
import java.util.Date
import java.util.Locale

internal class ServicePortalReAuthManager {

  /**
   * A URL that failed again within this many milliseconds of its recorded failure counts as an
   * auth loop.
   */
  private val authLoopDetectionThresholdMillis = 1000L

  private val possibleTimeoutPaths: List<String> = listOf("amb_login.do")

  /**
   * @param errorResponse The HTTP error response received for [url]
   * @param url The URL request that generated the error response
   * @param authFailedUrls A mapping of failing URL to timestamp
   * @return Expected re-auth result
   */
  fun reAuthNeeded(errorResponse: WebResourceResponse, url: String, authFailedUrls: Map<String, Date>): ReAuthResult {
    val responseHeaders: Map<String, String?> = errorResponse.responseHeaders
    // A 401 that carries this header is not handled as a plain auth error, so only a timeout
    // redirect path can trigger re-auth then.
    val isMultiAuthError = responseHeaders["X-UserToken-Response"] != null
    val isAuthError: Boolean = errorResponse.statusCode == 401 && !isMultiAuthError
    return if (isSessionTimeoutRedirect(url) || isAuthError) {
      if (isAuthLoop(url, authFailedUrls)) {
        Timber.d("Re-auth multiple 401/timeout occurred within the auth loop window.  Not requesting re-auth.")
        ReAuthResult.AuthLoop
      } else {
        Timber.d("Re-auth detected http redirect, attempting to refresh token and reload")
        ReAuthResult.AuthNeedsInvalidation
      }
    } else ReAuthResult.NoActionNeeded
  }

  /**
   * @param url The URL request that generated the error response
   * @param authFailedUrls A mapping of failing URL to timestamp
   * @return Expected re-auth result
   */
  fun reAuthNeeded(url: String, authFailedUrls: Map<String, Date>): ReAuthResult {
    // No status code is available here, so only the timeout redirect path is checked.
    return if (isSessionTimeoutRedirect(url)) {
      if (isAuthLoop(url, authFailedUrls)) {
        Timber.d("Re-auth multiple 401/timeout occurred within the auth loop window.  Not requesting re-auth.")
        ReAuthResult.AuthLoop
      } else {
        Timber.d("Re-auth detected http error/redirect, attempting to refresh token and reload")
        ReAuthResult.AuthNeedsInvalidation
      }
    } else ReAuthResult.NoActionNeeded
  }

  /**
   * Check if the given url is contained within the authFailedUrls maps and if it is within the threshold
   * @param url The url of the last auth error response
   * @param authFailedUrls Mapping of auth failing URLs to failure timestamp
   * @return Whether or not we've hit an auth loop for the given [url]
   */
  private fun isAuthLoop(url: String, authFailedUrls: Map<String, Date>): Boolean {
    // Example: now = 5000 ms gives a threshold of 4000 ms. A failure stored at 4500 is a loop; one
    // at 3900, or exactly at 4000, is not.
    val recentAuthFailThreshold = Date(Date().time - authLoopDetectionThresholdMillis)
    return authFailedUrls.containsKey(url) && recentAuthFailThreshold.before(authFailedUrls[url])
  }

  /**
   * Check if the given url is a redirect to a timeout path.
   * @return Whether or not this url was redirected due to session timeout.
   */
  private fun isSessionTimeoutRedirect(url: String): Boolean {
    if (TextUtils.isEmpty(url)) {
      return false
    }
    val uri = Uri.parse(url)
    val paths = uri.pathSegments
    if (paths == null || paths.isEmpty()) {
      return false
    }
    // Only the last path segment is compared, ignoring case and the query. For example,
    // "/x/AMB_LOGIN.do?a=1" matches.
    val lastPath = paths[paths.size - 1]
    val isRedirectTimeout = possibleTimeoutPaths.contains(lastPath.lowercase(Locale.getDefault()))
    if (isRedirectTimeout) {
      Timber.w("Re-auth timeout redirect detected")
    }
    return isRedirectTimeout
  }
}
