package com.zennetec.nowchat.network

import android.webkit.CookieManager
import com.zennetec.nowchat.NowChat
import javax.inject.Provider
import app.browser2.CookieStore2 as CookieDirector
import okhttp3.Interceptor
import okhttp3.Response
import dagger.Lazy
import java.net.HttpCookie
import java.net.URI

/**
 * Interceptor that adds the Guest-Session-Identifier *header* to requests made without an
 * authorization header while a guest session identifier is known. Otherwise the
 * Guest-Session-Identifier header is removed and the Guest-Session-Identifier cookie is cleared.
 */

class GuestSessionInterceptor(
  private val authorizationHeader: Provider<String?>,
  private val nowChat: Lazy<NowChat>,
  private val cookieDirector: CookieDirector,
  private val baseUrlProvider: Provider<String>
) : Interceptor {
  companion object {
    private const val GUEST_SESSION_IDENTIFIER_COOKIE_KEY = "guest_session_identifier"
    private const val KEY_HEADER_GUEST_SESSION_IDENTIFIER = "Guest-Session-Identifier"
  }

  /**
   * Cookie name with an empty value. Setting it overwrites the stored WebView cookie for the base
   * URL.
   */
  private fun getEmptyGuestSessionIdentifierCookieValue() = "$GUEST_SESSION_IDENTIFIER_COOKIE_KEY="

  /**
   * Clears the guest cookie in both the CookieDirector store and the WebView CookieManager.
   */
  private fun removeGuestSessionIdentifierCookie() {
    val baseUrl = baseUrlProvider.get()
    val cookie = HttpCookie(GUEST_SESSION_IDENTIFIER_COOKIE_KEY, "")
    cookieDirector.remove(URI(baseUrl), cookie)
    CookieManager.getInstance().setCookie(
        baseUrlProvider.get(),
        getEmptyGuestSessionIdentifierCookieValue()
    )
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    // Read on every request, so a session started or ended later takes effect on the next call.
    var guestSessionIdentifier: String? = nowChat.get().startSessionInformation?.guestSessionIdentifier

    val authorizationPresent = authorizationHeader.get() != null

    val requestBuilder = chain.request().newBuilder()

    // The header is added only when no authorization header is provided and a guest identifier is
    // known.
    if (!authorizationPresent && guestSessionIdentifier != null) {
      // Guest session this request is being run as an unauthorized for the app request

      requestBuilder.addHeader(KEY_HEADER_GUEST_SESSION_IDENTIFIER, guestSessionIdentifier)

    } else {
      requestBuilder.removeHeader(KEY_HEADER_GUEST_SESSION_IDENTIFIER)
      // Runs on every request that has authorization or lacks a guest identifier, not just once.
      removeGuestSessionIdentifierCookie()
    }

    return chain.proceed(requestBuilder.build())
  }
}
