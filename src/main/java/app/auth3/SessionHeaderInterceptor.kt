package app.auth3

import app.injection.analytics.ImpersonationRepository
import java.io.IOException

/**
 * Interceptor which adds session-based request headers to API requests. These headers will
 * change based on whether we are in an impersonation session.
 */
class SessionHeaderInterceptor(private val csrfUserTokenHelper: CsrfTokenHelper,
                               private val impersonationRepository: rt.a<ImpersonationRepository>) : hz.w {

    @Throws(IOException::class)
    override fun intercept(chain: hz.w.a): hz.e0 {
        val request = chain.t()
        val requestBuilder = request.i()
        // relogin needs impersonation or the impersonation session route, and only applies when
        // request.d("Reauth-Token") is null or empty.
        val relogin = (impersonationRepository.get().isImpersonating ||
                request.k().d() == "/api/now/sg/impersonation/session")
                && request.d("Reauth-Token").isNullOrEmpty()
        // This header is always sent, as either "true" or "false".
        requestBuilder.e(X_AUTHORIZE_BY_COOKIE_FIRST, relogin.toString())
        csrfUserTokenHelper.addCsrfHeader(requestBuilder)
        // Always "true", whatever the impersonation state.
        requestBuilder.e(X_INTERACTIVE_SESSION, true.toString())

        return chain.a(requestBuilder.b())
    }

    companion object {

        private val X_AUTHORIZE_BY_COOKIE_FIRST = "X-AuthorizeByCookieFirst"
        private val X_INTERACTIVE_SESSION = "X-Interactive-Session"
    }
}
