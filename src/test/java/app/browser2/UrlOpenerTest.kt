/*
 * Exercises UrlOpener.openInExternalBrowser and EmailIntentSender.sendEmail on a Robolectric
 * activity whose package manager is filled by hand. installBrowser registers a package that both
 * views the URL and offers a Custom Tabs service. Each test then reads the next started activity
 * or the latest toast to see which route was taken: the browser, the Play Store listing, an error
 * toast or an e-mail chooser.
 */
package app.browser2

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Open a URL in a Custom Tabs browser, the store listing or a fallback; send an e-mail. */
@RunWith(RobolectricTestRunner::class)
class UrlOpenerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val packageManager = shadowOf(activity.packageManager)
    private val url = "https://instance.example/sp"

    /**
     * Registers the two resolutions a Custom Tabs browser has: an activity that views this exact
     * url and a Custom Tabs connection service in the same package.
     */
    private fun installBrowser(name: String) {
        packageManager.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = name; this.name = "Browser" } })
        packageManager.addResolveInfoForIntent(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(name),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = name; this.name = "Tabs" } })
    }

    @Test
    fun opensACustomTabInTheBrowserThatOffersThem() {
        installBrowser("org.browser")
        UrlOpener().openInExternalBrowser(activity, null, url, android.R.string.cancel)
        val started = shadowOf(activity).nextStartedActivity
        // The started intent is addressed to the installed package and carries the url unchanged.
        assertEquals(listOf("org.browser", url), listOf(started.`package`, started.dataString))
    }

    @Test
    fun aRequestedBrowserThatIsMissingOpensItsStoreListing() {
        installBrowser("org.browser")
        // The named package com.other is not installed, so the opener does not open org.browser.
        // It sends the user to com.other's details page through the com.android.vending package.
        UrlOpener().openInExternalBrowser(activity, null, url, android.R.string.cancel, false, "com.other")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("com.android.vending", "https://play.google.com/store/apps/details?id=com.other"),
            listOf(started.`package`, started.dataString))
    }

    @Test
    fun withoutAnyHandlerAToastTellsSo() {
        // The url has no scheme and nothing is registered for it, so no activity is started and
        // the toast shows the message resource that was passed.
        UrlOpener().openInExternalBrowser(activity, null, "instance.example/sp", android.R.string.cancel)
        assertEquals(activity.getString(android.R.string.cancel), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sendsAnEmailThroughAChooser() {
        packageManager.addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.mail"; name = "Mail" } })
        EmailIntentSender().sendEmail(activity, "help@example.com", "Help", null, "Body", android.R.string.cancel, android.R.string.ok)
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps the e-mail intent in EXTRA_INTENT, so the address list is read from
        // the wrapped intent.
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertArrayEquals(arrayOf("help@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
