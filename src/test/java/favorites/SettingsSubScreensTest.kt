/*
 * Drives each settings sub-screen through a real TabsActivity under Robolectric, backed by a local
 * InstanceServer whose routes answer the tab bar, the theme-variant post and the preferences post,
 * and whose requests and channel maps are read back. startTabs signs in with a locally built
 * token, starts the activity and waits for an active tab. settingsList then pushes the settings
 * list, while settingsTab instead serves a Settings-type tab and waits for SettingsFragment. Tests
 * reach a screen through open or tap, act on it, and check the stored value, the view model, the
 * started intents or server.requests. After each test the server stops and the ServiceNowManager
 * singleton's field is cleared.
 */
package favorites

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.galnotro.GalnoTroPreferencesFragment
import app.galnotro.GalnoTroViewModel
import app.inject.SettingsThemeFragment
import app.injectors.PdfViewFragment
import app.injection.home.MapsSettingsFragment
import app.injection.home.MapsSettingsViewModel
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import app.settings.AccessibilitySettingsSource
import app.settings.language.LanguageSettingsFragment
import app.settings.language.SettingsLanguageFragment
import com.zennetec.mobilesky.ScreenLegibility
import com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment
import com.zennetec.mobilesky.ui.debug.SettingsDebugFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.general.UserModel
import com.zennetec.sdk.rest.models.theme.ThemesData
import com.zennetec.sdk.rest.models.theme.ThemesVariableMap
import com.zennetec.sdk.rest.models.theme.Variant
import java.time.DayOfWeek
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import notifications.NotificationsSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import settings.CustomMapItemWrapper
import stubs.instance.InstanceServer

/**
 * The settings list's sub-screens: each row (the legal and offline entries on the
 * Settings tab's screen) opens its screen on the tab's stack, and the choice made there is stored
 * or applied: the theme variant on the instance, the app language, the first day of the week, the
 * swipe-from-edge flag, the offline screen's background download (posted to the instance). From the Settings tab, the
 * legal screen opens the open-source list (the PDF of the app's assets) and hands the terms and privacy links to the
 * browser. The debug settings' switches are stored and its network metrics entry opens the metrics screen. The office
 * map row opens the map settings, whose zoom switch is stored. The notifications row opens the notification
 * preferences: the channel's categories, and its switch turns the channel off on the instance.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsSubScreensTest {
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"home","Title":"Home","Type":"ALP"}]}}""")
        }
        .route("POST", "/api/now/sg/theme/variant") {
            // Echoes the posted variantId in the answer, so whatever variant the app asks for
            // comes back as the applied one.
            InstanceServer.Answer(200, """{"themeId":"theme","variantId":"${it.bodyField("variantId")}","variableMap":{}}""")
        }
        .route("POST", "/api/now/sg/preferences") { InstanceServer.Answer(200, "{}") }
    /**
     * Set by startTabs; every helper and test that reads it must run after startTabs, directly or
     * through settingsList or settingsTab.
     */
    private lateinit var activity: TabsActivity

    @After
    fun stop() {
        server.stop()
        // Clearing the singleton's static field keeps this test's manager from being carried into
        // the next test.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs in and starts the tab screen on the tabs that the instance serves. */
    private fun startTabs(release: ReleaseCodename = ReleaseCodename.defaultValue()) {
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        // release lets a test start on a named release, for example VANCOUVER for the
        // first-day-of-week row.
        serviceNow.changeEnvironment(url, "Dev", release, false, false, false, null, false, false, null)
        activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        waitFor { activity.viewModel.tabBarViewModel.activeTabViewModel != null }
    }

    private fun settingsList(release: ReleaseCodename = ReleaseCodename.defaultValue()): SettingsPreferencesFragment {
        startTabs(release)
        activity.menuProvider.get().pushScreen(SettingsPreferencesFragment.createSettingsDestination())
        ShadowLooper.idleMainLooper()
        // The cast fails if anything other than the list ends up on top.
        return top() as SettingsPreferencesFragment
    }

    /** Signs in and starts the tab screen on the instance's Settings tab. */
    private fun settingsTab() {
        // Registered before startTabs, so the tab bar fetched at start carries a single tab of
        // Type Settings; the test relies on this answer taking the place of the class's one.
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"settings","Title":"Settings","Type":"Settings"}]}}""")
        }
        startTabs()
        // The Settings tab's root screen must be on top before any entry is opened from it.
        waitFor { top() is SettingsFragment }
    }

    private fun top(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.tabs_container)

    /**
     * Each pass checks the condition, then runs main-looper work due within the next 16 ms and
     * sleeps 10 ms for other threads. After 2000 passes the final assert fails with its message,
     * so a wait never ends silently.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 2000) {
            if (condition()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue("condition not met", condition())
    }

    private fun <T : Fragment> open(from: Fragment, row: Int, screen: Class<T>): T {
        // performClick calls the click listener directly, without touch dispatch, so the row does
        // not have to be laid out on screen.
        from.requireView().findViewById<View>(row)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The message names whatever fragment is on top when the check fails.
        assertTrue("shows ${top()}", screen.isInstance(top()))
        return screen.cast(top())
    }

    /** A finger's tap where the screen shows the view: a view with no height gets none. */
    private fun tap(view: View) {
        // The root is measured and laid out at 1080 by 1920 px so the view has a size and window
        // coordinates.
        val root = view.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // For a view at window position (0, 300) sized 1080 by 120, the tap lands at (540, 360).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events use time 0 and no meta state; they go through the root's touch dispatch,
            // so only a view that is shown and hit at that point receives the click.
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        ShadowLooper.idleMainLooper()
    }

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        // Laying the list out makes it bind holders for the positions that fit; a position outside
        // them has no holder, and the !! then fails.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theThemeRowListsTheVariantsAndATappedOneIsAppliedOnTheInstance() {
        val settings = settingsList()
        // One theme with two variants, light first and dark second.
        settings.themeRepository.loadThemesData(null, listOf(ThemesData("theme",
            listOf(Variant("light", "Light", true, false), Variant("dark", "Dark", false, true)), ThemesVariableMap())))

        val theme = open(settings, R.id.themeContainer, SettingsThemeFragment::class.java)
        val list = theme.requireView().findViewById<RecyclerView>(R.id.settingsThemeRecyclerView)!!
        ShadowLooper.idleMainLooper()
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 is the dark variant.
        list.row(1).performClick()

        // single throws unless exactly one variant is active, and the wait ends only once that one
        // is dark.
        waitFor { settings.themeRepository.variantsProvider.get().single { it.isActive }.variantId == "dark" }
        // single also requires exactly one theme-variant post, and that post's body must carry
        // dark.
        assertEquals("dark", server.requests.single { it.path.endsWith("sg/theme/variant") }.bodyField("variantId"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLanguageRowOpensTheLanguageListAndATappedLanguageIsStored() {
        // Two steps: the list's language row opens the language settings, whose own language row
        // opens the list of languages.
        val language = open(settingsList(), R.id.languageContainer, LanguageSettingsFragment::class.java)
        ScreenLegibility.assertLegible(language.requireView())
        val list = open(language, R.id.language, SettingsLanguageFragment::class.java)
        val rows = list.requireView().findViewById<RecyclerView>(R.id.languageList)!!
        ScreenLegibility.assertLegible(list.requireView())

        // The first row's language must be stored as the app language "ar", and its title as the
        // display language.
        rows.row(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("ar", list.preferences.getAppLanguage())
        assertEquals(rows.row(0).findViewById<TextView>(R.id.titleText)!!.text, list.preferences.getDisplayLanguage())
    }

    @Test
    fun theFirstDayOfWeekRowOpensItsScreenAndTheChosenDayIsStored() {
        // On a Vancouver instance the row shows with its label, and the user's tap on it opens its screen.
        tap(settingsList(ReleaseCodename.VANCOUVER).requireView().findViewById(R.id.galnoTroContainer)!!)
        // tap goes through touch dispatch, so the screen opens only if the row is really shown
        // with a height; waitFor lets it open over several looper passes.
        waitFor { top() is GalnoTroPreferencesFragment }
        val screen = top() as GalnoTroPreferencesFragment
        waitFor { screen.requireView().findText("First day of the week") }
        // The screen's own factory on the screen's store returns the instance the screen holds,
        // provided it obtained its view model the same way.
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[GalnoTroViewModel::class.java]

        viewModel.selectDayOfWeek(DayOfWeek.TUESDAY)
        waitFor { viewModel.dayOfWeek.value == DayOfWeek.TUESDAY }
        // The chosen day must reach the current environment's account manager, not only the view
        // model.
        assertEquals(DayOfWeek.TUESDAY, ServiceNowManager.getInstance().getEnvironment()!!.getAccountManager()!!.getGalnoTro())
    }

    @Test
    fun theSwipeFromEdgeRowOpensItsSwitchWhichStoresTheFlag() {
        val screen = open(settingsList(), R.id.swipeFromEdgeContainer, SwipeFromEdgeFragment::class.java)
        val switch = screen.requireView().findViewById<SwitchCompat>(R.id.swipe_from_edge_switch)!!
        // The switch starts unchecked.
        assertEquals(false, switch.isChecked)

        switch.performClick()
        // The flag is read without idling the looper, so it must be stored during the click
        // itself.
        assertTrue(screen.settings.isSwipeFromEdgeEnabled())
    }

    @Test
    fun theNotificationsRowListsTheCategoriesAndItsSwitchTurnsTheChannelOffOnTheInstance() {
        val channel = RuntimeEnvironment.getApplication().getString(R.string.channel_name)
        // The server's channel map starts with the app's channel on, and Approvals holds one
        // category item; the switch's effect is read back from this map.
        server.notificationChannels[channel] = true
        server.notificationCategories["Approvals"] = listOf("Approval requested")
        val settings = settingsList()
        // Re-routed after the list is built, so only tab-bar fetches made from here on see
        // notifications_management_enabled.
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"home","Title":"Home","Type":"ALP"}]},"systemProperties":{"ui":{"notifications_management_enabled":true}}}""")
        }
        val screen = open(settings, R.id.notificationsContainer, NotificationsSettingsFragment::class.java).requireView()
        val switch = screen.findViewById<SwitchCompat>(R.id.allNotificationsSwitch)!!
        // Waits for the category text and an enabled switch together, before its checked state is
        // read.
        waitFor { screen.findText("Approvals") && switch.isEnabled }
        assertTrue(switch.isChecked)

        switch.performClick()
        // Turning the channel off must hide the categories and set the server's entry for the
        // channel to false.
        waitFor { screen.findViewById<View>(R.id.categories)!!.visibility == View.GONE }
        assertEquals(false, server.notificationChannels[channel])
    }

    @Test
    @Config(instrumentedPackages = ["com.mapbox.mapboxsdk"]) // MapLibre's native library (its offline storage's) can't load here
    fun theOfficeMapRowOpensTheMapSettingsWhoseZoomSwitchIsStored() {
        val screen = open(settingsList(), R.id.officeMapPreferencesContainer, MapsSettingsFragment::class.java)
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[MapsSettingsViewModel::class.java]
        // The switch is read only after the view model reports Loaded.
        waitFor { viewModel.stateFlow.value is CustomMapItemWrapper.State.Loaded }
        val switch = screen.requireView().findViewById<SwitchCompat>(R.id.enabledSwitch)!!
        assertEquals(false, switch.isChecked)

        switch.performClick()
        // The view model's private settings field is read by reflection to check the stored value
        // directly.
        val settings = MapsSettingsViewModel::class.java.getDeclaredField("settings").apply { isAccessible = true }
            .get(viewModel) as AccessibilitySettingsSource
        // loadSettings suspends, so runBlocking waits for it; getOrThrow fails the test if loading
        // failed.
        assertTrue(runBlocking { settings.loadSettings() }.getOrThrow().zoomButtonsVisible)
    }

    @Test
    fun theSettingsTabsLegalEntryOpensTheOpenSourceListAndTheTermsAndPrivacyLinks() {
        val app = RuntimeEnvironment.getApplication()
        // This browser activity exists only in the test's package manager; the ACTION_VIEW filter
        // for http and https in the DEFAULT category lets a web link intent resolve to it.
        val browser = ComponentName("org.browser", "org.browser.Browser")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
                addDataScheme("https")
            })
        }
        settingsTab()
        val legal = open(top()!!, R.id.legalButton, LegalFragment::class.java).requireView()
        assertEquals("Legal", legal.findViewById<TextView>(R.id.toolbarTitle)!!.text)

        // Each button is paired with the string resource holding its link.
        for ((button, link) in listOf(R.id.termsOfServiceButton to R.string.nowmobile_terms_of_service_link_uri,
                R.id.privacyPolicyButton to R.string.nowmobile_privacy_policy_link_uri)) {
            legal.findViewById<View>(button)!!.performClick()
            var opened: Intent? = null
            // nextStartedActivity removes the intent it returns, so each pass sees only what its
            // own click started.
            waitFor { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
            // Action and URI are compared as one list, so a failure shows both.
            assertEquals(listOf(Intent.ACTION_VIEW, app.getString(link)), listOf(opened!!.action, opened!!.dataString))
        }

        legal.findViewById<View>(R.id.openSourceButton)!!.performClick()
        waitFor { top() is PdfViewFragment }
        val pdf = top()!!.requireView()
        assertEquals("Open source licenses", pdf.findViewById<TextView>(R.id.title)!!.text.toString())
        // The page list must hold exactly one page.
        assertEquals(1, pdf.findViewById<RecyclerView>(R.id.pdfView)!!.adapter!!.itemCount)
        // The page list lays out its page, whose rendered image takes the place of its spinner.
        val page = pdf.findViewById<RecyclerView>(R.id.pdfView)!!.row(0)
        val image = page.findViewById<ImageView>(R.id.pdf_imageview)!!
        // The wait ends once the spinner is gone and the image holds a bitmap.
        waitFor { page.findViewById<View>(R.id.progress_bar)!!.visibility == View.GONE && (image.drawable as? BitmapDrawable)?.bitmap != null }
    }

    /** The legal screen's up arrow reads on its bar, painted in the header's colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLegalScreensUpArrowReadsOnItsBar() {
        settingsTab()
        val bar = open(top()!!, R.id.legalButton, LegalFragment::class.java).requireView().findViewById<Toolbar>(R.id.toolbarLayout)!!
        // Runs main-looper work due within 16 ms before the icon and the bar colour are read.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        // The bar's background must be a plain ColorDrawable; its colour is what the icon is
        // checked against.
        ScreenLegibility.assertIconReads(bar.navigationIcon!!, (bar.background as ColorDrawable).color)
    }

    @Test
    fun theSettingsTabsOfflineEntryOpensItsScreenWhoseBackgroundDownloadToggleIsPostedAndStored() {
        // Only starts the tabs; the list pushed here stays under the Settings screen pushed below.
        settingsList()
        val serviceNow = ServiceNowManager.getInstance()
        // blockingAwait returns only after the save completes, so user u1 is stored before the
        // offline screen opens.
        serviceNow.propertiesAccessor!!.saveUserCompletable(UserModel(null, "u1", "abel", "Abel", "A", false, null, null, null)).blockingAwait()
        // Pushed onto the current tab's stack, since this test's tab bar has no Settings tab.
        activity.menuProvider.get().pushScreen(SettingsFragment.settingsDestination())
        ShadowLooper.idleMainLooper()
        val offline = open(top()!!, R.id.offlineButton, OfflineSettingsFragment::class.java)
        val switch = offline.requireView().findViewById<SwitchCompat>(R.id.cacheSwitch)!!
        val preferences = serviceNow.getEnvironment()!!.deviceInfo
        assertEquals(false, preferences.isBackgroundDownloadingEnabled)

        // The click goes to the cacheToggle row rather than the switch; the switch's checked state
        // follows it.
        offline.requireView().findViewById<View>(R.id.cacheToggle)!!.performClick()
        waitFor { switch.isChecked }
        assertTrue(preferences.isBackgroundDownloadingEnabled)
        // Exactly one preferences post is allowed, and its body must carry the property set to the
        // string "true".
        assertTrue(server.requests.single { it.path.endsWith("sg/preferences") }.body
            .contains(""""glide.sg.offline.scheduled_download.enabled":"true""""))
    }

    @Test
    fun theDebugSettingsTogglesAreStoredAndItsNetworkMetricsEntryOpensTheMetricsScreen() {
        settingsList()
        // commitNow puts the debug screen in the container at once, outside the tab stack.
        activity.supportFragmentManager.beginTransaction().replace(R.id.tabs_container, SettingsDebugFragment.newInstance()).commitNow()
        val debug = top() as SettingsDebugFragment
        val view = debug.requireView()
        // The metrics entry is hidden until its switch is turned on.
        assertEquals(View.GONE, view.findViewById<View>(R.id.networkMetricsButton)!!.visibility)

        view.findViewById<View>(R.id.optionTwoSwitch)!!.performClick()
        view.findViewById<View>(R.id.networkMetricsSwitch)!!.performClick()
        // Both flags are read right after the clicks with no idle, so each is stored during its
        // click.
        assertTrue(debug.debugPreferences.showEventsTime)
        assertTrue(debug.debugPreferences.networkMetricEnabled)
        // open asserts that the metrics screen is on top after the click.
        open(debug, R.id.networkMetricsButton, NetworkMetricsFragment::class.java)
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given one; it stops at the
     * first match.
     */
    private fun View.findText(text: String): Boolean =
        (this is TextView && this.text.toString() == text) ||
            (this is ViewGroup && (0 until childCount).any { getChildAt(it).findText(text) })
}
