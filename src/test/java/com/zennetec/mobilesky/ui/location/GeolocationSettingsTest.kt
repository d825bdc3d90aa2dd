package com.zennetec.mobilesky.ui.location

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.di2.PropertiesSingletonFactory
import app.geolocation.GeolocationPreferences
import app.geolocation.GeolocationRepositoryFactory
import app.geolocation.GeolocationUploaderFactory
import app.geolocation.LocationTestDatabase
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import app.util.LocationHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import com.zennetec.mobilesky.location.GeolocationTrackingService
import com.zennetec.mobilesky.location.GeolocationUploadIntentService
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.properties.ServerProperties
import com.zennetec.sdk.rest.models.general.UserModel
import favorites.SettingsFragment
import geolocation.GeolocationTimeDialog
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.security.MessageDigest
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Provider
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
 * The Settings tab's location row opens the tracking settings, whose switch turns manual tracking on for its
 * stored duration; a fix taken while tracking is uploaded to the instance.
 */
@RunWith(RobolectricTestRunner::class)
class GeolocationSettingsTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"home","Title":"Home","Type":"ALP"}]}}""")
        }
    /** Firebase Messaging's token store, once seeded; it is process-wide, so the seeded token is removed after the test. */
    private var tokenStore: Any? = null

    @After
    fun stop() {
        server.stop()
        tokenStore?.let { it.javaClass.getMethod("deleteAll").apply { isAccessible = true }.invoke(it) }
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

    /** Signs in ([session]: what the login kept), opens the Settings tab and its location row, and returns the tracking settings screen. */
    private fun openTrackingSettings(session: () -> Unit = {}): GeolocationSettingsActivity {
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        session()
        shadowOf(app).grantPermissions(*LocationHelper.getPermissions())

        val tabs = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(app)).setup().get()
        waitFor { tabs.viewModel.tabBarViewModel.activeTabViewModel != null }
        tabs.menuProvider.get().pushScreen(SettingsFragment.settingsDestination())
        ShadowLooper.idleMainLooper()
        val settings: Fragment = tabs.supportFragmentManager.findFragmentById(R.id.tabs_container)!!
        settings.requireView().findViewById<View>(R.id.geolocationButton)!!.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(GeolocationSettingsActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(GeolocationSettingsActivity::class.java, started).setup().get()
    }

    @Test
    fun theLocationRowOpensTheTrackingSettingsWhoseSwitchTurnsTrackingOn() {
        val screen = openTrackingSettings()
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

    /** Tracking turned on before the location permission is granted starts once the system dialog grants it. */
    @Test
    fun trackingTurnedOnBeforeThePermissionStartsWhenItIsGranted() {
        val screen = openTrackingSettings()
        val permissions = LocationHelper.getPermissions()
        shadowOf(app).denyPermissions(*permissions)
        screen.requireViewById<SwitchCompat>(R.id.locationSwitch).performClick()
        shadowOf(app).grantPermissions(*permissions)
        screen.onRequestPermissionsResult(LocationViewModel.REQUEST_CODE, permissions, IntArray(permissions.size))

        val preferences = LocationViewModel::class.java.getDeclaredField("settings").apply { isAccessible = true }
            .get(ViewModelProvider(screen)[LocationViewModel::class.java]) as GeolocationPreferences
        assertTrue(preferences.isTrackingEnabledByUser)
    }

    /** A forced upload that the instance refuses keeps the stored fixes for the next upload. */
    @Test
    fun aForcedUploadThatFailsKeepsTheStoredFixes() {
        val screen = openTrackingSettings()
        server.route("POST", "/api/now/v1/batch") { InstanceServer.Answer(500, "{}") }
        val preferences = LocationViewModel::class.java.getDeclaredField("settings").apply { isAccessible = true }
            .get(ViewModelProvider(screen)[LocationViewModel::class.java]) as GeolocationPreferences
        val database = Room.inMemoryDatabaseBuilder(app, LocationTestDatabase::class.java).allowMainThreadQueries().build()
        val repository = GeolocationRepositoryFactory.newInstance(database.locationDao, Schedulers.trampoline())
        repository.saveLocation(Date(1_000L), 52.52, 13.405)

        GeolocationUploaderFactory.newInstance(repository, Provider<GeolocationPreferences> { preferences },
            ServiceNowManager.getInstance(), Single.just("session")).performUpload(true)
        assertEquals(listOf(1_000L), repository.allLocations.blockingGet().map { it.timestamp })
    }

    /** The manual row's remaining time opens the time dialog with its hours picker. */
    @Test
    fun theRemainingTimeOpensTheTimeDialog() {
        val screen = openTrackingSettings()
        screen.requireViewById<View>(R.id.remainingTimeView).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = screen.supportFragmentManager.findFragmentByTag(GeolocationTimeDialog::class.java.simpleName)!!
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.hoursPicker)!!.visibility)
    }

    /** Tracking on starts the tracking service, which stores the device's fix; the upload alarm sends it to the instance. */
    @Test
    fun aFixTakenWhileTrackingIsUploadedToTheInstance() {
        // The device's push token as Firebase Messaging keeps it once registered: its store answers getToken() while it
        // holds a token for the app's sender and version that is less than 7 days old (Store.saveToken writes that entry).
        val firebase = FirebaseApp.getInstance()
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, firebase.applicationContext).also { tokenStore = it }
        store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", firebase.options.applicationId.split(":")[1], "device-push-token",
                app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString())

        val screen = openTrackingSettings {
            // The instance's properties (location tracking on, manual tracking, this user tracked) and the user, as the login keeps them.
            PropertiesSingletonFactory.provide().emitChangedPropertiesAsync(ServerProperties().apply {
                geolocationProperties = ServerProperties.GeolocationProperties(isEnabled = true, manualTracking = true)
                userProperties = ServerProperties.UserProperties(isGeolocationTracked = true)
            }).blockingAwait()
            ServiceNowManager.getInstance().propertiesAccessor!!
                .saveUserCompletable(UserModel(null, "u1", "abel", "Abel", "A", false, null, null, null)).blockingAwait()
        }
        // Once the session's user is known, tracking is armed: the upload alarm and the settings' listener.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        waitFor { alarms.peekNextScheduledAlarm() != null }
        screen.requireViewById<SwitchCompat>(R.id.locationSwitch).performClick()
        // A service is started once the work before it has run: wait for it.
        fun started(service: Class<*>): Intent {
            var intent: Intent? = null
            waitFor { intent = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == service.name }; intent != null }
            return intent!!
        }
        Robolectric.buildService(GeolocationTrackingService::class.java, started(GeolocationTrackingService::class.java)).create().startCommand(0, 1)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.52; longitude = 13.405; time = System.currentTimeMillis()
        })
        ShadowLooper.idleMainLooper()

        // The alarm repeats, and each run starts the upload service, which sends the fixes stored by then.
        for (run in 0 until 20) {
            if (server.devices.isNotEmpty()) break
            alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)
            ShadowLooper.idleMainLooper()
            Robolectric.buildService(GeolocationUploadIntentService::class.java, started(GeolocationUploadIntentService::class.java)).create().startCommand(0, 1)
            repeat(100) { if (server.devices.isEmpty()) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); Thread.sleep(10) } }
        }
        val device = JsonParser.parseString(server.devices.first()).asJsonObject
        assertEquals(52.52, device["latitude"].asDouble, 1e-9)
        assertEquals(13.405, device["longitude"].asDouble, 1e-9)
        val sha1 = MessageDigest.getInstance("SHA-1").digest("device-push-token".toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(sha1, device["device_id"].asString)
    }
}
