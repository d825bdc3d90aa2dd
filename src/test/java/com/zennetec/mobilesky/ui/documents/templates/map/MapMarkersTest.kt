/*
 * Runs the map document screen against a local instance server that serves four sites, and checks
 * which markers stay on the map. MapView and BitmapDescriptorFactory are shadowed, so no Play
 * services are needed. ShadowMapView posts a GoogleMap built over a reflective proxy of the map
 * delegate. That proxy's addMarker creates a MapMarker, records it in the shared markers list and
 * returns a marker-delegate proxy that reads and writes the same MapMarker. The test signs in,
 * opens the document destination and pumps the main looper until the positions of the markers not
 * removed match the expected clusters.
 */
package com.zennetec.mobilesky.ui.documents.templates.map

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.gms.internal.maps.zzah
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import favorites.ShadowResourcesCompat
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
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
import stubs.instance.InstanceServer

/**
 * A map document's located items become markers on its map, those close together
 * clustered into one (the screen's ClusterManager drawn by ClusterRenderer). Without Play services the map
 * is handed over as the SDK does: a GoogleMap over a map delegate that keeps the markers added.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowResourcesCompat::class, MapMarkersTest.ShadowMapView::class, MapMarkersTest.ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["androidx.core.content.res", "com.google.android.gms.maps"])
class MapMarkersTest {
    /** A marker on the map; Marker's getPosition/setPosition, getTag/setTag, remove, hashCode and equals reach it as
     * play-services-maps 19.0.0's marker delegate calls zzj/zzw, zzi/zzz, zzo, zzg and zzE. */
    class MapMarker(var position: LatLng) {
        /**
         * Holds the unwrapped object the screen stored; it stays null until a tag is set.
         */
        var tag: Any? = null
        /**
         * A removed marker stays in the list with this flag set, so callers must filter on it.
         */
        var removed = false
    }

    /** The map comes ready on the main thread, as the SDK hands it over. */
    @Implements(MapView::class)
    class ShadowMapView : org.robolectric.shadows.ShadowViewGroup() {
        @Implementation
        protected fun getMapAsync(callback: OnMapReadyCallback) {
            // Posting, rather than calling back at once, delivers the map on a later main-looper
            // turn after getMapAsync returns. The test's looper idling is what runs it.
            Handler(Looper.getMainLooper()).post { callback.onMapReady(GoogleMap(map())) }
        }
    }

    /** The marker icons wrap their bitmaps (the SDK's factory comes from Play services). */
    @Implements(BitmapDescriptorFactory::class)
    class ShadowBitmapDescriptorFactory {
        companion object {
            /**
             * Wraps the bitmap itself, so marker icons can be built without the Play services
             * factory.
             */
            @JvmStatic @Implementation
            fun fromBitmap(image: Bitmap) = BitmapDescriptor(ObjectWrapper.wrap(image))
        }
    }

    companion object {
        /**
         * Shared by every test in the class, so each test clears it first. shown() iterates a
         * copy-on-write snapshot, so a marker added during that iteration cannot break it.
         */
        val markers = CopyOnWriteArrayList<MapMarker>()
        /** The camera over the served sites, at zoom 10. */
        private val camera = CameraPosition.fromLatLngZoom(LatLng(52.1, 4.7), 10f)
        /**
         * Spans latitude 51 to 53 and longitude 3 to 6, which holds all three located sites.
         */
        private val bounds = LatLngBounds(LatLng(51.0, 3.0), LatLng(53.0, 6.0))
        /** A marker's tag before one is set, as the SDK answers it: a wrapped null. */
        private val untagged = ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, null) as IObjectWrapper

        /**
         * Builds a dynamic proxy of the interface that passes each call's method name and
         * arguments to answer, with an empty array for calls without arguments. A null answer
         * becomes false, 0 or 0f for boolean, int or float return types, because a proxy that
         * returns null for a primitive type throws NullPointerException. Every other return type
         * gets null.
         */
        private fun <T> delegate(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                answer(method.name, args ?: emptyArray()) ?: when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    java.lang.Integer.TYPE -> 0
                    java.lang.Float.TYPE -> 0f
                    else -> null
                }
            })

        /**
         * Each call makes a new map delegate, but all of them add to the same markers list. The
         * projection's visible region puts the near corners on the south edge and the far corners
         * on the north edge, in the bounds' west and east longitudes.
         */
        fun map(): IGoogleMapDelegate = delegate(IGoogleMapDelegate::class.java) { name, args ->
            when (name) {
                "getCameraPosition" -> camera
                "getProjection" -> delegate(IProjectionDelegate::class.java) { n, _ ->
                    if (n == "getVisibleRegion") VisibleRegion(bounds.southwest, LatLng(bounds.southwest.latitude, bounds.northeast.longitude),
                        LatLng(bounds.northeast.latitude, bounds.southwest.longitude), bounds.northeast, bounds) else null
                }
                "addMarker" -> MapMarker((args[0] as MarkerOptions).position).also { markers.add(it) }.let { marker ->
                    lateinit var self: zzah
                    // self is lateinit so this proxy can compare its own equality argument with
                    // itself. Marker equality is therefore the identity of the delegate, and the
                    // hash is the MapMarker's identity hash.
                    self = delegate(zzah::class.java) { n, a ->
                        when (n) {
                            "zzj" -> marker.position
                            "zzw" -> { marker.position = a[0] as LatLng; null }
                            "zzi" -> marker.tag?.let { ObjectWrapper.wrap(it) } ?: untagged
                            "zzz" -> { marker.tag = ObjectWrapper.unwrap(a[0] as IObjectWrapper); null }
                            "zzo" -> { marker.removed = true; null }
                            "zzg" -> System.identityHashCode(marker)
                            "zzE" -> a[0] === self
                            else -> null
                        }
                    }
                    // Returns the proxy as the delegate that GoogleMap wraps into a Marker.
                    self
                }
                else -> null
            }
        }
    }

    /**
     * The document route accepts paths with or without v2 and echoes the requested DocumentId.
     * Items a, b and c carry coordinates; d is built without the location fragment.
     */
    private val server = InstanceServer(0).start()
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            fun site(id: String, ordinal: Int, at: String) = """{"Id":"$id","ViewId":"card","Ordinal":$ordinal$at}"""
            // The fragment starts with a comma because site pastes it straight after the Ordinal
            // value.
            fun at(lat: Double, lng: Double) = ""","Location":{"Coordinates":{"Latitude":$lat,"Longitude":$lng}}"""
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":{"Id":"t","Type":"Map",""" +
                """"ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"sites","Items":[""" +
                listOf(site("a", 0, at(52.37, 4.89)), site("b", 1, at(52.3702, 4.8903)), site("c", 2, at(51.92, 4.48)), site("d", 3, ""))
                    .joinToString(",") + "]}]}}}")
        }

    @After
    fun stop() {
        // Stops the server, then clears ServiceNowManager's static instance by reflection. Without
        // this, the next test's getInstance would keep this server's environment.
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun signIn() {
        // The trailing slash is dropped so the "$url/..." endpoints below get a single slash.
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // Builds a token response from a refresh-token request with access token "token" of type
        // Bearer. It is stored in an AuthState for the server's URL before the environment is
        // switched to that URL.
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        val serviceNow = ServiceNowManager.getInstance()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
    }

    @Test
    fun theServedItemsShowAsClusteredMarkers() {
        // The markers list outlives earlier tests in the class, so it is emptied before this
        // screen adds to it.
        markers.clear()
        signIn()
        val activity = Robolectric.buildActivity(BaseMapViewModelTest.HostActivity::class.java).setup().get()
        val destination = DestinationScreen.DocumentDestinationScreen(DocumentMetadata(id = "map1", type = "Template-Map"))
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader, destination)!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Positions of the markers that are still shown, as a set, so order and repeated positions
        // do not matter.
        fun shown() = markers.filter { !it.removed }.map { it.position }.toSet()
        // a and b lie 30 m apart: one cluster, placed at the first of them; c has its own marker; d has no location.
        val expected = setOf(LatLng(52.37, 4.89), LatLng(51.92, 4.48))
        // Up to 500 rounds: 50 ms of looper time runs the posted and delayed main-thread tasks,
        // and 20 ms of real sleep gives the server's answer time to arrive. The loop stops at the
        // first match; otherwise the assertion below reports the last state.
        for (attempt in 1..500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (shown() == expected) break
            Thread.sleep(20)
        }

        assertEquals(expected, shown())
    }
}
