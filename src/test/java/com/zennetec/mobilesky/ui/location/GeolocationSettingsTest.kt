package com.zennetec.mobilesky.ui.location

import android.app.Application
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.geolocation.GeolocationPreferences
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import app.util.LocationHelper
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.sdk.auth.AccountStorage
import favorites.SettingsFragment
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

/** P10 job 6: the Settings tab's location row opens the tracking settings, whose switch turns manual tracking on for its stored duration. */
@RunWith(RobolectricTestRunner::class)
class GeolocationSettingsTest {
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"home","Title":"Home","Type":"ALP"}]}}""")
        }

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 2000) {
            if (condition()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue("condition not met", condition())
    }

    @Test
    fun theLocationRowOpensTheTrackingSettingsWhoseSwitchTurnsTrackingOn() {
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        val app = RuntimeEnvironment.getApplication() as Application
        shadowOf(app).grantPermissions(*LocationHelper.getPermissions())

        val tabs = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(app)).setup().get()
        waitFor { tabs.viewModel.tabBarViewModel.activeTabViewModel != null }
        tabs.menuProvider.get().pushScreen(SettingsFragment.settingsDestination())
        ShadowLooper.idleMainLooper()
        val settings: Fragment = tabs.supportFragmentManager.findFragmentById(R.id.tabs_container)!!
        settings.requireView().findViewById<View>(R.id.geolocationButton)!!.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(GeolocationSettingsActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(GeolocationSettingsActivity::class.java, started).setup().get()
        val switch = screen.requireViewById<SwitchCompat>(R.id.locationSwitch)
        assertEquals(false, switch.isChecked)
        switch.performClick()

        val preferences = LocationViewModel::class.java.getDeclaredField("settings").apply { isAccessible = true }
            .get(ViewModelProvider(screen)[LocationViewModel::class.java]) as GeolocationPreferences
        assertTrue(switch.isChecked)
        assertTrue(preferences.isTrackingEnabledByUser)
        // Manual tracking runs for its stored duration (8 hours unless set otherwise).
        val hours = (preferences.trackingStopTime - System.currentTimeMillis()) / 3_600_000.0
        assertTrue("$hours", hours > 7.9 && hours <= 8.0)
    }
}
