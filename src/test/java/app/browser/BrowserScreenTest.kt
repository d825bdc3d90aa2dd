package app.browser

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.ViewGroup
import android.webkit.WebView
import app.attachment.VelvirexWebViewFragment
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.ui.ModalWebViewActivity
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.RecordTab
import com.zennetec.velvirex.ModalVelvirexPlugin
import com.zennetec.velvirex.VelvirexBridge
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
import stubs.instance.InstanceServer

/** A URL template document, opened from a record's button or a tab, shows its portal page in the browser screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowServiceWorkerController::class])
class BrowserScreenTest {
    private var tabDocument = "inc1"
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"t1","Title":"Incidents","Type":"Screen","Redirection":{""" +
                """"Type":"ToDocument","Destination":{"DocumentId":"$tabDocument"}}}]},"Metadata":{"Templates":{""" +
                """"web-doc":{"Id":"web-doc","Name":"Portal","Type":"Template-Browser"}}}}""")
        }
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            val id = r.query["DocumentId"]
            InstanceServer.Answer(200, """{"Id":"$id","Content":{"Template":""" + if (id == "web-doc")
                """{"Id":"web1","Type":"Browser","Title":"Portal","Url":{"RedirectURL":"sp?id=index"}}}}"""
            else """{"Id":"form-$id","Type":"Form","Title":"Incident INC0001","EmbeddedTemplates":[],"Buttons":[{"Id":"b1",""" +
                """"Title":"Portal","Action":{"Type":"Redirection","Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"web-doc"}}}}]}}}""")
        }

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The portal page shown in the tab screen's browser screen, once its web view has loaded [url]. */
    private fun portal(tab: RecordTab, url: String = server.url().removeSuffix("/") + "/sp?id=index"): VelvirexWebViewFragment {
        fun page() = tab.activity.supportFragmentManager.fragments.filterIsInstance<BrowserFragment>().singleOrNull { it.isVisible }
            ?.childFragmentManager?.fragments?.filterIsInstance<VelvirexWebViewFragment>()?.firstOrNull()
        fun loaded() = page()?.view?.findViewById<WebView>(app.resources2.R.id.webView)?.let { shadowOf(it).lastLoadedUrl }
        RecordTab.idle { loaded() == url }
        assertEquals("requests=" + server.requests.map { it.path + " " + it.query }, url, loaded())
        return page()!!
    }

    /** A record's button to a URL document opens its page, whose bridge message the app's plugin answers. */
    @Test
    fun aRecordsUrlDocumentButtonOpensItsPageWhoseBridgeTheAppAnswers() {
        val tab = RecordTab(server).open()
        tab.pick("Portal")
        val webView = portal(tab).requireView().findViewById<WebView>(app.resources2.R.id.webView)!!
        assertEquals("web-doc", server.requests.last { it.path.endsWith("sg/document") }.query["DocumentId"])
        assertTrue(ShadowServiceWorkerController.client != null)
        assertEquals("true", shadowOf(webView).lastAdditionalHttpHeaders["X-AuthorizeByCookieFirst"])

        val bridge = shadowOf(webView).getJavascriptInterface(VelvirexBridge.INTERFACE_NAME) as VelvirexBridge
        bridge.postMessage("""{"action":"com.zennetec.velvirex.nowapp.getTheme","callbackId":"c1"}""")
        RecordTab.idle { shadowOf(webView).lastEvaluatedJavascript?.contains("\"c1\"") == true }
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, script.contains("window.velvirex.callback(\"c1\", {"))
    }

    /** A tab's portal page asks for a modal, which opens its page in the modal screen and closes with its result. */
    @Test
    fun aTabsPortalModalOpensInTheModalScreenAndClosesWithItsResult() {
        tabDocument = "web-doc"
        val tab = RecordTab(server).start()
        val portal = portal(tab)

        val page = server.url().removeSuffix("/") + "/sp?id=form"
        // No bridge plugin of the app asks for a modal: the call is the one its plugin would make.
        portal.presentModal(ModalVelvirexPlugin.ModalParameters(page, "Form"), null)
        val started = tab.nextStarted()!!
        assertEquals(ModalWebViewActivity::class.java.name, started.component!!.className)
        val modal = Robolectric.buildActivity(ModalWebViewActivity::class.java, started).setup().get()
        val shown = modal.supportFragmentManager.findFragmentById(app.resources2.R.id.web_view_container) as VelvirexWebViewFragment
        fun shownUrl() = shown.view?.findViewById<WebView>(app.resources2.R.id.webView)?.let { shadowOf(it).lastLoadedUrl }
        RecordTab.idle { shownUrl() == page }
        assertEquals(page, shownUrl())

        shown.dismissModal(Intent().putExtra("result", "done"))
        assertTrue(modal.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(modal).resultCode)
        assertEquals("done", shadowOf(modal).resultIntent.getStringExtra("result"))
    }

    /** A portal page asking to attach several files opens the files app to pick several. */
    @Test
    fun aPortalPageAskingForSeveralFilesLetsTheFilesAppPickSeveral() {
        // A files app answers the picker's intent.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"),
            ResolveInfo().apply { isDefault = true; activityInfo = ActivityInfo().apply { packageName = "files"; name = "files.Picker" } })
        tabDocument = "web-doc"
        val tab = RecordTab(server).start()
        val portal = portal(tab)

        // The call is the one the page's attachment plugin makes for an input that takes several files.
        portal.addFile("", server.url() + "sp?id=index", "Attach", true)
        fun options() = portal.childFragmentManager.findFragmentByTag(AttachmentOptionsFragment.TAG) as? AttachmentOptionsFragment
        RecordTab.idle { options()?.view != null }
        (options()!!.requireView() as ViewGroup).getChildAt(3).performClick()
        RecordTab.idle { shadowOf(tab.activity).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(tab.activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
    }
}
