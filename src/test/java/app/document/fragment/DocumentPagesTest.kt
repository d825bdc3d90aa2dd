/*
 * Drives record and list screens end to end under Robolectric against an InstanceServer whose
 * routes answer the tab bar, document, writeback and attachment requests with fixed JSON. Most
 * tests first store a bearer token and make the server's URL the app's environment (signIn). They
 * then build TabsActivity or a bare host activity and poll the main looper until the wanted rows
 * appear. Rows are read back by laying a RecyclerView out at a phone's size and collecting the
 * text of every TextView beneath it. A test may re-route a request to serve its own cells, and the
 * manager singleton is cleared after each test.
 */
package app.document.fragment

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import app.cells.CellsTemplateFragment
import app.document.sections.ItemSectionsFragment
import app.document2.PhoneOptionsDialogFragment
import app.documents.di.DocumentListFragment
import app.environment.EnvironmentManagementLauncherOwner
import app.redirections.RedirectionsFragment
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.ScreenLegibility
import com.zennetec.mobilesky.ui.dynamic_menu.core.RecordTab
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import jaldanix.RedirectionDialogFragment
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import sgv.viewholder.ResultsAdapter
import stubs.instance.InstanceServer

/**
 * A record's cells, redirections and item sections pages show what the instance serves
 * for them, and a list document opens in the list screen with the items of its group. A phone cell's call option
 * hands its number to the dialer. An attachment cell lists its files. A cells page's footer action is written back.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentPagesTest {
    /**
     * Bare activity that hosts a fragment added by hand outside TabsActivity. Asking it for the
     * environment management launcher throws, so a test that reaches that launcher fails at once.
     */
    class HostActivity : AppCompatActivity(), EnvironmentManagementLauncherOwner {
        override val environmentManagementLauncher get() = error("not opened here")

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate because AppCompatActivity needs an AppCompat
            // theme for the views it inflates.
            setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Default routes: the tab bar has one Incidents tab opening document inc1, and the document
     * route answers according to the DocumentId query parameter.
     */
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"incidents","Title":"Incidents","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"inc1"}}}]}}""")
        }
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            // A record's pages are documents of their own, which each page fetches by its template's id.
            val id = r.query["DocumentId"]
            // The DocumentId picks the template. list1 is a list with one group of two items,
            // details is a cells page of two text cells, and related is a redirections page of two
            // entries. Any other id, inc1 among them, gets the form whose embedded details and
            // related templates are empty.
            val template = when (id) {
                "list1" -> """{"Id":"list1","Type":"List","Title":"Open incidents","ItemViews":[{"Id":"card","RootView":{}}],""" +
                    """"Groups":[{"Id":"open","IsLast":true,"Items":[{"Id":"inc1","ViewId":"card"},{"Id":"inc2","ViewId":"card"}]}]}"""
                "details" -> """{"Id":"details","Type":"Cells","Title":"Details","Cells":[{"Id":"c1","Type":"Text","Title":"Number","Value":"INC0001"},""" +
                    """{"Id":"c2","Type":"Text","Title":"Caller","Value":"Abel Tuter"}]}"""
                "related" -> """{"Id":"related","Type":"Redirections","Title":"Related","Redirections":[""" +
                    """{"Type":"ToDocument","Title":"Child incidents","Destination":{"DocumentId":"children"}},""" +
                    """{"Type":"ToDocument","Title":"Problems","Destination":{"DocumentId":"problems"}}]}"""
                else -> """{"Id":"form1","Type":"Form","Title":"Incident INC0001","EmbeddedTemplates":[""" +
                    """{"Template":{"Id":"details","Type":"Cells","Title":"Details","Cells":[]}},""" +
                    """{"Template":{"Id":"related","Type":"Redirections","Title":"Related","Redirections":[]}}]}"""
            }
            // The chosen template is wrapped as the document's content, with the requested id as
            // its Id.
            InstanceServer.Answer(200, """{"Id":"$id","Content":{"Template":$template}}""")
        }

    @After
    fun stop() {
        server.stop()
        // Sets the manager's private static instance field to null by reflection. The next test's
        // getInstance then builds a new manager instead of keeping this test's environment.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Stores an account holding access token "token" for the server's URL, then makes that URL the
     * current environment. Documents opened afterwards are requested from this server with that
     * token.
     */
    private fun signIn() {
        val serviceNow = ServiceNowManager.getInstance()
        // Any trailing slash is dropped, and the result keys both the stored account and the
        // environment. It also prefixes the two OAuth endpoints.
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // The token response is built from a refresh-token request with access token "token" of
        // type Bearer. AuthState.update then gives the stored state that access token.
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        // Makes the server's URL the current environment, named Dev, with the default release
        // codename.
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
    }

    /**
     * Polls up to 2000 rounds. Each round checks the condition, advances the paused main looper by
     * 16 ms and sleeps 10 ms of real time so results from other threads can arrive. That is at
     * least 20 s of sleeping before it gives up. It never fails by itself, so a timeout shows up
     * as the next assertion failing. The last idle runs whatever the final round left posted.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 2000) {
            if (until()) break
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
    }

    /**
     * Depth-first collection of the text of each TextView under a view, in child order. Other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    /** The rows a page's list shows, laid out as on a phone. */
    private fun shown(page: Fragment?, listId: Int): List<String> {
        // A null page, a page without a view or a view without that list all give an empty list,
        // which the idle conditions read as not ready.
        val list = page?.view?.findViewById<RecyclerView>(listId) ?: return emptyList()
        // Forces a measure and layout at exactly 480 by 2000 pixels so the list has bound child
        // rows to read. Rows that would fall below 2000 pixels are not created and so are not
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return texts(list)
    }

    @Test
    fun aRecordShowsItsCellsAndItsRedirections() {
        signIn()
        // setup() takes the activity through create, start, resume and visible. The tab bar
        // answered above then leads it to document inc1.
        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The record's pages are the child fragments of the first DocumentFragment in the
        // activity. Before it exists, this gives an empty list.
        fun pages() = activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>()
            .firstOrNull()?.childFragmentManager?.fragments.orEmpty()
        fun cells() = shown(pages().filterIsInstance<CellsTemplateFragment>().firstOrNull(), app.resources2.R.id.recyclerView)
        fun redirections() = shown(pages().filterIsInstance<RedirectionsFragment>().firstOrNull(), app.resources2.R.id.recyclerView)
        // Waits until both the cells page and the redirections page have rows.
        idle { cells().isNotEmpty() && redirections().isNotEmpty() }

        // containsAll checks titles and values without fixing the order or the other texts in the
        // rows. The failure message shows every text read.
        assertTrue(cells().toString(), cells().containsAll(listOf("Number", "INC0001", "Caller", "Abel Tuter")))
        // The redirections page shows exactly the two entry titles of the related template, in the
        // order served.
        assertEquals(listOf("Child incidents", "Problems"), redirections())
        // With its cells there, the page's "No data available" is gone.
        val noData = pages().filterIsInstance<CellsTemplateFragment>().first().requireView().findViewById<View>(app.resources2.R.id.noDataText)!!
        assertEquals(View.GONE, noData.visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRecordsWorkflowCellShowsItsStepsAndItsChecklistItsItems() {
        // Here details holds a workflow cell and a checklist cell. The workflow has two ordered
        // steps, one with an attachment icon URL and one with an image path. The checklist has two
        // items, and only the first is checked. Any other id gets a form embedding only details.
        server.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            val id = r.query["DocumentId"]
            val template = if (id == "details") """{"Id":"details","Type":"Cells","Title":"Details","Cells":[{"Id":"w1","Type":"Workflow",""" +
                """"Title":"Approval","WorkflowModels":[{"Icon":"/sys_attachment.do?sys_id=img-41","Label":"Requested","Order":1,"Status":"Done"},""" +
                """{"Icon":"images/icons/icon-arrow-right.png","Label":"Approved","Order":2,"Status":"Current"}]},""" +
                """{"Id":"k1","Type":"Checklist","Title":"Checks","Items":[{"Id":"i1","Title":"Backup taken","Checked":true},{"Id":"i2","Title":"Users told"}]}]}"""
            else """{"Id":"form1","Type":"Form","Title":"Incident INC0001","EmbeddedTemplates":[""" +
                """{"Template":{"Id":"details","Type":"Cells","Title":"Details","Cells":[]}}]}"""
            InstanceServer.Answer(200, """{"Id":"$id","Content":{"Template":$template}}""")
        }
        // RecordTab is started with the server and gives access to the record's DocumentFragment
        // and its activity. This test makes no signIn call of its own.
        val tab = RecordTab(server).start()
        fun cells() = shown(tab.document()?.childFragmentManager?.fragments.orEmpty().filterIsInstance<CellsTemplateFragment>().firstOrNull(),
            app.resources2.R.id.recyclerView)
        // Waits for the last checklist item, which comes after the workflow steps in the rows'
        // text order.
        idle { cells().contains("Users told") }

        assertTrue(cells().toString(), cells().containsAll(listOf("Approval", "Requested", "Approved", "Backup taken", "Users told")))
        // Lays out the whole window again so the legibility check sees the views at their final
        // sizes.
        tab.activity.window.decorView.requestLayout()
        ShadowLooper.idleMainLooper()
        ScreenLegibility.assertLegible(tab.document()!!.requireView())
        // The steps' titles stand apart: "Approved" starts a gap after "Requested" ends.
        fun title(text: String) = ArrayList<View>().also { tab.document()!!.requireView().findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
        // Each title's x position in the window: getLocationInWindow fills a two-element array
        // with x then y, and index 0 is kept.
        val (requested, approved) = listOf("Requested", "Approved").map { IntArray(2).also(title(it)::getLocationInWindow)[0] }
        // The gap is approved minus requested minus the width of Requested, and it must reach 8 dp
        // in pixels. At density 1, titles at x 10 and 120 with a width of 100 leave 10 pixels and
        // pass.
        assertTrue("$requested ${title("Requested").width} $approved", approved - requested - title("Requested").width >= 8 * tab.activity.resources.displayMetrics.density)
    }

    @Test
    fun aPhoneCellsCallOptionHandsItsNumberToTheDialer() {
        server.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            val id = r.query["DocumentId"]
            // The only cell shows 555-0100 but carries a Phone action with number 5550100.
            val template = if (id == "details") """{"Id":"details","Type":"Cells","Title":"Details","Cells":[{"Id":"c1","Type":"Text",""" +
                """"Title":"Phone","Value":"555-0100","Action":{"Type":"Phone","Phone":{"Number":"5550100","Type":"Mobile"}}}]}"""
            else """{"Id":"form1","Type":"Form","Title":"Incident INC0001","EmbeddedTemplates":[""" +
                """{"Template":{"Id":"details","Type":"Cells","Title":"Details","Cells":[]}}]}"""
            InstanceServer.Answer(200, """{"Id":"$id","Content":{"Template":$template}}""")
        }
        signIn()
        val context = RuntimeEnvironment.getApplication()
        // Registers an activity for the dial intent with tel:5550100. Without it, the package
        // manager finds no activity for that intent.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        val activity = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(context)).setup().get()
        fun cells() = activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>()
            .firstOrNull()?.childFragmentManager?.fragments.orEmpty().filterIsInstance<CellsTemplateFragment>().firstOrNull()
        idle { shown(cells(), app.resources2.R.id.recyclerView).contains("555-0100") }

        // Clicks the first row, the phone cell. Its options sheet is then expected in the cells
        // page's child fragment manager under the sheet's tag.
        cells()!!.requireView().findViewById<RecyclerView>(app.resources2.R.id.recyclerView)!!.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // The cast fails if that tag holds no fragment or a fragment of another type.
        val sheet = cells()!!.childFragmentManager.findFragmentByTag(PhoneOptionsDialogFragment.TAG) as PhoneOptionsDialogFragment
        // Runs the sheet's dial_number menu item as a tap would.
        sheet.dialog!!.findViewById<NavigationView>(app.resources2.R.id.navigation_view)!!.menu.performIdentifierAction(app.resources2.R.id.dial_number, 0)
        ShadowLooper.idleMainLooper()

        // The dial intent arrives wrapped in the EXTRA_INTENT of the intent that was started. Its
        // number is the action's 5550100, not the displayed 555-0100.
        val dial = shadowOf(context).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_DIAL to "tel:5550100", dial.action to dial.dataString)
    }

    @Test
    fun aTextCellsHtmlLinkShowsAsALink() {
        server.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            val id = r.query["DocumentId"]
            // The text cell's value is HTML with one anchor around "the article".
            val template = if (id == "details") """{"Id":"details","Type":"Cells","Title":"Details","Cells":[{"Id":"c1","Type":"Text",""" +
                """"Title":"Article","Value":"See <a href=\"https://instance.example/kb\">the article</a>"}]}"""
            else """{"Id":"form1","Type":"Form","Title":"Incident INC0001","EmbeddedTemplates":[""" +
                """{"Template":{"Id":"details","Type":"Cells","Title":"Details","Cells":[]}}]}"""
            InstanceServer.Answer(200, """{"Id":"$id","Content":{"Template":$template}}""")
        }
        signIn()
        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        fun cells() = activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>()
            .firstOrNull()?.childFragmentManager?.fragments.orEmpty().filterIsInstance<CellsTemplateFragment>().firstOrNull()
        // any plus contains is used because the row's text is the whole rendered sentence, not the
        // link text alone.
        idle { shown(cells(), app.resources2.R.id.recyclerView).any { it.contains("the article") } }

        // Exactly one view shows the link text, and single fails on none or several.
        val value = ArrayList<View>().also { cells()!!.requireView().findViewsWithText(it, "the article", View.FIND_VIEWS_WITH_TEXT) }
            .single() as TextView
        // The tags are stripped from the shown text, leaving the plain sentence.
        assertEquals("See the article", value.text.toString())
        val text = value.text as Spanned
        // The anchor must remain as at least one ClickableSpan within the text.
        assertTrue(text.getSpans(0, text.length, ClickableSpan::class.java).isNotEmpty())
    }

    @Test
    fun anAttachmentCellShowsItsFilesNames() {
        server.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            val id = r.query["DocumentId"]
            // One attachment cell with a single file, report.pdf. Its download URL points at
            // sys_attachment.do.
            val template = if (id == "details") """{"Id":"details","Type":"Cells","Title":"Details","Cells":[{"Id":"a1","Type":"Attachment",""" +
                """"Attachments":[{"Id":"att1","FileName":"report.pdf","ContentType":"application/pdf","FileSize":8,""" +
                """"DownloadUrl":{"RedirectURL":"/sys_attachment.do?sys_id=att1"}}]}]}"""
            else """{"Id":"form1","Type":"Form","Title":"Incident INC0001","EmbeddedTemplates":[""" +
                """{"Template":{"Id":"details","Type":"Cells","Title":"Details","Cells":[]}}]}"""
            InstanceServer.Answer(200, """{"Id":"$id","Content":{"Template":$template}}""")
        }.route("GET", "/sys_attachment.do") { InstanceServer.Answer(200, "%PDF-1.4") }
        signIn()
        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        fun cells() = shown(activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>().firstOrNull()
            ?.childFragmentManager?.fragments.orEmpty().filterIsInstance<CellsTemplateFragment>().firstOrNull(), app.resources2.R.id.recyclerView)
        idle { cells().contains("report.pdf") }

        assertTrue(cells().toString(), cells().contains("report.pdf"))
    }

    /** An image the loader already holds is reported loaded during the bind; the row hides the buttons its attachment doesn't allow. */
    @Test
    fun anImageLoadedAtOnceHidesTheButtonsItsAttachmentDoesNotAllow() {
        // Binding reports the image as ready at once from the memory cache, the way the loader
        // would for an image it already holds. Nothing is fetched.
        val loader = object : com.zennetec.mobilesky.utils.AttachmentHelper(null, null, null) {
            override fun bindImage(imageLoader: com.zennetec.sdk.ui.views.ImageLoader2, model: com.zennetec.sdk.rest.models.general.UrlModel?) {
                (imageLoader as com.zennetec.sdk.ui.views.NowImageView).onResourceReady(
                    android.graphics.drawable.ColorDrawable(), "", null, com.bumptech.glide.load.DataSource.MEMORY_CACHE, true)
            }
        }
        // The AppCompat theme on the context lets the row's views inflate.
        val context = android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
        // The adapter gets a click handler that does nothing, default theme colours and the loader
        // above. The holder for view type 7 is expected to be an ImageViewHolder, and the cast
        // fails otherwise.
        val holder = app.cells.AttachmentAdapter({ _, _, _ -> }, { theme.ThemeColors() }, loader)
            .onCreateViewHolder(android.widget.FrameLayout(context), 7) as app.cells.AttachmentAdapter.ImageViewHolder

        // Binds a default Attachment and AttachmentCell. With these, the edit button must end up
        // hidden.
        holder.bind(com.zennetec.sdk.rest.models.general.Attachment(), com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell())

        assertEquals(View.GONE, holder.itemView.findViewById<View>(app.resources2.R.id.editButton)!!.visibility)
    }

    @Test
    fun aRecordsItemSectionsPageShowsItsSectionsWithTheItemsTheInstanceServes() {
        server.route("POST", "/api/now/(?:v2/)?sg/document") {
            // Every document request gets a form with one Sections template. Its section tasks has
            // a card height of 72 and one item view showing text cell t.
            InstanceServer.Answer(200, """{"Id":"inc1","Content":{"Template":{"Id":"form1","Type":"Form","Title":"Incident",""" +
                """"EmbeddedTemplates":[{"Template":{"Id":"overview","Type":"Sections","Title":"Overview","Body":{"Sections":[""" +
                """{"Id":"tasks","Title":"Open tasks","CardSize":{"Height":72},"ItemViews":[{"Id":"v1","RootView":{"Type":"Text","CellId":"t","TextAlignment":"Left"}}]}]}}}]}}}""")
        }
        // The items for section tasks. The section initialize request is expected to name that
        // section, as checked at the end.
        server.sectionItems["tasks"] = listOf("""{"Id":"task1","ViewId":"v1","Cells":[{"Id":"t","Type":"Text","Value":"Reset password"}]}""")
        signIn()
        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        fun sections() = shown(activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>().firstOrNull()
            ?.childFragmentManager?.fragments.orEmpty().filterIsInstance<ItemSectionsFragment>().firstOrNull(), app.resources2.R.id.sections)
        idle { sections().contains("Reset password") }

        assertTrue(sections().toString(), sections().containsAll(listOf("Open tasks", "Reset password")))
        // The last initialize request's body must contain "tasks" in quotes, so the page asked for
        // that section by id.
        assertTrue(server.requests.last { it.path.endsWith("sg/section/initialize") }.body.contains("\"tasks\""))
    }

    @Test
    fun aCellsPagesFooterActionIsPostedAndItsRedirectionOpensTheNextRecord() {
        // The tab bar again, now with metadata. Button act1 is named Resolve and has an empty
        // parameter form, and template inc2 is named Incident.
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"incidents","Title":"Incidents","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"inc1"}}}]},"Metadata":{""" +
                """"Buttons":{"act1":{"Id":"act1","Name":"Resolve","ParamForm":{"Fields":[]}}},"Templates":{"inc2":{"Id":"inc2","Name":"Incident"}}}}""")
        }.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            val id = r.query["DocumentId"]
            // details adds a footer button whose action is a ToAction redirection to act1 behind a
            // confirmation. Other ids get a form titled INC0002 for inc2 and INC0001 for any other
            // id.
            val template = if (id == "details") """{"Id":"details","Type":"Cells","Title":"Details","Cells":[{"Id":"c1","Type":"Text",""" +
                """"Title":"Number","Value":"INC0001"}],"Footer":{"Buttons":[{"Id":"b1","Title":"Resolve","Action":{"Type":"Redirection",""" +
                """"Redirection":{"Type":"ToAction","Destination":{"ActionId":"act1"},"ConfirmationText":"Resolve this incident?",""" +
                """"ConfirmLabel":"Resolve","CancelLabel":"Cancel"}}}]}}"""
            else """{"Id":"form-$id","Type":"Form","Title":"Incident ${if (id == "inc2") "INC0002" else "INC0001"}","EmbeddedTemplates":[""" +
                """{"Template":{"Id":"details","Type":"Cells","Title":"Details","Cells":[]}}]}"""
            InstanceServer.Answer(200, """{"Id":"$id","Content":{"Template":$template}}""")
        }.route("POST", "/api/now/(?:v2/)?sg/writeback") {
            // A successful writeback redirects to document inc2, whose form title the test then
            // waits for.
            InstanceServer.Answer(200, """{"IsSuccessful":true,"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"inc2"}}}""")
        }
        signIn()
        // A device with internet: without it, ActionManager.processRedirection hands the action to the offline gate (no-network warning).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The last visible DocumentFragment, so after the redirect it is the one showing inc2.
        fun document() = activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>().lastOrNull { it.isVisible }
        fun cells() = document()?.childFragmentManager?.fragments.orEmpty().filterIsInstance<CellsTemplateFragment>().firstOrNull()
        // The footer's first child, if it is a TextView. It is null until the cells page has its
        // footer, which idle waits for.
        fun footer() = cells()?.view?.findViewById<ViewGroup>(app.resources2.R.id.footerContainer)?.getChildAt(0) as? TextView
        idle { footer() != null }

        // The footer button shows the served title before it is clicked.
        footer()!!.also { assertEquals("Resolve", it.text.toString()) }.performClick()
        fun confirmation() = cells()?.childFragmentManager?.findFragmentByTag(RedirectionDialogFragment.TAG) as? RedirectionDialogFragment
        // The click shows the confirmation dialog first; only its positive button goes on to the
        // writeback.
        idle { confirmation()?.dialog?.isShowing == true }
        (confirmation()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The visible document's toolbar title, which turns into the inc2 form's title once the
        // writeback's redirection is followed.
        fun title() = document()?.view?.findViewById<Toolbar>(app.resources2.R.id.toolbar)?.title?.toString()
        idle { title() == "Incident INC0002" }

        // The writeback request carried act1 as its ActionId query parameter.
        assertEquals("act1", server.requests.last { it.path.endsWith("sg/writeback") }.query["ActionId"])
        assertEquals("Incident INC0002", title())
    }

    @Test
    fun aListDocumentOpensInTheListScreenWithTheItemsOfItsGroup() {
        signIn()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // A destination for document list1 of type Template-List. The factory has to turn it into
        // a DocumentListFragment, or the cast fails.
        val destination = DestinationScreen.DocumentDestinationScreen(DocumentMetadata(id = "list1", type = "Template-List"))
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader, destination) as DocumentListFragment
        // commitNow attaches the fragment at once, so its view exists before the polling starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Item ids of the content rows in the list's adapter, skipping rows of other kinds. The
        // result is empty while there is no view, list or adapter.
        fun listed() = ((fragment.view?.findViewById<RecyclerView>(app.resources2.R.id.list)?.adapter as ResultsAdapter?)?.items.orEmpty())
            .filterIsInstance<ResultsAdapter.ContentItem>().map { it.sgvItem().id }
        // Up to 1000 rounds of idling the main looper, checking and sleeping 20 ms. A timeout
        // shows up only in the assertions below.
        for (attempt in 1..1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (listed().isNotEmpty()) break
            Thread.sleep(20)
        }

        assertEquals(listOf("inc1", "inc2"), listed())
        // The last document request asked for list1.
        assertEquals("list1", server.requests.last { it.path.endsWith("sg/document") }.query["DocumentId"])
    }
}
