/*
 * Starts an InstanceServer stub and signs in to it by storing an OAuth token and switching
 * ServiceNowManager's environment. Each test installs its own routes and opens a calendar screen
 * against them. One opens a calendar document through DestinationFragmentFactory and checks the
 * days it lists. One goes through TabsActivity, the Favorites tab and a tap on the favourite row
 * into Calendar2TemplateFragment. One drives Calendar2ViewModel directly with a template. waitFor
 * pumps the main looper while background work finishes, and stop resets the ServiceNowManager
 * singleton.
 */
package app.calendar.selection

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.environment.EnvironmentManagementLauncherOwner
import app.resources2.R
import app.safeargs.SafeArgsProvider
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import calendar.CalendarItem
import calendar2.Calendar2ViewModel
import com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.CalendarV2TemplateModel
import favorites.FavoritesFragment
import favorites.ShadowResourcesCompat
import java.time.LocalDate
import java.time.ZoneId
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.instance.InstanceServer

/**
 * A calendar document opens in the calendar screen with the days and items the instance serves for it; a
 * calendar (v2) template's events show on their days, and a calendar (v2) document opens from a tab.
 */
@RunWith(RobolectricTestRunner::class)
class Calendar2TemplateTest {
    /**
     * A bare host activity that sets an AppCompat theme before super.onCreate, as AppCompat
     * widgets need. Its environment launcher throws if anything asks for it.
     */
    class HostActivity : AppCompatActivity(), EnvironmentManagementLauncherOwner {
        override val environmentManagementLauncher get() = error("not opened here")

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val server = InstanceServer(0).start()

    @After
    fun stop() {
        server.stop()
        // Clears the private static instance field by reflection, so the singleton, now bound to
        // this test's server URL, is not reused by the next test.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs in to the stub instance as SignedInStartTest does: the calendar reads the instance's properties and client. */
    private fun signIn() {
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        // Both OAuth endpoints point at the stub. The response built from this request holds a
        // Bearer access token, which AuthState takes through update.
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        // The user data is stored under the same URL that changeEnvironment then switches to.
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
    }

    /**
     * Builds the fragment for a Template-Calendar document through the activity's fragment
     * factory, as a destination screen would; the id may be null.
     */
    private fun openCalendarDocument(activity: AppCompatActivity, id: String?) = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory,
        activity.classLoader, DestinationScreen.DocumentDestinationScreen(DocumentMetadata(id = id, type = "Template-Calendar")))

    @Test
    fun aCalendarDocumentOpensInTheCalendarScreenWithTheDaysTheInstanceServes() {
        // The group ids are ISO dates: today holds one item and the day two days ahead holds two,
        // so selecting that day lists 2 items.
        val today = LocalDate.now()
        // The calendar document's groups are its days, each with that day's items.
        server.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":{"Id":"cal","Type":"Calendar","Title":"On call",""" +
                """"ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"$today","Items":[{"Id":"standup","ViewId":"card"}]},""" +
                """{"Id":"${today.plusDays(2)}","Items":[{"Id":"review","ViewId":"card"},{"Id":"retro","ViewId":"card"}]}]}}}""")
        }
        signIn()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // With an id, the factory gives a CalendarListFragment whose safe arguments hold the id
        // under KEY_DOCUMENT_ID.
        val fragment = openCalendarDocument(activity, "calendar-doc") as CalendarListFragment
        assertEquals("calendar-doc", (fragment as SafeArgsProvider).safeArguments.getString(DestinationFragmentFactory.KEY_DOCUMENT_ID))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // At first the list shows the one item the selected day, today, holds.
        waitFor { list.adapter?.itemCount == 1 }

        assertEquals(1, list.adapter!!.itemCount)
        // Selecting the day two days ahead must list its two items once the looper has run.
        fragment.createViewModel().setSelectedDate(today.plusDays(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, list.adapter!!.itemCount)
        // The last document request names calendar-doc, so the fetch used the id passed in.
        assertEquals("calendar-doc", server.requests.last { it.path.endsWith("sg/document") }.query["DocumentId"])
    }

    /**
     * A calendar (v2) document tapped on the Favorites tab opens in its template screen on the tab (its week
     * strip composed on the window); the agenda lists the events the instance serves, and "today" goes back to today.
     */
    @Test
    @Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"])
    fun aCalendar2DocumentOpenedFromTheFavoritesTabListsTheServedEventsAndTodayGoesBackToToday() {
        val today = LocalDate.now()
        // Two events today, from 9 to 10 and from 14 to 15 local time, so the day count for today
        // is 2.
        val served = listOf(event("standup", today, 9, 10), event("review", today, 14, 15))
        // Start and end dates are sent as epoch milliseconds.
        fun Calendar2ListItem.json() = """{"Id":"$id","ViewId":"card","StartDate":$startDate,"EndDate":$endDate}"""
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"fav","Title":"Favorites","Type":"Favorites"}]},""" +
                """"Metadata":{"Templates":{"cal2-doc":{"Id":"cal2-doc","Name":"Shifts","Type":"Template-Calendar2"}}}}""")
        }
        server.route("GET", "/api/now/(?:v2/)?sg/favorite") {
            InstanceServer.Answer(200, """{"Favorites":[{"FavoriteId":"f1","DocumentId":"cal2-doc","Title":"Shifts",""" +
                """"Icon":{"IconType":"now-mobile-icons","Name":"e900"}}]}""")
        }
        // The favorite's document (its navigation) and the document itself.
        val document = """{"Id":"cal2-doc","Content":{"Template":{"Id":"cal2","Type":"Calendar2","Title":"Shifts",""" +
            """"ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"events","Items":[${served.joinToString(",") { it.json() }}]}]}}}"""
        // The favourite's navigate call and the document fetch both answer with the same document.
        server.route("GET", "/api/now/(?:v2/)?sg/favorite/navigate/f1") { InstanceServer.Answer(200, document) }
        server.route("POST", "/api/now/(?:v2/)?sg/document") { InstanceServer.Answer(200, document) }
        // The day counts of the asked span (epoch ms), from the served events.
        server.route("POST", "/api/now/sg/aggregate/daily_items_counts") { r ->
            val from = r.bodyField("StartDate")!!.toLong()
            val to = r.bodyField("EndDate")!!.toLong()
            // Counts only the events that start inside the asked span, grouped by their local
            // date; the two served events give today a count of 2.
            val counts = served.filter { it.startDate in from..to }.groupingBy { LocalDate.ofInstant(java.time.Instant.ofEpochMilli(it.startDate), ZoneId.systemDefault()) }.eachCount()
            InstanceServer.Answer(200, """{"DailyItemsCounts":[${counts.entries.joinToString(",") { (d, n) ->
                """{"DateComponent":{"Year":${d.year},"Month":${d.monthValue},"Day":${d.dayOfMonth}},"Count":$n}""" }}]}""")
        }
        // Online: the favorites are fetched from the instance.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Only the INTERNET capability is added to the active network's capabilities.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        signIn()
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        fun favorites() = tabs.supportFragmentManager.findFragmentById(R.id.tabs_container) as? FavoritesFragment
        // TabsActivity opens on its only tab, Favorites; waitFor returns once that fragment has a
        // view.
        waitFor { favorites()?.view != null }
        // The list is pulled to refresh, which fetches the instance's favorites; the one row is tapped.
        val pull = favorites()!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val list = favorites()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { list.adapter?.itemCount == 1 }
        // The RecyclerView is measured and laid out at 1080 by 1920 by hand, so it creates the
        // row's view holder; without a layout pass, findViewHolderForAdapterPosition(0) would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemContainer)!!.performClick()

        fun screen() = tabs.supportFragmentManager.fragments.filterIsInstance<Calendar2TemplateFragment>().firstOrNull()
        // Reads the agenda adapter row by row and keeps only event rows. The list is empty while
        // the template screen is not present.
        fun agendaEvents() = screen()?.let { s -> (0 until s.agendaAdapter.itemCount).mapNotNull { s.agendaAdapter.getItemAt(it) as? CalendarItem.EventItem } }.orEmpty()
        // Two event rows means both served events have arrived.
        waitFor { agendaEvents().size >= 2 }

        val fragment = screen()!!
        // The fragment's view must be attached, since the week strip is composed on the window.
        assertTrue(fragment.requireView().isAttachedToWindow)
        // The week strip (composed on the window) describes today with the day count the instance serves.
        val strip = fragment.requireView().findViewById<ViewGroup>(R.id.calendarView)!!.getChildAt(0) as RootForTest
        // Collects content descriptions depth-first from a node and all its children; a node
        // without one adds nothing.
        fun descriptions(node: SemanticsNode): List<String> =
            node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() + node.children.flatMap { descriptions(it) }
        // Today's description must end with 2 events, the count the aggregate route gives for
        // today.
        assertTrue(descriptions(strip.semanticsOwner.unmergedRootSemanticsNode).any { it.startsWith("Today") && it.endsWith("2 events") })
        assertEquals(listOf("standup" to today, "review" to today), agendaEvents().map { it.event.id to it.date })
        assertEquals("cal2-doc", server.requests.last { it.path.endsWith("sg/document") }.query["DocumentId"])
        // The selection is first moved to tomorrow, so the check below shows that the menu action
        // changed it.
        fragment.viewModel.onDateSelected(today.plusDays(1))
        // The quick action menu item must bring the selected date back to today.
        shadowOf(tabs).clickMenuItem(R.id.action_quick_action)
        assertEquals(today, fragment.viewModel.selectedDate.value)
    }

    /**
     * Pumps the main looper up to 1000 times and sleeps 20 ms between tries, about 20 seconds at
     * most. It returns without failing when the tries run out, so the assertions after it are what
     * fail.
     */
    private fun waitFor(done: () -> Boolean) {
        for (attempt in 1..1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Builds a list item on the given day from fromHour:00 to toHour:00 in the system zone, stored
     * as epoch milliseconds; 9 and 10 give a one-hour event.
     */
    private fun event(id: String, day: LocalDate, fromHour: Int, toHour: Int) = Calendar2ListItem().apply {
        this.id = id
        startDate = day.atTime(fromHour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        endDate = day.atTime(toHour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    @Test
    fun aCalendarTemplateShowsItsEventsOnTheirDay() {
        val today = LocalDate.now()
        signIn()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The calendar screen that a calendar document opens in; the app's graph injects it and hands out the view models.
        val fragment = openCalendarDocument(activity, null) as CalendarListFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The view model is asked from the fragment as owner, with the fragment's own factory.
        val viewModel = ViewModelProvider(fragment, fragment.viewModelFactory)[Calendar2ViewModel::class.java]
        // No document id: no document is fetched; the day counts around today are asked for (the stub instance has none to give).
        val loading = mutableListOf<Boolean>()
        // observeForever records every loading value without needing a lifecycle owner.
        viewModel.getLoadingData().observeForever { loading += it }
        viewModel.initLoadable(null, emptyList(), emptyList(), null, null, null)
        // The events' time span is set once the counts request is over.
        waitFor { true in loading && !loading.last() }

        // One group holds both events; the view model must place each on its own day.
        viewModel.setTemplate(CalendarV2TemplateModel().apply {
            groups = mutableListOf(SGVGroup(id = "events", items = mutableListOf(event("standup", today, 9, 10), event("review", today, 14, 15))))
        })
        // Waits until listItemsLiveData holds at least one event row.
        waitFor { viewModel.listItemsLiveData.value!!.any { it is CalendarItem.EventItem } }
        val events = viewModel.listItemsLiveData.value!!.filterIsInstance<CalendarItem.EventItem>()

        assertEquals(listOf("standup", "review"), events.map { it.event.id })
        assertEquals(listOf(today, today), events.map { it.date })
        assertTrue(viewModel.hasEventsOn(today))
        // The summary's indication for today is its event count, 2.
        assertEquals(2, viewModel.eventsSummary.value!!.getIndications()[today])
    }
}
