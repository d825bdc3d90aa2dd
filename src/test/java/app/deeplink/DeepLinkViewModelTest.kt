/*
 * Wires the view model to the real parser and to an intent generator backed by Robolectric's
 * package manager. handleDeepLink parses the link, looks for an activity that handles the
 * resulting custom-scheme intent, and publishes either that intent or an error message. Each test
 * idles the main looper after handleDeepLink so the queued work finishes before the LiveData is
 * read. The first test registers a handler for the parsed link. The second registers none, so a
 * well-formed link reports that no app can open it and a non-deep-link reports a general failure.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import app.accessibility4.UrlHostResolver
import app.servicenow.AuthMetaData
import com.zennetec.mobilesky.utils.IntentFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A universal link is turned into the intent of the app that handles it, or an error. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val metaData = AuthMetaData::class.java.getDeclaredConstructor(Context::class.java)
        .apply { isAccessible = true }.newInstance(app)
    private val parser = ChartDataProcessor("nowmobile", UrlHostResolver(metaData))
    private val viewModel = DeepLinkViewModel(
        parser,
        MobileDeepLinkIntentGenerator(app.packageManager, IntentFactory()),
        app.resources,
    )
    private val link = Uri.parse("https://acme.example.com/mobileapplink?snapp=nowmobile&params=abc")

    private fun installHandler(packageName: String) {
        // The intent is built from the same parse the view model performs, so the registered
        // intent carries the action and data the view model will look up.
        val target = Intent(Intent.ACTION_VIEW, parser.parse(link).blockingGet()!!.customSchemeLink)
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                this.packageName = packageName
                name = "$packageName.Main"
                applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
            }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(target, info)
    }

    @Test
    fun opensTheLinkInTheAppThatHandlesIt() {
        installHandler("com.zennetec.nowmobile")
        viewModel.handleDeepLink(link)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("nowmobile", viewModel.intent.value?.data?.scheme)
    }

    @Test
    fun aLinkNoAppHandlesIsReported() {
        val messages = mutableListOf<String>()
        // observeForever needs no lifecycle owner and collects every posted message in order, so
        // both failures can be compared as one list.
        viewModel.errorMessage.observeForever { messages.add(it) }
        viewModel.handleDeepLink(link)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.handleDeepLink(Uri.parse("https://acme.example.com/nav_to.do"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("No app on this device can open this link.", "This link could not be opened."), messages)
    }
}
