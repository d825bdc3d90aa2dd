package com.zennetec.mobilesky.ui.offline

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.push.OfflineBackgroundSyncService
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.instance.InstanceServer

/** P05 job 2: the offline settings' download runs the background sync service, which stores the instance's offline payload. */
@RunWith(RobolectricTestRunner::class)
class OfflineDownloadTest {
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

        val activity = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(app)).setup().get()
        waitFor { activity.viewModel.tabBarViewModel.activeTabViewModel != null }
        fun top(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.tabs_container)
        activity.menuProvider.get().pushScreen(SettingsFragment.settingsDestination())
        ShadowLooper.idleMainLooper()
        top()!!.requireView().findViewById<View>(R.id.offlineButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        val settings = top() as OfflineSettingsFragment
        val status = settings.requireView().findViewById<TextView>(R.id.offlineStatusText)!!
        assertEquals(app.getString(R.string.offline_no_cache), status.text.toString())
        settings.requireView().findViewById<View>(R.id.cacheDownloadOrUpdate)!!.performClick()

        // The system runs the sync service the download started.
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == OfflineBackgroundSyncService::class.java.name }
        val service = Robolectric.buildService(OfflineBackgroundSyncService::class.java, start).create().startCommand(0, 1)

        waitFor { status.text.contains("expires") }
        // The sync over, the service stops itself and the system destroys it (later tests in this process see it stopped).
        waitFor { shadowOf(service.get()).isStoppedBySelf }
        service.destroy()
        return settings
    }

    @Test
    fun theDownloadButtonStoresTheInstancesOfflinePayload() {
        download()
        assertTrue(server.requests.any { it.path.endsWith("/offline/retrieve/payload-1") })
        assertEquals("Printer down", com.google.gson.JsonParser.parseString(ServiceNowManager.getInstance()
            .getAnalyticsComponent()!!.getOfflineDocumentJson("incident-1").blockingGet()).asJsonObject["Title"].asString)
    }

    /** P05 job 3: with the cache downloaded, the offline mode row takes the app offline, and tapped again back online. */
    @Test
    fun theOfflineModeRowGoesOfflineAndBackOnline() {
        val row = download().requireView().findViewById<View>(R.id.offlineModeRow)!!
        val offline = (RuntimeEnvironment.getApplication() as SkyNowApp).appComponent.offlineModeController()
        // The row reads the outbox's count, which the screen observes, once the database has answered.
        waitFor { ServiceNowManager.getInstance().getOfflineComponent()!!.getPendingCountLive().value == 0 }
        row.performClick()
        waitFor { offline.isOffline }
        row.performClick()
        waitFor { !offline.isOffline }
    }
}
