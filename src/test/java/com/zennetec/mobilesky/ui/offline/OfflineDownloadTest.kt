/*
 * Drives the offline settings screen against a local stub instance that serves a tab bar, a
 * payload id from generate, and that payload's documents from retrieve. download() fakes an
 * internet connection and signs in, then walks from the tabs activity through settings to the
 * offline screen and taps its download button. The sync service this starts is built and run by
 * hand until it stops itself. The tests then check the stored document, taking the app offline and
 * back from the mode row, and an incremental download push that replaces the stored title. The
 * After hook stops the server and clears the manager's singleton.
 */
package com.zennetec.mobilesky.ui.offline

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.accessibility4.HashUtils
import app.document.model.EnvironmentManager
import app.push.PushMessagingModel
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.SkyNowApp
import com.google.firebase.messaging.RemoteMessage
import com.zennetec.mobilesky.push.OfflineBackgroundSyncService
import com.zennetec.mobilesky.push.SkyPushMessagingService
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.auth.environments.EnvironmentType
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.instance.InstanceServer

/** The offline settings' download runs the background sync service, which stores the instance's offline payload. */
@RunWith(RobolectricTestRunner::class)
class OfflineDownloadTest {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000). It is added to the current time for the
     * payload's expiration date.
     */
    private val day = 86_400_000L
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"home","Title":"Home","Type":"ALP"}]}}""")
        }
        .route("GET", "/api/now/(?:v2/)?sg/offline/generate") { InstanceServer.Answer(200, """{"result":{"ResultId":"payload-1"}}""") }
        .route("GET", "/api/now/(?:v2/)?sg/offline/retrieve/([^/]+)") { r ->
            InstanceServer.Answer(200, """{"ResultId":"${r.pathParams[0]}","Documents":[{"Id":"incident-1","Title":"Printer down"}],
                "RefreshTimestamp":${System.currentTimeMillis()},"ExpirationDate":${System.currentTimeMillis() + day}}""")
        }

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Up to 2000 rounds, each advancing the looper clock 16 ms and sleeping 10 ms, followed by a
     * final assertion that fails if the condition still does not hold.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 2000) {
            if (condition()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue("condition not met", condition())
    }

    /** Signs in, opens the offline settings and downloads the offline cache with their Download button. */
    private fun download(): OfflineSettingsFragment {
        val app = RuntimeEnvironment.getApplication() as Application
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The shadow connectivity manager reports the active network with the internet capability,
        // so connectivity checks see the device as online.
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

        // setup() takes the activity through create, start and resume. The wait then holds until
        // the tab bar has an active tab view model, before another screen is pushed on top.
        val activity = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(app)).setup().get()
        waitFor { activity.viewModel.tabBarViewModel.activeTabViewModel != null }
        // top() looks up whatever fragment fills the tabs container at the moment of the call, so
        // each call sees the screen pushed last.
        fun top(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.tabs_container)
        activity.menuProvider.get().pushScreen(SettingsFragment.settingsDestination())
        ShadowLooper.idleMainLooper()
        // Each tap is followed by idling the main looper, so the fragment transaction it starts
        // has run before top() is read again.
        top()!!.requireView().findViewById<View>(R.id.offlineButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        val settings = top() as OfflineSettingsFragment
        val status = settings.requireView().findViewById<TextView>(R.id.offlineStatusText)!!
        // Before any download, the status shows the no-cache text.
        assertEquals(app.getString(R.string.offline_no_cache), status.text.toString())
        settings.requireView().findViewById<View>(R.id.cacheDownloadOrUpdate)!!.performClick()

        // Robolectric only records started services and does not run them, so runSyncService runs
        // the one the button started.
        runSyncService()
        // The wait ends once the status text mentions an expiry, which the test takes as the sign
        // of a finished download.
        waitFor { status.text.contains("expires") }
        return settings
    }

    /** The system runs the sync service the app started; the sync over, it stops itself and the system destroys it (later tests see it stopped). */
    private fun runSyncService() {
        // Pulls started-service intents from the shadow application's queue, skipping any that
        // target other classes. The sequence ends when the queue returns null, and first() then
        // throws NoSuchElementException if no sync intent was found.
        val start = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .first { it.component?.className == OfflineBackgroundSyncService::class.java.name }
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        val service = Robolectric.buildService(OfflineBackgroundSyncService::class.java, start).create().startCommand(0, 1)
        // Waits until the service has called stopSelf, then destroys it, so onDestroy runs as it
        // would under the system.
        waitFor { shadowOf(service.get()).isStoppedBySelf }
        service.destroy()
    }

    @Test
    fun theDownloadButtonStoresTheInstancesOfflinePayload() {
        download()
        // A path ending in payload-1 shows that retrieve used the ResultId returned by generate.
        assertTrue(server.requests.any { it.path.endsWith("/offline/retrieve/payload-1") })
        // The stored document is read back as JSON, and its Title is compared with the one the
        // retrieve route served.
        assertEquals("Printer down", com.google.gson.JsonParser.parseString(ServiceNowManager.getInstance()
            .getAnalyticsComponent()!!.getOfflineDocumentJson("incident-1").blockingGet()).asJsonObject["Title"].asString)
    }

    /** With the cache downloaded, the offline mode row takes the app offline, and tapped again back online. */
    @Test
    fun theOfflineModeRowGoesOfflineAndBackOnline() {
        val row = download().requireView().findViewById<View>(R.id.offlineModeRow)!!
        val offline = (RuntimeEnvironment.getApplication() as SkyNowApp).appComponent.offlineModeController()
        // The row reads the outbox's count, which the screen observes, once the database has answered.
        waitFor { ServiceNowManager.getInstance().getOfflineComponent()!!.getPendingCountLive().value == 0 }
        // After each click the test polls isOffline, so it passes whether the switch takes effect
        // at once or later.
        row.performClick()
        waitFor { offline.isOffline }
        row.performClick()
        waitFor { !offline.isOffline }
    }

    /** A silent incremental_download push for the cache's token refreshes the cache with the change the instance serves. */
    @Test
    fun anIncrementalDownloadPushRefreshesTheCache() {
        // These routes are added before download() runs. They serve properties with offline and
        // incremental download enabled, accept the preferences POST, and answer the incremental
        // endpoint by echoing the token with a changed title.
        server.route("GET", "/api/now/sg/properties") {
            InstanceServer.Answer(200, """{"result":{"instance":{"id":"i1","name":"stub"},"offline":{"enabled":true,"incremental":{"enabled":true}}}}""")
        }.route("POST", "/api/now/sg/preferences") { InstanceServer.Answer(200, "{}") }
            .route("GET", "/api/now/(?:v2/)?sg/offline/incremental/([^/]+)") { r ->
                InstanceServer.Answer(200, """{"ResultId":"${r.pathParams[0]}","Timestamp":2,"Documents":[{"Id":"incident-1","Title":"Printer fixed"}]}""")
            }
        val settings = download()
        // The instance's properties and the signed-in user, as the launcher keeps them after the login.
        val serviceNow = ServiceNowManager.getInstance()
        val rest = serviceNow.syncComponent!!
        // Both Rx chains are blocked on, so the properties and the user are saved before the
        // toggle is tapped.
        serviceNow.propertiesStore.emitChangedPropertiesAsync(rest.fetchServerProperties().blockingGet().getServerProperties()).blockingAwait()
        rest.currentUser.flatMapCompletable { serviceNow.propertiesAccessor!!.saveUserCompletable(it) }.blockingAwait()
        // The user turns the background download on.
        settings.requireView().findViewById<View>(R.id.cacheToggle)!!.performClick()
        // Polls until the switch shows as checked before the push is delivered.
        waitFor { settings.requireView().findViewById<CompoundButton>(R.id.cacheSwitch)!!.isChecked }

        // The push, as the messaging service gets it for the signed-in instance.
        val instanceId = HashUtils().sha256Base64(serviceNow.instanceName)!!
        val push = Robolectric.buildService(SkyPushMessagingService::class.java).create().get()
        // The model's private environmentRepository field is read by reflection, so the stub
        // instance can be registered under that id.
        val environments = PushMessagingModel::class.java.getDeclaredField("environmentRepository")
            .apply { isAccessible = true }.get(push.pushMessagingModel) as EnvironmentManager
        environments.upsertEnvironment(instanceId, "Dev", server.url().removeSuffix("/"), EnvironmentType.CUSTOM, "", false, null, null, false, false, null)
        // Polls until the environment's label can be read back, so the push finds its instance.
        waitFor { environments.getEnvironmentLabel(instanceId) != null }
        // A silent incremental_download push that carries the cache's token, payload-1.
        push.onMessageReceived(RemoteMessage.Builder("device").addData("instance_id", instanceId).addData("silent", "true")
            .addData("type", "incremental_download").addData("scheduled_download_token", "payload-1").build())
        // The push starts the sync service again. It is run here by hand, just as in download().
        runSyncService()
        // The incremental path ending in payload-1 shows that the push's token reached the
        // request.
        assertTrue(server.requests.any { it.path.endsWith("/offline/incremental/payload-1") })
        assertEquals("Printer fixed", com.google.gson.JsonParser.parseString(
            serviceNow.getAnalyticsComponent()!!.getOfflineDocumentJson("incident-1").blockingGet()).asJsonObject["Title"].asString)
    }
}
