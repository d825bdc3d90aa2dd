/*
 * Tests IndoorMapControllerDelegate against a proxy MapController whose answers read the mutable
 * fields sdkState and tap, so a test sets them before making a call. selectFloor records its
 * argument in selectedFloors. Any method not listed throws, which limits the delegate to those
 * calls. JUnit creates a new instance for each test, so these fields start fresh every time.
 */
package indoormap.delegate

import app.indoormap.IndoorMapError
import app.map2.MapController
import app.mapstate.MapState
import app.mapstate.SelectionEvent
import app.provider.IndoorMapLogEvent
import app.provider.IndoorMapLogger
import clicks.MapClickEvent
import coordinate.Coordinate
import geometry.CartesianScreenCoordinate
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import mapmodel.MapCoordinate
import mapmodel.Place
import mapstate.IndoorMapState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import positioning.IndoorLocationProvider

/** The indoor map controller's state follows the map SDK's, and its floor and tap rules hold. */
@RunWith(RobolectricTestRunner::class)
class IndoorMapControllerDelegateTest {
    /**
     * Two floors, f1 and f2. getFloor always reports f1.
     */
    private val floors = listOf(Place.Floor("f1", "Ground", 0), Place.Floor("f2", "First", 1))
    private val selectedFloors = mutableListOf<Any?>()
    /**
     * Read each time observeMapState is called; each call returns a new MutableStateFlow holding
     * that value, and later changes never reach it.
     */
    private var sdkState: MapState = MapState.Ready
    private var tap: SelectionEvent = SelectionEvent.None

    // The map SDK's controller, answering only what the delegate asks here.
    private val sdk = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MapController::class.java)) { _, method, args ->
        when (method.name) {
            "observeMapState" -> MutableStateFlow(sdkState)
            "observeFloorChanges", "observeBuildingChanges", "observeMapEvents" -> emptyFlow<Any>()
            "getBuilding" -> Place.Building("b1", "Main")
            "getCampus" -> Place.Campus("c1", "Campus")
            "getFloors" -> floors
            "getFloor" -> floors[0]
            "selectFloor" -> selectedFloors.add(args[0]).let { }
            "selectAt" -> tap
            else -> error("unexpected call ${method.name}")
        }
    } as MapController

    private val delegate = IndoorMapControllerDelegate(sdk, object : IndoorMapLogger {
        override fun log(event: IndoorMapLogEvent) = Unit
    }, IndoorLocationProvider())

    @Test
    fun readyMapWithFloorsShowsItsBuildingAndSelectsOnlyItsFloors() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // With the Unconfined scope, tracking runs on this thread, and the assertions right after
        // rely on the state already being set.
        delegate.startTracking(scope)

        assertEquals("b1", (delegate.state.value as IndoorMapState.Ready.WithBuilding).building?.sysId)
        // "f9" is not one of the floors, so it fails without calling selectFloor. "f2" succeeds,
        // and selectedFloors ends as exactly [f2].
        assertTrue(delegate.focusPlace("f9").isFailure)
        assertTrue(delegate.focusPlace("f2").isSuccess)
        assertEquals(listOf(floors[1]), selectedFloors)
        scope.cancel()
    }

    @Test
    fun mapStillLoadingWhenTrackingStartsIsAnError() = runBlocking {
        // Set before tracking starts, so the first map state the delegate sees is Loading, which
        // is expected to give Error.Empty.
        sdkState = MapState.Loading
        val scope = CoroutineScope(Dispatchers.Unconfined)
        delegate.startTracking(scope)

        assertEquals(IndoorMapState.Error.Empty, delegate.state.value)
        scope.cancel()
    }

    @Test
    fun tapOnNothingIsInvalidAndOnAFloorAnIndoorPoint() {
        // The screen point itself does not matter; the proxy's selectAt answer decides the
        // outcome.
        val point = CartesianScreenCoordinate(1f, 2f)
        // With tap still None, the conversion fails with InvalidClick.
        assertEquals(IndoorMapError.InvalidClick, delegate.toMapCoordinate(point).exceptionOrNull())

        tap = SelectionEvent.LocationSelected(MapCoordinate(1.0, 2.0, floors[0]))
        // A selection at (1.0, 2.0) on f1 becomes an indoor point with the same coordinates and
        // f1's sysId as its floor.
        assertEquals(MapClickEvent.Point(Coordinate.Indoor(1.0, 2.0, com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation.Floor(floors[0].sysId))), delegate.toMapCoordinate(point).getOrNull())
    }
}
