/*
 * Drives the Settings tab, and the activities it starts, through a real TabsActivity under
 * Robolectric, against a local InstanceServer whose tab bar holds one tab of Type Settings.
 * openSettingsTab signs in with a locally built token, starts the activity and polls until
 * SettingsFragment is in the tab container. Tests then click entries and read one of two things:
 * the tab stack and the activity-scoped SettingsViewModel, or the intents queued by Robolectric's
 * shadows. Where the flow goes on, they build the started activities by hand. After each test the
 * server stops and the ServiceNowManager singleton's field is cleared.
 */
package favorites

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.ScreenLegibility
import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.auth.SSOLoginActivity
import com.zennetec.sdk.auth.environments.EnvironmentType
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

/**
 * The Settings tab: signed in with a Settings tab, the tab shows SettingsFragment
 * with its entries; the account entry opens the settings list, and back on the tab that entry's
 * marker is cleared once its highlight has played.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    /**
     * The optional v2/ segment lets one route answer both tab-bar paths.
     */
    private val server = InstanceServer(0).start().route("GET", "/api/now/(?:v2/)?sg/user_client") {
        InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"settings","Title":"Settings","Type":"Settings"}]}}""")
    }

    @After
    fun stop() {
        server.stop()
        // Clears the singleton's static field so the next test does not start from this manager.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs in and starts the tab screen, whose one tab is the Settings tab. */
    private fun openSettingsTab(): TabsActivity {
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Polls with 16 ms of looper time and 10 ms of sleep per pass, 2000 passes at most; if
        // SettingsFragment never appears the loop just ends, and the callers' checks then fail.
        for (i in 0 until 2000) {
            if (activity.supportFragmentManager.findFragmentById(R.id.tabs_container) is SettingsFragment) break
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        return activity
    }

    @Test
    fun theSettingsTabShowsItsEntriesAndTheAccountEntryOpensTheSettingsList() {
        val activity = openSettingsTab()
        val settings = activity.supportFragmentManager.findFragmentById(R.id.tabs_container)
        // The message names what the tab actually shows.
        assertTrue("the tab shows $settings", settings is SettingsFragment)
        val view = settings!!.requireView()
        for (entry in listOf(R.id.accountButton, R.id.offlineButton, R.id.geolocationButton, R.id.legalButton, R.id.logoutButton, R.id.signOutButton)) {
            assertEquals(View.VISIBLE, view.findViewById<View>(entry)!!.visibility)
        }

        view.findViewById<View>(R.id.accountButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        val stack = activity.menuProvider.get()
        // The current stack state's destination is the one the account click pushed.
        val top = stack.getCurrentStateLiveData().value!!.destinationScreen as StaticDestinationScreen
        assertEquals(StaticDestinationScreen.Type.SETTINGS_PREFERENCES, top.type)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.tabs_container) is SettingsPreferencesFragment)
        val viewModel = ViewModelProvider(activity)[SettingsViewModel::class.java]
        // Finished while the settings list is on top, and Idle again once the tab is back.
        assertEquals(ScreenState.Progress.Finished, viewModel.screenState)

        assertTrue(stack.popFragment())
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.tabs_container) is SettingsFragment)
        assertEquals(ScreenState.Idle, viewModel.screenState)
    }

    /** The Instances entry (instance switching is on unless the app's config turns it off) opens the instance list. */
    @Test
    fun theInstancesEntryOpensTheInstanceList() {
        val activity = openSettingsTab()
        // Runs pending main-looper work so the entries are settled before the click.
        ShadowLooper.idleMainLooper()
        activity.supportFragmentManager.findFragmentById(R.id.tabs_container)!!.requireView()
            .findViewById<View>(R.id.environmentButton)!!.performClick()
        // Reads the intent the click queued; Robolectric does not start that activity here.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EnvironmentManagementActivity::class.java.name, started.component!!.className)
        // The type extra must equal a StandardInstanceList built with true.
        assertEquals(EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true), started.getParcelableExtra<android.os.Parcelable>("type"))
    }

    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 2000) {
            if (done()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // After 2000 passes the last check fails the test if the condition is still false.
        assertTrue(done())
    }

    /** The next activity started of that class. */
    private fun next(name: String): Intent {
        var found: Intent? = null
        waitUntil {
            // Drains the started-activity queue until an intent for the named class comes up, and
            // drops the intents before it. For a queue of A, B and LaunchActivity, looking for
            // LaunchActivity takes A and B and returns the third; if nothing matches, the sequence
            // ends on null and the next poll tries again.
            found = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == name }
            found != null
        }
        return found!!
    }

    /**
     * An instance added from the Instances entry's list ("Add instance", its URL and name, Save) logs the signed-in
     * one out; the launcher makes the added one current and opens its SSO login, and lists it beside the first.
     */
    @Test
    fun anInstanceAddedFromTheInstanceListIsSignedInToAndListedBesideTheFirst() {
        // A second instance, reporting minVersion 12.0.0, which the test adds from the list.
        val second = InstanceServer(0).start().apply { minVersion = "12.0.0" }
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // The active network gets the internet capability, so connectivity checks see the device
        // as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val activity = openSettingsTab()
        // The signed-in instance is listed, as its login keeps it.
        val environments = Robolectric.buildActivity(EnvironmentManagementActivity::class.java).setup().get().environmentRepository
        environments.upsertEnvironment(null, "Dev", server.url().removeSuffix("/"), EnvironmentType.CUSTOM, "12.0.0", false, null, null, false, false, null)
        waitUntil { environments.count == 1 }
        activity.supportFragmentManager.findFragmentById(R.id.tabs_container)!!.requireView()
            .findViewById<View>(R.id.environmentButton)!!.performClick()
        val opened = next(EnvironmentManagementActivity::class.java.name)
        // Built from the queued intent, since Robolectric does not start it by itself.
        val instances = Robolectric.buildActivity(EnvironmentManagementActivity::class.java, opened).setup().get()
        shadowOf(instances).clickMenuItem(R.id.menu_add_environment)
        // The form's URL field appears once the add menu item has been handled.
        waitUntil { instances.findViewById<EditText>(R.id.urlInput) != null }
        instances.findViewById<EditText>(R.id.urlInput)!!.setText(second.url().removeSuffix("/"))
        instances.findViewById<EditText>(R.id.nameInput)!!.setText("Test")
        instances.findViewById<View>(R.id.saveButton)!!.performClick()
        // Save must finish the list activity.
        waitUntil { instances.isFinishing }
        // The two activities were built separately, so the list's result is handed to the tab
        // activity by hand; its handling leads to the launcher's start.
        shadowOf(activity).receiveResult(opened, shadowOf(instances).resultCode, shadowOf(instances).resultIntent)

        // Built from the started intent so the launcher's own flow runs; next drops anything
        // started before it.
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java, next(LaunchActivity::class.java.name)).setup().get()
        next(SSOLoginActivity::class.java.name)
        // The added instance must now be the current environment.
        assertEquals(second.url().removeSuffix("/"), ServiceNowManager.getInstance().environment!!.appId)
        // The launcher's list must show both instances, Dev and Test.
        waitUntil { launcher.findViewById<View>(R.id.recyclerView)?.let(ScreenLegibility::shownTexts).orEmpty().containsAll(listOf("Dev", "Test")) }
        // Stopped here because @After stops only the class's server.
        second.stop()
    }

    /**
     * The debug drawer entry opens the drawer's history of traces. This build records none: the drawer's
     * flag (FeatureFlags.enabled) is false, so the history shows its empty view.
     */
    @Test
    fun theDebugDrawerEntryOpensTheTraceHistory() {
        val activity = openSettingsTab()
        activity.supportFragmentManager.findFragmentById(R.id.tabs_container)!!.requireView()
            .findViewById<View>(R.id.debugDrawerButton)!!.performClick()
        // The click queues the history activity's intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DebugDrawerHistoryActivity::class.java.name, started.component!!.className)

        // Built from that intent so the history screen sets up its list.
        val history = Robolectric.buildActivity(DebugDrawerHistoryActivity::class.java, started).setup().get()
        assertEquals(0, history.requireViewById<RecyclerView>(R.id.traceList).adapter!!.itemCount)
        assertEquals(View.VISIBLE, history.requireViewById<View>(R.id.emptyView).visibility)
    }
}
