/*
 * Opens a URL outside the app, preferably as a Custom Tab. resolveBrowserPackage picks a package
 * whose app offers the Custom Tabs service. With none, showFallback opens a plain view intent or
 * shows a toast. When the pick differs from a requested package, the store page for that package
 * opens instead. Otherwise the URL opens in the default viewer or in a Custom Tab pinned to the
 * pick.
 */
package app.browser2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
import androidx.core.net.toUri
import logging.Logger
import java.util.Objects

open class UrlOpener : ExternalBrowserOpener {
    /**
     * GET_RESOLVED_FILTER fills in each result's filter; a handler counts only if its filter names
     * at least one data authority and one data path, which a filter listing only schemes does not.
     * A RuntimeException is logged and read as no handler.
     */
    private fun hasSpecializedHandler(context: Context, intent: Intent): Boolean {
        try {
            val array = context.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            if (array.size == 0) {
                return false
            }

            for (info in array) {
                val filter = info.filter
                if (filter == null || filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                    continue
                }

                if (info.activityInfo == null) {
                    continue
                }

                return true
            }
        } catch (e: RuntimeException) {
            Logger.d("Runtime exception while getting specialized handlers")
        }

        return false
    }

    private fun resolveBrowserPackage(
        context: Context,
        url: String,
        defaultP: String?
    ): String? {
        val pm = context.packageManager

        val i = Intent(Intent.ACTION_VIEW, url.toUri())

        val defaultHandler = pm.resolveActivity(i, 0)

        // Null or an empty string falls through to the system default.
        val defaultPackage = defaultP?.takeIf { it.isNotEmpty() } ?: defaultHandler?.activityInfo?.packageName

        // Keeps VIEW handlers whose package also answers ACTION_CUSTOM_TABS_CONNECTION, in
        // package-manager order.
        val handlers = pm.queryIntentActivities(i, PackageManager.MATCH_ALL).filter {
            val intent = Intent().apply {
                action = ACTION_CUSTOM_TABS_CONNECTION
                setPackage(it.activityInfo.packageName)
            }

            pm.resolveService(intent, 0) != null
        }.map { it.activityInfo.packageName }

        if (handlers.isEmpty()) return null

        // Example: handlers [a, b] with default b give b; if b is absent from the list, no default
        // exists or a specialized handler was found, a is returned.
        return if (defaultPackage.isNullOrEmpty() || hasSpecializedHandler(context, i) || !handlers.contains(defaultPackage)) {
            handlers[0]
        } else {
            defaultPackage
        }
    }

    private fun showFallback(context: Context, url: String, fallbackMessageResourceId: Int) {
        if (TextUtils.isEmpty(url)) return

        val sanitized = ensureScheme(url)
        val i = Intent(Intent.ACTION_VIEW, sanitized.toUri())

        Objects.requireNonNull(context, "Context not found.")
        if (i.resolveActivity(context.packageManager) != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(i)
        } else {
            Toast.makeText(context, fallbackMessageResourceId, Toast.LENGTH_LONG).show()
        }
    }

    override fun openInExternalBrowser(
        context: Context,
        customTabsConfig: CustomTabsConfig?,
        url: String,
        fallbackMessageResourceId: Int,
        openInDefaultViewer: Boolean,
        externalBrowserPackageName: String
    ) {
        val browserPackage = resolveBrowserPackage(context, url, externalBrowserPackageName)

        if (browserPackage == null) {
            showFallback(context, url, fallbackMessageResourceId)
            return
        }

        // E.g. a requested package that is missing or lacks the Custom Tabs service makes the
        // resolver return another one, so the store page for the requested package opens.
        if (externalBrowserPackageName.isNotEmpty() && externalBrowserPackageName != browserPackage) {
            context.startActivity(buildPlayStoreIntent(externalBrowserPackageName))
            return
        }

        // Sets no package, so the system chooses the viewer, not browserPackage.
        if (openInDefaultViewer) {
            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            context.startActivity(intent)
        } else {
            val customTabsIntent = if (customTabsConfig == null) {
                CustomTabsIntent.Builder().apply { setShowTitle(true) }.build()
            } else {
                customTabsConfig.build()
            }

            customTabsIntent.intent.setPackage(browserPackage)
            customTabsIntent.launchUrl(context, url.toUri())
        }
    }

    fun ensureScheme(fullUrl: String): String {
        val schemes = listOf("http://", "https://", "tel:", "sms:", "mailto:", "geo:")

        schemes.forEach { if (fullUrl.startsWith(it)) return fullUrl }

        return "https://$fullUrl"
    }

    /**
     * Appends packageName to the details URI and restricts the intent to the store app package;
     * open so subclasses can change it.
     */
    open fun buildPlayStoreIntent(packageName: String): Intent {
        val STORE_URI = "$PLAY_STORE_URI$packageName"

        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = STORE_URI.toUri()
            setPackage(VENDING_PACKAGE)
        }

        return intent
    }
}

private const val PLAY_STORE_URI = "https://play.google.com/store/apps/details?id="
private const val VENDING_PACKAGE = "com.android.vending"
