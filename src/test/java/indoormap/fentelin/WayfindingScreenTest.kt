package indoormap.fentelin

import android.Manifest
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import app.custommap.CustomMapFragment
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.google.gson.JsonParser
import com.zennetec.mobilesky.ScreenLegibility
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.sdk.auth.AccountStorage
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import stubs.instance.InstanceServer

/**
 * An indoor map document opened from a tab (the Applications tab's report) shows the wayfinding screen: the
 * custom map screen's renderer (from the app graph) takes the served custom map template, on the instance's own map, as a
 * wayfinding template. It opens on its map with the destination's name and card in the bottom sheet; its Get directions opens the
 * start location editor or, with a location provider, shows the route from the user's position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowResourcesCompat::class, WayfindingScreenTest.ShadowMapLibreView::class], instrumentedPackages = ["androidx.core.content.res", "com.mapbox.mapboxsdk"])
class WayfindingScreenTest {
    /** MapLibre (its native calls do nothing here) without its GL surface and file source, which the JVM lacks. */
    @Implements(com.mapbox.mapboxsdk.maps.MapView::class)
    class ShadowMapLibreView : org.robolectric.shadows.ShadowViewGroup() {
        @Implementation
        protected fun initialiseDrawingSurface(options: com.mapbox.mapboxsdk.maps.MapboxMapOptions) = Unit

        @Implementation
        protected fun onStart() = Unit

        @Implementation
        protected fun onStop() = Unit
    }

    /** The served map's location provider: none, or IndoorAtlas. */
    private var locationProvider = ""

    private val server: InstanceServer = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"apps","Title":"Apps","Type":"Applications"}]}}""")
        }
        .route("GET", "/api/now/sg/applications") {
            InstanceServer.Answer(200, """{"Applications":[{"Id":"a1","Name":"Facilities","Folders":[{"Id":"f1","Name":"Maps",""" +
                """"Reports":[{"Name":"Room 12","Document":{"Id":"map1","Type":"Template-Custom-Map"}}]}]}]}""")
        }
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":{"Id":"t","Type":"CustomMap",""" +
                """"DefaultProviderId":"p1","Providers":[{"Id":"p1","MapProvider":"ServiceNow"$locationProvider}],""" +
                """"ItemViews":[{"Id":"card","RootView":{"Type":"Text","CellId":"title","TextAlignment":"Left"}}],"Groups":[{"Id":"rooms",""" +
                """"Items":[{"Id":"r12","ViewId":"card","Cells":[{"Id":"title","Type":"Text","Value":"Meeting room 12"}],"CustomMapId":"hq","CoordinateId":"room-12","PinText":"Room 12","PinColor":"#FF0000","CustomMapDetails":{"ViewTypeId":"view"}}]}]}}}""")
        }

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs in (online), starts the tab screen and opens the map from the Applications tab: the application, then its report. */
    private fun open(): IndoorMapFentelinFragment {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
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

        val activity = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(app)).setup().get()
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.tabs_container)
        fun tapRow(text: String) {
            fun row(): View? {
                val list = screen()?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return null
                list.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); list.layout(0, 0, 1080, 1920)
                return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
            }
            await { row() != null }
            row()!!.performClick()
        }
        tapRow("Facilities")
        tapRow("Room 12")
        fun wayfinding() = (screen() as? CustomMapFragment)?.childFragmentManager?.fragments?.firstOrNull() as? IndoorMapFentelinFragment
        await { wayfinding()?.view != null }
        return wayfinding()!!
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
    }

    /** The texts of the shown text views under the view. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anIndoorMapDocumentOpensTheWayfindingScreenOnItsDestination() {
        val fragment = open()
        fun pin() = fragment.view?.findViewById<TextView>(R.id.text)?.text?.toString()
        await { pin() == "Room 12" }

        val view = fragment.requireView()
        assertEquals("Room 12", pin())
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.bottomSheetCardView).visibility)
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.mapContainer).visibility)
        assertEquals(1, view.requireViewById<android.widget.FrameLayout>(R.id.mapContainer).childCount)
        // The destination's card: its item as the template serves it, from the SGV items the converter cached.
        await { "Meeting room 12" in texts(view.requireViewById(R.id.bottomSheetCardView)) }
        assertTrue(texts(view.requireViewById(R.id.bottomSheetCardView)).contains("Meeting room 12"))

        // Get directions opens the start location editor over the screen, injected, with its map.
        view.requireViewById<View>(R.id.getDirectionsButton).performClick()
        fun editor() = fragment.requireActivity().supportFragmentManager.findFragmentByTag("EditStartLocation")?.view as? android.view.ViewGroup
        await { editor() != null }
        assertEquals(2, editor()?.childCount)
    }

    /**
     * The map's more actions button opens its sheet with the wayfinding entries (route preferences, legend, attribution);
     * its route preferences entry opens the list of travel modes.
     */
    @Test
    fun moreActionsOpenTheirSheetAndTheRoutePreferences() {
        val fragment = open()
        await { fragment.view?.findViewById<TextView>(R.id.text)?.text?.toString() == "Room 12" }
        val preferences = routePreferences(fragment) { sheet -> assertEquals(3, sheet.adapter!!.itemCount) }
        assertTrue(preferences.getChildAt(0)!!.requireViewById<View>(R.id.titleView).isShown)
    }

    /** The map's more actions button opens its sheet, whose first entry opens the route preferences' list, returned laid out. */
    private fun routePreferences(fragment: IndoorMapFentelinFragment, checkSheet: (RecyclerView) -> Unit = {}): RecyclerView {
        fun list(tag: String) = fragment.requireActivity().supportFragmentManager.findFragmentByTag(tag)?.view
            ?.findViewById<RecyclerView>(R.id.recyclerView)?.apply { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
        await { list("IndoorMapMoreActionsBottomSheetDialogFragment") == null && list("GenericFullScreenListDialog") == null }
        fragment.requireView().requireViewById<View>(R.id.moreActionsButton).performClick()
        await { (list("IndoorMapMoreActionsBottomSheetDialogFragment")?.childCount ?: 0) > 0 }
        val sheet = list("IndoorMapMoreActionsBottomSheetDialogFragment")!!
        checkSheet(sheet)
        sheet.getChildAt(0)!!.requireViewById<View>(R.id.colorLabelText).performClick()
        await { (list("GenericFullScreenListDialog")?.childCount ?: 0) > 0 }
        return list("GenericFullScreenListDialog")!!
    }

    /**
     * A route preference picked in the list is the route's: the list opened again marks it, and Get directions asks
     * the map server for the route in that mode and shows it.
     */
    /** The map opened on its destination with its route preferences served (walking, step-free, lifts only), the device's location allowed. */
    private fun openWithRoutePreferences(): IndoorMapFentelinFragment {
        server.route("GET", "/api/sn_map_core/sdk/init") {
            InstanceServer.Answer(200, "{\"directionModes\":[" + listOf("walking" to "Walking", "step-free" to "Step-free", "lifts" to "Lifts only")
                .joinToString(",") { (id, name) -> """{"id":"$id","name":"$name","averageSpeed":1.0,"imageName":"ic_turn_right_small"}""" } + "]}")
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        locationProvider = ",\"LocationProviderName\":\"IndoorAtlas\",\"IndoorAtlasApiKey\":\"key\",\"IndoorAtlasApiSecret\":\"secret\""
        return open().also { fragment -> await { "Room 12" in texts(fragment.requireView().requireViewById(R.id.bottomSheetCardView)) } }
    }

    private fun row(list: RecyclerView, name: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .single { it.requireViewById<TextView>(R.id.titleView).text.toString() == name }

    private fun directionMode() =
        JsonParser.parseString(server.requests.last { it.path == "/api/sn_map_core/directions" }.body).asJsonObject["direction_mode"].asJsonObject["sys_id"].asString

    @Test
    fun theChosenRoutePreferenceIsMarkedAndItsRouteShown() {
        val device = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.4; longitude = -122.1; time = System.currentTimeMillis() }
        val fragment = openWithRoutePreferences()
        fun shown() = texts(fragment.requireView().requireViewById(R.id.bottomSheetCardView))

        row(routePreferences(fragment), "Step-free").performClick()
        val reopened = routePreferences(fragment)
        assertEquals(listOf(false, true, false), listOf("Walking", "Step-free", "Lifts only").map { row(reopened, it).requireViewById<View>(R.id.ivSelected).isShown })
        assertTrue(row(reopened, "Step-free").requireViewById<ImageView>(R.id.ivSelected).drawable != null)
        row(reopened, "Step-free").performClick()

        fragment.requireView().requireViewById<View>(R.id.getDirectionsButton).performClick()
        await { device.simulateLocation(here); "Arrive at room-12" in shown() }
        assertEquals("step-free", directionMode())
        assertTrue(shown().toString(), shown().containsAll(listOf("2 mins", "150 m")))
    }

    /** A route preference chosen while the route shows asks the map server for the route in that mode and shows it. */
    @Test
    fun aRoutePreferenceChosenWhileTheRouteShowsShowsTheRouteInThatMode() {
        server.route("POST", "/api/sn_map_core/directions") { r ->
            val lifts = JsonParser.parseString(r.body).asJsonObject["direction_mode"].asJsonObject["sys_id"].asString == "lifts"
            InstanceServer.Answer(200, """{"distance":${if (lifts) 360 else 150},"steps":[{"instruction":"Arrive at room-12","icon":"ic_turn_right"}]}""")
        }
        val device = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.4; longitude = -122.1; time = System.currentTimeMillis() }
        val fragment = openWithRoutePreferences()
        fun shown() = texts(fragment.requireView().requireViewById(R.id.bottomSheetCardView))
        row(routePreferences(fragment), "Step-free").performClick()
        fragment.requireView().requireViewById<View>(R.id.getDirectionsButton).performClick()
        await { device.simulateLocation(here); "150 m" in shown() }

        row(routePreferences(fragment), "Lifts only").performClick()
        await { device.simulateLocation(here); "360 m" in shown() }
        assertEquals("lifts", directionMode())
        assertTrue(shown().toString(), "360 m" in shown())
    }

    /**
     * The wayfinding screen showing its route (time, distance, steps and buttons in the bottom sheet), its
     * more-actions sheet and its route preferences are drawn with their texts apart and readable; the map's more-actions
     * and legend buttons show their art. The route's time and distance lie whole on screen beside the route
     * mode's image, and the map's buttons each draw their own art.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRouteTheMoreActionsSheetAndTheRoutePreferencesAreLegible() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val device = shadowOf(app.getSystemService(LocationManager::class.java))
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.4; longitude = -122.1; time = System.currentTimeMillis() }
        locationProvider = ",\"LocationProviderName\":\"IndoorAtlas\",\"IndoorAtlasApiKey\":\"key\",\"IndoorAtlasApiSecret\":\"secret\""
        val fragment = open()
        fun shown() = texts(fragment.requireView().requireViewById(R.id.bottomSheetCardView))
        await { "Room 12" in shown() }
        fragment.requireView().requireViewById<View>(R.id.getDirectionsButton).performClick()
        await { device.simulateLocation(here); "Arrive at room-12" in shown() }

        await { fragment.requireView().requireViewById<ImageView>(R.id.grid_secondary_icon).drawable != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        for (id in listOf(R.id.grid_title, R.id.grid_subtitle)) {
            val text = fragment.requireView().requireViewById<TextView>(id)
            val box = Rect()
            assertTrue(text.text.toString(), text.getGlobalVisibleRect(box) && box.width() == text.width && box.height() == text.height)
        }
        ScreenLegibility.assertLegible(fragment.requireView())
        for (id in listOf(R.id.moreActionsButton, R.id.legendButton)) {
            val button = fragment.requireView().requireViewById<ImageButton>(id)
            assertTrue(button.isShown && button.drawable != null)
        }
        val art = listOf(R.id.zoomInButton, R.id.zoomOutButton, R.id.legendButton, R.id.moreActionsButton, R.id.buttonLeft, R.id.buttonRight).map {
            fragment.requireView().requireViewById<ImageButton>(it).drawable.toBitmap(24, 24).let { b -> IntArray(576).also { px -> b.getPixels(px, 0, 24, 0, 0, 24, 24) }.toList() }
        }
        assertEquals(art.size, art.toSet().size)
        val preferences = routePreferences(fragment) { sheet -> ScreenLegibility.assertLegible(sheet.rootView) }
        // The list laid out again under its toolbar (routePreferences lays it out on its own).
        preferences.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        ScreenLegibility.assertLegible(preferences.rootView)
    }

    /**
     * Get directions, location allowed: the device's position becomes the map's blue dot, the route from it to the
     * destination is fetched from the map server and the bottom sheet shows its travel time, length and steps; the
     * device's heading (the fix's bearing) turns the blue dot.
     */
    @Test
    fun getDirectionsShowsTheRouteStepsFromTheBlueDot() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val device = shadowOf(app.getSystemService(LocationManager::class.java))
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.4; longitude = -122.1; bearing = 90f; time = System.currentTimeMillis() }
        locationProvider = ",\"LocationProviderName\":\"IndoorAtlas\",\"IndoorAtlasApiKey\":\"key\",\"IndoorAtlasApiSecret\":\"secret\""
        val fragment = open()
        fun shown() = texts(fragment.requireView().requireViewById(R.id.bottomSheetCardView))
        await { "Room 12" in shown() }

        fragment.requireView().requireViewById<View>(R.id.getDirectionsButton).performClick()
        await { device.simulateLocation(here); "Arrive at room-12" in shown() }

        val asked = JsonParser.parseString(server.requests.last { it.path == "/api/sn_map_core/directions" }.body).asJsonObject
        assertEquals("room-12", asked["to"].asJsonObject["place"].asJsonObject["sys_id"].asString)
        assertEquals(37.4, asked["from"].asJsonObject["coordinates"].asJsonObject["latitude"].asDouble, 1e-9)
        assertTrue(shown().toString(), shown().containsAll(listOf("2 mins", "150 m", "Turn left at the lifts", "Arrive at room-12")))

        // The map's blue dot takes its heading from the location provider the map was handed.
        val map = (fragment.requireView().requireViewById<ViewGroup>(R.id.mapContainer).getChildAt(0) as app.map2.MapView).mapController
        val presenter = map.javaClass.getDeclaredField("indoorMapViewPresenter").apply { isAccessible = true }.get(map) as app.direction.IndoorMapViewPresenterImpl
        await { presenter.indoorLocationProvider?.currentHeading() == 90f }
        assertEquals(90f, presenter.indoorLocationProvider!!.currentHeading(), 0f)
    }
}
