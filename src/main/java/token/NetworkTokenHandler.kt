package token

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * Watches the chat web view's traffic for the session token: an answer of 401 means the token the
 * page holds is no longer valid.
 */
class NetworkTokenHandler @Inject constructor() {
    @Volatile
    var tokenExpired = false
        private set

    /** A request made after the page got a fresh token finds the token valid again. */
    fun handleInterceptRequest(request: WebResourceRequest) {
        if (request.requestHeaders["Authorization"] != null) {
            tokenExpired = false
        }
    }

    /** True when the error is the expired token, which this handler takes care of. */
    fun handleErrorResponse(errorResponse: WebResourceResponse): Boolean {
        val unauthorized = errorResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED
        if (unauthorized) tokenExpired = true
        return unauthorized
    }
}
