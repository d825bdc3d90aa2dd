package app.auth3

import android.text.TextUtils
import logging.Logger
import com.zennetec.sdk.auth.AuthenticationManager
import java.net.HttpURLConnection

/**
 * Helper class for updating and adding csrf tokens to requests.
 */
class CsrfTokenHelper(private val authenticationManager: AuthenticationManager) {

    fun addCsrfHeader(requestBuilder: okhttp3.Request.Builder): okhttp3.Request.Builder {
        val token = authenticationManager.csrfToken
        // A null or empty token adds no header, and the request goes out without X-UserToken.
        if (token != null && !token.isEmpty()) {
            requestBuilder.header(CSRF_TOKEN_HEADER, token)
        }
        return requestBuilder
    }

    /**
     * Takes a response and extracts the csrf token if the response was a 401 and the token supplied in the response differs
     * from the one that the request was made with.
     * @param response the response in question.
     * @return true if the request should be retried once the token is updated, otherwise false if there is no point in retrying.
     */
    fun handleCsrfResponse(response: okhttp3.Response): Boolean {

        //if the response was asking to be authorized and it wasn't successful lets try again with a new token.
        if (!response.isSuccessful && response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // If the response token equals the request token, the stored token was already
            // current, so no retry is signalled.
            val csrfTokenFromResponse = response.header(CSRF_TOKEN_HEADER_RESPONSE)
            val csrfTokenFromRequest = response.header(CSRF_TOKEN_HEADER_REQUEST)

            //if the token is specifically different, then lets get the new one.
            if (!TextUtils.isEmpty(csrfTokenFromResponse) && csrfTokenFromResponse != csrfTokenFromRequest) {
                Logger.instance.info("Updating csrf token")
                // The !! holds because the isEmpty check above rules out null.
                authenticationManager.updateCsrfToken(csrfTokenFromResponse!!)
                return true
            }
        }

        // Any status other than 401, or an unchanged token, returns false.
        return false
    }

    companion object {

        // The csrf token header for requests
        private val CSRF_TOKEN_HEADER = "X-UserToken"
        // response header carrying the new csrf token.
        private val CSRF_TOKEN_HEADER_RESPONSE = "X-UserToken-Response"
        // the header to check to see if the request and response tokens differ.
        private val CSRF_TOKEN_HEADER_REQUEST = "X-UserToken-Request"
    }
}
