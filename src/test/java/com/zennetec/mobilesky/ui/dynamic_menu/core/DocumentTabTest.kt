package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.net.Uri
import androidx.appcompat.widget.Toolbar
import app.document.fragment.DocumentFragment
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.sdk.auth.AccountStorage
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer

/** P06/P03: on a signed-in session, a tab whose destination is a document opens it in the document screen. */
@RunWith(RobolectricTestRunner::class)
class DocumentTabTest {
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"incidents","Title":"Incidents","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"doc1"}}}]}}""")
        }
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":""" +
                """{"Id":"form1","Type":"Form","Title":"Incident INC0001","EmbeddedTemplates":[]}}}""")
        }

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theDocumentTabShowsTheDocumentFetchedFromTheInstance() {
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)

        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        fun title(): CharSequence? = activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>()
            .firstOrNull()?.view?.findViewById<Toolbar>(app.resources2.R.id.toolbar)?.title
        for (i in 0 until 2000) {
            if (title()?.toString() == "Incident INC0001") break
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()

        assertEquals("Incident INC0001", title()?.toString())
        assertEquals("doc1", server.requests.last { it.path.endsWith("sg/document") }.query["DocumentId"])
    }
}
