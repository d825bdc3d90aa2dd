package app.impersonate

import android.app.AlarmManager
import android.app.KeyguardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.google.android.material.tabs.TabLayout
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer

/**
 * Impersonation: from the Settings tab's profile header the impersonation sheet, whose one
 * row fits the session (impersonate, while not impersonating), opens the users' list, which shows
 * the users the instance offers; choosing one makes the session act
 * as that user on the instance and signs out of the instance to start over as them; the inactivity alarm
 * then ends it once the instance's timeout has.
 */
@RunWith(RobolectricTestRunner::class)
class ImpersonationTest {
    private val server = InstanceServer(0).start().route("GET", "/api/now/(?:v2/)?sg/user_client") {
        InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"settings","Title":"Settings","Type":"Settings"}]}}""")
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
    }

    /** Signs in to the instance and starts the tab screen. */
    private fun startTabs(): TabsActivity {
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        return Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
    }

    @Test
    fun theListShowsTheInstancesUsersAndChoosingOneImpersonatesThem() {
        server.impersonationUsers.add(mapOf("sys_id" to "u1", "name" to "Beth Anglin", "user_name" to "beth.anglin"))
        server.impersonationUsers.add(mapOf("sys_id" to "u2", "name" to "Bud Richman", "user_name" to "bud.richman"))
        val serviceNow = ServiceNowManager.getInstance()
        val activity = startTabs()
        val fragments = activity.supportFragmentManager
        waitFor { fragments.findFragmentById(R.id.tabs_container) is SettingsFragment }
        val settings = fragments.findFragmentById(R.id.tabs_container) as SettingsFragment

        // The profile header opens the sheet; its first button opens the list (exact alarms allowed).
        settings.requireView().findViewById<View>(R.id.profileHeader)!!.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = settings.childFragmentManager.findFragmentByTag("actions") as ImpersonationDialogFragment
        // Not impersonating, the sheet offers only to impersonate.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.enableButton, R.id.retryButton).map { sheet.requireView().findViewById<View>(it)!!.visibility })
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        sheet.requireView().findViewById<View>(R.id.enableButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        val top = activity.menuProvider.get().getCurrentStateLiveData().value!!.destinationScreen as StaticDestinationScreen
        assertEquals(StaticDestinationScreen.Type.IMPERSONATE_LIST, top.type)
        val list = fragments.findFragmentById(R.id.tabs_container) as ImpersonateListFragment
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.list)!!
        waitFor { (recycler.adapter?.itemCount ?: 0) == 2 }
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        val row = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Beth Anglin", row.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("beth.anglin", row.findViewById<TextView>(R.id.subtitle)!!.text.toString())

        val repository = serviceNow.dataStore!!
        row.performClick()
        waitFor { repository.isImpersonating }
        assertEquals("u1", server.impersonatedUserId)
        assertTrue(repository.isImpersonating)
        assertEquals("Beth Anglin", repository.currentUser!!.displayName)

        // The inactivity alarm is set for the timeout the instance names (30 minutes). Once the instance has ended
        // the impersonation, the alarm reads the session's state and the app acts as the user who logged in again.
        // The session's alarm manager is read: the session hub may hold an earlier test's application.
        fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!
        val alarms = shadowOf(repository.field("timeoutAlarmManager").field("alarmManager") as AlarmManager)
        waitFor { alarms.scheduledAlarms.any { it.tag == "tag" } }
        val alarm = alarms.scheduledAlarms.singleOrNull { it.tag == "tag" } ?: throw AssertionError("${alarms.scheduledAlarms.map { it.tag }}")
        assertTrue(alarm.triggerAtMs - System.currentTimeMillis() in 29 * 60_000L..30 * 60_000L)
        server.impersonatedUserId = null
        alarms.fireAlarm(alarm)
        waitFor { !repository.isImpersonating }
        assertFalse(repository.isImpersonating)
        assertEquals("admin", repository.currentUser!!.displayName)
        assertTrue(alarms.scheduledAlarms.none { it.tag == "tag" })
    }

    /** Leaving the users' list while a typed search still waits for its delay returns to Settings, and the app runs on. */
    @Test
    fun leavingTheListWhileATypedSearchWaitsReturnsToSettings() {
        server.impersonationUsers.add(mapOf("sys_id" to "u1", "name" to "Beth Anglin", "user_name" to "beth.anglin"))
        val activity = startTabs()
        val fragments = activity.supportFragmentManager
        waitFor { fragments.findFragmentById(R.id.tabs_container) is SettingsFragment }
        val settings = fragments.findFragmentById(R.id.tabs_container) as SettingsFragment
        settings.requireView().findViewById<View>(R.id.profileHeader)!!.performClick()
        ShadowLooper.idleMainLooper()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        (settings.childFragmentManager.findFragmentByTag("actions") as ImpersonationDialogFragment).requireView()
            .findViewById<View>(R.id.enableButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        val list = fragments.findFragmentById(R.id.tabs_container) as ImpersonateListFragment
        list.binding!!.searchView.setQuery("Be", false)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(null, list.view)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(fragments.findFragmentById(R.id.tabs_container) is SettingsFragment)
    }

    /**
     * Signed in with the tabs Outages and Account, impersonating a user whose tab list adds Crews: the app starts
     * over as them (the launcher fetches their tabs) and the bar shows the three tabs.
     */
    @Test
    fun theTabsOfTheImpersonatedUserShowInTheBar() {
        server.impersonationUsers.add(mapOf("sys_id" to "u1", "name" to "Beth Anglin", "user_name" to "beth.anglin"))
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            val crews = if (server.impersonatedUserId != null) """,{"Id":"crews","Title":"Crews","Type":"ALP"}""" else ""
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"outages","Title":"Outages","Type":"ALP"},""" +
                """{"Id":"account","Title":"Account","Type":"Settings"}$crews]}}""")
        }
        val activity = startTabs()
        val fragments = activity.supportFragmentManager
        val bar = fragments.findFragmentByTag("tab_bar")!!.requireView() as TabLayout
        waitFor { bar.tabCount == 2 }
        bar.getTabAt(1)!!.select()
        waitFor { fragments.findFragmentById(R.id.tabs_container) is SettingsFragment }
        val settings = fragments.findFragmentById(R.id.tabs_container) as SettingsFragment
        settings.requireView().findViewById<View>(R.id.profileHeader)!!.performClick()
        ShadowLooper.idleMainLooper()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        (settings.childFragmentManager.findFragmentByTag("actions") as ImpersonationDialogFragment).requireView()
            .findViewById<View>(R.id.enableButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        val recycler = (fragments.findFragmentById(R.id.tabs_container) as ImpersonateListFragment).requireView().findViewById<RecyclerView>(R.id.list)!!
        waitFor { (recycler.adapter?.itemCount ?: 0) == 1 }
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The app starts over as the user: its launcher signs in again (on a device with a screen lock) and fetches their tabs.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        var launch: Intent? = null
        waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == LaunchActivity::class.java.name }?.also { launch = it } != null }
        Robolectric.buildActivity(LaunchActivity::class.java, launch!!).setup()
        waitFor { bar.tabCount == 3 }
        assertEquals(listOf("Outages", "Account", "Crews"), (0 until bar.tabCount).map { bar.getTabAt(it)!!.text.toString() })
    }
}
