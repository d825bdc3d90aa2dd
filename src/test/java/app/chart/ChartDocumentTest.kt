/*
 * Runs chart and data-visualization documents against a local InstanceServer whose routes answer
 * the document, report-series, visualization and visualization-data requests with canned JSON.
 * Each test signs in through ServiceNowManager, then opens a document directly through
 * DestinationFragmentFactory in HostActivity or through TabsActivity's Favorites tab. It then
 * drains the main looper with idleUntil until the chart view holds data, and reads entries, labels
 * or header texts. The document route picks the template from templates, and the template's report
 * or visualization id selects which series answer is drawn.
 */
package app.chart

import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.environment.EnvironmentManagementLauncherOwner
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.github.mikephil.charting.charts.PieChart
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import favorites.FavoritesFragment
import favorites.ShadowResourcesCompat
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
import stubs.instance.InstanceServer

/** A chart document opens in the chart screen, which fetches the template's report from the instance and draws it. */
@RunWith(RobolectricTestRunner::class)
class ChartDocumentTest {
    /** Hosts the screen with the tab screen's theme (the manifest's); the app's graph injects it. */
    class HostActivity : AppCompatActivity(), EnvironmentManagementLauncherOwner {
        /**
         * Reading this property throws IllegalStateException, so any path in the chart screen that
         * reaches the environment launcher fails the test at once.
         */
        override val environmentManagementLauncher get() = error("not opened here")

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme comes from TabsActivity's manifest entry, so the chart views resolve the
            // same attributes as in the tab screen. It is set before super.onCreate so that
            // everything inflated afterwards uses it.
            setTheme(packageManager.getActivityInfo(ComponentName(this, TabsActivity::class.java), 0).themeResource)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * The document route looks the template up in templates by the DocumentId query parameter, and
     * an unknown id interpolates the string null as the template. templates is declared below, but
     * the lambda reads it only when a request arrives, after the test instance is fully built.
     */
    private val server = InstanceServer(0).start()
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":${templates[r.query["DocumentId"]]}}}""")
        }
        .route("POST", "/api/now/v2/reporting/reports/series/r1") {
            // Pie report r1 has Open at 30 and Closed at 90, so Open is 30 of 120, a quarter of
            // the donut, which the tap test relies on.
            InstanceServer.Answer(200, """{"report_id":"r1","status_code":200,"result":{"type":"pie","payload":""" +
                """{"name":"Incidents","chart_title":"By state","series_config":{"count":{"y":"count","color":"#FF0000"}},""" +
                """"series_data":[{"x":"Open","count":"30"},{"x":"Closed","count":"90"}]}}}""")
        }
        // A performance analytics latest score (its report, then its data as the data configuration asks).
        .route("POST", "/api/now/v2/reporting/reports/series(?:/r2)?") {
            // The optional /r2 group lets both the request naming report r2 and the one naming
            // none get this answer. Its two data points, 4 then 6, give the score screen's line
            // two entries.
            InstanceServer.Answer(200, """{"report_id":"r2","status_code":200,"result":{"type":"single_score","payload":""" +
                """{"chart_type":"pa_latest_score","name":"MTTR","data":[{"x":1700000000000,"y":4},{"x":1700086400000,"y":6}],""" +
                """"datasets":[{"name":"Mean time to resolve","score_details":{"score":"6","change":"50"}}],""" +
                """"style_configurations":[{"chart_type":"pa_latest_score","decimal_precision":1}],""" +
                """"formatters":{"frequency":"daily"},"data_configurations":[{"source_id":"pa1"}]}}}""")
        }
        // r3 a bar report (stacked: BarDataSetFactory draws no other bar type), r4 a time series (a line), both of one series.
        .route("POST", "/api/now/v2/reporting/reports/series/(r3|r4)") { r ->
            val type = if (r.pathParams[0] == "r3") "bar" else "time_series"
            // The captured path segment picks the type: r3 gets bar and any other match gets
            // time_series, both over the same two points, P1 at 3 and P2 at 5.
            InstanceServer.Answer(200, """{"report_id":"${r.pathParams[0]}","status_code":200,"result":{"type":"$type","payload":""" +
                """{"name":"Incidents","bar_type":"stacked","chart_title":"By priority","series_config":{"count":{"y":"count","color":"#FF0000","label":"Count"}},""" +
                """"series_data":[{"x":"P1","count":"3"},{"x":"P2","count":"5"}]}}}""")
        }
        // r8 a bar report of one series whose JSON names no bar type.
        .route("POST", "/api/now/v2/reporting/reports/series/r8") {
            // Three points, Q1 at 8, Q2 at 13 and Q3 at 5, which the Favorites test reads back in
            // that order.
            InstanceServer.Answer(200, """{"report_id":"r8","status_code":200,"result":{"type":"bar","payload":{"chart_title":"Laptops ordered",""" +
                """"series_config":{"count":{"y":"count","color":"#00AA00","label":"Laptops"}},""" +
                """"series_data":[{"x":"Q1","count":"8"},{"x":"Q2","count":"13"},{"x":"Q3","count":"5"}]}}}""")
        }
        // A data visualization's metadata (viz2 is a vertical bar), then its data (asked for in a batch).
        .route("POST", "/api/now/sg/visualization") { r ->
            val (id, type) = if ("viz2" in r.body) "viz2" to "vertical_bar" else if ("viz3" in r.body) "viz3" to "line"
                else if ("viz4" in r.body) "viz4" to "line" else if ("viz5" in r.body) "viz5" to "line" else if ("viz6" in r.body) "viz6" to "pie" else "viz1" to "pie"
            // The visualization id is found by checking the request body for viz2 to viz6 in turn,
            // falling back to viz1 as a pie. viz3, viz4 and viz5 get metrics m3, m4 and m5, all
            // others get m1, and only viz6 leaves out axisId. The data route below answers by the
            // quoted metric id in its request body.
            InstanceServer.Answer(200, """{"visualizations":{"$id":{"id":"rec1","visualizationId":"$id","type":"$type",""" +
                """"properties":{"headerTitle":"Incidents by state","dataSources":[{"id":"ds1","label":"Incidents",""" +
                """"sourceType":"table","tableOrViewName":"incident"}],"metrics":[{"id":"${mapOf("viz3" to "m3", "viz4" to "m4", "viz5" to "m5")[id] ?: "m1"}","dataSource":"ds1"${if (id == "viz6") "" else ",\"axisId\":\"primary\""}}],""" +
                """"groupBy":[{"groupBy":[{"groupByField":"state","dataSource":"ds1"}]}]}}}}""")
        }
        // viz3's data (its metric m3), a line for each of its two series.
        .route("POST", "/api/now/sg/visualization/data") { r ->
            // viz4's data: a line over a boolean field, its x cells "true" and "false"; viz5's: a line whose format has no unit format.
            if ("\"m4\"" in r.body) InstanceServer.Answer(200, """{"resultList":[{"response":{"data":[["active","s1"],["true","3"],["false","5"]],""" +
                """"metadata":{"format":{"unitFormat":"{0}","precision":0},"groupBy":[{"id":"active","fieldType":"boolean"}],""" +
                """"series":[{"id":"s1","label":"Opened"}]}}}]}""")
            else if ("\"m5\"" in r.body) InstanceServer.Answer(200, """{"resultList":[{"response":{"data":[["day","s1"],["1","3"],["2","5"]],""" +
                """"metadata":{"format":{"precision":0},"series":[{"id":"s1","label":"Opened"}]}}}]}""")
            else if ("\"m3\"" in r.body) InstanceServer.Answer(200, """{"resultList":[{"response":{"data":[["day","s1","s2"],""" +
                """["1","3","4"],["2","5","2"]],"metadata":{"format":{"unitFormat":"{0}","precision":0},""" +
                """"series":[{"id":"s1","label":"Opened"},{"id":"s2","label":"Closed"}]}}}]}""")
            else InstanceServer.Answer(200, """{"resultList":[{"response":{"data":[["state","value"],["1","30"],["2","90"]],""" +
                """"metadata":{"dataSourceLabel":"Incidents","format":{"unitFormat":"{0}","precision":0},"groupBy":[{"id":"state","label":"State",""" +
                """"elements":[{"id":"1","label":"Open"},{"id":"2","label":"Closed"}]}]}}}]}""")
        }
    /**
     * Maps document id to template JSON. Chart templates name a ChartReportId that selects a
     * series route, and DataVisualization ones name a VisualizationId that the visualization route
     * finds in its request body. Both open() and the favorite navigate route read this map.
     */
    private val templates = mapOf(
        "chart-doc" to """{"Id":"chart1","Type":"Chart","Title":"Incidents","ChartReportId":"r1"}""",
        "score-doc" to """{"Id":"chart2","Type":"Chart","Title":"MTTR","ChartReportId":"r2","ShowLatest":true}""",
        "bar-report-doc" to """{"Id":"chart3","Type":"Chart","Title":"Incidents","ChartReportId":"r3"}""",
        "line-report-doc" to """{"Id":"chart4","Type":"Chart","Title":"Incidents","ChartReportId":"r4"}""",
        "laptops-doc" to """{"Id":"chart5","Type":"Chart","Title":"Laptops","ChartReportId":"r8"}""",
        "viz-doc" to """{"Id":"viz1t","Type":"DataVisualization","Title":"Incidents","VisualizationId":"viz1"}""",
        "bar-doc" to """{"Id":"viz2t","Type":"DataVisualization","Title":"Incidents","VisualizationId":"viz2"}""",
        "line-doc" to """{"Id":"viz3t","Type":"DataVisualization","Title":"Incidents","VisualizationId":"viz3"}""",
        "boolean-line-doc" to """{"Id":"viz4t","Type":"DataVisualization","Title":"Incidents","VisualizationId":"viz4"}""",
        "plain-line-doc" to """{"Id":"viz5t","Type":"DataVisualization","Title":"Incidents","VisualizationId":"viz5"}""",
        "no-axis-doc" to """{"Id":"viz6t","Type":"DataVisualization","Title":"Incidents","VisualizationId":"viz6"}""")

    @After
    fun stop() {
        server.stop()
        // Clears ServiceNowManager's static instance field by reflection, so the signed-in manager
        // of this test is not left for the next one.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs in on the stand-in. */
    private fun signIn() {
        val serviceNow = ServiceNowManager.getInstance()
        // The trailing slash is dropped so the endpoint URIs below get a single slash before their
        // path, and the same url goes to storeUserData and changeEnvironment.
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // A token response to a refresh-token request, carrying access token "token" of type
        // Bearer. AuthState.update with no exception takes it as the current authorization.
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        // Switches the manager to the local server's url under the name Dev, after its user data
        // has been stored for that url.
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
    }

    /** Signs in on the stand-in and opens a document of the given type as DestinationFragmentFactory opens it. */
    private fun open(documentId: String, type: String): androidx.fragment.app.Fragment {
        signIn()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The document goes through the factory the app uses, wrapped as a
        // DocumentDestinationScreen with only its id and template type. The !! fails the test if
        // the factory makes no fragment for that type.
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader,
            DestinationScreen.DocumentDestinationScreen(DocumentMetadata(id = documentId, type = type)))!!
        // commitNow attaches the fragment synchronously, so its view exists when the caller starts
        // polling.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Runs the main looper until done() holds, for at most 20 s. */
    private fun idleUntil(done: () -> Boolean) {
        // Server answers are handled off the main thread and posted back to the main looper, so
        // each try drains it before checking. After 1000 tries of 20 ms the loop just ends, and
        // the assertion that follows reports the failure.
        for (attempt in 1..1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(20)
        }
    }

    @Test
    fun aChartDocumentShowsTheReportTheInstanceServes() {
        // Template-Chart with report r1; the donut's slice labels are polled until the pie answer
        // is drawn.
        val fragment = open("chart-doc", "Template-Chart")
        fun slices(): List<String> = fragment.view?.findViewById<PieChart>(R.id.donutChart)?.data?.dataSet
            ?.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).label } }.orEmpty()
        idleUntil { slices().isNotEmpty() }

        assertEquals(listOf("Open", "Closed"), slices())
        // The last document request carried the opened id as its DocumentId query parameter.
        assertEquals("chart-doc", server.requests.last { it.path.endsWith("sg/document") }.query["DocumentId"])
    }

    /** A tapped slice of a chart report's donut is highlighted and its tooltip (PieTooltipView) shows its category and value. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's height: Robolectric's 470dp leave the chart no room under its headers
    fun aTappedSliceShowsItsTooltip() {
        val fragment = open("chart-doc", "Template-Chart")
        val chart = { fragment.view?.findViewById<PieChart>(R.id.donutChart) }
        idleUntil { chart()?.data != null }
        val donut = chart()!!
        // The donut takes touches once its 1.5 s animation is over.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500))
        // Open (a quarter) is the first slice clockwise from the top: tap inside it, up and right of the centre.
        val x = donut.circleBox.centerX() + donut.radius / 2
        val y = donut.circleBox.centerY() - donut.radius / 2
        // A down and an up at the same point and time form a tap.
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            donut.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The frame the tap invalidated draws the marker at the highlighted slice.
        donut.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(donut.width, donut.height, android.graphics.Bitmap.Config.ARGB_8888)))

        // The marker is cast to ChartTooltipView, and its texts come from the highlighted entry:
        // Open with 30 from r1.
        val tooltip = donut.marker as ChartTooltipView
        assertEquals("Open", tooltip.categoryTextView.text.toString())
        assertEquals("30", tooltip.yValueTextView.text.toString())
    }

    @Test
    fun barAndTimeSeriesReportsDrawTheirSeries() {
        // Each call signs in again and opens a fresh HostActivity with the document, then polls
        // the first data set of the given chart view for its y values.
        fun values(documentId: String, chartId: Int): List<Float> {
            val fragment = open(documentId, "Template-Chart")
            fun ys() = fragment.view?.findViewById<com.github.mikephil.charting.charts.BarLineChartBase<*>>(chartId)?.data?.dataSets
                ?.firstOrNull()?.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }.orEmpty()
            idleUntil { ys().isNotEmpty() }
            return ys()
        }

        // r3 and r4 share the series P1 at 3 and P2 at 5, so the bar chart and the line chart both
        // read 3 then 5.
        assertEquals(listOf(3f, 5f), values("bar-report-doc", R.id.barChart))
        assertEquals(listOf(3f, 5f), values("line-report-doc", R.id.lineChart))
    }

    /** A one-series bar report whose JSON names no bar type, opened from the Favorites tab, draws its bars on the chart screen. */
    @Test
    @org.robolectric.annotation.Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"])
    fun aBarReportWithoutATypeOpenedFromTheFavoritesTabDrawsItsBars() {
        // The client has one tab, Favorites, and template metadata that types laptops-doc as a
        // chart.
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"fav","Title":"Favorites","Type":"Favorites"}]},""" +
                """"Metadata":{"Templates":{"laptops-doc":{"Id":"laptops-doc","Name":"Laptops","Type":"Template-Chart"}}}}""")
        }
        // One favorite, f1, pointing at laptops-doc.
        server.route("GET", "/api/now/(?:v2/)?sg/favorite") {
            InstanceServer.Answer(200, """{"Favorites":[{"FavoriteId":"f1","DocumentId":"laptops-doc","Title":"Laptops",""" +
                """"Icon":{"IconType":"now-mobile-icons","Name":"e900"}}]}""")
        }
        // Navigating f1 answers with the laptops template, whose ChartReportId r8 leads to the
        // route with no bar type.
        server.route("GET", "/api/now/(?:v2/)?sg/favorite/navigate/f1") {
            InstanceServer.Answer(200, """{"Id":"laptops-doc","Content":{"Template":${templates["laptops-doc"]}}}""")
        }
        // Online: the favorites are fetched from the instance.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        signIn()
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        fun favorites() = tabs.supportFragmentManager.findFragmentById(R.id.tabs_container) as? FavoritesFragment
        // Waits for the only tab to attach the favorites fragment and create its view.
        idleUntil { favorites()?.view != null }
        // The list is pulled to refresh, which fetches the instance's favorites; the one row is tapped.
        val pull = favorites()!!.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)!!
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull)
            as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val list = favorites()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        // The refresh listener was called directly through the private mListener field, with no
        // swipe gesture, and the list then fills from the favorite route.
        idleUntil { list.adapter?.itemCount == 1 }
        // The list is measured and laid out at 1080 by 1920 so that position 0 has a bound holder
        // to click.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.itemContainer)!!.performClick()

        // The chart is looked up in the whole activity rather than in the favorites fragment's
        // view.
        fun ys() = tabs.findViewById<com.github.mikephil.charting.charts.BarLineChartBase<*>>(R.id.barChart)?.data?.dataSets
            ?.firstOrNull()?.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }.orEmpty()
        idleUntil { ys().isNotEmpty() }
        // The bars keep the order of Q1, Q2 and Q3.
        assertEquals(listOf(8f, 13f, 5f), ys())
    }

    @Test
    fun aDataVisualizationDocumentDrawsItsChartWithItsHeader() {
        val fragment = open("viz-doc", "Template-DataVisualization")
        fun slices(): List<String> = fragment.view?.findViewById<PieChart>(R.id.pie_chart)?.data?.dataSet
            ?.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).label } }.orEmpty()
        idleUntil { slices().isNotEmpty() }

        // Data rows 1 and 2 are labelled Open and Closed through the group-by elements of the
        // visualization data.
        assertEquals(listOf("Open", "Closed"), slices())
        val header = fragment.requireView().findViewById<android.view.View>(R.id.headerLayoutVisualization)!!
        // The header title is the visualization's headerTitle, not the template's Title Incidents.
        assertEquals("Incidents by state", header.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
        // The screen's chart is described to accessibility services (ChartDescriber).
        val description = fragment.requireView().findViewById<android.view.View>(R.id.swipeToRefresh)!!.createAccessibilityNodeInfo().contentDescription
        assertTrue("$description", description.startsWith("Chart title") && "Pie chart" in description)
    }

    /** A visualization whose metric names no axis (viz6) draws its chart, as one on the primary axis does. */
    @Test
    fun aDataVisualizationWhoseMetricNamesNoAxisDrawsItsChart() {
        val fragment = open("no-axis-doc", "Template-DataVisualization")
        fun slices(): List<String> = fragment.view?.findViewById<PieChart>(R.id.pie_chart)?.data?.dataSet
            ?.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).label } }.orEmpty()
        idleUntil { slices().isNotEmpty() }

        // viz6 gets the same pie data as viz1, so the same labels show.
        assertEquals(listOf("Open", "Closed"), slices())
    }

    @Test
    fun aVerticalBarVisualizationDrawsItsBarsWithTheirCategories() {
        val fragment = open("bar-doc", "Template-DataVisualization")
        val chart = { fragment.view?.findViewById<com.github.mikephil.charting.charts.BarChart>(R.id.chart) }
        // Category labels are read from the LabeledXAxisRenderer. While another renderer is in
        // place, the as? cast gives null and so an empty list, and polling goes on.
        fun labels() = (chart()?.rendererXAxis as? app.chart.bar.LabeledXAxisRenderer)?.labelList.orEmpty()
        idleUntil { labels().isNotEmpty() }

        assertEquals(listOf("Open", "Closed"), labels())
        val bars = chart()!!.data.dataSets[0]
        // Bar heights are the values 30 and 90 of the two state rows.
        assertEquals(listOf(30f, 90f), (0 until bars.entryCount).map { bars.getEntryForIndex(it).y })
    }

    @Test
    fun aLatestScoreReportShowsItsScoreChart() {
        val fragment = open("score-doc", "Template-Chart")
        val header = { fragment.view?.findViewById<android.view.View>(R.id.headerLayoutPaScore) }
        fun score() = header()?.findViewById<android.widget.TextView>(R.id.score)?.text?.toString().orEmpty()
        idleUntil { score().isNotEmpty() }

        // score-doc sets ShowLatest, and the score view shows the dataset's score of 6.
        assertEquals("6", score())
        // The change text holds 2.0 (50.0%): the rise from 4 to 6 is 2, which is 50% of 4, shown
        // at decimal_precision 1.
        assertTrue(header()!!.findViewById<android.widget.TextView>(R.id.change)!!.text.contains("2.0 (50.0%)"))
        assertEquals("Mean time to resolve", header()!!.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
        // The line chart has one entry per data point, two in all.
        assertEquals(2, fragment.requireView().findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.lineChart)!!.data.dataSets[0].entryCount)
    }

    @Test
    fun aLineVisualizationsCategoryChipHidesItsLine() {
        val fragment = open("line-doc", "Template-DataVisualization")
        val chips = { fragment.view?.findViewById<com.google.android.material.chip.ChipGroup>(R.id.filtersChipGroup) }
        idleUntil { (chips()?.childCount ?: 0) > 0 }

        // One chip per series of m3's data, Opened and Closed.
        assertEquals(2, chips()!!.childCount)
        // The second chip belongs to Closed, and tapping it hides only that line.
        chips()!!.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val lines = fragment.requireView().findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.chart)!!.data.dataSets
        assertEquals(listOf("Opened" to true, "Closed" to false), lines.map { it.label to it.isVisible })
    }

    @Test
    fun aLineVisualizationOverABooleanFieldDrawsItsLine() {
        val fragment = open("boolean-line-doc", "Template-DataVisualization")
        fun ys() = fragment.view?.findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.chart)?.data?.dataSets
            ?.flatMap { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }.orEmpty()
        idleUntil { ys().isNotEmpty() }

        // The x cells true and false come from a boolean field, so only the y values are checked,
        // sorted so the order the chart gives the points does not matter.
        assertEquals(listOf(3f, 5f), ys().sorted())
    }

    @Test
    fun aLineVisualizationWithoutAUnitFormatDrawsItsAxisLabels() {
        val fragment = open("plain-line-doc", "Template-DataVisualization")
        val chart = { fragment.view?.findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.chart) }
        idleUntil { (chart()?.data?.dataSets?.firstOrNull()?.entryCount ?: 0) > 0 }

        // Drawing computes the axis entries. Each side is raised to at least 1 because
        // Bitmap.createBitmap rejects a zero width or height, which a view that was never laid out
        // would give.
        chart()!!.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart()!!.width.coerceAtLeast(1), chart()!!.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
        val axis = chart()!!.axisLeft
        // With no unitFormat in the data's format, the left axis still has entries and every
        // formatted label is non-null.
        assertTrue(axis.mEntryCount > 0 && (0 until axis.mEntryCount).all { axis.getFormattedLabel(it) != null })
    }
}
