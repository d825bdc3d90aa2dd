/*
 * Checks that the offline banner stays hidden while the app is online and shows its offline title
 * once the offline mode controller goes offline. The test signs in to a local stub instance by
 * storing a token-holding auth state and switching the manager's environment to that URL. It then
 * hosts the banner in a bare activity and polls the main looper until the banner changes. The
 * After hook stops the server and clears the manager's singleton.
 */
package com.zennetec.mobilesky.ui.offline

import android.app.Activity
import android.net.Uri
import android.view.View
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.SkyNowApp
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
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer

/** A screen's offline banner, hidden while online, shows the offline message once the app goes offline. */
@RunWith(RobolectricTestRunner::class)
class OfflineBannerTest {
    private val server = InstanceServer(0).start()

    @After
    fun stop() {
        server.stop()
        // Reflection writes null into the manager's static instance field, so the next test does
        // not reuse the environment and session set up here.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Polls up to 2000 times. Each round advances the main looper clock by 16 ms and sleeps 10 ms
     * of real time so that background threads can progress. After about 20 s of sleeping, the
     * final assertion fails with "condition not met".
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 2000) {
            if (condition()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue("condition not met", condition())
    }

    @Test
    fun goingOfflineShowsTheBannerText() {
        val serviceNow = ServiceNowManager.getInstance()
        // The same slash-less URL is used for the token endpoints, for the stored user data and
        // for the environment change, so all three refer to one instance.
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        // The auth state is updated with the built token response, which holds an access token and
        // a refresh token, so the session exists without running the OAuth flow.
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)

        // The banner as a screen's layout holds it: it injects itself from the app's graph.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = BannerMessageView(activity, null)
        activity.setContentView(banner)
        // Idling lets the banner's start-up work run before it is checked to be hidden while
        // online.
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, banner.visibility)

        (RuntimeEnvironment.getApplication() as SkyNowApp).appComponent.offlineModeController().goOffline(true, false)
        // The test polls rather than asserting straight away, so it passes whether the banner
        // reacts to goOffline at once or in a later message.
        waitFor { banner.visibility == View.VISIBLE }
        assertEquals("You are offline.", banner.bannerTitleView.text.toString())
    }
}
