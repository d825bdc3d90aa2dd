/*
 * Gets the wayfinding view model and the start location editor from one Dagger-backed
 * ViewModelProvider, both using one fake map controller, and collects both effect streams into a
 * single list. The flow is: Start until Ready; Get directions until OpenStartLocationSelection;
 * the editor initialised with that effect's template; a map click until LocationSelected; the pick
 * converted and sent back as SelectStartLocation. routeFrom records the start point passed to
 * getDirections, so the final check shows where the route began.
 */
package indoormap.fentelin

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.direction.DirectionMode
import app.indoormap.editstartlocation.EditStartLocationContract
import app.indoormap.editstartlocation.EditStartLocationMapRepository
import app.map2.MapController
import app.mapstate.MapState
import app.mapstate.SelectionEvent
import app.provider.IndoorMapLogEvent
import app.provider.IndoorMapLogger
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationViewModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation
import com.zennetec.mobilesky.ui.params.ParamsActivity
import dagger.android.DaggerApplication
import fentelin.IndoorMapFentelinViewModel
import geometry.CartesianScreenCoordinate
import indoormap.delegate.IndoorMapControllerDelegate
import indoormap.fentelin.FentelinContract.Action
import indoormap.fentelin.FentelinContract.SideEffect
import indoormap.fentelin.FentelinContract.State
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import mapmodel.Level
import mapmodel.Location2
import mapmodel.MapCoordinate
import mapmodel.Place
import mapmodel.RouteDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import positioning.IndoorLocationProvider

/**
 * From wayfinding, the start location editor (its view model from the app graph, on the map SDK's controller)
 * opens on Get directions; a tap on its map picks that point, and the wayfinding route starts there, not where the user is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartLocationTest {
    private val floor = Place.Floor("f1", "Ground", 0)
    /**
     * Every selectAt on the map answers with this point at (5.0, 6.0) on the single floor.
     */
    private val tapped = MapCoordinate(5.0, 6.0, floor)
    private val walk = DirectionMode("walk", "Walking", 1.2f, null, "ic_turn_left")
    /**
     * Stays null until getDirections runs.
     */
    private var routeFrom: Location2? = null

    // The map SDK's controller: a tap on the map lands on `tapped`; the route's start is kept.
    private val answers = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MapController::class.java)) { _, method, _ ->
        when (method.name) {
            "observeMapState" -> MutableStateFlow(MapState.Ready)
            "selectAt" -> SelectionEvent.LocationSelected(tapped)
            "getBuilding", "getBuildingById" -> Place.Building("b1", "Main")
            "getCampus" -> Place.Campus("c1", "Campus")
            "observeSelections" -> flowOf(SelectionEvent.LocationSelected(MapCoordinate(1.0, 2.0, floor)))
            "getFloors" -> listOf(floor)
            "getLevels" -> listOf(Level(floor))
            "getFloor" -> floor
            "getDirectionModes" -> listOf(walk)
            else -> emptyFlow<Any>()
        }
    } as MapController

    private val sdk = object : MapController by answers {
        // Returns a failure, so the flow has to go on without a place camera.
        override suspend fun fetchPlaceCamera(placeSysId: String) = Result.failure<mapmodel.Camera>(IllegalStateException())
        override suspend fun selectFloor(floor: Place.Floor) = Unit
        // Records the start point of each route request; the last request wins.
        override suspend fun getDirections(campus: Place.Campus, from: Location2, to: Location2, directionMode: DirectionMode) =
            Result.success(RouteDirection(emptyList(), directionMode, from, to)).also { routeFrom = from }
    }

    @Test
    fun aPointTappedInTheStartLocationEditorBecomesTheRouteStart() {
        val host = Robolectric.buildActivity(ParamsActivity::class.java).get()
        (RuntimeEnvironment.getApplication() as DaggerApplication).androidInjector().inject(host)
        // One provider and one factory for both view models, backed by a fresh store.
        val models = ViewModelProvider(ViewModelStore(), host.viewModelFactory)
        val wayfinding = models[IndoorMapFentelinViewModel::class.java]
        val editor = models[EditStartLocationViewModel::class.java]
        val template = IndoorMapTemplateModel.FentelinTemplateModel("p", MapProviderType.ServiceNow, "v", "m", "#000", "room1", "Room 1", LocationProviderInfo.None, null)
        val effects = mutableListOf<Any>()
        // The Unconfined scope subscribes both collectors immediately, before any action is sent.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { wayfinding.effects.collect { effects += it } }
        scope.launch { editor.sideEffects.collect { effects += it } }
        // The do-while idles the main looper at least once and stops when done() holds or after 20
        // s. On timeout it returns quietly, so single() or the assertions report the failure.
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            do shadowOf(Looper.getMainLooper()).idle() while (!done() && System.currentTimeMillis() < deadline)
        }

        wayfinding.onAction(Action.Initialize.Start(template, sdk, null, null))
        waitFor { wayfinding.stateFlow.value is State.Ready }
        wayfinding.onAction(Action.Ui.GetDirections)
        waitFor { effects.any { it is SideEffect.OpenStartLocationSelection } }
        // single() throws unless exactly one OpenStartLocationSelection was emitted.
        val startTemplate = effects.filterIsInstance<SideEffect.OpenStartLocationSelection>().single().startLocationTemplate
        // The editor as IndoorMapEditStartLocationFragment starts it: on its map, with the start template.
        editor.initialize(scope, EditStartLocationMapRepository(sdk, IndoorMapControllerDelegate(sdk, object : IndoorMapLogger { override fun log(event: IndoorMapLogEvent) = Unit }, IndoorLocationProvider())), startTemplate)
        // The fake ignores the screen point (10, 20); selectAt always answers with tapped.
        editor.onAction(EditStartLocationContract.Action.MapClicked(CartesianScreenCoordinate(10f, 20f)))
        waitFor { effects.any { it is EditStartLocationContract.SideEffect.LocationSelected } }
        // The picked location comes from the editor's LocationSelected effect; single() fails if
        // there are none or several.
        val picked = effects.filterIsInstance<EditStartLocationContract.SideEffect.LocationSelected>().single().location
        // The pick handed back as the wayfinding screen hands it (onStartLocationSelected).
        wayfinding.onAction(Action.Ui.SelectStartLocation(SelectedStartLocation.toStartLocation(picked)))
        waitFor { wayfinding.stateFlow.value is State.Ready.BottomSheetOnly }
        // Cancelling the scope stops both collectors and the editor's work started in it.
        scope.cancel()

        // The picked location carries the fake's building, whose name is "Main".
        assertEquals("Main", picked.building?.name)
        assertEquals(State.Ready.BottomSheetOnly::class, wayfinding.stateFlow.value::class)
        // The route starts at (5.0, 6.0), the tapped point, not at the (1.0, 2.0) selection the
        // fake also emits.
        assertEquals(5.0 to 6.0, (routeFrom as MapCoordinate).let { it.latitude to it.longitude })
    }
}
