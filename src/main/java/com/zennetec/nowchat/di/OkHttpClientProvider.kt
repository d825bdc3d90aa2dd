/*
 * Assembles OkHttp clients for calls to the chat instance. Each client gets the shared cookie jar
 * and four interceptors that run in the order added: default headers, auth, guest session, then
 * cookie copying, so the cookie step sees each response first on its way back. Requests to the
 * instance host get extra headers and the CSRF user token, and their responses set the token state
 * in AuthTokenRepo. Every get() call builds a new client.
 */
package com.zennetec.nowchat.di

import android.webkit.CookieManager
import androidx.annotation.CheckResult
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.GuestSessionInterceptor
import com.zennetec.nowchat.repo.AuthTokenRepo
import okhttp3.ConnectionSpec
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import app.browser2.CookieStore2
import app.browser2.HttpClientConfigurer

class OkHttpClientProvider(
    private val authorizationHeader: Provider<String?>,
    private val nowChat: dagger.Lazy<NowChat>,
    private val authTokenRepo: AuthTokenRepo,
    private val baseUrlProvider: Provider<String>,
    private val cookieDirector: CookieStore2,
    private val mamOkHttpClientBuilderSetter: HttpClientConfigurer,
    private val connectionSpecs: List<ConnectionSpec>?,
    private val guestSessionInterceptor: GuestSessionInterceptor,
) : Provider<OkHttpClient> {

    /**
     * Each read creates a fresh builder, so callers can change it without affecting other clients;
     * the configurer runs after the interceptors are added, and a non-null connectionSpecs list
     * then replaces any specs set earlier.
     */
    @get:CheckResult
    val builder: OkHttpClient.Builder
        get() {
            val builder =
                OkHttpClient
                    .Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .cookieJar(cookieDirector.cookieJar)
                    .addInterceptor(defaultHeadersInterceptor)
                    .addInterceptor(authInterceptor)
                    .addInterceptor(guestSessionInterceptor)
                    .addInterceptor(cookieInterceptor)

            mamOkHttpClientBuilderSetter.configureBuilder(builder, cookieDirector.cookieJar)
            connectionSpecs?.let { builder.connectionSpecs(it) }
            return builder
        }

    override fun get(): OkHttpClient = builder.build()

    /**
     * Accept is set with header(), which replaces any value, but the instance and custom headers
     * use addHeader(), which appends a second value if the request already has that name.
     */
    private val defaultHeadersInterceptor = Interceptor { chain ->
        val request = chain.request()
        val builder = request.newBuilder().apply {
            header("Accept", "application/json")

            if (isInstanceUrl(request.url)) {
                addHeader("X-End-User", "true")
                addHeader("X-User-Activity", "true")
                addHeader("X-AuthorizeByCookieFirst", "true")
            }
            nowChat.get().nowChatCallback?.provideCustomHttpHeaders()?.forEach { (key, value) ->
                addHeader(key, value)
            }
        }
        return@Interceptor chain.proceed(builder.build())
    }

    /**
     * Compares hosts only, so scheme, port and path are ignored; if the base URL does not parse,
     * the right side is null and no request counts as an instance request.
     */
    private fun isInstanceUrl(instanceUrl: HttpUrl) =
        instanceUrl.host == baseUrlProvider.get().toHttpUrlOrNull()?.host


    /**
     * Requests to other hosts pass through unchanged. For instance requests, a 401 whose
     * X-UserToken-Response differs from X-UserToken-Request is retried once: if the token a was
     * sent and the response carries b and a, b is stored and replaces a, because header()
     * overwrites. Success then marks the token VALID, and a 401 or custom auth error marks it
     * INVALID and notifies the callback; other failures leave the state as it was.
     */
    val authInterceptor = Interceptor { chain ->
        var builder = chain.request().newBuilder()
        if (!isInstanceUrl(chain.request().url)) {
            return@Interceptor chain.proceed(builder.build())
        }
        builder = addCsrfUserToken(builder)
        authorizationHeader.get()?.let { builder.header("Authorization", it) }
        var response = chain.proceed(builder.build())

        // Fix user session
        if (!response.isSuccessful) {
            if (response.code == 401) {
                val userTokenResponse = response.header("X-UserToken-Response")
                val userTokenRequest = response.header("X-UserToken-Request")
                if (userTokenResponse != null && userTokenResponse != userTokenRequest) {
                    authTokenRepo.csrfUserToken = userTokenResponse
                    // Retry!
                    addCsrfUserToken(builder)
                    response.body?.close()
                    response = chain.proceed(builder.build())
                }
            }
        }

        // Check Auth Gates
        when {
            response.isSuccessful -> {
                authTokenRepo.setTokenState(AuthTokenRepo.TokenState.VALID)
            }
            response.code == 401 ||
                isCustomAuthError(builder.build(), response) -> {
                NowChatLog.d("Network: 401, calling auth invalidated callback")
                authTokenRepo.setTokenState(AuthTokenRepo.TokenState.INVALID)
                nowChat.get().nowChatCallback.authBecameInvalid()
            }
        }
        response
    }

    /**
     * Copies each Set-Cookie header into the WebView CookieManager under the URL of the request
     * that produced the response, so web views get the cookies that OkHttp received.
     */
    private val cookieInterceptor = Interceptor { chain ->
        val response = chain.proceed(chain.request())

        response.headers("Set-Cookie").forEach { cookieText ->
            val url = response
                .request
                .url
                .toString()

            CookieManager.getInstance().setCookie(url, cookieText)
        }

        response
    }

    private fun addCsrfUserToken(builder: Request.Builder): Request.Builder {
        authTokenRepo.csrfUserToken?.let { builder.header("X-UserToken", it) }
        return builder
    }

    /**
     * Each rule treats a failure other than a plain 401 as lost auth, for example a 403 on a path
     * that contains cs/consumerAccount and ends in sync, or a 400, 401 or 403 on a cs_message
     * path.
     */
    private val customAuthErrorResponses = listOf(
        { request: Request, response: Response ->
            request.url.encodedPath.contains("cs/consumerAccount") && request.url.encodedPath.endsWith("sync") &&
                response.code == 403
        },
        { request: Request, response: Response ->
            request.url.encodedPath.contains("cs_message") &&
                (response.code == 403 || response.code == 401 || response.code == 400)
        },
        { _: Request, response: Response ->
            isLoggedOutResponse(response)
        }
    )

    /**
     * One matching rule is enough; the logged-out rule gives false when X-Is-Logged-In is missing,
     * because equals on a null string returns false.
     */
    private fun isCustomAuthError(request: Request, response: Response): Boolean =
        customAuthErrorResponses.any { it(request, response) }

    /**
     * The instance marks a response to a request whose session ended with X-Is-Logged-In: false.
     */
    private fun isLoggedOutResponse(response: Response): Boolean =
        response.header("X-Is-Logged-In").equals("false", ignoreCase = true)
}
