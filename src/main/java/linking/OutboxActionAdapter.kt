package linking

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.deeplink2.ExternalApp
import javax.inject.Inject

/**
 * Opens other apps from links: a known app through its own scheme (ExternalApp), any other
 * non-web scheme that an installed app handles, and the store page of an app (the rating prompt).
 * Web links (http, https) are left to the app's own link handling.
 */
class OutboxActionAdapter @Inject constructor(private val context: Context) {

    /** The "scheme://" that begins [url], or null for a web link or a URL without a scheme. */
    fun findScheme(url: String): String? {
        val scheme = Uri.parse(url).scheme ?: return null
        if (scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)) return null
        return "$scheme://"
    }

    /** True when an installed app opens links of [scheme]. */
    fun canHandleScheme(scheme: String): Boolean =
        context.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse(scheme)), 0).isNotEmpty()

    fun openExternalApp(context: Context, externalApp: ExternalApp, url: String) {
        context.startActivity(viewIntent(url).setPackage(externalApp.packageName))
    }

    /** False when no installed app opens [url]. */
    fun openUrl(context: Context, url: String): Boolean =
        try {
            context.startActivity(viewIntent(url))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }

    /** Opens the store page of [packageName], on the web when no store app is installed. */
    fun openDeepLink(context: Context, packageName: String) {
        if (!openUrl(context, "market://details?id=$packageName")) {
            openUrl(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    private fun viewIntent(url: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
