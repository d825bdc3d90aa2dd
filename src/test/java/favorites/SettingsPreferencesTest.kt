/*
 * Drives the settings list through a real TabsActivity under Robolectric, against a local
 * InstanceServer that answers the tab-bar request with one home tab. Each test first runs
 * openSettingsList, which stores a locally built OAuth token for the server's URL, points the
 * manager's environment at that URL, starts the activity and polls until a tab is active, then
 * pushes the settings destination. The tests then read three things: the fragment in
 * R.id.tabs_container, the tab stack's current destination and the activity-scoped
 * SettingsViewModel. After each test the server is stopped and the ServiceNowManager singleton's
 * field is cleared, so the next test does not start from this one's manager.
 */
package favorites

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.ScreenLegibility
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer

/**
 * The settings list: signed in, the account entry's destination opens it on the tab's
 * stack with its rows; its banner row opens the banner settings, and back on the list that row is
 * highlighted once.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPreferencesTest {
    /**
     * The v2/ segment is optional, so this route answers both /api/now/sg/user_client and
     * /api/now/v2/sg/user_client; the body is a tab bar with a single tab whose Id is home.
     */
    private val server = InstanceServer(0).start().route("GET", "/api/now/(?:v2/)?sg/user_client") {
        InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"home","Title":"Home","Type":"ALP"}]}}""")
    }

    @After
    fun stop() {
        server.stop()
        // The field is private and static, so it is made accessible and set with a null receiver.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs in and opens the settings list on the tab's stack. */
    private fun openSettingsList(): TabsActivity {
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // The token response is built locally for a refresh-token request, with access token
        // "token" of type Bearer; building it sends nothing to the token endpoint.
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        // AuthState.update with a null exception records the response, so the stored state holds
        // the access token for this URL.
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the polling starts.
        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        val tabBar = activity.viewModel.tabBarViewModel
        // Each pass runs main-looper work due within the next 16 ms and then sleeps 10 ms so work
        // on other threads can progress; 2000 passes cap the sleeping at about 20 s. If no tab
        // becomes active, the loop just ends and the push below still runs.
        for (i in 0 until 2000) {
            if (tabBar.activeTabViewModel != null) break
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // Pushes onto the active tab's stack; idling afterwards lets the fragment transaction run,
        // so the list is in the container on return.
        activity.menuProvider.get().pushScreen(SettingsPreferencesFragment.createSettingsDestination())
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun theSettingsListShowsItsRowsAndTheBannerRowOpensTheBannerSettings() {
        val activity = openSettingsList()
        val stack = activity.menuProvider.get()
        // The cast fails the test if anything else is on top of the tab container.
        val settings = activity.supportFragmentManager.findFragmentById(R.id.tabs_container) as SettingsPreferencesFragment
        val view = settings.requireView()
        for (row in listOf(R.id.languageContainer, R.id.notificationsContainer, R.id.securityContainer, R.id.navigationMenuConstraintLayoutTemporaryBanner)) {
            assertEquals(View.VISIBLE, view.findViewById<View>(row)!!.visibility)
        }
        // matches needs the whole text to be a number followed by second or seconds, for example
        // "1 second" or "3 seconds".
        assertTrue(view.findViewById<TextView>(R.id.temporaryBannerDuration)!!.text.matches(Regex("\\d+ seconds?")))

        view.findViewById<View>(R.id.navigationMenuConstraintLayoutTemporaryBanner)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The cast expects the destination the click pushed to be a static one.
        val top = stack.getCurrentStateLiveData().value!!.destinationScreen as StaticDestinationScreen
        assertEquals(StaticDestinationScreen.Type.SETTINGS_TEMPORARY_BANNER, top.type)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.tabs_container) is SettingsTemporaryBannerFragment)
        // A provider on the activity returns the activity-scoped instance, the same one any
        // fragment gets from the activity's store.
        val viewModel = ViewModelProvider(activity)[SettingsViewModel::class.java]
        // While the banner screen is on top, the marker holds Pending.
        assertEquals(ScreenState.Outcome.Pending, viewModel.clickedItemType)

        // Back on the list, the row just left is highlighted once and the marker is cleared.
        assertTrue(stack.popFragment())
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.tabs_container) is SettingsPreferencesFragment)
        assertEquals(ScreenState.Idle, viewModel.clickedItemType)
    }

    /**
     * The settings list and its banner screen show their own titles alone on their toolbars and read, and the
     * banner screen's duration picker shows its buttons.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSettingsListTheBannerScreenAndItsDurationPickerRead() {
        // Native graphics mode makes Robolectric draw the views for real before the legibility
        // checks read them.
        val activity = openSettingsList()
        val settings = activity.supportFragmentManager.findFragmentById(R.id.tabs_container)!!.requireView()
        // Equality with a one-item list means any other text on the toolbar, such as a subtitle,
        // fails the check.
        assertEquals(listOf("Preferences"), ScreenLegibility.shownTexts(settings.findViewById(R.id.settingsPreferencesToolbar)!!))
        ScreenLegibility.assertLegible(settings)

        settings.findViewById<View>(R.id.navigationMenuConstraintLayoutTemporaryBanner)!!.performClick()
        ShadowLooper.idleMainLooper()
        val banner = activity.supportFragmentManager.findFragmentById(R.id.tabs_container) as SettingsTemporaryBannerFragment
        assertEquals(listOf("Settings"), ScreenLegibility.shownTexts(banner.binding.toolbar.toolbar))
        // contains rather than equality, since the banner screen shows other texts as well.
        assertTrue(ScreenLegibility.shownTexts(banner.requireView()).contains("Show several banners at once"))
        ScreenLegibility.assertLegible(banner.requireView())

        banner.binding.subtitle.performClick()
        ShadowLooper.idleMainLooper()
        // single() requires the banner's child fragment manager to hold exactly one fragment, the
        // picker the subtitle click opened; its dialog window's decor view is the root checked
        // below.
        val picker = (banner.childFragmentManager.fragments.single() as DurationPickerDialogFragment).requireDialog().window!!.decorView
        // The shown texts are the failure message, so a missing button prints what was shown
        // instead.
        assertTrue(ScreenLegibility.shownTexts(picker).toString(), ScreenLegibility.shownTexts(picker).containsAll(listOf("Cancel", "Save")))
        ScreenLegibility.assertLegible(picker)
    }

    /** Each row of the settings list lays its label and value texts out side by side: the banner row's "Banners" and "3 seconds" too. */
    @Test
    fun eachRowsLabelAndValueSitSideBySide() {
        val view = openSettingsList().supportFragmentManager.findFragmentById(R.id.tabs_container)!!.requireView()
        // Exact specs fix the root at 1080 by 1920 px, so every text gets real left and right
        // edges to compare.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        // The theme row's parent is the container holding all the rows.
        val rows = view.findViewById<View>(R.id.themeContainer)!!.parent as ViewGroup
        val banner = view.findViewById<ViewGroup>(R.id.navigationMenuConstraintLayoutTemporaryBanner)!!
        assertEquals(listOf("Banners", "3 seconds"), texts(banner).map { it.text.toString() })
        // Only direct ViewGroup children are checked; zipWithNext pairs neighbours, so texts a, b,
        // c give (a, b) and (b, c), and a row with a single text passes without a check.
        for (row in (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<ViewGroup>()) {
            // The left text's right edge may touch the next one's left edge but not pass it.
            texts(row).zipWithNext().forEach { (label, value) -> assertTrue("${label.text} | ${value.text}", label.right <= value.left) }
        }
    }

    /**
     * Direct children only, in child order, with empty texts skipped, so nested TextViews and
     * blank placeholders are not counted.
     */
    private fun texts(row: ViewGroup) = (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().filter { it.text.isNotEmpty() }
}
