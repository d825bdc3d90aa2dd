package app.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AppCompatActivity
import app.attachment.VelvirexWebViewFragment
import app.environment.EnvironmentManagementLauncherOwner
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.ui.ModalWebViewActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.velvirex.ModalVelvirexPlugin
import com.zennetec.velvirex.VelvirexBridge
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.instance.InstanceServer

/** P11 jobs 4/5: a URL template document opens in the browser screen, whose web view loads the template's page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowServiceWorkerController::class])
class BrowserScreenTest {
    class HostActivity : AppCompatActivity(), EnvironmentManagementLauncherOwner {
        override val environmentManagementLauncher get() = error("not opened here")

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val server = InstanceServer(0).start()
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":""" +
                """{"Id":"web1","Type":"Browser","Title":"Portal","Url":{"RedirectURL":"sp?id=index"}}}}""")
        }

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun signIn() {
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
    }

    @Test
    fun aUrlDocumentOpensTheBrowserScreenWithItsPage() {
        signIn()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader,
            DestinationScreen.DocumentDestinationScreen(DocumentMetadata(id = "browser-doc", type = "Template-Browser")))
        assertTrue(fragment is BrowserFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment!!).commitNow()

        fun loadedUrl(): String? = fragment.view?.findViewById<WebView>(app.resources2.R.id.webView)?.let { shadowOf(it).lastLoadedUrl }
        for (attempt in 1..1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loadedUrl() != null) break
            Thread.sleep(20)
        }

        val state = "children=" + fragment.childFragmentManager.fragments + " finishing=" + activity.isFinishing +
            " requests=" + server.requests.map { it.path }
        assertEquals(state, server.url().removeSuffix("/") + "/sp?id=index", loadedUrl())
        assertTrue(ShadowServiceWorkerController.client != null)
        assertEquals("browser-doc", server.requests.last { it.path.endsWith("sg/document") }.query["DocumentId"])
    }

    /** P11 job 4: the page's bridge message reaches the installed plugin, whose answer goes back to the page's callback. */
    @Test
    fun thePagesBridgeMessageIsAnsweredByTheAppsPlugin() {
        signIn()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val browser = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader,
            DestinationScreen.DocumentDestinationScreen(DocumentMetadata(id = "browser-doc", type = "Template-Browser")))!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, browser).commitNow()
        var webView: WebView? = null
        for (attempt in 1..1000) {
            shadowOf(Looper.getMainLooper()).idle()
            webView = browser.view?.findViewById<WebView>(app.resources2.R.id.webView)?.takeIf { shadowOf(it).lastLoadedUrl != null }
            if (webView != null) break
            Thread.sleep(20)
        }

        val bridge = shadowOf(webView!!).getJavascriptInterface("VelvirexNative") as VelvirexBridge
        bridge.postMessage("""{"action":"com.zennetec.velvirex.nowapp.getTheme","callbackId":"c1"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, script.contains("window.velvirex.callback(\"c1\", {"))
        assertEquals("true", shadowOf(webView).lastAdditionalHttpHeaders["X-AuthorizeByCookieFirst"])
    }

    /** P11 job 4: the portal's modal request opens its page in the modal screen, which closes with the page's result. */
    @Test
    fun aPortalModalOpensInTheModalScreenAndClosesWithItsResult() {
        signIn()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val browser = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader,
            DestinationScreen.DocumentDestinationScreen(DocumentMetadata(id = "browser-doc", type = "Template-Browser")))!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, browser).commitNow()
        fun <T> waitFor(what: () -> T?): T {
            for (attempt in 1..1000) {
                shadowOf(Looper.getMainLooper()).idle()
                what()?.let { return it }
                Thread.sleep(20)
            }
            error("not reached in 20 s")
        }
        val portal = waitFor { browser.childFragmentManager.fragments.filterIsInstance<VelvirexWebViewFragment>().firstOrNull() }

        val page = server.url().removeSuffix("/") + "/sp?id=form"
        portal.presentModal(ModalVelvirexPlugin.ModalParameters(page, "Form"), null)
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ModalWebViewActivity::class.java.name, started.component!!.className)
        val modal = Robolectric.buildActivity(ModalWebViewActivity::class.java, started).setup().get()
        val shown = modal.supportFragmentManager.findFragmentById(app.resources2.R.id.web_view_container) as VelvirexWebViewFragment
        waitFor { shown.view?.findViewById<WebView>(app.resources2.R.id.webView)?.let { shadowOf(it).lastLoadedUrl }?.takeIf { it == page } }

        shown.dismissModal(Intent().putExtra("result", "done"))
        assertTrue(modal.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(modal).resultCode)
        assertEquals("done", shadowOf(modal).resultIntent.getStringExtra("result"))
    }
}
