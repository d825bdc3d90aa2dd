/*
 * Opens list documents against an InstanceServer and checks what their segments, header group and
 * paging show. The document route serves list1 as an open group with the ids held in open, an
 * empty closed group and a header group with inc0. Any other id gets a form embedding two one-item
 * lists. The group route serves a group's items by itself. Each test signs in with internet on,
 * opens the list through DestinationFragmentFactory or TabsActivity, and polls the main looper
 * until rows show. Changing open changes what the next document request serves.
 */
package app.documents.di

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.document.fragment.DocumentFragment
import app.environment.EnvironmentManagementLauncherOwner
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.google.android.material.tabs.TabLayout
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import sgv.viewholder.ResultsAdapter
import stubs.instance.InstanceServer

/**
 * A list's segments show their own items, the second one (served without items) fetched when its tab
 * is selected, and a pull to refresh fetches the list again; its header group shows above them; a list scrolled to its end
 * shows its group's next page.
 */
@RunWith(RobolectricTestRunner::class)
class ListSegmentsTest {
    /**
     * Bare activity that hosts a list fragment added by hand. Asking it for the environment
     * management launcher throws.
     */
    class HostActivity : AppCompatActivity(), EnvironmentManagementLauncherOwner {
        override val environmentManagementLauncher get() = error("not opened here")

        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme is set before super.onCreate, which AppCompatActivity needs for
            // its views.
            setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /** The open incidents the list document serves. */
    @Volatile private var open = listOf("inc1", "inc2")

    /**
     * Item JSON for each id, all using view card, joined with commas to sit inside an Items array.
     * An empty list gives an empty string, and so an empty array.
     */
    private fun items(ids: List<String>) = ids.joinToString(",") { """{"Id":"$it","ViewId":"card"}""" }

    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"incidents","Title":"Incidents","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"rec1"}}}]}}""")
        }
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            val id = r.query["DocumentId"]
            // items(open) is evaluated on each request on the thread that answers it. A change
            // made by the test before a refresh is therefore served, and the field is volatile for
            // that read across threads.
            val list = """{"Id":"list1","Type":"List","Title":"Incidents","ItemViews":[{"Id":"card","RootView":{}}],"Groups":[""" +
                """{"Id":"open","Title":"Open","IsLast":true,"Items":[${items(open)}]},{"Id":"closed","Title":"Closed","Items":[]}],""" +
                """"HeaderGroup":{"Id":"pinned","Items":[${items(listOf("inc0"))}]}}"""
            // Any id other than list1, such as rec1 from the tab bar, gets a form of two list
            // templates, tasks and calls, with one item each.
            val template = if (id == "list1") list else """{"Id":"form1","Type":"Form","Title":"Incident","EmbeddedTemplates":[""" +
                """{"Template":{"Id":"tasks","Type":"List","Title":"Tasks","ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"t","IsLast":true,"Items":[${items(listOf("task1"))}]}]}},""" +
                """{"Template":{"Id":"calls","Type":"List","Title":"Calls","ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"c","IsLast":true,"Items":[${items(listOf("call1"))}]}]}}]}"""
            InstanceServer.Answer(200, """{"Id":"$id","Content":{"Template":$template}}""")
        }
        .route("POST", "/api/now/(?:v2/)?sg/group") { r ->
            // The closed group, served without items in the list, has them when asked for by itself.
            InstanceServer.Answer(200, """{"Id":"${r.query["GroupId"]}","IsLast":true,"Items":[${items(listOf("inc7", "inc8"))}]}""")
        }

    @After
    fun stop() {
        server.stop()
        // Clears the manager's private static instance by reflection so the next test starts a new
        // one.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * First gives the active network internet capability. It then stores an account with access
     * token "token" for the server's URL and makes that URL the current environment.
     */
    private fun signIn() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
    }

    /**
     * Up to 1000 rounds of idling the main looper, checking and sleeping 20 ms, so at least 20 s
     * pass before it gives up. It never fails by itself.
     */
    private fun idle(until: () -> Boolean) {
        for (attempt in 1..1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) break
            Thread.sleep(20)
        }
    }

    /**
     * Content row ids from the fragment's list adapter. A null fragment or one without a view
     * gives an empty list, and getListRecycler is only called once the view exists.
     */
    private fun listed(fragment: DocumentListFragment?) = ((fragment?.view?.let { fragment.getListRecycler() }
        ?.adapter as ResultsAdapter?)?.items.orEmpty()).filterIsInstance<ResultsAdapter.ContentItem>().map { it.sgvItem().id }

    /**
     * Depth-first search for the first view of the given class, the view itself included, or null
     * if there is none.
     */
    private fun <T : View> find(type: Class<T>, view: View): T? = if (type.isInstance(view)) type.cast(view) else (view as? ViewGroup)?.let { g ->
        (0 until g.childCount).firstNotNullOfOrNull { find(type, g.getChildAt(it)) } }

    @Test
    fun aListsSecondSegmentsTabShowsItsItemsAndAPullFetchesTheListAgain() {
        signIn()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val destination = DestinationScreen.DocumentDestinationScreen(DocumentMetadata(id = "list1", type = "Template-List"))
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader, destination) as DocumentListFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle { listed(fragment).isNotEmpty() }
        assertEquals(listOf("inc1", "inc2"), listed(fragment))
        // The header group's inc0 sits in its own recycler, not among the segment's rows.
        assertEquals(listOf("inc0"), (fragment.getHeaderRecycler().adapter as ResultsAdapter).items
            .filterIsInstance<ResultsAdapter.ContentItem>().map { it.sgvItem().id })

        val tabs = fragment.getTabLayout()
        // One tab per group, titled with the group titles in the order served.
        assertEquals(listOf("Open", "Closed"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // Selecting Closed, which was served with no items, makes the fragment ask the group route
        // for it.
        tabs.getTabAt(1)!!.select()
        idle { listed(fragment).contains("inc7") }
        assertEquals(listOf("inc7", "inc8"), listed(fragment))
        // Exactly one group request was made, and it named closed.
        assertEquals("closed", server.requests.single { it.path.endsWith("sg/group") }.query["GroupId"])

        // Back on Open, the ids to be served change to inc3 before the refresh.
        tabs.getTabAt(0)!!.select()
        open = listOf("inc3")
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, in place of a pull gesture.
        val pull = fragment.getRefreshLayout()
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle { listed(fragment) == listOf("inc3") }
        assertEquals(listOf("inc3"), listed(fragment))
        // Two document requests in all, the first load and the refresh. Switching tabs fetched no
        // document.
        assertEquals(2, server.requests.count { it.path.endsWith("sg/document") })
    }

    @Test
    fun aListScrolledToItsEndShowsItsGroupsNextPage() {
        // Here the only group is not last and carries pagination context page2.
        server.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":{"Id":"list1","Type":"List","Title":"Incidents",""" +
                """"ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"open","IsLast":false,"PaginationContext":"page2","Items":[${items(open)}]}]}}}""")
        }.route("POST", "/api/now/(?:v2/)?sg/group") { r ->
            // The page the pagination context names: page 2 is the last.
            val page = Regex(""""PaginationContext":"page(\d+)"""").find(r.body)!!.groupValues[1]
            // For page 2, the answer holds inc20 and has IsLast set to true, so the list has no
            // further page to ask for.
            InstanceServer.Answer(200, """{"Id":"${r.query["GroupId"]}","IsLast":${page == "2"},"Items":[${items(listOf("inc${page}0"))}]}""")
        }
        signIn()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val destination = DestinationScreen.DocumentDestinationScreen(DocumentMetadata(id = "list1", type = "Template-List"))
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader, destination) as DocumentListFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle { listed(fragment).isNotEmpty() }

        val list = fragment.getListRecycler()
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        // Scrolling 2000 pixels down moves past the two laid-out rows to the list's end.
        list.scrollBy(0, 2000)
        // Three rows are expected: the two first-page items, then inc20 appended.
        idle { listed(fragment).size == 3 }
        assertEquals(listOf("inc1", "inc2", "inc20"), listed(fragment))
        // Exactly one group request, for the open group, with the served pagination context in its
        // body.
        val next = server.requests.single { it.path.endsWith("sg/group") }
        assertEquals("open", next.query["GroupId"])
        assertTrue(next.body, next.body.contains(""""PaginationContext":"page2""""))
    }

    @Test
    fun aRecordsListSegmentsShowTheirItemsByTab() {
        signIn()
        val activity = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        fun document() = activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>().firstOrNull()
        // The first ViewPager anywhere under the record's view, or null before the view exists.
        fun pager() = document()?.view?.let { find(ViewPager::class.java, it) }
        // Rows of the segment whose DOCUMENT_ID argument matches the pager's current page. Index 0
        // is tasks and index 1 is calls, so page 1 reads the calls segment.
        fun shown() = document()?.childFragmentManager?.fragments.orEmpty().filterIsInstance<ListSegmentFragment>()
            .firstOrNull { it.arguments?.getString("DOCUMENT_ID") == listOf("tasks", "calls")[pager()!!.currentItem] }.let { listed(it) }
        idle { pager() != null && shown().isNotEmpty() }
        assertEquals(listOf("task1"), shown())

        // Selecting the second tab should move the pager to page 1 and show the calls segment.
        find(TabLayout::class.java, document()!!.requireView())!!.getTabAt(1)!!.select()
        idle { shown() == listOf("call1") }
        assertEquals(1 to listOf("call1"), pager()!!.currentItem to shown())
    }

    /** A row whose record the instance doesn't know shows the action's message on the tab screen. */
    @Test
    fun anUnknownRecordsRowShowsItsMessageOnTheTabScreen() {
        // The tab opens list1, and the metadata names list1 a Template-List.
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"incidents","Title":"Incidents","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"list1"}}}]},""" +
                """"Metadata":{"Templates":{"list1":{"Id":"list1","Name":"Incidents","Type":"Template-List"}}}}""")
        }.route("POST", "/api/now/(?:v2/)?sg/document") {
            // Each document request gets list1, whose only row, inc9, redirects to DocumentId gone
            // when tapped.
            InstanceServer.Answer(200, """{"Id":"list1","Content":{"Template":{"Id":"list1","Type":"List","Title":"Incidents",""" +
                """"ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"open","IsLast":true,"Items":[{"Id":"inc9","ViewId":"card",""" +
                """"Action":{"Type":"Redirection","Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"gone"}}}}]}]}}}""")
        }
        signIn()
        val activity = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The list fragment is looked up directly in the activity's fragment manager.
        fun list() = activity.supportFragmentManager.fragments.filterIsInstance<DocumentListFragment>().firstOrNull()
        idle { listed(list()).isNotEmpty() }
        // measure(0, 0) is unspecified in both directions. The layout at 1000 by 2000 then creates
        // the first row, so its sgvContainer exists to be clicked.
        list()!!.getListRecycler().run { measure(0, 0); layout(0, 0, 1000, 2000); findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(app.resources2.R.id.sgvContainer).performClick() }
        // The snackbar's text view, looked up through the whole window, or null until one is
        // shown.
        fun message() = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        idle { message() != null }
        assertEquals("The destination could not be opened.", message())
        // The message lies above the tab bar, clear of its labels.
        fun shownRect(view: View) = android.graphics.Rect().also { assertTrue(view.getGlobalVisibleRect(it)) }
        val shown = shownRect(activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_text)!!)
        // The first tab's view in the TabLayout that is the root view of the fragment tagged
        // tab_bar.
        val label = shownRect((activity.supportFragmentManager.findFragmentByTag("tab_bar")!!.requireView() as TabLayout).getTabAt(0)!!.view)
        // Rect.intersects is false only when the two rectangles share no area, so the message must
        // not cover the tab label.
        assertTrue("$shown over $label", !android.graphics.Rect.intersects(shown, label))
    }
}
