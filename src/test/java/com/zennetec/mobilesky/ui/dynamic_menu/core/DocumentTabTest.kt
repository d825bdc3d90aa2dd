package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.instance.InstanceServer

/** On a signed-in session, a tab whose destination is a document opens it in the document screen. */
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

    private lateinit var activity: TabsActivity

    private fun document() = activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>().firstOrNull()

    private fun toolbar() = document()?.view?.findViewById<Toolbar>(app.resources2.R.id.toolbar)

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 2000) {
            if (condition()) break
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Signs in (online) and starts the tab screen, whose one tab is the document doc1. */
    private fun openDocumentTab() {
        // Material's SnackbarManager outlives a test: an earlier test's snackbar, still hiding with the next one queued,
        // would end its animation in this screen's first frame and show that next one. A new manager holds neither.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)

        activity = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(context)).setup().get()
        waitFor { toolbar()?.title?.toString() == "Incident INC0001" }
    }

    @Test
    fun theDocumentTabShowsTheDocumentFetchedFromTheInstance() {
        openDocumentTab()

        assertEquals("Incident INC0001", toolbar()?.title?.toString())
        assertEquals("doc1", server.requests.last { it.path.endsWith("sg/document") }.query["DocumentId"])
    }

    /**
     * The document screen's favorite toggle asks for the favorite's title and adds the document to the
     * instance's favorites. (Favorites are on only once the login's properties turn them on, as in LoginFlowTest; here the
     * toggle stays hidden, but enabled while online, and is invoked as a tap on it would.)
     */
    @Test
    fun theFavoriteToggleAddsTheDocumentToTheFavorites() {
        openDocumentTab()
        assertTrue(toolbar()!!.menu.performIdentifierAction(app.resources2.R.id.favoriteMenu, 0))
        ShadowLooper.idleMainLooper()
        val dialog = (document()!!.childFragmentManager.findFragmentByTag("FavoriteTextInputModal") as DialogFragment).dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor { server.requests.any { it.method == "POST" && it.path.endsWith("sg/favorite") } }
        val added = server.requests.single { it.method == "POST" && it.path.endsWith("sg/favorite") }
        assertEquals(listOf("doc1", "Incident INC0001"), listOf(added.bodyField("DocumentId"), added.bodyField("Title")))
        waitFor { toolbar()!!.menu.findItem(app.resources2.R.id.favoriteMenu).contentDescription == "Favorite, on" }
        // The toggle turns on before the instance answers: the answer's message shows here, not in the next test's set-up.
        waitFor { activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() ==
            "Incident INC0001 was added to favorites" }
        assertEquals("Favorite, on", toolbar()!!.menu.findItem(app.resources2.R.id.favoriteMenu).contentDescription)
    }
}
