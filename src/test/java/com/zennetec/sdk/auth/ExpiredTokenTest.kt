/*
 * Stores a login in ServiceNowManager with tokens for a local InstanceServer, opens TabsActivity,
 * and follows what the app does when the tab bar request meets an expired access token. The init
 * block routes the tab bar path: it answers with a one-tab bar only when the OAuth routes accept
 * the request's token, and otherwise with 401 invalid_token. The first test gets real tokens
 * through the server's code flow, expires the access token, and checks that the fetch is repeated
 * with a refreshed one. The second stores tokens the server never issued and follows the logout
 * through LaunchActivity to EnvironmentManagementActivity's dialog. stop clears the manager's
 * static instance so one test's environment is not left for the next.
 */
package com.zennetec.sdk.auth

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.google.gson.JsonParser
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer
import stubs.instance.OAuthRoutes

/**
 * A request the instance refuses for its expired access token is sent again with a token refreshed at the token
 * endpoint; a refresh the instance refuses ends the session.
 */
@RunWith(RobolectricTestRunner::class)
class ExpiredTokenTest {
    private val server = InstanceServer(0).start()
    private val oauth = OAuthRoutes.install(server)
    private val url = server.url().removeSuffix("/")

    init {
        // The optional v2 group lets both the plain and the v2 tab bar paths reach this route.
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") { r ->
            if (oauth.authorized(r)) InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"home","Title":"Home","Type":"ALP"}]}}""")
            else InstanceServer.Answer(401, """{"error":"invalid_token"}""")
        }
    }

    @After
    fun stop() {
        server.stop()
        // The static field is reached by reflection with its access check turned off, then set to
        // null.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun waitFor(condition: () -> Boolean) {
        // At most 2000 passes, each advancing the main looper by 16 ms and sleeping 10 ms, so
        // about 20 seconds of wall time and 32 seconds of looper time pass before the final check
        // fails.
        for (i in 0 until 2000) {
            if (condition()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue("condition not met", condition())
    }

    @Test
    fun theTabBarIsFetchedAgainWithARefreshedToken() {
        // Signed in: the tokens the instance gave for a login's code, whose access token has since expired.
        val http = OkHttpClient.Builder().followRedirects(false).build()
        // The authorize endpoint answers with a redirect whose Location carries the code;
        // redirects are off, so that header can be read.
        val code = Uri.parse(http.newCall(Request.Builder().url("$url/oauth_auth.do?response_type=code&redirect_uri=app:/cb").build())
            .execute().header("Location")).getQueryParameter("code")!!
        // Exchanging the code records the first grant, which is why the app's refresh is expected
        // at index 1 below.
        val tokens = JsonParser.parseString(http.newCall(Request.Builder().url("$url/oauth_token.do")
            .post(FormBody.Builder().add("grant_type", "authorization_code").add("code", code).build()).build())
            .execute().body!!.string()).asJsonObject
        val expired = tokens["access_token"].asString
        // From here the server refuses this access token, so the first tab bar fetch gets the 401
        // from the route set up in init.
        oauth.expire(expired)
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // The AppAuth response and token objects are built by hand around the real tokens, so the
        // AuthState looks like the result of a finished login.
        val authorization = AuthorizationResponse.Builder(AuthorizationRequest.Builder(configuration, "client",
            ResponseTypeValues.CODE, Uri.parse("app:/cb")).build()).setAuthorizationCode(code).build()
        val token = TokenResponse.Builder(authorization.createTokenExchangeRequest()).setTokenType("Bearer")
            .setAccessToken(expired).setRefreshToken(tokens["refresh_token"].asString).build()
        val serviceNow = ServiceNowManager.getInstance()
        // The account is stored under the same url that changeEnvironment switches to on the next
        // line.
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState(authorization, token, null), null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)

        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        // An active tab shows that the tab bar was finally loaded.
        waitFor { activity.viewModel.tabBarViewModel.activeTabViewModel != null }

        val renewed = serviceNow.getEnvironment()!!.getAuthClient().getAccessToken()
        val fetches = server.requests.filter { it.path.endsWith("/sg/user_client") }
        // Index 0 is the test's own authorization_code exchange; index 1 must be the refresh the
        // app made.
        assertEquals("refresh_token", oauth.grants[1])
        // The first fetch went out with the expired token, so the token was refreshed after the
        // refusal rather than before the request.
        assertEquals("Bearer $expired", fetches.first().header("Authorization"))
        // Some later fetch must carry the token the auth client now holds, and that token must
        // differ from the expired one.
        assertTrue(renewed != expired && fetches.any { it.header("Authorization") == "Bearer $renewed" })
    }

    /**
     * A signed-in start whose refresh token the instance refuses: the session is logged out with its message,
     * the launcher starts again for that logout and opens the instance screen, which tells the user why.
     */
    @Test
    fun aRefusedRefreshLogsOutToTheInstanceScreenWithItsMessage() {
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val authorization = AuthorizationResponse.Builder(AuthorizationRequest.Builder(configuration, "client",
            ResponseTypeValues.CODE, Uri.parse("app:/cb")).build()).setAuthorizationCode("code").build()
        // Tokens the instance no longer holds: the access token has expired and the refresh token is refused.
        val token = TokenResponse.Builder(authorization.createTokenExchangeRequest()).setTokenType("Bearer")
            .setAccessToken("expired").setRefreshToken("revoked").build()
        val serviceNow = ServiceNowManager.getInstance()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState(authorization, token, null), null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)

        // Opening the tabs starts the tab bar fetch, whose 401 leads to a refresh the server
        // refuses.
        Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var relaunch: Intent? = null
        // nextStartedActivity removes each intent it returns, so other activities are skipped and
        // the LaunchActivity intent is kept once it has been seen.
        waitFor { relaunch = relaunch ?: app.nextStartedActivity?.takeIf { it.component?.className == LaunchActivity::class.java.name }; relaunch != null }
        // The only grant is the refused refresh; no code exchange ran in this test.
        assertEquals(listOf("refresh_token"), oauth.grants)
        assertTrue(!serviceNow.isLoggedIn)

        // The relaunch intent is used as it was started, so whatever the logout put in it reaches
        // LaunchActivity.
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java, relaunch).setup().get()
        var opened: Intent? = null
        // The same filtering as above, now over the launcher's started activities.
        waitFor { opened = opened ?: shadowOf(launcher).nextStartedActivity?.takeIf { it.component?.className == EnvironmentManagementActivity::class.java.name }; opened != null }
        Robolectric.buildActivity(EnvironmentManagementActivity::class.java, opened).setup()
        // The dialog appears after asynchronous work, so the test waits for it to show before
        // reading its message view.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("You are not logged in, or your session has expired.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
