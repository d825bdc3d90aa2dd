package op

import android.webkit.WebViewClient

/**
 * Base of the app's WebView clients; subclasses override the callbacks they listen to.
 */
open class WebViewClientBase : WebViewClient()
