/*
 * Builds a signed-in session against a local InstanceServer, fills the app's local database
 * through pushNotifier's executeStatements, and opens the debug settings inside TabsActivity. From
 * there the DB viewer button leads into LocalDbViewerActivity. The viewer's content is read from
 * its Compose semantics tree: composeRoot finds the view that hosts Compose, and texts gathers
 * every Text in the tree. The server only has to answer the user client call with a single home
 * tab, so that TabsActivity can settle before its container is replaced.
 */
package com.zennetec.mobilesky.ui.debug

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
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
import stubs.instance.InstanceServer

/** The debug drawer's local DB viewer lists the tables of the app's local database with their columns and rows. */
@RunWith(RobolectricTestRunner::class)
class LocalDbViewerTest {
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"home","Title":"Home","Type":"ALP"}]}}""")
        }

    @After
    fun stop() {
        server.stop()
        // Clears the ServiceNowManager singleton by reflection so the next test starts with a
        // fresh manager.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Depth first: a node's own texts, then its children's, so text nested inside the viewer's
     * rows and cells is reached too.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * The view itself if it hosts Compose, otherwise the first such view found depth first among
     * its children; null if there is none.
     */
    private fun View.composeRoot(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }

    @Test
    fun theDebugDrawersDbViewerShowsTheLocalTablesAndTheirRows() {
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // A refresh-token response carrying a Bearer access token, stored as the AuthState for the
        // server's URL, so the session has a token without a login screen.
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        // The local database as the offline payload's statements fill it.
        serviceNow.pushNotifier.executeStatements(arrayOf("create table task (number text, short_description text)",
            "insert into task values ('TASK001', 'Replace the toner')"))
        val tabs = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Polls at most 2000 rounds, each advancing the main looper 16 ms and sleeping 10 ms so
        // background loading can progress, until the tab bar has an active tab. The loop ends
        // without failing if that never happens.
        for (i in 0 until 2000) {
            if (tabs.viewModel.tabBarViewModel.activeTabViewModel != null) break
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // commitNow puts the debug settings fragment into the tab container synchronously, so its
        // button can be found on the next line.
        tabs.supportFragmentManager.beginTransaction().replace(R.id.tabs_container, SettingsDebugFragment.newInstance()).commitNow()

        tabs.findViewById<View>(R.id.dbViewerButton)!!.performClick()
        // The button only starts an intent; the viewer is built from that intent.
        val started = shadowOf(tabs).nextStartedActivity
        assertEquals(LocalDbViewerActivity::class.java.name, started.component?.className)
        val viewer = Robolectric.buildActivity(LocalDbViewerActivity::class.java, started).setup().get()
        // Runs the pending main-thread work so the viewer's Compose content is composed before its
        // semantics are read.
        ShadowLooper.idleMainLooper()

        val texts = viewer.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.texts()
        // The collected texts are the failure message, so a missing entry shows what was found
        // instead.
        assertTrue(texts.toString(), texts.containsAll(listOf("task", "number", "short_description", "TASK001", "Replace the toner")))
    }
}
