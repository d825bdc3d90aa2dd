/*
 * Drives the app's tab screen under Robolectric against a server that each test fills with JSON
 * answers per method and path. startTabs registers the user-client answer with one tab, stores an
 * access token for the server's URL, switches the environment there and launches the tab activity;
 * openLandingPage and tapOpensDoc2 build landing-page cases on top of it. Network answers arrive
 * off the main thread, so waitFor keeps idling the main looper and sleeping until a view, dialog
 * or request appears, and findText and describedBy read the resulting view tree. Each test adds
 * its routes before starting the screen; stop() shuts the server and clears the manager singleton.
 */
package app.homepage

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.sdk.auth.AccountStorage
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer

/** The landing page, the action sheet and a screen alert reached from a tab; a link to an unknown instance. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private companion object {
        /**
         * An action whose redirection opens document doc2; the card and navigation tap tests embed
         * it as an item's Action, and tapOpensDoc2 expects that document's screen.
         */
        const val TO_DOC2 = """{"Type":"Redirection","Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"doc2"}}}"""
    }

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own server,
     * which stop() shuts afterwards.
     */
    private val server = InstanceServer(0).start()

    @After
    fun stop() {
        // Shut down after each test so its routes and recorded requests don't reach the next one.
        server.stop()
        // Clearing the static instance field makes the next test's getInstance build a new manager
        // instead of inheriting this test's account and environment.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs in on the stand-in with one tab (its JSON) and the user client's [more] members and starts the tab screen. */
    private fun startTabs(tab: String, more: String = ""): TabsActivity {
        // The pattern matches both the plain and the v2 path. The tab JSON goes inside TabBar.Tabs
        // and [more] is appended after it, so [more] must start with a comma, e.g.
        // ","Metadata":{...}.
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") { InstanceServer.Answer(200, """{"TabBar":{"Tabs":[$tab]}$more}""") }
        // The trailing slash is removed so the auth and token URIs below don't contain a double
        // slash.
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // A token response for a refresh-token grant that carries access token "token" of type
        // Bearer; AuthState.update records it so the account holds an access token without any
        // sign-in exchange.
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        val serviceNow = ServiceNowManager.getInstance()
        // Stores the sign-in under the same URL that the next line makes the current environment.
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        // setup() takes the activity through create, start and resume, so the tab fragments are
        // attached when this returns.
        return Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
    }

    /** Idles the main looper until [found] gives a value (at most 20 s). */
    private fun <T> waitFor(found: () -> T?): T? {
        // Each pass advances the main looper's clock by 16 ms, running whatever is due, and sleeps
        // 10 ms of real time so background requests can finish.
        for (i in 0 until 2000) {
            found()?.let { return it }
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // One last look after the loop; null means the caller's assertion reports the failure.
        return found()
    }

    /** The content description of this view's nearest ancestor (or itself) that has one for accessibility services. */
    private fun View.describedBy(): String? =
        generateSequence(this) { it.parent as? View }.firstNotNullOfOrNull { it.createAccessibilityNodeInfo().contentDescription }?.toString()

    /**
     * Depth-first search in child order for a shown TextView whose text equals [text] exactly;
     * isShown also requires every ancestor to be visible, so hidden copies are skipped.
     */
    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text?.toString() == text && isShown -> this
        // A view that is neither a matching TextView nor a group ends the search on that branch
        // with null.
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun theLandingPageTabShowsTheCardsOfItsCardSection() {
        // One card section whose text root view binds cell "t", so the card shows "Open
        // incidents".
        server.route("GET", "/api/now/sg/applet_launcher") {
            InstanceServer.Answer(200, """{"Id":"alp1","Header":{"Title":"Home"},"Body":{"Sections":[{"Id":"s1","Type":"Card",""" +
                """"ItemView":{"Id":"v1","RootView":{"Type":"Text","CellId":"t","TextAlignment":"Left"}},""" +
                """"Cards":[{"Id":"c1","Cells":[{"Id":"t","Type":"Text","Value":"Open incidents"}]}]}]}}""")
        }
        // An ALP tab names its landing page by AlpId, which the tab sends with the landing page
        // request.
        val activity = startTabs("""{"Id":"home","Title":"Home","Type":"ALP","AlpId":"alp1"}""")

        // The card counts as shown once the AlpFragment's view holds a visible "Open incidents".
        val card = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<adapters.AlpFragment>().firstOrNull()?.view?.findText("Open incidents") }

        assertNotNull(card)
        // The tab's AlpId must reach the server as the applet_launcher_id query parameter.
        assertEquals("alp1", server.requests.last { it.path.endsWith("sg/applet_launcher") }.query["applet_launcher_id"])
    }

    /** Serves the landing page alp1 with [sections] and opens its tab; gives the ALP fragment's view once [text] shows. */
    private fun openLandingPage(sections: String, text: String, more: String = ""): Pair<TabsActivity, View?> {
        // [sections] is spliced into the Sections array, so several sections may be passed as a
        // comma-separated list of objects.
        server.route("GET", "/api/now/sg/applet_launcher") {
            InstanceServer.Answer(200, """{"Id":"alp1","Header":{"Title":"Home"},"Body":{"Sections":[$sections]}}""")
        }
        val activity = startTabs("""{"Id":"home","Title":"Home","Type":"ALP","AlpId":"alp1"}""", more)
        // Gives back the fragment's view itself, not the text, once [text] shows in it; page is
        // null if it never does, which is why callers use page?.
        val page = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<adapters.AlpFragment>().firstOrNull()?.view?.takeIf { it.findText(text) != null } }
        return activity to page
    }

    /** A tapped card runs its action, whose redirection opens its document in the tab. */
    @Test
    fun aTappedCardOpensTheDocumentItRedirectsTo() = tapOpensDoc2("""{"Id":"s1","Type":"Card","ItemView":{"Id":"v1","RootView":{"Type":"Text","CellId":"t","TextAlignment":"Left"}},""" +
        """"Cards":[{"Id":"c1","Cells":[{"Id":"t","Type":"Text","Value":"Open incidents"}],"Action":$TO_DOC2}]}""", "Open incidents")

    /** A navigation section (Basic, vertical) lists its entries; a tapped entry runs its action. */
    @Test
    fun aTappedNavigationEntryOpensTheDocumentItRedirectsTo() = tapOpensDoc2("""{"Id":"n1","Type":"Navigation","DisplayType":"Basic",""" +
        """"Navigations":[{"Id":"e1","Title":"My requests","Action":$TO_DOC2},{"Id":"e2","Title":"Catalog"}]}""", "My requests", "Catalog")

    /** Opens the landing page with [section], whose [shown] texts show, taps the first and waits for doc2's screen. */
    private fun tapOpensDoc2(section: String, vararg shown: String) {
        // Echoes the requested DocumentId as the document's Id, so whichever document is asked for
        // comes back as a form titled "Incident INC0002".
        server.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":{"Id":"form2","Type":"Form","Title":"Incident INC0002","EmbeddedTemplates":[]}}}""")
        }
        // Online: a redirection opens its document from the instance.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        // Gives the active network the internet capability.
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { org.robolectric.Shadows.shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The extra metadata adds a template entry for doc2 to the user client answer.
        val (activity, page) = openLandingPage(section, shown[0], ""","Metadata":{"Templates":{"doc2":{"Id":"doc2","Name":"Incident"}}}""")
        // Each expected text is also the failure message, so a missing entry names itself.
        shown.forEach { assertNotNull(it, page?.findText(it)) }

        // The text view itself may have no click listener, so the tap goes to the nearest ancestor
        // that has one; first() throws if none does.
        generateSequence(page?.findText(shown[0]) as View?) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        // Waiting for the toolbar title to equal the served title proves the document was fetched
        // and rendered, not just that its fragment was created.
        val title = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<app.document.fragment.DocumentFragment>().firstOrNull()
            ?.view?.findViewById<androidx.appcompat.widget.Toolbar>(app.resources2.R.id.toolbar)?.title?.toString()?.takeIf { it == "Incident INC0002" } }
        assertEquals("Incident INC0002", title)
        // The last document request must have asked for doc2, the target of the tapped action.
        assertEquals("doc2", server.requests.last { it.path.endsWith("sg/document") }.query["DocumentId"])
    }

    @Test
    fun theLandingPageShowsTheItemsOfItsCarouselSection() {
        // A Content section lists ItemViews and Items; each item picks its view by ViewId, here
        // the text view bound to cell "t".
        val (_, page) = openLandingPage("""{"Id":"s2","Type":"Content","ItemViews":[{"Id":"v1","RootView":{"Type":"Text","CellId":"t","TextAlignment":"Left"}}],""" +
            """"Items":[{"Id":"i1","ViewId":"v1","Cells":[{"Id":"t","Type":"Text","Value":"Featured news"}]}]}""", "Featured news")

        assertNotNull(page)
    }

    /** Items of a looping carousel that change places show in their new places. */
    @Test
    fun aLoopingCarouselsItemsThatChangePlacesShowInTheirNewPlaces() {
        // Two items with the same view, i1 first, so "Featured news" is what the page waits for.
        val (_, page) = openLandingPage("""{"Id":"s2","Type":"Content","ItemViews":[{"Id":"v1","RootView":{"Type":"Text","CellId":"t","TextAlignment":"Left"}}],"Items":[""" +
            """{"Id":"i1","ViewId":"v1","Cells":[{"Id":"t","Type":"Text","Value":"Featured news"}]},""" +
            """{"Id":"i2","ViewId":"v1","Cells":[{"Id":"t","Type":"Text","Value":"Office move"}]}]}""", "Featured news")
        // The nearest RecyclerView above the item's text is the carousel, not the page's own
        // section list.
        val carousel = generateSequence(page!!.findText("Featured news") as View) { it.parent as? View }
            .first { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView
        // The page view is itself the section list, so the holder containing the carousel is the
        // carousel section's holder.
        val holder = (page as androidx.recyclerview.widget.RecyclerView).findContainingViewHolder(carousel)!!
        // Reads the holder's private sectionModel by reflection; the clone below gets the reversed
        // item list while this model keeps the old order.
        val section = app.homepage.sections.CarouselSectionViewHolder::class.java.getDeclaredField("sectionModel")
            .apply { isAccessible = true }.get(holder) as com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel

        (carousel.adapter as app.carousel.ui.CarouselAdapter).updateSection(
            (section.clone() as com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel).apply { items = section.items!!.reversed().toMutableList() })

        // After the update i2 sits at position 0, so "Office move" is expected to show.
        assertNotNull(waitFor { page.findText("Office move") })
    }

    /** Scroll positions restored into the landing page's sections are saved again with its state. */
    @Test
    fun theLandingPagesRestoredScrollPositionsAreSavedAgain() {
        val (_, page) = openLandingPage("""{"Id":"s2","Type":"Content","ItemViews":[{"Id":"v1","RootView":{"Type":"Text","CellId":"t","TextAlignment":"Left"}}],""" +
            """"Items":[{"Id":"i1","ViewId":"v1","Cells":[{"Id":"t","Type":"Text","Value":"Featured news"}]}]}""", "Featured news")
        // The page's adapter is the section adapter that saves and restores per-section scroll
        // positions.
        val adapter = (page as androidx.recyclerview.widget.RecyclerView).adapter as app.homepage.sections.HomepageSectionAdapter

        // Restores one scroll position under key "s9", an id that no section on this page has (the
        // page holds only s2).
        adapter.restoreState(android.os.Bundle().apply { putBundle("ScrollStateBundle", android.os.Bundle().apply { putParcelable("s9", android.os.Bundle()) }) })
        // Saves into a fresh bundle so only what the adapter writes can be found there.
        val saved = android.os.Bundle().also { adapter.saveState(it) }

        // "s9" is saved again although no section by that id is bound, so restored positions are
        // carried through even for sections not on screen.
        assertTrue(saved.getBundle("ScrollStateBundle")?.containsKey("s9") == true)
    }

    @Test
    fun aScoreSectionShowsTheScoreOfItsReport() {
        // The report id is the last path segment; a single_score payload of chart type score
        // carries its text ready to show.
        server.route("POST", "/api/now/v2/reporting/reports/series/r3") {
            InstanceServer.Answer(200, """{"report_id":"r3","status_code":200,"result":{"type":"single_score","payload":""" +
                """{"chart_type":"score","chart_title":"Open P1s","score_text":"42"}}}""")
        }
        // The section waits on the report's title, which shows only after the report answer is
        // read.
        val (_, page) = openLandingPage("""{"Id":"c1","Type":"Charts","Title":"Scores","ChartSectionType":"SingleScore","ChartIds":["r3"]}""", "Open P1s")

        // The score text "42" is shown as served.
        assertNotNull(page?.findText("42"))
    }

    @Test
    fun aLatestScoreSectionShowsTheScoreAndDateOfItsData() {
        // A pa_latest_score payload holds no score, only its data configuration with source pa6,
        // so a second request for the data follows.
        server.route("POST", "/api/now/v2/reporting/reports/series/r6") {
            InstanceServer.Answer(200, """{"report_id":"r6","status_code":200,"result":{"type":"single_score","payload":""" +
                """{"chart_type":"pa_latest_score","name":"MTTR","data_configurations":[{"source_id":"pa6"}]}}}""")
        }
        // The score's data, asked for with the report's id and its indicator source.
        server.route("POST", "/api/now/v2/reporting/reports/series") { r ->
            val score = if ("\"source_id\":\"pa6\"" in r.body) "17" else "0"
            // The score and the previous-date label go in the dataset's score_details.
            InstanceServer.Answer(200, """{"result":{"type":"single_score","payload":{"chart_type":"pa_latest_score","name":"MTTR",""" +
                """"datasets":[{"score_details":{"score":"$score","human_previous_date":"Dec 10"}}]}}}""")
        }
        // Waiting on "MTTR" only proves the first answer arrived; the score comes from the second
        // one.
        val (_, page) = openLandingPage("""{"Id":"c3","Type":"Charts","Title":"KPIs","ChartSectionType":"SingleScore","ChartIds":["r6"]}""", "MTTR")

        // The previous date is shown with a "From " prefix, and only after the data request
        // answers.
        assertNotNull(waitFor { page?.findText("From Dec 10") })
        // "17" is sent back only when the request body names source pa6, so seeing it proves the
        // source was passed on.
        assertNotNull(page?.findText("17"))
        // Of the requests to the id-less series path, the last one must carry the report's id r6
        // in its body.
        assertEquals("r6", server.requests.last { it.path.endsWith("reports/series") }.bodyField("report_id"))
    }

    @Test
    fun aReportSectionShowsItsStackedBarsWithTheirLegendAndAnUnknownReport() {
        // Two series stacked: the card draws its bars and a legend row (basic_legend) for each series.
        server.route("POST", "/api/now/v2/reporting/reports/series/r4") {
            // Two series, opened and closed, over three x categories; the stacked bar_type asks
            // for them in one bar per category.
            InstanceServer.Answer(200, """{"report_id":"r4","status_code":200,"result":{"type":"bar","payload":""" +
                """{"chart_title":"By priority","bar_type":"stacked","series_config":{"opened":{"y":"opened","color":"#FF0000","label":"Opened"},""" +
                """"closed":{"y":"closed","color":"#0000FF","label":"Closed"}},"series_data":[{"x":"Network","opened":"3","closed":"1"},""" +
                """{"x":"Database","opened":"5","closed":"2"},{"x":"Email","opened":"2","closed":"4"}]}}}""")
        }
        // A gauge report is a type the card can't draw, so it should show the can't-be-displayed
        // message.
        server.route("POST", "/api/now/v2/reporting/reports/series/r5") {
            InstanceServer.Answer(200, """{"report_id":"r5","status_code":200,"result":{"type":"gauge","payload":{"chart_title":"Dial"}}}""")
        }
        // Both reports share one Report section, so its cards show the stacked bars and the
        // unsupported one side by side.
        val (_, page) = openLandingPage("""{"Id":"c2","Type":"Charts","Title":"Reports","ChartSectionType":"Report","ChartIds":["r4","r5"]}""", "By priority")

        // The gauge report r5 gives this message.
        assertNotNull(page?.findText("This report can't be displayed"))
        // Legend rows use each series_config label, so "Opened" and "Closed" appear once the bars
        // are drawn.
        assertNotNull(waitFor { page?.findText("Opened") })
        assertNotNull(page?.findText("Closed"))
        // Stacked bars hold both series in one entry per category, so the chart counts 3 entries;
        // separate series would have counted 3 × 2 = 6.
        assertEquals(3, page?.findViewById<com.github.mikephil.charting.charts.BarChart>(app.resources2.R.id.bar_chart)?.data?.entryCount)
    }

    /** A one-series bar report whose JSON names no bar type draws its bars on its Report card. */
    @Test
    fun aOneSeriesBarReportWithoutATypeDrawsItsBarsOnItsCard() {
        // One series named "count" over three quarters, with no bar_type given.
        server.route("POST", "/api/now/v2/reporting/reports/series/r7") {
            InstanceServer.Answer(200, """{"report_id":"r7","status_code":200,"result":{"type":"bar","payload":{"chart_title":"Laptops ordered",""" +
                """"series_config":{"count":{"y":"count","color":"#00AA00","label":"Laptops"}},""" +
                """"series_data":[{"x":"Q1","count":"8"},{"x":"Q2","count":"13"},{"x":"Q3","count":"5"}]}}}""")
        }
        val (_, page) = openLandingPage("""{"Id":"c4","Type":"Charts","Title":"Orders","ChartSectionType":"Report","ChartIds":["r7"]}""", "Laptops ordered")

        // Waits for the chart's first data set, which exists only once the report answer is drawn.
        val bars = waitFor { page?.findViewById<com.github.mikephil.charting.charts.BarChart>(app.resources2.R.id.bar_chart)?.data?.dataSets?.firstOrNull() }
        // Each bar's y is its series_data string read as a number, in category order: "8", "13",
        // "5" give 8f, 13f, 5f.
        assertEquals(listOf(8f, 13f, 5f), (0 until bars!!.entryCount).map { bars.getEntryForIndex(it).y })
    }

    /** A navigation section's entries drawn with their image (cards and a vertical list) or icon, and the carousel's image campaign, show. */
    @Test
    // Room for the four sections; the icon's font read as the favorites list reads it.
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp", shadows = [favorites.ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"])
    fun imageAndIconNavigationEntriesAndAnImageCampaignShow() {
        // Four sections: an image carousel item drawn Over, a horizontal and a default image
        // navigation, and a horizontal icon navigation; waiting on "Tablets" waits for the last
        // one.
        val (_, page) = openLandingPage("""{"Id":"s2","Type":"Content","ItemViews":[{"Id":"v1","RootView":{"Type":"MediaImage","CellId":"img",""" +
            """"DisplayType":"Over","TitleCellId":"t"}}],"Items":[{"Id":"i1","ViewId":"v1","Cells":[{"Id":"t","Type":"Text","Value":"Spring sale"}]}]},""" +
            """{"Id":"n1","Type":"Navigation","DisplayType":"Image","Orientation":"Horizontal","Navigations":[{"Id":"e1","Title":"Laptops"}]},""" +
            """{"Id":"n2","Type":"Navigation","DisplayType":"Image","Navigations":[{"Id":"e2","Title":"Phones"}]},""" +
            """{"Id":"n3","Type":"Navigation","DisplayType":"Icon","Orientation":"Horizontal","Navigations":[{"Id":"e3","Title":"Tablets"}]}""", "Tablets")

        // With the last section shown, the carousel's title and both image navigations must show
        // too.
        listOf("Spring sale", "Laptops", "Phones").forEach { assertNotNull(it, page?.findText(it)) }
    }

    /** The card, navigation and chart sections show their titles above their contents. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // room for the three sections
    fun theLandingPagesSectionsShowTheirTitles() {
        // The chart section's score title arrives only after this report is fetched, so the page
        // waits on it.
        server.route("POST", "/api/now/v2/reporting/reports/series/r3") {
            InstanceServer.Answer(200, """{"report_id":"r3","status_code":200,"result":{"type":"single_score","payload":""" +
                """{"chart_type":"score","chart_title":"Open P1s","score_text":"42"}}}""")
        }
        // Three titled sections of different kinds: card, navigation and charts.
        val (_, page) = openLandingPage("""{"Id":"s1","Type":"Card","Title":"Open work","ItemView":{"Id":"v1","RootView":{"Type":"Text","CellId":"t",""" +
            """"TextAlignment":"Left"}},"Cards":[{"Id":"c1","Cells":[{"Id":"t","Type":"Text","Value":"Open incidents"}]}]},""" +
            """{"Id":"n1","Type":"Navigation","Title":"Shortcuts","DisplayType":"Basic","Navigations":[{"Id":"e1","Title":"My requests"}]},""" +
            """{"Id":"c2","Type":"Charts","Title":"Key numbers","ChartSectionType":"SingleScore","ChartIds":["r3"]}""", "Open P1s")

        // Each section title must be shown, with the title as the failure message.
        listOf("Open work", "Shortcuts", "Key numbers").forEach { assertNotNull(it, page?.findText(it)) }
    }

    @Test
    fun aVisualizationSectionDrawsItsPieWithItsTitle() {
        // The definition names the pie type, its title and one metric grouped by the "state"
        // field.
        server.route("POST", "/api/now/sg/visualization") {
            InstanceServer.Answer(200, """{"visualizations":{"viz1":{"id":"rec1","visualizationId":"viz1","type":"pie",""" +
                """"properties":{"headerTitle":"Incidents by state","dataSources":[{"id":"ds1","label":"Incidents"}],""" +
                """"metrics":[{"id":"m1","dataSource":"ds1","axisId":"primary"}],"groupBy":[{"groupBy":[{"groupByField":"state","dataSource":"ds1"}]}]}}}}""")
        }
        // Rows after the header pair a state id with its value; the groupBy metadata maps id "1"
        // to "Open" and "2" to "Closed".
        server.route("POST", "/api/now/sg/visualization/data") {
            InstanceServer.Answer(200, """{"resultList":[{"response":{"data":[["state","value"],["1","30"],["2","90"]],"metadata":{""" +
                """"format":{"unitFormat":"{0}"},"groupBy":[{"id":"state","elements":[{"id":"1","label":"Open"},{"id":"2","label":"Closed"}]}]}}}]}""")
        }
        // The section is found once the visualization's header title shows.
        val (_, page) = openLandingPage("""{"Id":"d1","Type":"DataVisualization","ChartSectionType":"DataVisualizationChart","ChartIds":["viz1"]}""", "Incidents by state")

        // The pie is drawn in the donutChart view.
        val pie = page?.findViewById<com.github.mikephil.charting.charts.PieChart>(app.resources2.R.id.donutChart)?.data?.dataSet!!
        // Slice labels come from the groupBy metadata, not the raw ids, in row order: "1" →
        // "Open", "2" → "Closed".
        assertEquals(listOf("Open", "Closed"), (0 until pie.entryCount).map { pie.getEntryForIndex(it).label })
        // Its card is described to accessibility services (ChartAccessibilityDelegate).
        assertEquals("Pie chart", page!!.findViewById<View>(app.resources2.R.id.donutChart)!!.describedBy())
    }

    @Test
    fun aSingleScoreVisualizationSectionShowsItsScoreWithItsTitle() {
        server.route("POST", "/api/now/sg/visualization") {
            // A single_score visualization with a title and one metric, and no grouping.
            InstanceServer.Answer(200, """{"visualizations":{"viz2":{"id":"rec2","visualizationId":"viz2","type":"single_score",""" +
                """"properties":{"headerTitle":"Open P1 incidents","dataSources":[{"id":"ds1","label":"Incidents"}],""" +
                """"metrics":[{"id":"m1","dataSource":"ds1","axisId":"primary"}]}}}}""")
        }
        // One value, "42", formatted by "{0}%", where {0} takes the value, giving "42%".
        server.route("POST", "/api/now/sg/visualization/data") {
            InstanceServer.Answer(200, """{"resultList":[{"response":{"data":[["value"],["42"]],""" +
                """"metadata":{"type":"single_score","format":{"unitFormat":"{0}%"}}}}]}""")
        }
        // The section is found once the visualization's header title shows.
        val (_, page) = openLandingPage("""{"Id":"d2","Type":"DataVisualization","ChartSectionType":"DataVisualizationSingleScore","ChartIds":["viz2"]}""", "Open P1 incidents")

        // Its card is described with its title and score (ScoreAccessibilityDelegate).
        val description = page?.findText("42%")?.describedBy()
        // The card's accessibility description must start with the title and include the formatted
        // score.
        assertTrue("$description", description!!.startsWith("Open P1 incidents") && "42%" in description)
    }

    @Test
    fun aMediaSectionsVideoPlaysFullScreen() {
        // The video's address is given as the media's RedirectURL.
        val (activity, page) = openLandingPage("""{"Id":"m1","Type":"Media","HeadLine":"Welcome",""" +
            """"Media":{"Type":"Video","Url":{"RedirectURL":"https://videos.example.com/intro.mp4"}}}""", "Welcome")
        // Waits until the player view is shown, not just inflated.
        val video = waitFor { page?.findViewById<com.zennetec.sdk.ui.videoplayer.SuperVideoView>(app.resources2.R.id.superVideoView)?.takeIf { it.isShown } }!!

        // Tapping play should start the full-screen player rather than play inline.
        video.controlsBinding.playButton.performClick()

        // Robolectric records started activities instead of launching them; this takes the most
        // recent one.
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(com.zennetec.sdk.ui.videoplayer.FullScreenVideoActivity::class.java.name, started?.component?.className)
        // The video URL travels to the full-screen screen in the "video_url" extra.
        assertEquals("https://videos.example.com/intro.mp4", started?.getStringExtra("video_url"))
        // Builds the full-screen activity from the recorded intent to check that it hands the URL
        // to its own player.
        val screen = Robolectric.buildActivity(com.zennetec.sdk.ui.videoplayer.FullScreenVideoActivity::class.java, started).setup().get()
        assertEquals("https://videos.example.com/intro.mp4", screen.binding.videoView.videoUrl)
    }

    /** A media section's button whose theme writes white text shows it white, not in the primary colour. */
    @Test
    fun aMediaSectionsButtonThemedWhiteShowsWhiteText() {
        // The theme gives the button's text colour as #FFFFFF.
        val (_, page) = openLandingPage("""{"Id":"m1","Type":"Media","HeadLine":"Welcome",""" +
            """"Button":{"Id":"b1","Title":"Read more","Theme":{"TextColor":"#FFFFFF"}}}""", "Read more")
        val button = page!!.findText("Read more")!!
        // currentTextColor is the colour actually applied, which must be the theme's white.
        assertEquals(android.graphics.Color.WHITE, button.currentTextColor)
    }

    /**
     * The carousel's video campaign plays full screen, its title and subtitle fit in the carousel's item height, and
     * an item whose view is unknown gets neither a page nor a dot.
     */
    @Test
    fun theCarouselsVideoCampaignPlaysFullScreen() {
        // Four items: a video, an image drawn Over, a plain image and an item whose ViewId
        // "unknown" matches no item view.
        val (activity, page) = openLandingPage("""{"Id":"s3","Type":"Content","Title":"This week","ItemViews":[""" +
            """{"Id":"vid","RootView":{"Type":"MediaVideo","CellId":"u","TitleCellId":"t","SubtitleCellId":"s"}},""" +
            """{"Id":"img","RootView":{"Type":"MediaImage","CellId":"i","DisplayType":"Over","TitleCellId":"t"}},""" +
            """{"Id":"plain","RootView":{"Type":"MediaImage","CellId":"i","TitleCellId":"t"}}],"Items":[""" +
            """{"Id":"i1","ViewId":"vid","Cells":[{"Id":"u","Type":"Text","Value":"https://videos.example.com/welcome.mp4"},""" +
            """{"Id":"t","Type":"Text","Value":"Welcome aboard"},{"Id":"s","Type":"Text","Value":"Your first week"}]},""" +
            """{"Id":"i2","ViewId":"img","Cells":[{"Id":"t","Type":"Text","Value":"Spring sale"}]},""" +
            """{"Id":"i3","ViewId":"plain","Cells":[{"Id":"t","Type":"Text","Value":"New laptops"}]},""" +
            """{"Id":"i4","ViewId":"unknown","Cells":[]}]}""", "Welcome aboard")
        // The subtitle of the video item, found once the page shows that item's title.
        val subtitle = page!!.findText("Your first week")!!
        // The card is the subtitle's direct parent, whose height is compared with the carousel's.
        val card = subtitle.parent as View
        // The carousel takes the item height it measured on the next layout pass (as an image's load asks for one).
        val carousel = generateSequence(card) { it.parent as? View }.first { it is androidx.recyclerview.widget.RecyclerView }
        // Forces the layout pass in which the carousel applies the item height it measured.
        carousel.requestLayout()
        // Passes once the card is exactly as tall as the carousel's layout height.
        assertNotNull(waitFor { card.takeIf { it.height == carousel.layoutParams.height } })

        // The subtitle is neither cut short nor pushed below the card.
        assertTrue("${subtitle.height} < ${subtitle.layout.height}", subtitle.height >= subtitle.layout.height && subtitle.bottom <= card.height)
        // Four items minus the one with an unknown view leaves 3 pages, so the indicator shows 3
        // dots.
        assertEquals(3, page.findViewById<com.rd.PageIndicatorView>(app.resources2.R.id.pageIndicatorView)!!.count)
        // The card's player uses super_video_view, a different id from the media section's player.
        card.findViewById<com.zennetec.sdk.ui.videoplayer.SuperVideoView>(app.resources2.R.id.super_video_view)!!.controlsBinding.playButton.performClick()
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(com.zennetec.sdk.ui.videoplayer.FullScreenVideoActivity::class.java.name, started?.component?.className)
        // The campaign's URL comes from the item's "u" cell.
        assertEquals("https://videos.example.com/welcome.mp4", started?.getStringExtra("video_url"))
    }

    /** In an "Over" carousel a plain image's subtitle shows whole; the video page's first state opens nothing, its play opens it full screen. */
    @Test
    fun theCarouselsVideoOpensOnlyOnPlayAndAPlainImagesSubtitleShowsWhole() {
        // DisplayType Over is set on the whole section; the plain image item shows both title and
        // subtitle.
        val (activity, page) = openLandingPage("""{"Id":"s3","Type":"Content","DisplayType":"Over","Title":"This week","ItemViews":[""" +
            """{"Id":"plain","RootView":{"Type":"MediaImage","CellId":"i","TitleCellId":"t","SubtitleCellId":"s"}},""" +
            """{"Id":"vid","RootView":{"Type":"MediaVideo","CellId":"u","TitleCellId":"t"}}],"Items":[""" +
            """{"Id":"i1","ViewId":"plain","Cells":[{"Id":"t","Type":"Text","Value":"New laptops"},{"Id":"s","Type":"Text","Value":"Order yours"}]},""" +
            """{"Id":"i2","ViewId":"vid","Cells":[{"Id":"u","Type":"Text","Value":"https://videos.example.com/welcome.mp4"},""" +
            """{"Id":"t","Type":"Text","Value":"Welcome aboard"}]}]}""", "Order yours")
        // The page is found once the subtitle shows.
        val subtitle = page!!.findText("Order yours")!!
        // The nearest RecyclerView above the subtitle is the carousel.
        val carousel = generateSequence(subtitle as View) { it.parent as? View }.first { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView
        carousel.requestLayout()
        // Laid out means a positive height that equals its layout height with no layout pending,
        // so bounds read below are final.
        assertNotNull(waitFor { carousel.takeIf { it.height > 0 && it.height == it.layoutParams.height && !it.isLayoutRequested } })
        val shown = android.graphics.Rect()
        // The visible part of the subtitle in window coordinates, cut by any clipping ancestor.
        subtitle.getGlobalVisibleRect(shown)
        // An equal visible height means no part of the subtitle is clipped.
        assertEquals(subtitle.height, shown.height())

        // Position 1 is the video item.
        carousel.scrollToPosition(1)
        // Waits until the video item's player is shown after the scroll.
        val video = waitFor { page.findViewById<com.zennetec.sdk.ui.videoplayer.SuperVideoView>(app.resources2.R.id.super_video_view)?.takeIf { it.isShown } }!!
        // A card without a subtitle is described by its title alone.
        assertNotNull(generateSequence(video as View) { it.parent as? View }.firstOrNull { it.contentDescription == "Welcome aboard" })
        // The player's page reports its first state as it loads.
        val bridge = org.robolectric.Shadows.shadowOf(video.videoWebView).getJavascriptInterface("player")
        // Invokes the bridge's onState method by reflection with "unstarted", as the player's page
        // would on load.
        bridge.javaClass.getDeclaredMethod("onState", String::class.java).apply { isAccessible = true }.invoke(bridge, "unstarted")
        // Runs anything the state report posted to the main thread.
        ShadowLooper.idleMainLooper()
        // Reporting a state alone must not open the full-screen player.
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
        video.controlsBinding.playButton.performClick()
        // Only the tap on play starts the full-screen activity.
        assertEquals(com.zennetec.sdk.ui.videoplayer.FullScreenVideoActivity::class.java.name, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aDocumentsScreenAlertFetchedFromTheInstanceShowsInItsDialog() {
        // An empty ScreenAlertRedirection is enough to make the document screen fetch its alert.
        server.route("POST", "/api/now/(?:v2/)?sg/document") {
            InstanceServer.Answer(200, """{"Id":"doc1","Content":{"Template":{"Id":"form1","Type":"Form","Title":"Incident",""" +
                """"EmbeddedTemplates":[],"ScreenAlertRedirection":{}}}}""")
        }
        // The alert has a message, a primary button and a dismiss button.
        server.route("POST", "/api/now/sg/alert") {
            InstanceServer.Answer(200, """{"Alert":{"Name":"Outage","Message":"Email is down",""" +
                """"PrimaryButton":{"Title":"Details"},"DismissButton":{"Title":"Close"}}}""")
        }
        // A Screen tab opens the document named in its redirection, here doc1.
        val activity = startTabs("""{"Id":"incidents","Title":"Incidents","Type":"Screen","Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"doc1"}}}""")

        // The alert dialog is a child of the document fragment; the dialog is taken only once it
        // is showing.
        val alert = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<app.document.fragment.DocumentFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<app.dialogs.ScreenAlertDialog>()?.firstOrNull()
                ?.dialog?.takeIf { it.isShowing } as androidx.appcompat.app.AlertDialog?
        }

        // The message sits in the platform AlertDialog's message view.
        assertEquals("Email is down", alert?.findViewById<TextView>(android.R.id.message)?.text?.toString())
        // The primary button is the dialog's positive button.
        assertEquals("Details", alert?.getButton(android.content.DialogInterface.BUTTON_POSITIVE)?.text?.toString())
    }

    /** A screen alert served without a primary button shows in its dialog too, with its message and its dismiss button. */
    @Test
    fun aScreenAlertWithoutAPrimaryButtonShowsInItsDialog() {
        // Same document as the test above; only the alert differs.
        server.route("POST", "/api/now/(?:v2/)?sg/document") {
            InstanceServer.Answer(200, """{"Id":"doc1","Content":{"Template":{"Id":"form1","Type":"Form","Title":"Incident",""" +
                """"EmbeddedTemplates":[],"ScreenAlertRedirection":{}}}}""")
        }
        server.route("POST", "/api/now/sg/alert") {
            // The alert has no PrimaryButton, only its dismiss button.
            InstanceServer.Answer(200, """{"Alert":{"Name":"Outage","Message":"Email is down","DismissButton":{"Title":"Close"}}}""")
        }
        val activity = startTabs("""{"Id":"incidents","Title":"Incidents","Type":"Screen","Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"doc1"}}}""")

        // The dialog must still be created and shown without a primary button.
        val alert = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<app.document.fragment.DocumentFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<app.dialogs.ScreenAlertDialog>()?.firstOrNull()
                ?.dialog?.takeIf { it.isShowing } as androidx.appcompat.app.AlertDialog?
        }

        assertEquals("Email is down", alert?.findViewById<TextView>(android.R.id.message)?.text?.toString())
        // The dismiss button is the dialog's negative button.
        assertEquals("Close", alert?.getButton(android.content.DialogInterface.BUTTON_NEGATIVE)?.text?.toString())
    }

    /** A record header's items button opens the action sheet with its shown buttons; the chosen one is posted to the instance. */
    @Test
    fun theRecordHeadersItemsButtonOpensTheActionSheetAndPostsTheChosenAction() {
        // The header's button cell "more" lists three menu items, each pointing to a button: b1 is
        // hidden, b2 redirects to action act1, b3 has no action.
        server.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":{"Id":"form1","Type":"Form","Title":"Incident",""" +
                """"EmbeddedTemplates":[],"ActionHeader":{"ItemView":{"Id":"h","RootView":{"Type":"Button","CellId":"more",""" +
                """"ContextMenu":{"MenuItems":[{"Id":"m1"},{"Id":"m2"},{"Id":"m3"}]}}},"Cells":[{"Id":"more","Type":"Button","Value":"More"},""" +
                """{"Id":"m1","Type":"Button","ButtonId":"b1"},{"Id":"m2","Type":"Button","ButtonId":"b2"},{"Id":"m3","Type":"Button","ButtonId":"b3"}],""" +
                """"Buttons":[{"Id":"b1","Title":"Reassign","Hidden":true},{"Id":"b2","Title":"Resolve","Action":{"Type":"Redirection",""" +
                """"Redirection":{"Type":"ToAction","Destination":{"ActionId":"act1"}}}},{"Id":"b3","Title":"Close"}]}}}}""")
        }
        // The writeback that posts an action answers success.
        server.route("POST", "/api/now/(?:v2/)?sg/writeback") { InstanceServer.Answer(200, """{"IsSuccessful":true}""") }
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        // Gives the active network the internet capability.
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { org.robolectric.Shadows.shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The metadata defines act1 with an empty parameter form.
        val activity = startTabs("""{"Id":"incidents","Title":"Incidents","Type":"Screen","Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"doc1"}}}""",
            ""","Metadata":{"Buttons":{"act1":{"Id":"act1","Name":"Resolve","ParamForm":{"Fields":[]}}}}""")
        // Waits until the document fragment is resumed, so its view and child fragment manager are
        // in use.
        val document = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<app.document.fragment.DocumentFragment>().firstOrNull()?.takeIf { it.isResumed } }!!

        // The header's button holds its menu's buttons (ButtonCellView); a tap hands them to the screen (ActionDispatcher).
        waitFor { document.view?.findText("More") }!!.performClick()
        // The sheet is the ActionButtonDialog found by its tag, taken once its dialog is showing.
        val sheet = waitFor { document.childFragmentManager.findFragmentByTag(adapters.ActionButtonDialog.TAG)?.let { it as adapters.ActionButtonDialog }?.dialog?.takeIf { it.isShowing } }!!
        val list = sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(app.resources2.R.id.buttonList)!!
        // Measures with unspecified sizes and lays out at 1000 × 2000 so the list creates its rows
        // to read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The hidden Reassign gets no row, leaving Resolve and Close in menu order.
        assertEquals(listOf("Resolve", "Close"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(app.resources2.R.id.label)!!.text.toString() })
        // The first row is Resolve, whose action is act1.
        list.getChildAt(0).performClick()

        // The chosen button goes to the screen (DocumentFragment.onButtonSelected), whose view model posts its action.
        assertEquals("act1", waitFor { server.requests.lastOrNull { it.path.endsWith("sg/writeback") } }?.query?.get("ActionId"))
    }

    @Test
    fun aLinkToAnUnknownInstanceBeforeSignInOpensTheInstanceListWithIt() {
        // A deep link to an instance URL that no account or environment has; the other arguments
        // are left empty.
        val link = com.zennetec.sdk.auth.BravoTecReason.DeepLink(null, "https://unknown.example.com", null, false, null, null)
        // The launch screen receives the link while nothing is signed in.
        val launcher = Robolectric.buildActivity(com.zennetec.mobilesky.LaunchActivity::class.java,
            com.zennetec.mobilesky.LaunchActivity.createIntent(RuntimeEnvironment.getApplication(), link)).setup().get()

        // Waits for the launch screen to start its next activity.
        val next = waitFor { org.robolectric.Shadows.shadowOf(launcher).nextStartedActivity }

        // An unknown instance leads to the environment management screen.
        assertEquals(com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity::class.java.name, next?.component?.className)
        // The screen is opened in its logged-out form, passed as the "type" extra.
        val type = next?.getParcelableExtra<android.os.Parcelable>("type") as com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity.EnvironmentManagementType.LoggedOut
        // The link's instance URL is carried through in the logout reason.
        assertEquals("https://unknown.example.com", (type.logoutReason as com.zennetec.sdk.auth.BravoTecReason.DeepLink).instanceUrl)
    }
}
