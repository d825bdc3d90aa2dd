package com.zennetec.mobilesky

import android.app.Activity
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.attachment.VelvirexWebViewFragment
import app.browser.BrowserFragment
import app.browser.ShadowServiceWorkerController
import app.error.ErrorDetailDialog
import app.servicenow.ServiceNowManager
import com.google.android.material.tabs.TabLayout
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.mobilesky.ui.environments.SSOReturnActivity
import com.zennetec.mobilesky.ui.environments.StackTraceActivity
import com.zennetec.sdk.auth.SSOLoginActivity
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import favorites.SettingsFragment
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import okhttp3.FormBody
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.instance.InstanceServer
import stubs.instance.OAuthRoutes
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app's start, from its launcher intent to the tabs: an instance added on the instance screen (verified on the stub server) comes back to the
 * launcher, which makes it the current instance and opens its SSO login; the login goes through the browser (the
 * only part the test plays) and back with a code, the tokens are stored and the launcher opens the tabs. Each screen
 * reached prints its visible text and leaves its screenshot in target/screens (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginFlowTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = InstanceServer(0).start()
    private val oauth = OAuthRoutes.install(server)
    private val http = OkHttpClient.Builder().followRedirects(false).build()
    /** Whether the screens reached are printed and drawn (the README's start command). */
    private var screens = true

    init {
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"Event":"${it.header("X-Mobile-Event")}","TabBar":{"Tabs":[""" +
                """{"Id":"home","Title":"Home","Type":"ALP"},{"Id":"work","Title":"Work","Type":"ALP"}]}}""")
        }
    }

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        for (i in 0 until 2000) {
            if (done()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    /** Prints the screen's shown text (its dialogs' too) and draws it, dialogs centred on top, into target/screens/[step].png. */
    private fun show(step: String, activity: Activity) {
        if (!screens) return
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        val roots = listOf(activity.window.decorView) + (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .mapNotNull { (it as? DialogFragment)?.dialog?.takeIf { dialog -> dialog.isShowing }?.window?.decorView }
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView -> listOfNotNull(view.text.ifEmpty { view.hint }?.toString()?.takeIf { it.isNotBlank() })
            else -> emptyList()
        }
        println("[screen] $step: ${activity.javaClass.name}: ${roots.flatMap(::texts).joinToString(" | ").ifEmpty { "(no text)" }}")
        val decor = roots[0]
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach {
            canvas.save()
            canvas.translate((decor.width - it.width) / 2f, (decor.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        File("target/screens").apply { mkdirs() }.resolve("$step.png").outputStream()
            .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The next activity started (by any screen: the instance screen also asks for the notification permission) of that class. */
    private fun next(activity: Activity, target: String): Intent {
        val seen = mutableListOf<Intent>()
        val started = { seen.firstOrNull { it.component?.className == target || it.`package` == target } }
        runCatching { waitFor(target) { seen += generateSequence { shadowOf(activity).nextStartedActivity }; started() != null } }
        return started() ?: throw AssertionError("$target not started; started: $seen")
    }

    @Test
    fun aChosenInstanceSignsInThroughSso() {
        val tabs = signIn(::sso)
        // The tab bar's labels, the selected one's too, read on the bar.
        ScreenLegibility.assertLegible(tabs.supportFragmentManager.findFragmentByTag("tab_bar")!!.requireView())
    }

    /** The instance answers the browser with a redirect carrying the code. */
    private fun sso(authorization: String) = http.newCall(Request.Builder().url(authorization).build()).execute().header("Location")!!

    /** The login keeps the instance's signed-in user, whom the Settings tab shows. */
    @Test
    fun theSignedInUserShowsInSettings() {
        server.user = "beth.anglin"
        screens = false
        val tabs = signIn(::sso)
        tabs.menuProvider.get().pushScreen(SettingsFragment.settingsDestination())
        ShadowLooper.idleMainLooper()
        val settings = tabs.supportFragmentManager.findFragmentById(R.id.tabs_container)!!.requireView()
        assertEquals("beth.anglin", settings.findViewById<TextView>(R.id.userName)!!.text.toString())
        assertEquals("beth.anglin, beth.anglin", settings.findViewById<View>(R.id.profileHeader)!!.contentDescription)
    }

    /** An instance whose pre-auth asks for its own login shows its user/password page, which refuses a wrong password. */
    @Test
    fun anInstanceAskingForLocalLoginSignsInWithUserAndPassword() {
        server.forceLocalLogin = true
        screens = false
        signIn { authorization ->
            val page = http.newCall(Request.Builder().url(authorization).build()).execute().use { it.body!!.string() }
            val form = Regex("""type="hidden" name="([^"]*)" value="([^"]*)"""").findAll(page)
                .associate { it.groupValues[1] to it.groupValues[2].replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&") }
            fun post(user: String, password: String) = http.newCall(Request.Builder().url(server.url() + "login.do")
                .post(FormBody.Builder().apply { (form + mapOf("user_name" to user, "user_password" to password)).forEach(::add) }.build())
                .build()).execute()
            assertEquals(401, post(server.user, "wrong").use { it.code })
            post(server.user, server.password).use { it.header("Location")!! }
        }
    }

    /**
     * The instance's properties, fetched by the login, turn favorites on, so a URL document whose
     * template allows favorites opens its page with favorites offered.
     */
    @Test
    @Config(shadows = [ShadowServiceWorkerController::class])
    fun theInstancesFavoritesPropertyOffersFavoritesOnAUrlDocument() {
        server.favoritesEnabled = true
        server.route("POST", "/api/now/(?:v2/)?sg/document") {
            InstanceServer.Answer(200, """{"Id":"web-doc","Content":{"Template":{"Id":"web1","Type":"Browser","Title":"Portal",""" +
                """"ShowFavorite":true,"Url":{"RedirectURL":"sp?id=index"}}}}""")
        }
        screens = false
        val tabs = signIn(::sso)
        tabs.menuProvider.get().pushScreen(DestinationFactory.createScreen(DocumentMetadata(id = "web-doc", type = "Template-Browser"), null))
        fun page() = tabs.supportFragmentManager.fragments.filterIsInstance<BrowserFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<VelvirexWebViewFragment>()?.firstOrNull()
        waitFor("page shown") { page() != null }
        assertTrue(page()!!.safeArguments.getBoolean("extra_is_favorite"))
    }

    /**
     * From the launcher to the end of the SSO login (the launcher, the login's intent and the login); [browse] plays the
     * browser on the authorization URL and returns the redirect with the code.
     */
    private fun login(browse: (String) -> String): Triple<LaunchActivity, Intent, SSOLoginActivity> {
        server.minVersion = "12.0.0"
        online()
        // A device with a screen lock (the instance's properties name no security settings, so a PIN-less one is refused).
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, LaunchActivity::class.java))
            .setup().get()
        show("1-launcher", launcher)
        val opened = next(launcher, EnvironmentManagementActivity::class.java.name)
        val instances = Robolectric.buildActivity(EnvironmentManagementActivity::class.java, opened).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val url = server.url().removeSuffix("/")
        instances.findViewById<EditText>(R.id.urlInput)!!.setText(url)
        show("2-instances", instances)
        instances.findViewById<android.view.View>(R.id.saveButton)!!.performClick()
        waitFor("instance verified") { instances.isFinishing }

        // The chosen instance goes back to the launcher, which opens the SSO login.
        shadowOf(launcher).receiveResult(opened, shadowOf(instances).resultCode, shadowOf(instances).resultIntent)
        val ssoIntent = next(launcher, SSOLoginActivity::class.java.name)
        assertEquals(url, ServiceNowManager.getInstance().environment!!.appId)

        // The SSO login hands AppAuth's request to the browser through SSOReturnActivity.
        installBrowser()
        val sso = Robolectric.buildActivity(SSOLoginActivity::class.java, ssoIntent).setup()
        val authIntent = next(sso.get(), AuthorizationManagementActivity::class.java.name)
        val appAuth = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, authIntent).setup()
        val relayed = next(appAuth.get(), SSOReturnActivity::class.java.name)
        val browser = next(Robolectric.buildActivity(SSOReturnActivity::class.java, relayed).setup().get(), BROWSER)

        // The browser: the instance's redirect carries the code, which the app's redirect receiver takes.
        val redirect = browse(browser.data.toString())
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(RedirectUriReceiverActivity::class.java.name,
            context.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, back).create().get()
        appAuth.newIntent(next(receiver, AuthorizationManagementActivity::class.java.name)).resume()
        shadowOf(sso.get()).receiveResult(authIntent, shadowOf(appAuth.get()).resultCode, shadowOf(appAuth.get()).resultIntent)
        show("3-login", sso.get())
        waitFor("login ended") { sso.get().isFinishing }
        return Triple(launcher, ssoIntent, sso.get())
    }

    /** From the launcher to the tabs, through [login]. */
    private fun signIn(browse: (String) -> String): TabsActivity {
        val (launcher, ssoIntent, sso) = login(browse)
        // The code is exchanged for tokens, which the instance's session keeps; the launcher then opens the tabs.
        assertEquals(Activity.RESULT_OK, shadowOf(sso).resultCode)
        assertEquals(listOf("authorization_code"), oauth.grants)
        assertTrue(ServiceNowManager.getInstance().isLoggedIn)
        shadowOf(launcher).receiveResult(ssoIntent, Activity.RESULT_OK, null)

        // The launcher's post-login work: the instance's properties, the device checks, the user client of the login;
        // then the session is ready (push registration, offline cache) and the launcher opens the tabs.
        waitFor("user client of the login") {
            server.requests.any { "user_client" in it.path && it.header("X-Mobile-Event") == "Login" }
        }
        val tabsIntent = next(launcher, TabsActivity::class.java.name)
        waitFor("launcher finished") { launcher.isFinishing }
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, tabsIntent).setup().get()
        waitFor("tab bar") { tabs.viewModel.tabBarViewModel.tabState.value != null }
        ShadowLooper.idleMainLooper()
        val tabBar = tabs.supportFragmentManager.findFragmentByTag("tab_bar")!!.requireView() as TabLayout
        assertEquals(listOf("Home", "Work"), (0 until tabBar.tabCount).map { tabBar.getTabAt(it)!!.text.toString() })
        show("4-tabs", tabs)
        return tabs
    }

    /**
     * A login whose code the instance refuses (a stale one) comes back to the instance screen with its error, whose
     * "Show details" opens the error's details and, from them, the stack trace screen.
     */
    @Test
    fun aRefusedLoginsDetailsAndStackTraceOpen() {
        screens = false
        val (launcher, ssoIntent, sso) = login { sso(it).replace(Regex("code=[^&]*"), "code=stale") }
        shadowOf(launcher).receiveResult(ssoIntent, shadowOf(sso).resultCode, shadowOf(sso).resultIntent)
        val instances = Robolectric.buildActivity(EnvironmentManagementActivity::class.java,
            next(launcher, EnvironmentManagementActivity::class.java.name)).setup().get()
        fun view(id: Int) = instances.window.decorView.findViewById<View>(id)
        waitFor("error shown") { (view(com.google.android.material.R.id.snackbar_text) as? TextView)?.text == "You are not authorized to use this instance." }
        view(com.google.android.material.R.id.snackbar_action)!!.performClick()
        ShadowLooper.idleMainLooper()

        val details = instances.supportFragmentManager.fragments.filterIsInstance<ErrorDetailDialog>().single().dialog as AlertDialog
        assertTrue(details.isShowing)
        details.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        val trace = Robolectric.buildActivity(StackTraceActivity::class.java, next(instances, StackTraceActivity::class.java.name)).setup().get()
        assertTrue(trace.binding.stackTraceText.text.isNotEmpty())
        assertEquals(listOf("Stack trace"), ScreenLegibility.shownTexts(trace.binding.toolbarLayout.toolbar))
    }

    /** The instance's properties failing after the login bring the launcher back to the instance screen. */
    @Test
    fun aLoginWhosePropertiesFailReturnsToTheInstanceScreen() {
        screens = false
        val (launcher, ssoIntent, _) = login(::sso)
        server.route("GET", "/api/now/sg/properties") { InstanceServer.Answer(500, "{}") }
        shadowOf(launcher).receiveResult(ssoIntent, Activity.RESULT_OK, null)
        next(launcher, EnvironmentManagementActivity::class.java.name)
    }

    /** A browser that AppAuth can hand the authorization request to. */
    private fun installBrowser() {
        val packageManager = shadowOf(context.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = BROWSER
            versionName = "1"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
        })
        val browser = ComponentName(BROWSER, "$BROWSER.Main")
        packageManager.addActivityIfNotPresent(browser)
        packageManager.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    private fun online() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private companion object {
        const val BROWSER = "com.example.browser"
    }
}
