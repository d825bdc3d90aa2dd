package app.auth3

import com.zennetec.sdk.auth.AuthInterceptor
import java.io.IOException

/**
 * Network interceptor that refreshes the access token when the server answers 401 to a request that
 * carried one, and sends the request once more with the new token.
 */
internal class TokenRefreshInterceptor(private val requestAuthorizer: AuthInterceptor) : okhttp3.Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code != 401 || request.header("Authorization") == null) {
            return response
        }
        // A null request means no new token was obtained: the 401 goes back to the caller.
        val retry = requestAuthorizer.authenticateRequest(request, true) ?: return response
        response.close()
        return chain.proceed(retry)
    }
}
