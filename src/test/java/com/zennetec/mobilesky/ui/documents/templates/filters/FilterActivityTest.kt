/*
 * Drives the filter screen end to end under Robolectric against an InstanceServer stub. Routes
 * answer the tab bar, filter, filter-list and document calls with inline JSON. signIn stores a
 * bearer token for the stub's URL and switches the environment to it, and then TabsActivity or
 * FilterActivity is built and driven through its views. Asynchronous work is pumped by idling the
 * main looper, and waitFor polls until the list or the stub's request log reaches the expected
 * state. Results reach the tab through receiveResult, after which the next sg/document body is
 * searched for the applied filter or sorting; some tests draw views into bitmaps under native
 * graphics.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import android.widget.CheckedTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.documents.di.DocumentListFragment
import app.filters.ui.FilterCellAdapter
import app.paramlist.ParamListFragment
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import android.widget.CheckBox
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.zennetec.mobilesky.ScreenLegibility
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.Operator
import com.zennetec.sdk.rest.models.application.report.documents.filters.Range
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter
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
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import sgv.viewholder.ResultsAdapter
import stubs.instance.InstanceServer
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import kotlin.math.abs

/**
 * A list tab's filter button opens its filter screen with the filters the instance serves; a reference-list
 * filter's values come from the instance, and the one picked and applied there reloads the list with it. A date or duration
 * filter's value is picked in its picker. Each cell shows its filter's title; a text filter's input its operator's placeholder.
 */
@RunWith(RobolectricTestRunner::class)
class FilterActivityTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own server,
     * started here at construction and stopped in stop().
     */
    private val server = InstanceServer(0).start()

    @After
    fun stop() {
        server.stop()
        // Sets the static field instance back to null by reflection, so that the singleton signIn
        // configured, with this test's stub URL and stored user, does not carry into the next
        // test.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs in to the stub instance as SignedInStartTest does: the values come through the session's REST client. */
    private fun signIn() {
        val serviceNow = ServiceNowManager.getInstance()
        // Drops the trailing slash so that the OAuth endpoints built below have no double slash,
        // and so that the same string keys both storeUserData and changeEnvironment.
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // A refresh-token request is only needed to build the TokenResponse; AuthState.update with
        // a null exception then records access token "token" of type Bearer as the current
        // authorized state.
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        // Switches to the stub's URL, the same one the user data was stored under just above, so
        // the session's REST calls go to the routes the test set up.
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
    }

    /**
     * Polls up to 1000 times with a 20 ms sleep, about 20 seconds in all. It idles the main looper
     * on each pass so that callbacks posted from background work run. On timeout it returns
     * without failing, leaving the assertion that follows to report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        for (attempt in 1..1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Measure specs of 0 mean UNSPECIFIED, and a 1000x2000 layout gives the first rows real
     * positions. The !! fails if the asked position was not laid out within that height.
     */
    private fun RecyclerView.row(position: Int) = apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        .findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun aListTabsFilterButtonOpensItsFiltersAndTheAppliedFilterReloadsTheList() {
        // Captured from the filter_list request's query so the test can check which list the
        // reference values were fetched from.
        var listId: String? = null
        // The tab's document is the list list1, which the instance's metadata types as a list.
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"incidents","Title":"Incidents","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"list1"}}}]},""" +
                """"Metadata":{"Templates":{"list1":{"Id":"list1","Name":"Open incidents","Type":"Template-List"}}}}""")
        }.route("POST", "/api/now/sg/filter") {
            // A single reference-list filter whose operator names cmn_location as its ListFilter.
            // That id should come back as ListId when the values are fetched.
            InstanceServer.Answer(200, """{"ServerFilters":{"FilterConditions":[{"Id":"location","Title":"Location","DisplayType":"REFERENCE_LIST_FILTER",""" +
                """"Operator":{"Id":"IN","SearchParameter":"name","ListFilter":{"Id":"cmn_location"}}}]}}""")
        }.route("POST", "/api/now/sg/filter_list") { r ->
            listId = r.query["ListId"]
            // Two values in ordinal order: row 0 is Berlin and row 1 is Paris, the one picked
            // later.
            InstanceServer.Answer(200, """{"List":{"Items":[{"Id":"loc-1","ParamId":"loc-1","Title":"Berlin","Ordinal":1},{"Id":"loc-2","ParamId":"loc-2","Title":"Paris","Ordinal":2}]}}""")
        }.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            // The instance lists the incidents at the location that the request's filter names, or all of them.
            val items = if (r.body.contains("loc-2")) """{"Id":"inc2","ViewId":"card"}""" else """{"Id":"inc1","ViewId":"card"},{"Id":"inc2","ViewId":"card"}"""
            InstanceServer.Answer(200, """{"Id":"list1","Content":{"Template":{"Id":"list1","Type":"List","Title":"Open incidents",""" +
                """"ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"open","IsLast":true,"Items":[$items]}]}}}""")
        }
        signIn()
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        // These helpers look up the fragment, adapter and menu again on each call, because they
        // are read while the tab is still loading and may not exist yet.
        fun list() = tabs.supportFragmentManager.findFragmentById(R.id.tabs_container) as? DocumentListFragment
        fun listed() = ((list()?.view?.findViewById<RecyclerView>(R.id.list)?.adapter as ResultsAdapter?)?.items.orEmpty())
            .filterIsInstance<ResultsAdapter.ContentItem>().map { it.sgvItem().id }
        fun menu() = list()?.view?.findViewById<Toolbar>(R.id.toolbar_layout)?.menu
        // Both conditions are needed before tapping: the unfiltered list has loaded (two items),
        // and the toolbar shows the filter item.
        waitFor { listed().size == 2 && menu()?.findItem(R.id.filterMenuItem)?.isVisible == true }

        // The filter button opens the filter screen with the served filter; Paris is picked from its values and applied.
        menu()!!.performIdentifierAction(R.id.filterMenuItem, 0)
        // Robolectric records the started intent instead of launching the activity, so
        // FilterActivity is built by hand from that intent.
        val started = shadowOf(tabs).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(FilterActivity::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val cells = activity.supportFragmentManager.findFragmentByTag(BackendFilterFragment.TAG)!!.childFragmentManager.findFragmentByTag("filter_list")!!
            .requireView().requireViewById<RecyclerView>(R.id.filterList)
        // The first pass creates the row. Advancing the clock lets work posted during it run, and
        // the second pass lays the row out again before its title is read.
        cells.row(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val cell = cells.row(0)
        // The cell's title is expected as the first child of the row's ViewGroup.
        assertEquals("Location", ((cell as ViewGroup).getChildAt(0) as TextView).text.toString())
        cell.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The value list is added under the filter's own id, "location", as its tag.
        val values = activity.supportFragmentManager.findFragmentByTag("location") as ParamListFragment
        val rows = values.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // The rows only appear after the filter_list call to the stub returns, so the test polls
        // rather than idling once.
        waitFor { rows.adapter!!.itemCount == 2 }
        // The ListId sent is the operator's ListFilter id from the filter answer, not the filter's
        // own id.
        assertEquals("cmn_location", listId)
        assertEquals(listOf("Berlin", "Paris"), (0..1).map { (rows.row(it) as CheckedTextView).text.toString() })
        rows.row(1).performClick()
        values.requireView().requireViewById<android.widget.Button>(R.id.applyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Apply is expected to finish the filter screen, which sets the result read on the next
        // line.
        assertTrue(activity.isFinishing)
        // Hands the finished screen's result code and intent back to the tab, which Robolectric
        // does not do by itself. This is the step that makes the tab reload the list with the
        // filter.
        shadowOf(tabs).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        waitFor { listed() == listOf("inc2") }

        assertEquals(listOf("inc2"), listed())
        // The body is also the assertion message, so a failure shows what was actually sent.
        assertTrue(server.requests.last { it.path.endsWith("sg/document") }.body, server.requests.last { it.path.endsWith("sg/document") }.body.contains("loc-2"))
    }

    /** A date filter's start time opens the time picker (injected), whose picked time goes onto the filter. */
    @Test
    fun aDateFiltersStartTimeIsPickedInTheTimePickerAndKeptOnTheFilter() {
        // The filter travels inside the intent itself, so this test sets up no routes.
        signIn()
        // Builds a fixed day at the given local hour and minute, with seconds and milliseconds
        // zeroed, so the millis compare exactly with selectedDateInLong.
        fun at(hour: Int, minute: Int) = Calendar.getInstance().apply { set(2026, Calendar.JANUARY, 5, hour, minute, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        val filter = DateFilter().apply {
            id = "opened"
            title = "Opened"
            dataType = DataType.DATE_TIME
            // Values are stored as millisecond strings. Adding and selecting 08:00 gives the cell
            // a start value whose time the picker replaces.
            addValue(at(8, 0).toString())
            selectValue(at(8, 0).toString())
        }
        // The filters are passed as a map keyed by filter id; "filters" and "incidents" are passed
        // through as given.
        val intent = FilterActivity.createIntent("filters", "incidents", RuntimeEnvironment.getApplication(),
            hashMapOf<String, CellFilter>("opened" to filter), null, false)
        val activity = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val filters = activity.supportFragmentManager.findFragmentByTag(BackendFilterFragment.TAG)!!
            .childFragmentManager.findFragmentByTag("filter_list")!!.requireView().requireViewById<RecyclerView>(R.id.filterList)
        filters.row(0).requireViewById<android.view.View>(R.id.startDate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Dialogs are looked up under their class's simple name as the fragment tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag(TimePickerFilterDialog::class.java.simpleName) as TimePickerFilterDialog
        (dialog.binding.timePickerContainer.getChildAt(0) as android.widget.TimePicker).apply { hour = 9; minute = 30 }
        dialog.binding.btnOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The activity's bundle keeps the edited filters as a Parceler-wrapped list under
        // "be_filters". Unwrapping it shows what the screen will apply.
        val kept = Parcels.unwrap<List<CellFilter>>(activity.bundle.getParcelable("be_filters")).single { it.id == "opened" }
        // Only the time changes: 08:00 becomes 09:30 on the same day, and it stays the only
        // selected value.
        assertEquals(listOf(at(9, 30)), kept.selectedDateInLong)
    }

    /** A range date filter with only its first day picked: the end time picked goes onto that day. */
    @Test
    fun aRangeDateFiltersEndTimeOnItsOnlyPickedDayIsKeptOnTheFilter() {
        signIn()
        fun at(hour: Int, minute: Int) = Calendar.getInstance().apply { set(2026, Calendar.JANUARY, 5, hour, minute, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        val filter = DateFilter().apply {
            id = "opened"
            title = "Opened"
            dataType = DataType.DATE_TIME
            // An empty Range() makes the filter a range filter while only one day is selected.
            range = Range()
            addValue(at(8, 0).toString())
            selectValue(at(8, 0).toString())
        }
        val intent = FilterActivity.createIntent("filters", "incidents", RuntimeEnvironment.getApplication(),
            hashMapOf<String, CellFilter>("opened" to filter), null, false)
        val activity = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val filters = activity.supportFragmentManager.findFragmentByTag(BackendFilterFragment.TAG)!!
            .childFragmentManager.findFragmentByTag("filter_list")!!.requireView().requireViewById<RecyclerView>(R.id.filterList)
        filters.row(0).requireViewById<android.view.View>(R.id.endDate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(TimePickerFilterDialog::class.java.simpleName) as TimePickerFilterDialog
        (dialog.binding.timePickerContainer.getChildAt(0) as android.widget.TimePicker).apply { hour = 17; minute = 45 }
        dialog.binding.btnOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val kept = Parcels.unwrap<List<CellFilter>>(activity.bundle.getParcelable("be_filters")).single { it.id == "opened" }
        // The end time lands on the single picked day: 08:00 becomes 17:45, and no second value is
        // added for the range's end.
        assertEquals(listOf(at(17, 45)), kept.selectedDateInLong)
    }

    /** A duration filter's start opens the duration picker (injected); the picked days and hours go onto the filter. */
    @Test
    fun aDurationFiltersStartIsPickedInTheDurationPickerAndKeptOnTheFilter() {
        signIn()
        // The filter has no values or range set, so the picker starts from nothing.
        val filter = DurationFilter().apply { id = "age"; title = "Age" }
        val intent = FilterActivity.createIntent("filters", "incidents", RuntimeEnvironment.getApplication(),
            hashMapOf<String, CellFilter>("age" to filter), null, false)
        val activity = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val filters = activity.supportFragmentManager.findFragmentByTag(BackendFilterFragment.TAG)!!
            .childFragmentManager.findFragmentByTag("filter_list")!!.requireView().requireViewById<RecyclerView>(R.id.filterList)
        filters.row(0).requireViewById<android.view.View>(R.id.startValue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(DurationPickerDialogFragment::class.java.simpleName) as DurationPickerDialogFragment
        // Calls the listener the way a number picker would, going from 0 to 2 days and then from 0
        // to 3 hours.
        dialog.onValueChange(dialog.nonNullBinding.dayPicker, 0, 2)
        dialog.onValueChange(dialog.nonNullBinding.hourPicker, 0, 3)
        dialog.nonNullBinding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val kept = Parcels.unwrap<List<CellFilter>>(activity.bundle.getParcelable("be_filters")).single { it.id == "age" }
        // Position 0 holds the duration as days, a space, then hours:minutes:seconds without zero
        // padding, so 2 days and 3 hours reads "2 3:0:0".
        assertEquals("2 3:0:0", kept.getSelectedItemPosition(0))
    }

    /** A text filter's cell shows its title, and its operator's placeholder as the input's hint. */
    @Test
    fun aTextFiltersCellShowsItsTitleAndItsOperatorsPlaceholderAsItsHint() {
        signIn()
        // The placeholder is set on the operator, not on the filter, and it is still expected as
        // the input's hint.
        val filter = TextFilter().apply { id = "caller"; title = "Caller"; operator = Operator(placeholder = "Name contains") }
        val intent = FilterActivity.createIntent("filters", "incidents", RuntimeEnvironment.getApplication(),
            hashMapOf<String, CellFilter>("caller" to filter), null, false)
        val activity = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val cells = activity.supportFragmentManager.findFragmentByTag(BackendFilterFragment.TAG)!!
            .childFragmentManager.findFragmentByTag("filter_list")!!.requireView().requireViewById<RecyclerView>(R.id.filterList)
        // Same two-pass layout as in the list test, with the clock advanced between the passes.
        cells.row(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val cell = cells.row(0)
        assertEquals("Caller", ((cell as ViewGroup).getChildAt(0) as TextView).text.toString())
        assertEquals("Name contains", cell.requireViewById<TextView>(R.id.textInput).hint.toString())
    }

    /**
     * The list tab "Work orders" whose instance serves [filters] (the sg/filter answer's ServerFilters): its filter
     * button is tapped; the tabs and the filter screen it started (with the started intent) are handed back.
     */
    private fun openWorkOrdersFilterScreen(filters: String): Triple<TabsActivity, android.content.Intent, FilterActivity> {
        // There is no filter_list route here. The document answer always lists wo1, whatever the
        // request, so these tests check the requests sent rather than the list's contents.
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"work","Title":"Work orders","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"wo"}}}]},""" +
                """"Metadata":{"Templates":{"wo":{"Id":"wo","Name":"Work orders","Type":"Template-List"}}}}""")
        }.route("POST", "/api/now/sg/filter") {
            InstanceServer.Answer(200, """{"ServerFilters":$filters}""")
        }.route("POST", "/api/now/(?:v2/)?sg/document") {
            InstanceServer.Answer(200, """{"Id":"wo","Content":{"Template":{"Id":"wo","Type":"List","Title":"Work orders",""" +
                """"ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"open","IsLast":true,"Items":[{"Id":"wo1","ViewId":"card"}]}]}}}""")
        }
        signIn()
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        fun menu() = (tabs.supportFragmentManager.findFragmentById(R.id.tabs_container) as? DocumentListFragment)?.view?.findViewById<Toolbar>(R.id.toolbar_layout)?.menu
        // Only the filter menu item is waited for, not the list's items.
        waitFor { menu()?.findItem(R.id.filterMenuItem)?.isVisible == true }
        menu()!!.performIdentifierAction(R.id.filterMenuItem, 0)
        val started = shadowOf(tabs).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(FilterActivity::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent is returned as well, because receiveResult needs it to hand the
        // screen's result back to the tab.
        return Triple(tabs, started.intent, activity)
    }

    /** The filter screen's cells, laid out in full (a tall list, so every cell has its row). */
    private fun FilterActivity.cells(): List<RecyclerView.ViewHolder> {
        // The same lookup path as the earlier tests: the backend filter fragment, its child
        // "filter_list", then the RecyclerView.
        val list = supportFragmentManager.findFragmentByTag(BackendFilterFragment.TAG)!!.childFragmentManager.findFragmentByTag("filter_list")!!
            .requireView().requireViewById<RecyclerView>(R.id.filterList)
        // Measure specs of 0 are UNSPECIFIED; the 10000px height leaves room for every served
        // cell, so each position gets a view holder.
        fun laidOut() = list.apply { measure(0, 0); layout(0, 0, 1000, 10000) }
        laidOut()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Lays out once more after the idle, then takes the count from the adapter. The !! fails
        // if any position has no view holder.
        return (0 until laidOut().adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!! }
    }

    /**
     * Each filter kind a list's instance serves shows in its own cell (none in the fallback
     * cell), and the text filter's input has its placeholder as its hint.
     */
    @Test
    fun eachServedFilterKindShowsInItsOwnCell() {
        // Seven filter conditions, one per display type, plus one served sorting, so eight cells
        // are expected.
        val (_, _, activity) = openWorkOrdersFilterScreen("""{"FilterConditions":[""" +
            """{"Id":"site","Title":"Site","DisplayType":"REFERENCE_LIST_FILTER","Operator":{"Id":"IN","ListFilter":{"Id":"cmn_location"}}},""" +
            """{"Id":"priority","Title":"Priority","DisplayType":"SLIDER_FILTER","Min":1,"Max":5,"Range":{"From":{"Id":">="},"To":{"Id":"<="},"SliderStepSize":1}},""" +
            """{"Id":"due","Title":"Due","DisplayType":"DATE_FILTER","DataType":"DATE_TIME","Operator":{"Id":"ON"}},""" +
            """{"Id":"cost","Title":"Cost","DisplayType":"BOX_FILTER","DataType":"CURRENCY","Range":{"From":{"Id":">="},"To":{"Id":"<="}},""" +
            """"Format":{"CurrencyCode":"USD","CurrencySymbol":"$","FormatString":"#,##0.00"}},""" +
            """{"Id":"age","Title":"Age","DisplayType":"DURATION_FILTER","Range":{"From":{"Id":">=","DefaultValue":"Any"},"To":{"Id":"<=","DefaultValue":"Any"}}},""" +
            """{"Id":"tag","Title":"Tag","DisplayType":"TEXT_FILTER","Operator":{"Id":"STARTSWITH","Placeholder":"Tag starts with"}},""" +
            """{"Id":"urgent","Title":"Urgent","DisplayType":"BOOLEAN_FILTER","Operator":{"Id":"="}}],""" +
            """"ItemSortings":[{"Id":"opened","Title":"Opened","Items":[{"Title":"Newest first","Ascending":false}]}]}""")

        val cells = activity.cells()
        // Compared as a set of classes: any extra holder class, such as a fallback cell, would
        // make the sets differ.
        assertEquals(setOf(FilterCellAdapter.ListFilterViewHolder::class.java, FilterCellAdapter.SliderFilterViewHolder::class.java,
            FilterCellAdapter.DateFilterViewHolder::class.java, FilterCellAdapter.BoxFilterViewHolder::class.java,
            FilterCellAdapter.DurationFilterViewHolder::class.java, FilterCellAdapter.TextFilterViewHolder::class.java,
            FilterCellAdapter.BooleanFilterViewHolder::class.java, FilterCellAdapter.SortingViewHolder::class.java), cells.map { it.javaClass }.toSet())
        val text = cells.single { it is FilterCellAdapter.TextFilterViewHolder }.itemView
        assertEquals("Tag starts with", text.requireViewById<TextView>(R.id.textInput).hint.toString())
    }

    /**
     * The sort cell lists the orders of the served sorting after "Default"; the order picked
     * and applied goes with the list's request (the sorting's id and direction).
     */
    @Test
    fun theSortCellListsTheServedOrdersAndThePickedOneGoesWithTheListsRequest() {
        // Only a sorting is served, with no conditions, so the sort cell is the first cell.
        val (tabs, intent, activity) = openWorkOrdersFilterScreen("""{"ItemSortings":[{"Id":"opened","Title":"Opened",""" +
            """"Items":[{"Title":"Newest first","Ascending":false},{"Title":"Oldest first","Ascending":true}]}]}""")

        activity.cells().first().itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The orders are shown in a fragment tagged "filter_sort_list", whose root view is the
        // RecyclerView itself.
        val orders = activity.supportFragmentManager.findFragmentByTag("filter_sort_list")!!.requireView() as RecyclerView
        orders.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // "Default" comes first, so the served orders sit at rows 1 and 2; row 2 is "Oldest
        // first", which is Ascending true.
        assertEquals(listOf("Default", "Newest first", "Oldest first"),
            (0 until orders.adapter!!.itemCount).map { orders.row(it).requireViewById<CheckBox>(R.id.checkBox).text.toString() })
        orders.row(2).requireViewById<CheckBox>(R.id.checkBox).performClick()
        // Back returns to the filter list, whose fragment holds the Apply button.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.findFragmentByTag(BackendFilterFragment.TAG)!!.requireView().requireViewById<android.view.View>(R.id.applyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(tabs).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // The tab's first load has no sorting; the body that mentions "opened" is the reload after
        // Apply.
        fun sorted() = server.requests.filter { it.path.endsWith("sg/document") }.map { it.body }.firstOrNull { it.contains("opened") }
        waitFor { sorted() != null }

        // Spaces are removed so the check does not depend on the JSON layout. It expects the
        // sorting's id with the picked direction, and no title.
        assertTrue(sorted().toString(), sorted().orEmpty().replace(" ", "").contains(""""Sortings":[{"Id":"opened","Ascending":true}]"""))
    }

    /**
     * The date cell's selector opens the date picker; the day picked there shows on the cell and,
     * applied, goes with the list's request.
     */
    @Test
    fun aDayPickedInTheDateCellsPickerShowsOnTheCellAndGoesWithTheListsRequest() {
        // An ON operator with no DataType, so the cell picks a day only.
        val (tabs, intent, activity) = openWorkOrdersFilterScreen("""{"FilterConditions":[{"Id":"inspected","Title":"Last inspection",""" +
            """"DisplayType":"DATE_FILTER","Operator":{"Id":"ON"}}]}""")

        activity.cells().single().itemView.requireViewById<android.view.View>(R.id.selectorView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag(MaterialDatePickerFragment::class.java.simpleName) as MaterialDatePickerFragment
        // CalendarDay months here start at 0, which is why the final check builds its LocalDate
        // with month 1.
        picker.dialogBinding.calendarView.selectedDate = CalendarDay.from(2026, 0, 5)
        picker.dialogBinding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The summary shows the picked day in year-month-day form.
        assertEquals("2026-01-05", activity.cells().single().itemView.requireViewById<TextView>(R.id.summary).text.toString())
        activity.supportFragmentManager.findFragmentByTag(BackendFilterFragment.TAG)!!.requireView().requireViewById<android.view.View>(R.id.applyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(tabs).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // Captures the single number in the Value array that follows operator ON, with spaces
        // removed first.
        fun sent() = server.requests.filter { it.path.endsWith("sg/document") }
            .firstNotNullOfOrNull { Regex(""""Operator":"ON","Value":\[(\d+)]""").find(it.body.replace(" ", ""))?.groupValues?.get(1) }
        waitFor { sent() != null }

        // The sent millis are turned into a local date in the system zone, so only the day is
        // compared, not the time of day.
        assertEquals(LocalDate.of(2026, 1, 5), Instant.ofEpochMilli(sent()!!.toLong()).atZone(ZoneId.systemDefault()).toLocalDate())
    }

    /**
     * The filter screen (toolbar, a box and a duration cell) reads, and the sort cell's orders open
     * over it on their own background: drawn over a colour no screen uses, none of that colour shows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSortCellsOrdersOpenOverTheFilterScreenOnTheirOwnBackground() {
        val (_, _, activity) = openWorkOrdersFilterScreen("""{"FilterConditions":[""" +
            """{"Id":"cost","Title":"Cost","DisplayType":"BOX_FILTER","Range":{"From":{"Id":">="},"To":{"Id":"<="}}},""" +
            """{"Id":"age","Title":"Age","DisplayType":"DURATION_FILTER","Range":{"From":{"Id":">=","DefaultValue":"Any"},"To":{"Id":"<=","DefaultValue":"Any"}}}],""" +
            """"ItemSortings":[{"Id":"opened","Title":"Opened","Items":[{"Title":"Newest first","Ascending":false}]}]}""")
        // Requests a layout and advances the clock 100 ms so that the decor view is drawn in its
        // current state, then returns it.
        fun drawn() = activity.window.decorView.apply { requestLayout(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        ScreenLegibility.assertLegible(drawn())

        activity.cells().single { it is FilterCellAdapter.SortingViewHolder }.itemView.performClick()
        drawn()
        val orders = activity.supportFragmentManager.findFragmentByTag("filter_sort_list")!!.requireView()
        // The bitmap is first filled with magenta and then the orders view is drawn over it. Any
        // magenta pixel left over is one the view did not paint.
        val shown = Bitmap.createBitmap(orders.width, orders.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA); orders.draw(Canvas(this)) }
        assertFalse(IntArray(shown.width * shown.height).also { shown.getPixels(it, 0, shown.width, 0, 0, shown.width, shown.height) }.contains(Color.MAGENTA))
    }

    /** The date cell's selector is tapped: the date picker it opens. */
    private fun FilterActivity.openDatePicker(): MaterialDatePickerFragment {
        // Uses single(), so this helper only works on screens with exactly one cell.
        cells().single().itemView.requireViewById<android.view.View>(R.id.selectorView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentByTag(MaterialDatePickerFragment::class.java.simpleName) as MaterialDatePickerFragment
    }

    /** A range date cell's picker opens with no day picked; the range picked there goes with the list's request. */
    @Test
    fun aRangePickedInTheRangeDateCellsPickerGoesWithTheListsRequest() {
        val (tabs, intent, activity) = openWorkOrdersFilterScreen("""{"FilterConditions":[{"Id":"window","Title":"Service window",""" +
            """"DisplayType":"DATE_FILTER","Range":{"From":{"Id":">="},"To":{"Id":"<="}}}]}""")

        val picker = activity.openDatePicker()
        // A range cell with nothing yet chosen must open its picker with no days selected.
        assertEquals(emptyList<CalendarDay>(), picker.dialogBinding.calendarView.selectedDates)
        picker.dialogBinding.calendarView.selectRange(CalendarDay.from(2026, 0, 5), CalendarDay.from(2026, 0, 9))
        picker.dialogBinding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Two values, the range's first and last days, in that order.
        assertEquals(listOf(LocalDate.of(2026, 1, 5), LocalDate.of(2026, 1, 9)), applyAndSendDays(tabs, intent, activity, 2))
    }

    /** The filter screen's Apply, its result handed back to the tab: the days of the tab's first list request that carries [count] of them. */
    private fun applyAndSendDays(tabs: TabsActivity, intent: android.content.Intent, activity: FilterActivity, count: Int): List<LocalDate>? {
        activity.supportFragmentManager.findFragmentByTag(BackendFilterFragment.TAG)!!.requireView().requireViewById<android.view.View>(R.id.applyButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(tabs).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // The regex only matches Value arrays holding a single number. Each request yields all
        // such values as local dates, and the first request with exactly count of them is taken.
        fun sent() = server.requests.filter { it.path.endsWith("sg/document") }.map { r -> Regex(""""Value":\[(\d+)]""").findAll(r.body.replace(" ", ""))
            .map { Instant.ofEpochMilli(it.groupValues[1].toLong()).atZone(ZoneId.systemDefault()).toLocalDate() }.toList() }.firstOrNull { it.size == count }
        waitFor { sent() != null }
        // Returns null if no request with count values arrived within the wait.
        return sent()
    }

    /**
     * Lists the view and all of its descendants depth-first, with each parent before its children.
     */
    private fun android.view.View.all(): List<android.view.View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Ranges tapped day by day on the pickers' calendars, first day first (9 -> 15) and last day first
     * (24 -> 18), each go whole with the list's request.
     */
    @Test
    fun rangesTappedInEitherOrderGoWholeWithTheListsRequest() {
        // Both conditions share the same range JSON, so the screen shows two range date cells in
        // the same order.
        val range = """"DisplayType":"DATE_FILTER","Range":{"From":{"Id":">="},"To":{"Id":"<="}}}"""
        val (tabs, intent, activity) = openWorkOrdersFilterScreen("""{"FilterConditions":[{"Id":"window","Title":"Service window",$range,""" +
            """{"Id":"warranty","Title":"Warranty",$range]}""")
        var month = CalendarDay.today()
        // Cell 0 is tapped first day first (9 then 15); cell 1 is tapped last day first (24 then
        // 18).
        for ((cell, days) in listOf(0 to listOf(9, 15), 1 to listOf(24, 18))) {
            activity.cells()[cell].itemView.requireViewById<android.view.View>(R.id.selectorView).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val picker = activity.supportFragmentManager.findFragmentByTag(MaterialDatePickerFragment::class.java.simpleName) as MaterialDatePickerFragment
            // Remembers the month the picker shows, so the expected dates are built in that month.
            month = picker.dialogBinding.calendarView.currentDate
            // The shown month's day views, tapped as a user taps them.
            val shown = picker.dialogBinding.calendarView.all().filterIsInstance<CheckedTextView>()
                .filter { it.isShown && (it.parent as android.view.View).left == ((it.parent as android.view.View).parent as android.view.View).scrollX }
            days.forEach { day -> shown.single { it.text.toString() == "$day" }.performClick() }
            picker.dialogBinding.confirmButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Both ranges must come through whole and in order: the reversed taps still give 18 before
        // 24. The month is shifted by 1 because CalendarDay months start at 0.
        assertEquals(listOf(9, 15, 18, 24).map { LocalDate.of(month.year, month.month + 1, it) }, applyAndSendDays(tabs, intent, activity, 4))
    }

    /** The list tab's filter button is drawn in a colour apart from its bar's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theListTabsFilterButtonIsDrawnApartFromItsBar() {
        // Only the tabs are used here; the filter screen is opened just to go through the same
        // setup.
        val (tabs, _, _) = openWorkOrdersFilterScreen("""{"FilterConditions":[{"Id":"tag","Title":"Tag","DisplayType":"TEXT_FILTER","Operator":{"Id":"STARTSWITH"}}]}""")

        val bar = tabs.requireViewById<Toolbar>(R.id.toolbar_layout)
        // The toolbar is drawn onto a white bitmap, so pixels it leaves untouched stay white.
        val drawn = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE); bar.draw(Canvas(this)) }
        // The button's on-screen rect is shifted by the toolbar's on-screen origin, putting it in
        // the bitmap's coordinates.
        val button = Rect().also { bar.requireViewById<android.view.View>(R.id.filterMenuItem).getGlobalVisibleRect(it) }
            .apply { Rect().also { bar.getGlobalVisibleRect(it) }.let { offset(-it.left, -it.top) } }
        // The pixel at (1,1) is taken as a sample of the bar's own colour.
        val background = drawn.getPixel(1, 1)
        // The summed channel distance can reach 765. For example, white against (60,60,60) gives
        // 585, which counts as apart because it exceeds 200.
        fun apart(c: Int) = abs(Color.red(c) - Color.red(background)) + abs(Color.green(c) - Color.green(background)) + abs(Color.blue(c) - Color.blue(background)) > 200
        assertTrue((button.left until button.right).any { x -> (button.top until button.bottom).any { y -> apart(drawn.getPixel(x, y)) } })
    }

    /** The list tab's favourite star reads on its bar, painted in the header's colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theListTabsFavoriteStarReadsOnItsBar() {
        val (tabs, _, _) = openWorkOrdersFilterScreen("""{"FilterConditions":[{"Id":"tag","Title":"Tag","DisplayType":"TEXT_FILTER","Operator":{"Id":"STARTSWITH"}}]}""")

        val bar = tabs.requireViewById<Toolbar>(R.id.toolbar_layout)
        // The cast assumes the bar's background is a plain ColorDrawable; the star icon is checked
        // against that colour.
        ScreenLegibility.assertIconReads(bar.menu.findItem(R.id.favoriteMenu).icon!!, (bar.background as ColorDrawable).color)
    }

    /** The date picker's days, Cancel and Today read: each text on one line, within its view and on the dialog. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDatePickersDaysCancelAndTodayRead() {
        val (_, _, activity) = openWorkOrdersFilterScreen("""{"FilterConditions":[{"Id":"inspected","Title":"Last inspection",""" +
            """"DisplayType":"DATE_FILTER","Operator":{"Id":"ON"}}]}""")

        val picker = activity.openDatePicker()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The shown month's days: those of the calendar's page in view.
        val days = picker.dialogBinding.calendarView.all().filterIsInstance<CheckedTextView>()
            .filter { it.isShown && (it.parent as android.view.View).left == ((it.parent as android.view.View).parent as android.view.View).scrollX }
        fun TextView.reads(): Boolean {
            val shown = Rect()
            // The view's x in the window plus its left padding gives the x where its text layout
            // starts.
            val left = IntArray(2).also { getLocationInWindow(it) }[0] + totalPaddingLeft
            // A text reads when it is shown, fits on one line within its inner width, and both
            // ends of that line fall inside the part of the view that is visible.
            return isShown && getGlobalVisibleRect(shown) && layout.lineCount == 1 && layout.getLineWidth(0) <= width - totalPaddingLeft - totalPaddingRight &&
                left + layout.getLineLeft(0) >= shown.left && left + layout.getLineRight(0) <= shown.right
        }
        // At least 28 days, the shortest month, shows the filter found a whole page rather than
        // nothing.
        assertTrue(days.size >= 28)
        // Collects the texts that fail, so the assertion message names each day or button that
        // does not read.
        assertEquals(emptyList<String>(), (days + listOf(picker.dialogBinding.cancelButton, picker.dialogBinding.todayButton)).filterNot { it.reads() }.map { it.text.toString() })
    }

    /** A date-only cell shows the day picked in its picker, and no time. */
    @Test
    fun aDateOnlyCellShowsThePickedDayAndNoTime() {
        val (_, _, activity) = openWorkOrdersFilterScreen("""{"FilterConditions":[{"Id":"commissioned","Title":"Commissioned on",""" +
            """"DisplayType":"DATE_FILTER","Operator":{"Id":"ON"}}]}""")

        val picker = activity.openDatePicker()
        picker.dialogBinding.calendarView.selectedDate = CalendarDay.from(2026, 0, 5)
        picker.dialogBinding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the title and the day are shown; a time part would add text or lengthen the day
        // string.
        assertEquals(listOf("Commissioned on", "2026-01-05"), ScreenLegibility.shownTexts(activity.cells().single().itemView))
    }
}
