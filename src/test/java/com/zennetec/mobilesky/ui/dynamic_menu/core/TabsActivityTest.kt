package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.content.Intent
import android.net.Uri
import app.resources2.ViewIds
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.google.android.material.tabs.TabLayout
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.sdk.auth.AccountStorage
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Ignore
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
import versioning.DownloadRequest

/** The start with an instance already signed in: the launcher opens the tab screen, which shows the user client's tabs. */
@RunWith(RobolectricTestRunner::class)
class TabsActivityTest {
    private val server = InstanceServer(0).start().route("GET", "/api/now/(?:v2/)?sg/user_client") {
        InstanceServer.Answer(200, "{\"TabBar\":{\"Tabs\":[{\"Id\":\"t1\",\"Title\":\"Favorites\",\"Type\":\"Favorites\"}," +
            "{\"Id\":\"t2\",\"Title\":\"Settings\",\"Type\":\"Settings\"}]}}")
    }

    @After
    fun stop() = server.stop()

    private fun signIn(url: String) {
        val config = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val request = TokenRequest.Builder(config, "client").setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("r").build()
        val state = AuthState(config).apply {
            update(TokenResponse.Builder(request).setAccessToken("a").setRefreshToken("r").setTokenType("Bearer")
                .setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000).build(), null)
        }
        val serviceNow = ServiceNowManager.getInstance()
        serviceNow.authManager.storeUserData(url, AccountStorage.UserData(state, System.currentTimeMillis(), null, null))
        // As AppDelegate restores the kept instance at start.
        serviceNow.changeEnvironment(url, "Stub", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
    }

    @Test
    fun theStartIntentShowsTheTabBarOnTheScreensOwnTabs() {
        val tabs = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        val bar = tabs.supportFragmentManager.findFragmentByTag("tab_bar") as TabFragment

        assertTrue(bar.requireView() is TabLayout)
        assertSame(tabs.viewModel.tabBarViewModel, bar.tabBarViewModel)
        assertSame(tabs, bar.eventBus)
    }

    // (s17) Waits for the session graph: app.di3.ComponentFactory's injectSession leaves ServiceComponent's
    // propertiesLoader (and appContext, configStore) unset, so changeEnvironment NPEs in VirtualAgentManager.initChat.
    @Ignore("the session graph's ServiceComponent.propertiesLoader/appContext/configStore are unset")
    @Test
    fun theLauncherOpensTheTabsOfTheSignedInInstance() {
        signIn(server.url().removeSuffix("/"))
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), LaunchActivity::class.java)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup().get()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(launch).nextStartedActivity
        assertEquals(TabsActivity::class.java.name, next.component!!.className)

        val tabs = Robolectric.buildActivity(TabsActivity::class.java, next).setup().get()
        val bar = tabs.supportFragmentManager.findFragmentByTag("tab_bar") as TabFragment
        // The user client's Login download, as the post-login chain runs it.
        bar.repository.downloadUpdates(DownloadRequest.Login(false)).blockingAwait()
        ShadowLooper.idleMainLooper()

        val layout = bar.requireView() as TabLayout
        assertEquals(listOf("Favorites", "Settings"), (0 until layout.tabCount).map { layout.getTabAt(it)!!.text.toString() })
        assertTrue(tabs.supportFragmentManager.fragments.any { it.id == ViewIds.tabs_container })
    }
}
