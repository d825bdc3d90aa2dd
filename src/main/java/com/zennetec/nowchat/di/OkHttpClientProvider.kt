package com.zennetec.nowchat.di

import android.webkit.CookieManager
import androidx.annotation.CheckResult
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.GuestSessionInterceptor
import com.zennetec.nowchat.repo.AuthTokenRepo
import okhttp3.OkHttpClient as a0
import hz.c0_2
import hz.e0
import okhttp3.ConnectionSpec as l_2
import hz.v
import hz.w
import iz.e
import java.util.concurrent.TimeUnit
import ly.T
import ly.y
import app.browser2.CookieStore2
import app.browser2.HttpClientConfigurer
import tb.BottomSheetContentDescriber

/**
 * Builds clients whose requests all pass through the default-header, auth, guest-session and
 * cookie interceptors, in that order.
 */
class OkHttpClientProvider(
    private val authorizationHeader: gv.a<String?>,
    private val nowChat: rt.a<NowChat>,
    private val authTokenRepo: AuthTokenRepo,
    private val baseUrlProvider: gv.a<String>,
    private val cookieDirector: CookieStore2,
    private val mamOkHttpClientBuilderSetter: HttpClientConfigurer,
    private val connectionSpecs: List<l_2>?,
    private val guestSessionInterceptor: GuestSessionInterceptor,
) : gv.a<a0> {

    /**
     * Every read returns a fresh builder, so changes to one do not reach other clients.
     */
    @get:CheckResult
    val builder: a0.a
        get() {
            val builder =
                a0
                    .a()
                    .P(60, TimeUnit.SECONDS)
                    .S(10, TimeUnit.SECONDS)
                    .g(cookieDirector.cookieJar)
                    .a(defaultHeadersInterceptor)
                    .a(authInterceptor)
                    .a(guestSessionInterceptor)
                    .a(cookieInterceptor)

            // Runs after the defaults are set, so settings applied here can override them.
            mamOkHttpClientBuilderSetter.configureBuilder(builder, cookieDirector.cookieJar)
            // When null, the builder's own connection specs are kept.
            connectionSpecs?.let { builder.f(it) }
            return builder
        }

    /**
     * Each call builds a new client; nothing is cached.
     */
    override fun get(): a0 = builder.c()

    private val defaultHeadersInterceptor = w { chain ->
        val request = chain.t()
        val builder = request.i().apply {
            // Replaces any existing Accept header; the headers below are added instead.
            e("Accept", "application/json")

            if (isInstanceUrl(request.k())) {
                a("X-End-User", "true")
                a("X-User-Activity", "true")
                a("X-AuthorizeByCookieFirst", "true")
            }
            // Custom headers go on every request, including ones that do not match the base URL.
            nowChat.get().nowChatCallback?.provideCustomHttpHeaders()?.forEach { (key, value) ->
                a(key, value)
            }
        }
        return@w chain.a(builder.b())
    }

    private fun isInstanceUrl(instanceUrl: v) =
        instanceUrl.i() == (v.k.f(baseUrlProvider.get())?.i() ?: false)


    val authInterceptor = w { chain ->
        var builder = chain.t().i()
        // Requests that do not match the base URL get no CSRF token and no Authorization header.
        if (!isInstanceUrl(chain.t().k())) {
            return@w chain.a(builder.b())
        }
        builder = addCsrfUserToken(builder)
        authorizationHeader.get()?.let { builder.e("Authorization", it) }
        var response = chain.a(builder.b())

        // Fix user session
        if (!response.y()) {
            if (response.n() == 401) {
                val userTokenResponse = response.s("X-UserToken-Response")
                val userTokenRequest = response.s("X-UserToken-Request")
                // Retry only when the server issued a token different from the one sent, so a
                // stale token cannot cause a retry loop.
                if (userTokenResponse != null && userTokenResponse != userTokenRequest) {
                    authTokenRepo.csrfUserToken = userTokenResponse
                    // Retry!
                    addCsrfUserToken(builder)
                    response.j()?.let { e.m(it) }
                    // At most one retry per request.
                    response = chain.a(builder.b())
                }
            }
        }

        // Check Auth Gates
        when {
            response.y() -> {
                authTokenRepo.setTokenState(AuthTokenRepo.TokenState.VALID)
            }
            // Only these outcomes mark the token INVALID; other failures leave the token state
            // unchanged.
            response.n() == 401 ||
                isCustomAuthError(builder.b(), response) -> {
                NowChatLog.d("Network: 401, calling auth invalidated callback")
                authTokenRepo.setTokenState(AuthTokenRepo.TokenState.INVALID)
                nowChat.get().nowChatCallback.authBecameInvalid()
            }
        }
        response
    }

    private val cookieInterceptor = w { chain ->
        val response = chain.a(chain.t())

        // Copies each Set-Cookie value into the WebView cookie store as well as the cookie jar.
        response.x("Set-Cookie")?.forEach { cookieText ->
            val url = response
                .B()
                ?.I()
                ?.k()
                .toString()

            CookieManager.getInstance().setCookie(url, cookieText)
        }

        response
    }

    private fun addCsrfUserToken(builder: c0_2.a): c0_2.a {
        authTokenRepo.csrfUserToken?.let { builder.a("X-UserToken", it) }
        return builder
    }

    /**
     * Any matching rule counts as an auth failure, as a plain 401 does.
     */
    private val customAuthErrorResponses = listOf(
        { request: c0_2, response: e0 ->
            request.k().d().T("cs/consumerAccount") && request.k().d().y("sync") &&
                response.n() == 403
        },
        { request: c0_2, response: e0 ->
            request.k().d().T("cs_message") &&
                (response.n() == 403 || response.n() == 401 || response.n() == 400)
        },
        { _: c0_2, response: e0 ->
            BottomSheetContentDescriber.Companion.isAuthError(response)
        }
    )

    private fun isCustomAuthError(request: c0_2, response: e0): Boolean =
        customAuthErrorResponses.any { it(request, response) }
}
