/*
 * Brings up the app's tab screen signed in to a stub instance and drives its visible record's
 * actions sheet. start fakes an online network, stores an access token for the stub's URL and
 * switches the manager to that environment. Only after these steps does it build the activity, so
 * the activity starts with the session already in place. open also waits for the record's actions
 * item. document finds the visible record each time it is called, and both pick and the tests'
 * polling wait through idle.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import app.document.fragment.DocumentFragment
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.sdk.auth.AccountStorage
import jaldanix.ActionsBottomSheetFragment
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.instance.InstanceServer

/**
 * The tab screen of a device online and signed in to [server], as the launcher leaves it, and its visible record's
 * actions sheet (the instance's user_client and documents are the test's routes).
 */
class RecordTab(private val server: InstanceServer) {
    /**
     * Set by start; reading it earlier throws.
     */
    lateinit var activity: TabsActivity

    /** Signs in, starts the tab screen and waits for its record's actions item. */
    fun open(): RecordTab {
        start()
        idle { toolbar()?.menu?.findItem(app.resources2.R.id.actionsMenuItem) != null }
        return this
    }

    fun start(): RecordTab {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability, so the app sees the device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val serviceNow = ServiceNowManager.getInstance()
        // Removing the trailing slash keeps the endpoint URIs free of a double slash. It also
        // means the user data is stored under the same URL later given to changeEnvironment.
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // Builds a refresh-grant token response carrying access token token of type Bearer.
        // AuthState.update takes it as the current token, and SignedInStartTest sees it sent as
        // the Authorization header.
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        // setup takes the activity through creation up to resumed and visible, so the returned
        // activity is on screen.
        activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        return this
    }

    /**
     * Of the visible DocumentFragments, returns the one listed last; gives null before any is
     * visible.
     */
    fun document(): DocumentFragment? = activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>().lastOrNull { it.isVisible }

    private fun toolbar(): Toolbar? = document()?.view?.findViewById(app.resources2.R.id.toolbar)

    /** The actions menu item opens the actions sheet; the button titled [title] is tapped. */
    fun pick(title: String) {
        toolbar()!!.menu.performIdentifierAction(app.resources2.R.id.actionsMenuItem, 0)
        fun sheet() = document()?.childFragmentManager?.findFragmentByTag("ActionsBottomSheet") as? ActionsBottomSheetFragment
        idle { sheet()?.view != null }
        val container = sheet()!!.requireView().findViewById<ViewGroup>(app.resources2.R.id.button_container)!!
        (0 until container.childCount).map { container.getChildAt(it) as Button }.single { it.text.toString() == title }.performClick()
    }

    /** The next screen the app starts (Robolectric records it; the test builds it). */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    companion object {
        /**
         * Each of up to 2000 rounds advances the main looper by 16 ms and sleeps 10 ms of real
         * time, which lets the stub server's threads answer. That allows about 20 s of real sleep,
         * after which it returns without failing and leaves the caller's assertions to fail.
         */
        fun idle(until: () -> Boolean) {
            for (i in 0 until 2000) {
                if (until()) break
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
            // Runs whatever is still queued, whether the condition held or the rounds ran out.
            ShadowLooper.idleMainLooper()
        }
    }
}
