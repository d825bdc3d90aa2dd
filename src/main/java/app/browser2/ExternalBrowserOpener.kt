/*
 * Contract for opening a URL outside the app, with optional tab styling, default-viewer mode and
 * browser package.
 */
package app.browser2

import android.content.Context

interface ExternalBrowserOpener {
    fun openInExternalBrowser(
        context: Context,
        customTabsConfig: CustomTabsConfig?,
        url: String,
        fallbackMessageResourceId: Int,
        openInDefaultViewer: Boolean = false,
        externalBrowserPackageName: String = ""
    )
}
