package app.calendar.selection

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.environment.EnvironmentManagementLauncherOwner
import app.filters.ui.FilterCellAdapter
import app.filters.ui.FilterHostFragment
import app.filters.ui.FilterSearchFragment
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.zennetec.mobilesky.ScreenLegibility
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import java.time.Duration
import java.time.LocalDate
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
import org.robolectric.annotation.GraphicsMode
import stubs.instance.InstanceServer

/**
 * A calendar template's days show in the calendar, and the selected day's items in the list. The
 * calendar's filters open in its side panel.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarListFragmentTest {
    /** Hosts the calendar as the tab screen does; the app's graph injects it. */
    class HostActivity : AppCompatActivity(), EnvironmentManagementLauncherOwner {
        override val environmentManagementLauncher get() = error("not opened here")

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private fun day(date: LocalDate, vararg ids: String) = SGVGroup<ListTemplateItem>(id = date.toString(),
        items = ids.mapTo(ArrayList()) { ListTemplateItem().apply { id = it; displayValue = it } })

    private fun calendarDay(date: LocalDate) = CalendarDay.from(date.year, date.monthValue - 1, date.dayOfMonth)

    @Test
    fun templateDaysAreMarkedAndTheSelectedDayListsItsItems() {
        val today = LocalDate.now()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // No document id: with no instance signed in nothing is fetched; the template comes as the repository hands it over.
        val fragment = CalendarListFragment.newInstance(null, emptyList(), null, null, false, null, null, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val template = CalendarTemplateModel().apply {
            groups = mutableListOf(day(today, "standup"), day(today.plusDays(2), "review", "retro"), day(today.plusDays(3)), SGVGroup(id = "not a date", items = mutableListOf(ListTemplateItem())))
        }

        fragment.createViewModel().setTemplate(template)
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(1, list.adapter!!.itemCount)
        val dates = CalendarListFragment::class.java.getDeclaredField("datesDecorator").apply { isAccessible = true }.get(fragment) as DatesDecorator
        // Days with items get a dot (the selected one the selection instead); an empty day and a group that names no date none.
        assertEquals(listOf(false, false, true, false), (0L..3L).map { dates.shouldDecorate(calendarDay(today.plusDays(it))) })

        fragment.createViewModel().setSelectedDate(today.plusDays(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, list.adapter!!.itemCount)
        fragment.createViewModel().setSelectedDate(today.plusDays(1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.adapter!!.itemCount)
    }

    private val server = InstanceServer(0).start()

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs in to the stub instance as SignedInStartTest does: the calendar reads the instance's client and documents. */
    private fun signIn() {
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
    }

    private fun waitFor(done: () -> Boolean) {
        for (attempt in 1..1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Robolectric draws no frames: the drawer's slide runs frame by frame, as drawing the screen runs it. */
    private fun DrawerLayout.slide() = repeat(60) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        computeScroll()
    }

    /** The list's rows, laid out (its adapter posts its rows first). */
    private fun RecyclerView.rows(): List<RecyclerView.ViewHolder> {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!! }
    }

    /**
     * The calendar tab's filter button opens the side panel with a cell per served filter, the day's
     * item count, Cancel and Apply; the sorting's search opens from its cell, and Apply reloads the calendar with the
     * typed text filter and the order picked in the search in its request.
     */
    @Test
    fun theCalendarsFilterButtonOpensItsSidePanelAndApplyReloadsTheCalendarWithThePanelsFilters() {
        val today = LocalDate.now()
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"rota","Title":"Rota","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"rota"}}}]},""" +
                """"Metadata":{"Templates":{"rota":{"Id":"rota","Name":"Crew rota","Type":"Template-Calendar"}}}}""")
        }.route("POST", "/api/now/sg/filter") {
            InstanceServer.Answer(200, """{"ServerFilters":{"FilterConditions":[{"Id":"crew","Title":"Crew","DisplayType":"TEXT_FILTER",""" +
                """"Operator":{"Id":"STARTSWITH","Placeholder":"Name starts with"}}],"ItemSortings":[{"Id":"start","Title":"Start",""" +
                """"Items":[{"Title":"Earliest first","Ascending":true},{"Title":"Latest first","Ascending":false}]}]}}""")
        }.route("POST", "/api/now/(?:v2/)?sg/document") {
            InstanceServer.Answer(200, """{"Id":"rota","Content":{"Template":{"Id":"rota","Type":"Calendar","Title":"Crew rota",""" +
                """"ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"$today","Items":[{"Id":"standup","ViewId":"card"}]}]}}}""")
        }
        signIn()
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        fun calendar() = tabs.supportFragmentManager.findFragmentById(R.id.tabs_container) as? CalendarListFragment
        fun menu() = calendar()?.view?.findViewById<Toolbar>(R.id.toolbarLayout)?.menu
        waitFor { menu()?.findItem(R.id.filterMenuItem)?.isVisible == true }

        menu()!!.performIdentifierAction(R.id.filterMenuItem, 0)
        val fragment = calendar()!!
        val drawer = fragment.requireView().requireViewById<DrawerLayout>(R.id.drawerLayout)
        drawer.slide()
        assertTrue(drawer.isDrawerOpen(GravityCompat.END))
        val panel = fragment.childFragmentManager.findFragmentByTag(FilterHostFragment.TAG)!!.requireView()
        assertEquals("1 item", panel.requireViewById<TextView>(R.id.itemsCountView).text.toString())
        assertEquals(listOf("Cancel", "Apply"), listOf(R.id.cancelButton, R.id.applyButton).map { panel.requireViewById<TextView>(it).text.toString() })
        val cells = panel.requireViewById<RecyclerView>(R.id.filterList).rows()
        assertEquals(listOf(FilterCellAdapter.TextFilterViewHolder::class.java, FilterCellAdapter.SortingViewHolder::class.java), cells.map { it.javaClass })

        // The crew is typed; the sorting's search opens and "Latest first" is picked there.
        cells[0].itemView.requireViewById<EditText>(R.id.textInput).apply { requestFocus(); setText("Ann") }
        cells[1].itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = fragment.childFragmentManager.findFragmentByTag(FilterSearchFragment.TAG)!!
        val orders = (search.childFragmentManager.findFragmentByTag("filter_value_list")!!.requireView() as RecyclerView).rows()
        assertEquals(listOf("Default", "Earliest first", "Latest first"), orders.map { it.itemView.requireViewById<CheckBox>(R.id.checkBox).text.toString() })
        orders[2].itemView.requireViewById<CheckBox>(R.id.checkBox).performClick()
        search.requireView().requireViewById<View>(R.id.backButton).performClick()
        panel.requireViewById<View>(R.id.applyButton).performClick()
        fun filtered() = server.requests.filter { it.path.endsWith("sg/document") }.map { it.body.replace(" ", "") }.firstOrNull { it.contains("Sortings") }
        waitFor { filtered() != null }
        drawer.slide()

        assertFalse(drawer.isDrawerOpen(GravityCompat.END))
        assertTrue(filtered(), filtered()!!.contains(""""Operator":"STARTSWITH","Value":["Ann"]""") &&
            filtered()!!.contains(""""Sortings":[{"Id":"start","Ascending":false}]"""))
    }

    /**
     * The calendar tab "Visits": the instance serves the filters [conditions] (by default Engineer, the reference list
     * sys_user, whose rows are Ann u1 and Bob u2; Cost, a box; and Age, a duration), and today's three visits, or one
     * once Bob's id goes with the request. Its filter button is tapped: the calendar, its drawer and the open panel are
     * handed back.
     */
    private fun openVisitsPanel(conditions: String = """[{"Id":"engineer","Title":"Engineer","DisplayType":"REFERENCE_LIST_FILTER",""" +
        """"Operator":{"Id":"IN","SearchParameter":"name","ListFilter":{"Id":"sys_user"}}},""" +
        """{"Id":"cost","Title":"Cost","DisplayType":"BOX_FILTER","Range":{"From":{"Id":">="},"To":{"Id":"<="}}},""" +
        """{"Id":"age","Title":"Age","DisplayType":"DURATION_FILTER","Range":{"From":{"Id":">=","DefaultValue":"Any"},"To":{"Id":"<=","DefaultValue":"Any"}}}]"""
    ): Triple<CalendarListFragment, DrawerLayout, View> {
        val today = LocalDate.now()
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"visits","Title":"Visits","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"visits"}}}]},""" +
                """"Metadata":{"Templates":{"visits":{"Id":"visits","Name":"Visits","Type":"Template-Calendar"}}}}""")
        }.route("POST", "/api/now/sg/filter") {
            InstanceServer.Answer(200, """{"ServerFilters":{"FilterConditions":$conditions}}""")
        }.route("POST", "/api/now/sg/filter_list") {
            InstanceServer.Answer(200, """{"List":{"Items":[{"Id":"u1","ParamId":"u1","Title":"Ann","Ordinal":1},{"Id":"u2","ParamId":"u2","Title":"Bob","Ordinal":2}]}}""")
        }.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            val visits = (if (r.body.contains("u2")) listOf("v2") else listOf("v1", "v2", "v3")).joinToString(",") { """{"Id":"$it","ViewId":"card"}""" }
            InstanceServer.Answer(200, """{"Id":"visits","Content":{"Template":{"Id":"visits","Type":"Calendar","Title":"Visits",""" +
                """"ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"$today","Items":[$visits]}]}}}""")
        }
        signIn()
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        fun calendar() = tabs.supportFragmentManager.findFragmentById(R.id.tabs_container) as? CalendarListFragment
        fun menu() = calendar()?.view?.findViewById<Toolbar>(R.id.toolbarLayout)?.menu
        waitFor { menu()?.findItem(R.id.filterMenuItem)?.isVisible == true }
        menu()!!.performIdentifierAction(R.id.filterMenuItem, 0)
        val drawer = calendar()!!.requireView().requireViewById<DrawerLayout>(R.id.drawerLayout)
        drawer.slide()
        return Triple(calendar()!!, drawer, calendar()!!.childFragmentManager.findFragmentByTag(FilterHostFragment.TAG)!!.requireView())
    }

    /** The panel's first cell (Engineer) is tapped: its search opens, and is handed back once its three rows are in. */
    private fun CalendarListFragment.openEngineerSearch(panel: View): Pair<View, RecyclerView> {
        panel.requireViewById<RecyclerView>(R.id.filterList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = childFragmentManager.findFragmentByTag(FilterSearchFragment.TAG)!!
        val rows = search.childFragmentManager.findFragmentByTag("filter_value_list")!!.requireView() as RecyclerView
        waitFor { rows.adapter!!.itemCount == 3 }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        return search.requireView() to rows
    }

    /**
     * The panel's legibility: the panel with a reference list, a box and a duration reads; the
     * reference list's search lists the rows the instance serves for its list, reads, is drawn on its own background
     * (over a colour no screen uses, none of that colour shows) and shows its back and close buttons; Bob, picked
     * there and applied, goes with the calendar's request.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSearchOfThePanelsReferenceListListsTheInstancesRowsAndThePickedOneGoesWithTheRequest() {
        val (calendar, _, panel) = openVisitsPanel()
        ScreenLegibility.assertLegible(panel)

        val (search, rows) = calendar.openEngineerSearch(panel)
        assertEquals("sys_user", server.requests.last { it.path.endsWith("sg/filter_list") }.query["ListId"])
        ScreenLegibility.assertLegible(search)
        fun View.drawnOn(color: Int) = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color); draw(Canvas(this)) }
            .run { IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) } }
        assertFalse(search.drawnOn(Color.MAGENTA).contains(Color.MAGENTA))
        assertTrue(listOf(R.id.backButton, R.id.closeButton).all { id -> search.requireViewById<View>(id).drawnOn(Color.WHITE).any { it != Color.WHITE } })
        val picks = rows.rows().map { it.itemView.requireViewById<CheckBox>(R.id.checkBox) }
        assertEquals(listOf("All", "Ann", "Bob"), picks.map { it.text.toString() })
        picks[2].performClick()
        search.requireViewById<View>(R.id.backButton).performClick()
        panel.requireViewById<View>(R.id.applyButton).performClick()
        fun filtered() = server.requests.filter { it.path.endsWith("sg/document") }.map { it.body.replace(" ", "") }.firstOrNull { it.contains("u2") }
        waitFor { filtered() != null }

        assertTrue(filtered(), filtered()!!.contains(""""Operator":"IN","Value":["u2"]"""))
    }

    /**
     * After Bob is picked in the panel's search and applied, the reopened panel shows him in
     * Engineer's cell and counts the one visit the calendar now lists.
     */
    @Test
    fun thePanelReopenedAfterApplyShowsThePickAndCountsTheReloadedItems() {
        val (calendar, drawer, panel) = openVisitsPanel()
        fun count() = panel.requireViewById<TextView>(R.id.itemsCountView).text.toString()
        assertEquals("3 items", count())

        val (search, rows) = calendar.openEngineerSearch(panel)
        rows.rows()[2].itemView.requireViewById<CheckBox>(R.id.checkBox).performClick()
        search.requireViewById<View>(R.id.backButton).performClick()
        panel.requireViewById<View>(R.id.applyButton).performClick()
        waitFor { count() == "1 item" }
        drawer.slide()
        calendar.requireView().requireViewById<Toolbar>(R.id.toolbarLayout).menu.performIdentifierAction(R.id.filterMenuItem, 0)
        drawer.slide()

        assertTrue(drawer.isDrawerOpen(GravityCompat.END))
        assertEquals("1 item", count())
        assertEquals("Bob", panel.requireViewById<RecyclerView>(R.id.filterList).rows()[0].itemView.requireViewById<TextView>(R.id.valueText).text.toString())
    }

    /**
     * The search of a reference list whose values come in the filter itself (Visit kind, no list to
     * fetch) lists those values; the one picked and applied goes with the calendar's request.
     */
    @Test
    fun theInlineValuesOfThePanelsListFilterAreListedAndThePickedOneGoesWithTheRequest() {
        val (calendar, _, panel) = openVisitsPanel("""[{"Id":"kind","Title":"Visit kind","DisplayType":"REFERENCE_LIST_FILTER","Operator":{"Id":"IN"},""" +
            """"allValues":[{"first":"Install","second":"install"},{"first":"Repair","second":"repair"}]},""" +
            """{"Id":"cost","Title":"Cost","DisplayType":"BOX_FILTER","Range":{"From":{"Id":">="},"To":{"Id":"<="}}}]""")

        val (search, rows) = calendar.openEngineerSearch(panel)
        val picks = rows.rows().map { it.itemView.requireViewById<CheckBox>(R.id.checkBox) }
        assertEquals(listOf("All", "Install", "Repair"), picks.map { it.text.toString() })
        picks[2].performClick()
        search.requireViewById<View>(R.id.backButton).performClick()
        panel.requireViewById<View>(R.id.applyButton).performClick()
        fun filtered() = server.requests.filter { it.path.endsWith("sg/document") }.map { it.body.replace(" ", "") }.firstOrNull { it.contains("repair") }
        waitFor { filtered() != null }

        assertTrue(filtered(), filtered()!!.contains(""""Operator":"IN","Value":["repair"]"""))
    }

    /** The calendar tab's list shows its rows' texts, drawn by the template's item view. */
    @Test
    fun theCalendarListsRowsShowTheirTexts() {
        val today = LocalDate.now()
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"rota","Title":"Rota","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"rota"}}}]},""" +
                """"Metadata":{"Templates":{"rota":{"Id":"rota","Name":"Crew rota","Type":"Template-Calendar"}}}}""")
        }.route("POST", "/api/now/(?:v2/)?sg/document") {
            val items = listOf("Standup", "Retro").joinToString(",") { """{"Id":"$it","ViewId":"card","Cells":[{"Id":"t","Type":"Text","Value":"$it"}]}""" }
            InstanceServer.Answer(200, """{"Id":"rota","Content":{"Template":{"Id":"rota","Type":"Calendar","Title":"Crew rota",""" +
                """"ItemViews":[{"Id":"card","RootView":{"Type":"Text","CellId":"t","TextAlignment":"Left"}}],"Groups":[{"Id":"$today","Items":[$items]}]}}}""")
        }
        signIn()
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        fun list() = (tabs.supportFragmentManager.findFragmentById(R.id.tabs_container) as? CalendarListFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list()?.adapter?.itemCount == 2 }

        val rows = list()!!.rows()
        fun View.texts(): List<String> = if (this is TextView) listOf(text.toString()).filter { isShown && it.isNotEmpty() } else (this as? android.view.ViewGroup)
            ?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } }.orEmpty()
        assertEquals(listOf(listOf("Standup"), listOf("Retro")), rows.map { it.itemView.texts() })
        assertTrue(rows.all { it.itemView.height > 0 })
    }

    /** The calendar tab's today number reads on its bar, painted in the header's colour, and in its month grid. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCalendarsTodayNumberReadsOnItsBar() {
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"rota","Title":"Rota","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"rota"}}}]},""" +
                """"Metadata":{"Templates":{"rota":{"Id":"rota","Name":"Crew rota","Type":"Template-Calendar"}}}}""")
        }.route("POST", "/api/now/(?:v2/)?sg/document") {
            InstanceServer.Answer(200, """{"Id":"rota","Content":{"Template":{"Id":"rota","Type":"Calendar","Title":"Crew rota",""" +
                """"ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"${LocalDate.now()}","Items":[{"Id":"standup","ViewId":"card"}]}]}}}""")
        }
        signIn()
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        fun bar() = (tabs.supportFragmentManager.findFragmentById(R.id.tabs_container) as? CalendarListFragment)?.view?.findViewById<Toolbar>(R.id.toolbarLayout)
        fun today() = bar()?.findViewById<TextView>(R.id.today_day_number)?.text?.toString()
        waitFor { today() in ScreenLegibility.shownTexts(bar() ?: return@waitFor false) }

        assertTrue(today()!! in ScreenLegibility.shownTexts(bar()!!))
        ScreenLegibility.assertLegible(bar()!!)
        // The month grid's today number reads on its selection circle.
        ScreenLegibility.assertLegible(tabs.requireViewById<View>(R.id.calendarView))
    }
}
