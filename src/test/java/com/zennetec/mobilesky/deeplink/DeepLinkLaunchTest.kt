/*
 * Starts two stub instance servers that answer the universal-link lookup and the document fetch
 * with one form document. It signs in to the first by storing tokens and switching to it directly,
 * lists it under its hashed name and sets the universal-links property on or off. Tests then
 * launch the redirect activity, a SingleTabActivity or the push service and follow the started
 * activities through next. They check a toolbar title, a dialog tag, the requests each server saw
 * or the instance made current. The switch tests play AppAuth's SSO round trip by hand, answering
 * only the browser's request.
 */
package com.zennetec.mobilesky.deeplink

import android.app.Activity
import android.app.Instrumentation
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.util.Base64
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.accessibility4.HashUtils
import app.di2.PropertiesSingletonFactory
import app.document.fragment.DocumentFragment
import app.document.model.EnvironmentManager
import app.push.PushMessagingModel
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.push.SkyPushMessagingService
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.environments.SSOReturnActivity
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.auth.SSOLoginActivity
import com.zennetec.sdk.auth.environments.EnvironmentType
import com.zennetec.sdk.properties.ServerProperties
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.RedirectUriReceiverActivity
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.instance.InstanceServer
import stubs.instance.OAuthRoutes

/** A deep link handed to the app, or a link inside it, opens its screen on the signed-in instance; one of another instance (or a push of one) asks to switch; a universal link while they are off, or to another host, shows its dialog. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkLaunchTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Its title "Incident INC0001" is what assertDocumentShown waits for on the document's
     * toolbar.
     */
    private val document = """{"Id":"doc1","Content":{"Template":{"Id":"form1","Type":"Form","Title":"Incident INC0001","EmbeddedTemplates":[]}}}"""
    /**
     * Each call starts a new server on port 0, which picks a free port; the universal_link route
     * wraps the same document under "Document".
     */
    private fun instance() = InstanceServer(0).start()
        .route("GET", "/api/now/sg/deeplink/universal_link") { InstanceServer.Answer(200, """{"Document":$document}""") }
        .route("POST", "/api/now/(?:v2/)?sg/document") { InstanceServer.Answer(200, document) }
    private val server = instance()
    /**
     * Links and stored environments use this form without the trailing slash; request checks
     * append paths to url() itself.
     */
    private val url = server.url().removeSuffix("/")
    /** A second instance the app lists but isn't signed in to. */
    private val other = instance()
    /**
     * Set by signIn; listOther reads it, so calling listOther before signIn throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var environments: EnvironmentManager

    @After
    fun stop() {
        server.stop()
        other.stop()
        // Clears ServiceNowManager's static "instance" field by reflection, so this test's
        // environment and tokens don't stay in that field after the test.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Polls up to 1000 times, each pass advancing the main looper 16 ms and sleeping 10 ms, so
     * background work gets at least 10 s; the final assertTrue fails the test if the condition
     * never holds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(1000) {
            if (condition()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * Builds a refresh-grant token response with access token "token" and stores an AuthState
     * updated with it as the instance's user data, without any login round trip.
     */
    private fun storeTokens(instanceUrl: String) {
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$instanceUrl/oauth_auth.do"), Uri.parse("$instanceUrl/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        ServiceNowManager.getInstance().getAuthManager()
            .storeUserData(instanceUrl, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
    }

    /** Signs in, lists the instance under its hashed id, turns universal links on (or off); the instance's id. */
    private fun signIn(universalLinks: Boolean = true): String {
        val serviceNow = ServiceNowManager.getInstance()
        storeTokens(url)
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        // The list key is the SHA-256 Base64 of the manager's instanceName, as the push test also
        // uses for "Other".
        val hashedId = HashUtils().sha256Base64(serviceNow.instanceName)!!
        val service = Robolectric.buildService(SkyPushMessagingService::class.java).create().get()
        // The test reaches the EnvironmentManager held by the push service's model by reflection
        // on its private field.
        environments = PushMessagingModel::class.java.getDeclaredField("environmentRepository")
            .apply { isAccessible = true }.get(service.pushMessagingModel) as EnvironmentManager
        environments.upsertEnvironment(hashedId, "Dev", url, EnvironmentType.CUSTOM, "", false, null, null, false, false, null)
        // The upsert may land on another thread; waiting until the label lookup by key returns the
        // URL makes the row visible before links arrive.
        waitUntil { environments.getEnvironmentLabel(hashedId) == url }
        // blockingAwait holds the test until the changed universal_links property has been
        // emitted, so the link sees the chosen setting.
        PropertiesSingletonFactory.provide().emitChangedPropertiesAsync(
            Gson().fromJson("""{"universal_links":{"enabled":$universalLinks}}""", ServerProperties::class.java)).blockingAwait()
        // Returned as the id that link() writes into the params' instanceId.
        return serviceNow.instanceName
    }

    /** The app's link to a universal link of an instance: its params are Base64 JSON. */
    private fun link(instanceId: String, instanceUrl: String = url): Uri = Uri.Builder().scheme("mobilesky").appendPath("acme")
        .appendQueryParameter("params", Base64.encodeToString(
            """{"action":"ulink","instanceId":"$instanceId","url":"$instanceUrl/incident.do?sys_id=1"}""".toByteArray(), Base64.NO_WRAP))
        .build()

    @Test
    fun aUniversalLinkOpensItsDocumentOnTheSignedInInstance() {
        val instanceId = signIn()
        Robolectric.buildActivity(DeepLinkLaunchRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, link(instanceId))).setup()
        var singleTab: Intent? = null
        waitUntil {
            // Started intents of other classes are drained and dropped; the first
            // SingleTabActivity intent is kept across polls.
            singleTab = singleTab ?: shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == SingleTabActivity::class.java.name }
            singleTab != null
        }

        assertDocumentShown(Robolectric.buildActivity(SingleTabActivity::class.java, singleTab).setup().get())
    }

    /** A universal link the app won't open: its screen shows the dialog under [tag] and asks the instance nothing. */
    private fun assertLinkRefused(link: Uri, tag: String) {
        Robolectric.buildActivity(DeepLinkLaunchRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        // The refusal is expected to show its dialog on the SingleTabActivity that the redirect
        // starts.
        val activity = Robolectric.buildActivity(SingleTabActivity::class.java, next(SingleTabActivity::class.java.name)).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        // No universal_link request reached the signed-in server, so the refusal was decided
        // before asking the instance.
        assertTrue(server.requests.none { it.path.endsWith("universal_link") })
    }

    @Test
    fun aUniversalLinkWhileTheyAreTurnedOffShowsTheDisabledDialog() =
        assertLinkRefused(link(signIn(universalLinks = false)), DeepLinkErrorPresenter.UNIVERSAL_LINKS_DISABLED_TAG)

    @Test
    fun aUniversalLinkToAnotherHostShowsTheExternalUrlDialog() =
        assertLinkRefused(link(signIn(), "https://elsewhere.example"), DeepLinkErrorPresenter.UNIVERSAL_LINKS_EXTERNAL_URL_TAG)

    @Test
    fun anInAppLinkToTheInstanceOpensItsDocument() {
        signIn()
        // A plain instance URL, not a mobilesky link, opens the same document through the in-app
        // link screen.
        val screen = DeepLinkFragment.createInternalLinkScreen("$url/incident.do?sys_id=1")
        assertDocumentShown(Robolectric.buildActivity(SingleTabActivity::class.java,
            SingleTabActivity.createDestinationIntent(context, screen)).setup().get())
    }

    private fun assertDocumentShown(activity: SingleTabActivity, instance: InstanceServer = server) {
        fun title(): String? = activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>()
            .firstOrNull()?.view?.findViewById<Toolbar>(app.resources2.R.id.toolbar)?.title?.toString()
        waitUntil { title() == "Incident INC0001" }
        // The last universal_link request's url query must be the link's URL: url() ending in "/"
        // plus "incident.do?sys_id=1" equals "$url/incident.do?sys_id=1".
        assertEquals(instance.url() + "incident.do?sys_id=1", instance.requests.last { it.path.endsWith("universal_link") }.query["url"])
    }

    @Test
    fun aLinkOfAnotherInstanceAsksToSwitch() {
        signIn()
        // "other-instance" is not the signed-in instance's id, so the link is expected to ask to
        // switch without a lookup.
        val screen = DeepLinkFragment.createDeepLinkScreen(link("other-instance"))
        val activity = Robolectric.buildActivity(SingleTabActivity::class.java,
            SingleTabActivity.createDestinationIntent(context, screen)).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(DeepLinkErrorPresenter.INSTANCE_MISMATCH_TAG) is InstanceMismatchDialog }
        assertTrue(server.requests.none { it.path.endsWith("universal_link") })
    }

    /** Robolectric records the activities started one by one, not a task stack's (startActivitiesAsUser): here those too. */
    @Implements(Instrumentation::class)
    class ShadowTaskStackInstrumentation : ShadowInstrumentation() {
        @Implementation
        protected fun execStartActivitiesAsUser(who: Context, thread: IBinder?, token: IBinder?, target: Activity?,
                                                intents: Array<Intent>, options: Bundle?, userId: Int): Int {
            // Passes the whole intent array to execStartActivities and returns 0, so the intents
            // appear in Robolectric's started-activity record where next can find them.
            execStartActivities(who, thread, token, target, intents, options)
            return 0
        }
    }

    /** Accepting the switch makes the link's instance current, signs in to it (the test plays only the browser) and opens the link. */
    @Test
    @Config(shadows = [ShadowTaskStackInstrumentation::class])
    fun acceptingTheSwitchOpensTheLinkOnItsInstance() {
        signIn()
        val otherUrl = listOther()
        // The link names instance "Other" at the second server's URL, matching the name that
        // server's properties give.
        val activity = Robolectric.buildActivity(SingleTabActivity::class.java, SingleTabActivity.createDestinationIntent(context,
            DeepLinkFragment.createDeepLinkScreen(link("Other", otherUrl)))).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(DeepLinkErrorPresenter.INSTANCE_MISMATCH_TAG) != null }
        ((activity.supportFragmentManager.findFragmentByTag(DeepLinkErrorPresenter.INSTANCE_MISMATCH_TAG) as InstanceMismatchDialog)
            .dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The current instance is left and the launcher makes the other one current and opens its login.
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java, next(LaunchActivity::class.java.name)).setup().get()
        // The launcher has made the second instance current before starting its SSO login, as the
        // next assert checks.
        val ssoIntent = next(SSOLoginActivity::class.java.name)
        assertEquals(otherUrl, ServiceNowManager.getInstance().environment!!.appId)
        // AppAuth needs an installed activity that handles http(s) VIEW intents to send the
        // authorization request to.
        installBrowser()
        val sso = Robolectric.buildActivity(SSOLoginActivity::class.java, ssoIntent).setup()
        val authIntent = next(AuthorizationManagementActivity::class.java.name)
        val appAuth = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, authIntent).setup()
        // SSOReturnActivity hands the authorization request on to the browser package, which next
        // finds by package.
        Robolectric.buildActivity(SSOReturnActivity::class.java, next(SSOReturnActivity::class.java.name)).setup()
        // The client doesn't follow redirects, so the instance's redirect Location, carrying the
        // code, is read instead of followed.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(next(BROWSER).data.toString()).build()).execute().header("Location")!!
        Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).create()
        // The redirect receiver's intent back to AppAuth is delivered to the existing activity as
        // a new intent, then resumed to produce its result.
        appAuth.newIntent(next(AuthorizationManagementActivity::class.java.name)).resume()
        shadowOf(sso.get()).receiveResult(authIntent, shadowOf(appAuth.get()).resultCode, shadowOf(appAuth.get()).resultIntent)
        waitUntil { sso.get().isFinishing }
        // The launcher gets the login's result code, which the next line requires to be RESULT_OK.
        shadowOf(launcher).receiveResult(ssoIntent, shadowOf(sso.get()).resultCode, null)

        // Signed in, the launcher opens the tabs and on them the link's screen, which opens its document on the other instance.
        assertEquals(Activity.RESULT_OK, shadowOf(sso.get()).resultCode)
        // The document must be fetched from the second server; its own request record is checked.
        assertDocumentShown(Robolectric.buildActivity(SingleTabActivity::class.java, next(SingleTabActivity::class.java.name)).setup().get(), other)
    }

    /** Lists the second instance as "Other", ready to be signed in to (online, with a secure lock screen); its URL. */
    private fun listOther(): String {
        // Gives the second server the OAuth routes, the minimum version and a properties answer
        // naming it "Other" with universal links on.
        OAuthRoutes.install(other)
        other.minVersion = "12.0.0"
        other.route("GET", "/api/now/sg/properties") {
            InstanceServer.Answer(200, """{"result":{"instance":{"id":"other","name":"Other"},"universal_links":{"enabled":true}}}""")
        }
        val otherUrl = other.url().removeSuffix("/")
        // Listed under the hash of "Other", the key the push test sends as instance_id.
        environments.upsertEnvironment(HashUtils().sha256Base64("Other"), "Other", otherUrl, EnvironmentType.CUSTOM, "", false, null, null, false, false, null)
        waitUntil { environments.getEnvironmentLabel(HashUtils().sha256Base64("Other")) == otherUrl }
        // A secure lock screen and an internet-capable active network are set before that
        // instance's login is started.
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        return otherUrl
    }

    /**
     * A tapped push of another signed-in instance opens over the tabs and asks to switch; the switch leaves for
     * that instance's login, after which the launcher opens the push as it opens a link (above).
     */
    @Test
    fun aTappedPushOfAnotherInstanceAsksToSwitchToIt() {
        signIn()
        val otherUrl = listOther()
        // Tokens for the second instance make it a signed-in instance other than the current one.
        storeTokens(otherUrl)
        Robolectric.buildService(SkyPushMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("device")
            .addData("instance_id", HashUtils().sha256Base64("Other")!!).addData("mobile_request_id", "req9").addData("title", "Disk").build())
        // The push is posted under tag "req9" (its mobile_request_id) and id 0; the saved intent
        // of its content intent is what a tap would send.
        val tap = shadowOf(shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification("req9", 0)!!.contentIntent).savedIntent
        Robolectric.buildActivity(PushNotificationLaunchRedirectionActivity::class.java, tap).setup()
        // The tap opens the tabs first, then a SingleTabActivity over them, where the switch
        // dialog appears.
        Robolectric.buildActivity(TabsActivity::class.java, next(TabsActivity::class.java.name)).setup()
        val activity = Robolectric.buildActivity(SingleTabActivity::class.java, next(SingleTabActivity::class.java.name)).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(DeepLinkErrorPresenter.PUSH_NOTIFICATION_MISMATCH_TAG) != null }
        ((activity.supportFragmentManager.findFragmentByTag(DeepLinkErrorPresenter.PUSH_NOTIFICATION_MISMATCH_TAG) as SwitchInstanceDialog)
            .dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        Robolectric.buildActivity(LaunchActivity::class.java, next(LaunchActivity::class.java.name)).setup()
        next(SSOLoginActivity::class.java.name)
        // After accepting, the launcher has made the push's instance current before its SSO login
        // starts.
        assertEquals(otherUrl, ServiceNowManager.getInstance().environment!!.appId)
    }

    /** The next activity started (of that class, or of that package), skipping others. */
    private fun next(target: String): Intent {
        // Each poll drains every intent started since the last one; a match is on class name or,
        // for the browser, on the intent's package.
        val seen = mutableListOf<Intent>()
        val found = { seen.firstOrNull { it.component?.className == target || it.`package` == target } }
        try {
            waitUntil { seen += generateSequence { shadowOf(context).nextStartedActivity }; found() != null }
        } catch (e: AssertionError) {
            // Replaces waitUntil's bare failure with one that lists every intent started while
            // waiting.
            throw AssertionError("$target not started; started: $seen")
        }
        return found()!!
    }

    /** A browser that AppAuth can hand the authorization request to. */
    private fun installBrowser() {
        val packages = shadowOf(context.packageManager)
        // The package has one signature and a version name, so the shadow PackageManager reports
        // it as installed.
        packages.installPackage(PackageInfo().apply {
            packageName = BROWSER
            versionName = "1"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
        })
        val browser = ComponentName(BROWSER, "$BROWSER.Main")
        packages.addActivityIfNotPresent(browser)
        // The filter takes ACTION_VIEW with DEFAULT and BROWSABLE for http and https, the shape of
        // AppAuth's authorization request.
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    private companion object {
        /**
         * Used as the browser's package and activity prefix; next matches the browser intent by
         * this package.
         */
        const val BROWSER = "com.example.browser"
    }
}
