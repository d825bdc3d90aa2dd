/*
 * Checks that a stored sign-in is enough to start. With a token saved for the stub's URL,
 * switching to that environment leaves the manager logged in with a properties store. A freshly
 * built tab screen then fetches the tab bar from the stub and shows its two tabs. The recorded
 * request's Authorization header shows that the stored token is what the fetch sends.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.net.Uri
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.google.android.material.tabs.TabLayout
import com.zennetec.sdk.auth.AccountStorage
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer

/** A start already signed in: the stored instance's session is built and its tab bar, from the instance, shows. */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    /**
     * Both tabs are of type ALP; the test reads only their titles.
     */
    private val server = InstanceServer(0).start().route("GET", "/api/now/(?:v2/)?sg/user_client") {
        InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"home","Title":"Home","Type":"ALP"},""" +
            """{"Id":"work","Title":"Work","Type":"ALP"}]}}""")
    }

    @After
    fun stop() {
        server.stop()
        // Clears the manager singleton so the next test does not inherit this sign-in.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theStoredSessionIsBuiltAndTheTabBarComesFromTheInstance() {
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // The token type and access token join into the header value Bearer token, which is
        // checked at the end.
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))

        // Takes the same URL the user data was stored under, so the session it builds can find the
        // stored token.
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        // Both checks run straight after the call, so the session has to be built before
        // changeEnvironment returns.
        assertTrue(serviceNow.isLoggedIn)
        assertNotNull(serviceNow.propertiesStore)

        // The tab screen started anew: its bar's fragment, which the session's analytics trackers inject, shows the tabs.
        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        val tabBar = activity.viewModel.tabBarViewModel
        // Uses the same polling as RecordTab.idle: up to 2000 rounds of 16 ms looper time and 10
        // ms real sleep, until the tab state arrives.
        for (i in 0 until 2000) {
            if (tabBar.tabState.value != null) break
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
        // The view of the tab_bar fragment is the TabLayout itself.
        val tabs = activity.supportFragmentManager.findFragmentByTag("tab_bar")!!.requireView() as TabLayout
        assertEquals(listOf("Home", "Work"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Reads the header from the most recent user_client request.
        assertEquals("Bearer token", server.requests.last { "user_client" in it.path }.header("Authorization"))
    }
}
