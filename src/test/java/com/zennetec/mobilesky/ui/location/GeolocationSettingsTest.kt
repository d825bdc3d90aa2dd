package com.zennetec.mobilesky.ui.location

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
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
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import com.zennetec.mobilesky.location.GeolocationTrackingService
import com.zennetec.mobilesky.location.GeolocationUploadIntentService
import com.zennetec.sdk.rest.models.general.UserModel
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

/**
 * P10 job 6: the Settings tab's location row opens the tracking settings, whose switch turns manual tracking on for its
 * stored duration; the tracking service then keeps the device's fixes, and the post alarm's upload sends them to the instance.
 */
@RunWith(RobolectricTestRunner::class)
class GeolocationSettingsTest {
    /** The device rows the uploads posted (their batch's inner requests). */
    private val devices = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"home","Title":"Home","Type":"ALP"}]}}""")
        }
        .route("GET", "/api/now/sg/properties") {
            InstanceServer.Answer(200, """{"result":{"instance":{"id":"i1","name":"stub"},"user":{"geolocation_tracked":true},
                "geolocation":{"enabled":true,"manual_tracking":true,"frequency":1,"proximity":0}}}""")
        }
        .route("POST", "/api/now/v1/mobileapp/devices") { r ->
            devices += r.body
            InstanceServer.Answer(201, "{\"result\":" + r.body + "}")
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
        // The launcher's post-login work (LoginFlowTest): the instance's properties and the signed-in user kept, the
        // session's listeners told it is ready; the device has its push token, which names it in the uploads.
        serviceNow.propertiesStore!!.emitChangedPropertiesAsync(serviceNow.getSyncComponent()!!.fetchServerProperties().blockingGet().getServerProperties()).blockingAwait()
        serviceNow.propertiesAccessor!!.saveUserCompletable(UserModel(null, "u1", "abel", "Abel", "A", false, null, null, null)).blockingAwait()
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java).apply { isAccessible = true }.invoke(null, app)
        val sender = Class.forName("com.google.firebase.messaging.Metadata").getDeclaredMethod("getDefaultSenderId", FirebaseApp::class.java)
            .apply { isAccessible = true }.invoke(null, FirebaseApp.getInstance())
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(store, "", sender, "fcm-token", app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString())
        serviceNow.completeLogin()
        // The tracking manager starts the post alarm once it has handled the login.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        fun postAlarm() = alarms.scheduledAlarms.firstOrNull { it.operation?.let { o -> shadowOf(o).savedIntent.component?.className } == GeolocationUploadIntentService.LocationPostAlarmReceiver::class.java.name }
        waitFor { postAlarm() != null }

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

        // Tracking on starts the tracking service, which keeps the device's fixes.
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val tracking = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == GeolocationTrackingService::class.java.name }
        Robolectric.buildService(GeolocationTrackingService::class.java, tracking).create().startCommand(0, 1)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.52; longitude = 13.405; time = 1_000L })
        ShadowLooper.idleMainLooper()
        // Each post alarm starts the upload service, which sends the kept fixes.
        for (i in 0 until 20) {
            if (devices.isNotEmpty()) break
            postAlarm()!!.operation.send()
            ShadowLooper.idleMainLooper()
            val upload = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == GeolocationUploadIntentService::class.java.name }
            Robolectric.buildService(GeolocationUploadIntentService::class.java, upload).create().startCommand(0, 1)
            for (j in 0 until 100) {
                if (devices.isNotEmpty()) break
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
        }
        val sent = JsonParser.parseString(devices.first()).asJsonObject
        assertEquals(52.52, sent["latitude"].asDouble, 0.0)
        assertEquals(1000L, sent["location_updated"].asLong)
    }
}
