package com.zennetec.nowchat

import app.browser2.CookieStore2
import app.browser2.HttpClientConfigurer

/**
 * Collections of parameters that are necessary to set up NowChat on an instance.
 */
data class NowChatEnvironmentData(
  /** The url of instance you want the chat to connect to */
  val baseUrl: String,
  /** The cookie store corresponding to the instance your chat is connecting to */
  val cookieDirector: CookieStore2,
  /** The interface that will allow your host application to customize the HTTP client used by SDK */
  val mamOkHttpClientBuilderSetter: HttpClientConfigurer,
  /**
   * Whether the UI behind the SDK should be blurred. Defaults to false.
   */
  var shouldBlurUiInBackground: Boolean = false,
  /** Whether the server-driven UI branding has been disabled. Defaults to false. */
  var disableServerBranding: Boolean = false,
)
