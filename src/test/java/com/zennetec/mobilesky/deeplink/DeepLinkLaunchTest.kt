package com.zennetec.mobilesky.deeplink

import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.appcompat.widget.Toolbar
import app.accessibility4.HashUtils
import app.di2.PropertiesSingletonFactory
import app.document.fragment.DocumentFragment
import app.document.model.EnvironmentManager
import app.push.PushMessagingModel
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.google.gson.Gson
import com.zennetec.mobilesky.push.SkyPushMessagingService
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.auth.environments.EnvironmentType
import com.zennetec.sdk.properties.ServerProperties
import java.util.concurrent.TimeUnit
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer

/** P12 job 7: a deep link handed to the app, or a link inside it, opens its screen on the signed-in instance; one of another instance asks to switch. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkLaunchTest {
    private val context = RuntimeEnvironment.getApplication()
    private val document = """{"Id":"doc1","Content":{"Template":{"Id":"form1","Type":"Form","Title":"Incident INC0001","EmbeddedTemplates":[]}}}"""
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/sg/deeplink/universal_link") { InstanceServer.Answer(200, """{"Document":$document}""") }
        .route("POST", "/api/now/(?:v2/)?sg/document") { InstanceServer.Answer(200, document) }
    private val url = server.url().removeSuffix("/")

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /** Signs in, lists the instance under its hashed id, turns universal links on; the instance's id. */
    private fun signIn(): String {
        val serviceNow = ServiceNowManager.getInstance()
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        val hashedId = HashUtils().sha256Base64(serviceNow.instanceName)!!
        val service = Robolectric.buildService(SkyPushMessagingService::class.java).create().get()
        val environments = PushMessagingModel::class.java.getDeclaredField("environmentRepository")
            .apply { isAccessible = true }.get(service.pushMessagingModel) as EnvironmentManager
        environments.upsertEnvironment(hashedId, "Dev", url, EnvironmentType.CUSTOM, "", false, null, null, false, false, null)
        waitUntil { environments.getEnvironmentLabel(hashedId) == url }
        PropertiesSingletonFactory.provide().emitChangedPropertiesAsync(
            Gson().fromJson("""{"universal_links":{"enabled":true}}""", ServerProperties::class.java)).blockingAwait()
        return serviceNow.instanceName
    }

    /** The app's link to a universal link of an instance: its params are Base64 JSON. */
    private fun link(instanceId: String): Uri = Uri.Builder().scheme("mobilesky").appendPath("acme")
        .appendQueryParameter("params", Base64.encodeToString(
            """{"action":"ulink","instanceId":"$instanceId","url":"$url/incident.do?sys_id=1"}""".toByteArray(), Base64.NO_WRAP))
        .build()

    @Test
    fun aUniversalLinkOpensItsDocumentOnTheSignedInInstance() {
        val instanceId = signIn()
        Robolectric.buildActivity(DeepLinkLaunchRedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, link(instanceId))).setup()
        var singleTab: Intent? = null
        waitUntil {
            singleTab = singleTab ?: shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == SingleTabActivity::class.java.name }
            singleTab != null
        }

        assertDocumentShown(Robolectric.buildActivity(SingleTabActivity::class.java, singleTab).setup().get())
    }

    @Test
    fun anInAppLinkToTheInstanceOpensItsDocument() {
        signIn()
        val screen = DeepLinkFragment.createInternalLinkScreen("$url/incident.do?sys_id=1")
        assertDocumentShown(Robolectric.buildActivity(SingleTabActivity::class.java,
            SingleTabActivity.createDestinationIntent(context, screen)).setup().get())
    }

    private fun assertDocumentShown(activity: SingleTabActivity) {
        fun title(): String? = activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>()
            .firstOrNull()?.view?.findViewById<Toolbar>(app.resources2.R.id.toolbar)?.title?.toString()
        waitUntil { title() == "Incident INC0001" }
        assertEquals("$url/incident.do?sys_id=1", server.requests.last { it.path.endsWith("universal_link") }.query["url"])
    }

    @Test
    fun aLinkOfAnotherInstanceAsksToSwitch() {
        signIn()
        val screen = DeepLinkFragment.createDeepLinkScreen(link("other-instance"))
        val activity = Robolectric.buildActivity(SingleTabActivity::class.java,
            SingleTabActivity.createDestinationIntent(context, screen)).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(DeepLinkErrorPresenter.INSTANCE_MISMATCH_TAG) is InstanceMismatchDialog }
        assertTrue(server.requests.none { it.path.endsWith("universal_link") })
    }
}
