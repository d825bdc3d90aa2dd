package favorites

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di2.FavoriteListFactory
import app.di2.FavoriteRepositoryFactory
import app.di2.FavoritesFactory
import app.document.fragment.DocumentFragment
import app.document2.SortDialogFragment
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.ScreenLegibility
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.mobilesky.ui.documents.alerts.AlertActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.RecordTab
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.sdk.auth.AccountStorage
import app.storage.EnvironmentPreferencesProvider
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModelNameComparator
import com.zennetec.sdk.rest.models.general.IconModel
import com.google.android.material.tabs.TabLayout
import dialog.LoadingDialogFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.instance.InstanceServer

/**
 * Favorites: the favorites kept as FavoritesManager keeps them (its cache, read back by a new
 * graph) show as the favorites list's rows (FavoritesAdapter through the data-binding mapper), by
 * title in the view model's alphabetical order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"])
class FavoritesListTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private val preferences = object : EnvironmentPreferencesProvider {
        override fun getPreferences(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        override fun getPreferencesOrThrow(name: String) = getPreferences(name)
        override fun getPreferencesForUrl(name: String, environmentUrl: String) = getPreferences(name)
    }

    private fun cache() = FavoriteRepositoryFactory.create(FavoriteListFactory.create { preferences }, FavoritesFactory.getInstance()).get()

    @Test
    fun storedFavoritesShowAsTheListsRows() {
        val icon = IconModel(iconType = "now-mobile-icons", name = "e900")
        cache().replaceAll(listOf(
            FavoriteModel(favoriteId = "f1", title = "Incidents", icon = icon),
            FavoriteModel(favoriteId = "f2", title = "Approvals", icon = icon)))
        val stored = cache()
        shadowOf(Looper.getMainLooper()).idle()

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = FavoritesAdapter(null, MutableLiveData(), false, FavoritesAnalyticsTracker { error("no favorite is opened") })
        val list = RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        activity.setContentView(list)
        adapter.setItems(stored.getElements().sortedWith(FavoriteModelNameComparator()))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.primaryText)!!.text.toString() }
        assertEquals(listOf("Approvals", "Incidents"), titles)
    }

    /** A row rebound from a favorite with an icon to one without shows that favorite, and its tap opens no other. */
    @Test
    fun aRowReboundToAFavoriteWithoutAnIconShowsThatFavorite() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val opened = mutableListOf<String?>()
        val adapter = FavoritesAdapter(null, MutableLiveData(), false, FavoritesAnalyticsTracker { null })
        adapter.setListener(object : FavoritesAdapter.FavoriteActionListener {
            override fun onFavoriteOpened(favoriteModel: FavoriteModel) { opened += favoriteModel.title }
            override fun onFavoriteEdited(favoriteModel: FavoriteModel) = Unit
            override fun onFavoriteRemoved(favoriteModel: FavoriteModel) = Unit
        })
        adapter.setItems(listOf(FavoriteModel(favoriteId = "f1", title = "Incidents", icon = IconModel(iconType = "now-mobile-icons", name = "e900")),
            FavoriteModel(favoriteId = "f2", title = "Approvals")))
        val holder = adapter.onCreateViewHolder(RecyclerView(activity).also { it.layoutManager = LinearLayoutManager(activity) }, 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)

        holder.binding.favoriteContent.itemContainer.performClick()
        assertEquals("Approvals", holder.binding.favoriteContent.primaryText.text.toString())
        assertEquals(emptyList<String?>(), opened)
    }

    private val ICON = """{"IconType":"now-mobile-icons","Name":"e900"}"""
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"fav","Title":"Favorites","Type":"Favorites"},{"Id":"me","Title":"Me","Type":"Settings"}]},""" +
                """"Metadata":{"Templates":{"doc1":{"Id":"doc1","Name":"Incident"}},"Buttons":{"act1":{"Id":"act1","Name":"Log","ParamForm":{"Fields":[]}}}}}""")
        }
        .route("GET", "/api/now/(?:v2/)?sg/favorite") {
            InstanceServer.Answer(200, """{"Favorites":[{"FavoriteId":"f1","DocumentId":"doc1","Title":"Incidents","Icon":$ICON},{"FavoriteId":"f2","Title":"Approvals","Icon":$ICON}]}""")
        }
        .route("PUT", "/api/now/(?:v2/)?sg/favorite/f1") { InstanceServer.Answer(200, """{"FavoriteId":"f1","Title":"My incidents"}""") }
        .route("DELETE", "/api/now/(?:v2/)?sg/favorite/f2") { InstanceServer.Answer(204, "") }
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            // The record's "Log" action opens the paged form "log" (one number input).
            InstanceServer.Answer(200, if (r.query["DocumentId"] == "log") """{"Id":"log","Content":{"Template":{"Type":"Parameter","Title":"Log",""" +
                """"SubmitLabel":"Submit","Pages":[{"Id":"p1","Sections":[{"Id":"s1","Inputs":[{"Id":"count","Name":"count","Label":"Count","Type":"number"}]}]}]}}}"""
            else """{"Id":"${r.query["DocumentId"]}","Content":{"Template":{"Id":"form1","Type":"Form","Title":"Incident INC0001","EmbeddedTemplates":[],""" +
                """"Buttons":[{"Id":"b1","Title":"Log","Action":{"Type":"Redirection","Redirection":{"Type":"ToAction","Destination":{"ActionId":"act1"}},""" +
                """"ParameterData":{"Id":"log"},"ParameterDocumentProperties":{"ParameterDocumentRedirection":{"Type":"ToDocument","Destination":{"DocumentId":"log"}}}}}]}}}""")
        }
    private lateinit var tabsScreen: ActivityController<TabsActivity>
    private val tabs get() = tabsScreen.get()

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs in on the instance and starts the tab screen, whose one tab is the favorites list, pulled to refresh. */
    private fun openFavoritesTab() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        val serviceNow = ServiceNowManager.getInstance()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        tabsScreen = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(context)).setup()
        waitFor { favorites()?.view != null }
        // The list is pulled to refresh, which fetches the instance's favorites.
        val pull = favorites()!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { titles().size == 2 }
    }

    private fun favorites() = tabs.supportFragmentManager.findFragmentById(R.id.tabs_container) as? FavoritesFragment

    private fun rows(): List<View> {
        val list = favorites()?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun titles() = rows().map { it.findViewById<TextView>(R.id.primaryText)!!.text.toString() }

    private fun waitFor(condition: () -> Boolean) {
        for (attempt in 1..2000) {
            if (condition()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue("not reached in 20 s: " + titles() + " " + server.requests.map { it.method + " " + it.path }, condition())
    }

    /** The Favorites tab lists the instance's favorites; a row's edit renames one through its title dialog, on the instance too. */
    @Test
    fun theFavoritesTabRenamesAFavoriteThroughItsTitleDialog() {
        openFavoritesTab()
        rows()[titles().indexOf("Incidents")].findViewById<View>(R.id.moreClickArea)!!.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = (favorites()!!.childFragmentManager.findFragmentByTag("FavoriteTitleNameDialog") as DialogFragment).dialog as AlertDialog
        dialog.findViewById<EditText>(R.id.et_input)!!.setText("My incidents")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor { titles().contains("My incidents") && server.requests.any { it.method == "PUT" } }
        assertTrue(server.requests.single { it.method == "PUT" }.body.contains("My incidents"))
    }

    /** A closed row shows its title alone: its Edit and Remove wait under it for a swipe. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aClosedRowShowsItsTitleAlone() {
        openFavoritesTab()
        val shown = ScreenLegibility.shownTexts(rows()[titles().indexOf("Incidents")])
        assertTrue(shown.toString(), "Incidents" in shown && "Edit" !in shown && "Remove" !in shown)
    }

    /** An open row's Edit and Remove stand apart, not run together as "EditRemove". */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anOpenRowsEditAndRemoveStandApart() {
        openFavoritesTab()
        (rows()[titles().indexOf("Incidents")] as com.daimajia.swipe.SwipeLayout).open()
        val row = rows()[titles().indexOf("Incidents")]
        val edit = row.findViewById<TextView>(R.id.moreClickArea)!!
        val remove = row.findViewById<TextView>(R.id.removeClickArea)!!
        fun line(text: TextView) = (text.left + text.totalPaddingLeft).let { it + text.layout.getLineLeft(0) to it + text.layout.getLineRight(0) }
        assertTrue("${line(edit)} ${line(remove)}", edit.isShown && line(remove).first - line(edit).second >= edit.textSize)
    }

    /** A row's remove action deletes the favorite on the instance, and its row leaves the list. */
    @Test
    fun theFavoritesTabDeletesAFavorite() {
        openFavoritesTab()
        rows()[titles().indexOf("Approvals")].findViewById<View>(R.id.removeClickArea)!!.performClick()

        waitFor { titles() == listOf("Incidents") && server.requests.any { it.method == "DELETE" && it.path.endsWith("/f2") } }
    }

    /** A tapped favorite opens its document on the tab, as the instance serves it. */
    @Test
    fun aTappedFavoriteOpensItsDocument() {
        openFavoritesTab()
        rows()[titles().indexOf("Incidents")].findViewById<View>(R.id.itemContainer)!!.performClick()

        val toolbar = { tabs.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>().firstOrNull()?.view?.findViewById<Toolbar>(R.id.toolbar) }
        waitFor { toolbar()?.title?.toString() == "Incident INC0001" }
        assertEquals("doc1", server.requests.last { it.path.endsWith("sg/document") }.query["DocumentId"])
    }

    /** An action on a record opened from the Favorites tab opens its paged form, whose submit is sent to the instance;
     *  the instance's alert in answer shows on the tab screen the form returns to. Its VIEW ALERTS shows the alert
     *  on the tab, and back returns to the record. */
    @Test
    fun aFavoriteRecordsActionOpensItsPagedFormWhoseSubmitIsSent() = submitTheLogFormAndViewItsAlert("info")

    /** A single warning in the paged form's answer shows its warning snackbar on the tab screen, whose VIEW ALERTS
     *  shows the warning on the tab, and back returns to the record. */
    @Test
    fun aPagedFormsSingleWarningShowsItsSnackbarAndViewAlerts() = submitTheLogFormAndViewItsAlert("warning")

    /** Opens the Incidents favorite, submits its record's "Log" paged form, answered by one alert of [type], and taps the alert's VIEW ALERTS. */
    private fun submitTheLogFormAndViewItsAlert(type: String) {
        val (form, started) = openTheLogForm("""{"IsSuccessful":true,"Alerts":[{"Body":"Reading saved","Type":"$type"}]}""")
        form.findViewById<View>(R.id.footer)!!.performClick()
        returnFrom(form, started)
        waitFor { message(tabs) != null }
        assertEquals("Reading saved", message(tabs))

        // Its VIEW ALERTS shows the alert on the tab, and back returns to the record.
        val viewAlerts = tabs.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!
        assertEquals("View alerts", viewAlerts.text.toString())
        viewAlerts.performClick()
        fun texts(view: View?): List<String> = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
            ?: listOfNotNull((view as? TextView)?.text?.toString())
        waitFor { "Reading saved" in texts(tabs.supportFragmentManager.findFragmentById(R.id.tabs_container)?.view) }
        tabs.onBackPressedDispatcher.onBackPressed()
        waitFor { record().document()?.view?.findViewById<Toolbar>(R.id.toolbar)?.title?.toString() == "Incident INC0001" }
    }

    /** With several banners shown at once (Me, Account, Banners), a paged form's answer of three alerts shows their
     *  summary on the tab screen the form returns to, whose View lists the alerts on the alerts screen. */
    @Test
    fun severalBannersSummaryOfAPagedFormsAlertsOpensTheAlertsList() {
        val (form, started) = openTheLogForm("""{"IsSuccessful":true,"Alerts":[{"Body":"Reading saved","Type":"info"},""" +
            """{"Body":"Meter read","Type":"info"},{"Body":"Next reading due","Type":"warning"}]}""", severalBanners = true)
        form.findViewById<View>(R.id.footer)!!.performClick()
        returnFrom(form, started)
        waitFor { message(tabs) != null }
        assertEquals("3 alerts", message(tabs))
        assertEquals(listOf("Reading saved", "Meter read", "Next reading due"), alertsListedBy("View", tabs))
    }

    /** A paged form answered with an error alert and a warning (IsSuccessful false) shows their summary with VIEW
     *  ALERTS, its loading dialog gone, and VIEW ALERTS lists both alerts on the alerts screen. */
    @Test
    fun aPagedFormAnsweredWithAnErrorShowsItsAlertsWhoseViewAlertsListsThem() {
        val (form, _) = openTheLogForm("""{"IsSuccessful":false,"Alerts":[{"Body":"Count is over the limit","Type":"error"},""" +
            """{"Body":"Check the meter","Type":"warning"}]}""")
        // The form covers the tab screen, which pauses as on a device.
        tabsScreen.pause()
        form.findViewById<View>(R.id.footer)!!.performClick()
        waitFor { message(form) != null && form.supportFragmentManager.findFragmentByTag(LoadingDialogFragment.TAG) == null }
        assertEquals("2 alerts", message(form))
        assertEquals(listOf("Count is over the limit", "Check the meter"), alertsListedBy("View alerts", form))
    }

    private fun record() = RecordTab(server).also { it.activity = tabs }

    /** Answers the "Log" form's write-back with [answer]; from the Favorites tab (after turning [severalBanners] on), opens the
     *  Incidents favorite and its record's "Log" action, and returns the paged form started and its intent. */
    private fun openTheLogForm(answer: String, severalBanners: Boolean = false): Pair<ParameterActivity, Intent> {
        server.route("POST", "/api/now/(?:v2/)?sg/writeback") { InstanceServer.Answer(200, answer) }
        openFavoritesTab()
        if (severalBanners) showSeveralBannersAtOnce()
        rows()[titles().indexOf("Incidents")].findViewById<View>(R.id.itemContainer)!!.performClick()
        val record = record()
        waitFor { record.document()?.view?.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.actionsMenuItem) != null }
        record.pick("Log")
        var started: Intent? = null
        waitFor { record.nextStarted()?.also { started = it } != null }
        val form = Robolectric.buildActivity(ParameterActivity::class.java, started).setup().get()
        waitFor { form.findViewById<View>(R.id.footer) != null }
        return form to started!!
    }

    /** The submitted form, sent and closed, hands its result to the tab screen. */
    private fun returnFrom(form: ParameterActivity, started: Intent) {
        waitFor { server.requests.any { it.path.endsWith("sg/writeback") && it.query["ActionId"] == "act1" } }
        waitFor { form.isFinishing }
        shadowOf(tabs).receiveResult(started, shadowOf(form).resultCode, shadowOf(form).resultIntent)
    }

    /** The Me tab's Account, Banners: "Show several banners at once" switched on; then back to the Favorites tab. */
    private fun showSeveralBannersAtOnce() {
        val bar = tabs.supportFragmentManager.findFragmentByTag("tab_bar")!!.requireView() as TabLayout
        bar.getTabAt(1)!!.select()
        waitFor { tabs.supportFragmentManager.findFragmentById(R.id.tabs_container) is SettingsFragment }
        tabs.supportFragmentManager.findFragmentById(R.id.tabs_container)!!.requireView().findViewById<View>(R.id.accountButton)!!.performClick()
        waitFor { tabs.supportFragmentManager.findFragmentById(R.id.tabs_container) is SettingsPreferencesFragment }
        tabs.supportFragmentManager.findFragmentById(R.id.tabs_container)!!.requireView()
            .findViewById<View>(R.id.navigationMenuConstraintLayoutTemporaryBanner)!!.performClick()
        waitFor { tabs.supportFragmentManager.findFragmentById(R.id.tabs_container) is SettingsTemporaryBannerFragment }
        val banners = tabs.supportFragmentManager.findFragmentById(R.id.tabs_container) as SettingsTemporaryBannerFragment
        assertTrue(ScreenLegibility.shownTexts(banners.requireView()).contains("Show several banners at once"))
        banners.binding.toggleSwitch.performClick()
        bar.getTabAt(0)!!.select()
        waitFor { titles().size == 2 }
    }

    private fun message(screen: Activity) = screen.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** Taps the snackbar's [action] on [screen]; returns the rows of the alerts screen it starts, made by the app's injector. */
    private fun alertsListedBy(action: String, screen: Activity): List<String> {
        val button = screen.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!
        assertEquals(action, button.text.toString())
        button.performClick()
        var started: Intent? = null
        waitFor { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == AlertActivity::class.java.name }?.also { started = it } != null }
        val list = Robolectric.buildActivity(AlertActivity::class.java, started).setup().get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ListView
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    /** The favorites list's sort sheet orders it alphabetically. */
    @Test
    fun theSortSheetOrdersTheFavoritesAlphabetically() {
        openFavoritesTab()
        assertEquals(listOf("Incidents", "Approvals"), titles())
        favorites()!!.requireView().findViewById<View>(R.id.sortTypeText)!!.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = favorites()!!.childFragmentManager.findFragmentByTag(SortDialogFragment.FRAGMENT_TAG) as SortDialogFragment
        val options = sheet.dialog!!.findViewById<RecyclerView>(R.id.buttonList)!!
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        options.layout(0, 0, 1080, 1920)
        options.findViewHolderForAdapterPosition(FavoritesViewModel.SortType.ALPHABETICAL.ordinal)!!.itemView.performClick()

        waitFor { titles() == listOf("Approvals", "Incidents") }
    }
}
