package app.auth3

import app.injection.analytics.ImpersonationRepository
import java.io.IOException

/**
 * Interceptor which adds session-based request headers to API requests. These headers will
 * change based on whether we are in an impersonation session.
 */
class SessionHeaderInterceptor(private val csrfUserTokenHelper: CsrfTokenHelper,
                               private val impersonationRepository: dagger.Lazy<ImpersonationRepository>) : okhttp3.Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // relogin needs impersonation or the impersonation session route, and only applies when
        // request.header("Reauth-Token") is null or empty.
        val relogin = (impersonationRepository.get().isImpersonating ||
                request.url.encodedPath == "/api/now/sg/impersonation/session")
                && request.header("Reauth-Token").isNullOrEmpty()
        // This header is always sent, as either "true" or "false".
        requestBuilder.header(X_AUTHORIZE_BY_COOKIE_FIRST, relogin.toString())
        csrfUserTokenHelper.addCsrfHeader(requestBuilder)
        // Always "true", whatever the impersonation state.
        requestBuilder.header(X_INTERACTIVE_SESSION, true.toString())

        return chain.proceed(requestBuilder.build())
    }

    companion object {

        private val X_AUTHORIZE_BY_COOKIE_FIRST = "X-AuthorizeByCookieFirst"
        private val X_INTERACTIVE_SESSION = "X-Interactive-Session"
    }
}
