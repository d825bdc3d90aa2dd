package indoormap.fentelin

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.custommap.CustomMapTemplateTest
import app.indoormap.template.FentelinTemplateConverter
import app.indoormap.ui.FentelinDocumentRenderer
import app.marker2.FollowUserMode
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import app.sgv.cache.InMemorySgvItemCache
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.google.gson.JsonParser
import com.zennetec.sdk.rest.models.custom_map.CustomLocationProviderType
import com.zennetec.sdk.rest.models.custom_map.MapProvider
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import configuration.IndoorMapDefaultConfigurationProvider
import favorites.ShadowResourcesCompat
import indoor.fentelin.DefaultFentelinTemplateFactory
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import stubs.instance.InstanceServer

/**
 * P10 job 1: an indoor map document's custom map template, rendered as the wayfinding screen (FentelinDocumentRenderer),
 * opens on its map, injected from the app graph, with the destination's name in the bottom sheet; its Get directions opens
 * the start location editor (job 2) or, with a location provider, shows the route from the user's position.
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

    private val server: InstanceServer = InstanceServer(0).start()

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun signIn() {
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        val serviceNow = ServiceNowManager.getInstance()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
    }

    private val document = CustomMapTemplateModel().apply {
        defaultProviderId = "p1"
        providers = listOf(CustomMapTemplateModel.Provider().apply { id = "p1"; mapProvider = MapProvider.SERVICE_NOW })
        itemViews = listOf(ItemView().apply { rootView = SGVModel() })
        groups = mutableListOf(SGVGroup<CustomMapTemplateItem>().apply {
            items = mutableListOf(CustomMapTemplateItem().apply {
                customMapId = "hq"; coordinateId = "room-12"; pinText = "Room 12"; pinColor = "#FF0000"
                customMapDetails = CustomMapDetails(hashMapOf("ViewTypeId" to "view"))
            })
        })
    }

    private val defaults = object : IndoorMapDefaultConfigurationProvider {
        override val defaultConfiguration = IndoorMapDefaultConfigurationProvider.DefaultConfiguration(lockIndoors = false)
        override fun defaultPinColor() = Result.success("#0000FF")
        override fun defaultFollowMode() = FollowUserMode.Follow
    }

    private fun open(): IndoorMapFentelinFragment {
        val activity = Robolectric.buildActivity(CustomMapTemplateTest.HostActivity::class.java).setup().get()
        val renderer = FentelinDocumentRenderer(FentelinTemplateConverter(InMemorySgvItemCache(), DefaultFentelinTemplateFactory(defaults)))
        val fragment = renderer.renderCustomMap(document, "map1", null, null, null).getOrThrow() as IndoorMapFentelinFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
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
        signIn()
        val fragment = open()
        fun pin() = fragment.view?.findViewById<TextView>(R.id.text)?.text?.toString()
        await { pin() == "Room 12" }

        val view = fragment.requireView()
        assertEquals("Room 12", pin())
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.bottomSheetCardView).visibility)
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.mapContainer).visibility)
        assertEquals(1, view.requireViewById<android.widget.FrameLayout>(R.id.mapContainer).childCount)

        // Job 2: Get directions opens the start location editor over the screen, injected, with its map.
        view.requireViewById<View>(R.id.getDirectionsButton).performClick()
        fun editor() = fragment.parentFragmentManager.findFragmentByTag("EditStartLocation")?.view as? android.view.ViewGroup
        await { editor() != null }
        assertEquals(2, editor()?.childCount)
    }

    /**
     * Get directions, location allowed: the device's position becomes the map's blue dot, the route from it to the
     * destination is fetched from the map server and the bottom sheet shows its travel time, length and steps; the
     * device's heading (the fix's bearing) turns the blue dot.
     */
    @Test
    fun getDirectionsShowsTheRouteStepsFromTheBlueDot() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val device = shadowOf(app.getSystemService(LocationManager::class.java))
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.4; longitude = -122.1; bearing = 90f; time = System.currentTimeMillis() }
        document.providers!![0].apply { locationProviderName = CustomLocationProviderType.INDOOR_ATLAS; indoorAtlasApiKey = "key"; indoorAtlasApiSecret = "secret" }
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
