package indoormap.fentelin

import android.net.Uri
import android.os.Looper
import android.view.View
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import stubs.instance.InstanceServer

/**
 * P10 job 1: an indoor map document's custom map template, rendered as the wayfinding screen (FentelinDocumentRenderer),
 * opens on its map, injected from the app graph, with the destination's name in the bottom sheet; its Get directions opens
 * the start location editor (job 2).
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

    @Test
    fun anIndoorMapDocumentOpensTheWayfindingScreenOnItsDestination() {
        signIn()
        val activity = Robolectric.buildActivity(CustomMapTemplateTest.HostActivity::class.java).setup().get()
        val renderer = FentelinDocumentRenderer(FentelinTemplateConverter(InMemorySgvItemCache(), DefaultFentelinTemplateFactory(defaults)))
        val fragment = renderer.renderCustomMap(document, "map1", null, null, null).getOrThrow() as IndoorMapFentelinFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fun pin() = fragment.view?.findViewById<TextView>(R.id.text)?.text?.toString()
        val deadline = System.currentTimeMillis() + 20_000
        while (pin() != "Room 12" && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }

        val view = fragment.requireView()
        assertEquals("Room 12", pin())
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.bottomSheetCardView).visibility)
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.mapContainer).visibility)
        assertEquals(1, view.requireViewById<android.widget.FrameLayout>(R.id.mapContainer).childCount)

        // Job 2: Get directions opens the start location editor over the screen, injected, with its map.
        view.requireViewById<View>(R.id.getDirectionsButton).performClick()
        fun editor() = activity.supportFragmentManager.findFragmentByTag("EditStartLocation")?.view as? android.view.ViewGroup
        while (editor() == null && System.currentTimeMillis() < deadline + 20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        assertEquals(2, editor()?.childCount)
    }
}
