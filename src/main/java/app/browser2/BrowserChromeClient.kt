/*
 * An open WebChromeClient with no overrides, giving subclasses a shared base.
 */
package app.browser2

import android.webkit.WebChromeClient

open class BrowserChromeClient : WebChromeClient()
