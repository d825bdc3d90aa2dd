/*
 * Builds IndoorMapFentelinViewModel with the application's real Dagger view model factory and
 * drives it with a fake map controller. The fake is a dynamic proxy wrapped in a delegating object
 * that answers the suspend calls itself. Each test sends Initialize.Start first, which hands the
 * view model the fake. After each action, settled() runs the main looper and takes a snapshot of
 * the state. The routes counter records how many routes were requested from an explicit start
 * point.
 */
package fentelin

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.direction.DirectionMode
import app.map2.MapController
import app.mapstate.MapState
import app.mapstate.SelectionEvent
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.ui.params.ParamsActivity
import dagger.android.DaggerApplication
import indoormap.fentelin.FentelinContract.Action
import indoormap.fentelin.FentelinContract.SideEffect
import indoormap.fentelin.FentelinContract.State
import indoormap.fentelin.state.FentelinState.DestinationOverview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import location.StartLocation
import mapmodel.Camera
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

/** Wayfinding: the app graph builds the screen's view model; the map opens it ready, a start gives the route, Directions starts and Back ends the navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class IndoorMapFentelinViewModelTest {
    /**
     * The only floor the fake ever reports. Both here and the selection the fake emits lie on it.
     */
    private val floor = Place.Floor("f1", "Ground", 0)
    private val here = MapCoordinate(1.0, 2.0, floor)
    /**
     * The only direction mode the fake offers, so every route it returns uses it.
     */
    private val walk = DirectionMode("walk", "Walking", 1.2f, null, "ic_turn_left")

    // The map SDK's controller: its suspend calls answered here, the rest through a proxy.
    private val answers = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MapController::class.java)) { _, method, _ ->
        when (method.name) {
            "observeMapState" -> MutableStateFlow(MapState.Ready)
            "observeSelections" -> flowOf(SelectionEvent.LocationSelected(here))
            "getBuilding" -> Place.Building("b1", "Main")
            "getCampus" -> Place.Campus("c1", "Campus")
            "getFloors" -> listOf(floor)
            "getLevels" -> listOf(Level(floor))
            "getFloor" -> floor
            "getDirectionModes" -> listOf(walk)
            else -> emptyFlow<Any>()
        }
    } as MapController

    /**
     * Only getDirections increments this counter; routes from the current location do not.
     */
    private var routes = 0

    /**
     * Kotlin's `by answers` forwards every member not overridden below to the proxy.
     */
    private val sdk = object : MapController by answers {
        override suspend fun fetchPlaceCamera(placeSysId: String) = Result.success(Camera(center = here))
        // A route from an explicit start echoes its endpoints back and increments routes by one.
        override suspend fun getDirections(campus: Place.Campus, from: Location2, to: Location2, directionMode: DirectionMode) =
            Result.success(RouteDirection(emptyList(), directionMode, from, to)).also { routes++ }
        // A route from the current location starts at here and leaves routes unchanged.
        override suspend fun getDirectionsFromCurrentLocation(campus: Place.Campus, to: Location2, directionMode: DirectionMode, recomputeOnDistanceDelta: Double) =
            Result.success(RouteDirection(emptyList(), directionMode, here, to))
    }

    /**
     * The activity is only built, not created. The application's Android injector fills its
     * fields, so viewModelFactory is the app graph's real factory. The cast requires the test
     * application to be a DaggerApplication. A fresh ViewModelStore makes each call return a new
     * view model.
     */
    private fun appViewModel(): IndoorMapFentelinViewModel {
        val host = Robolectric.buildActivity(ParamsActivity::class.java).get()
        (RuntimeEnvironment.getApplication() as DaggerApplication).androidInjector().inject(host)
        return ViewModelProvider(ViewModelStore(), host.viewModelFactory)[IndoorMapFentelinViewModel::class.java]
    }

    @Test
    fun mapOpensReadyAndTheRouteStartsAndEnds() {
        val viewModel = appViewModel()
        // Positional arguments. "Room 1" is the title expected in the initial DestinationOverview
        // below.
        val template = IndoorMapTemplateModel.FentelinTemplateModel("p", MapProviderType.ServiceNow, "v", "m", "#000", "room1", "Room 1", LocationProviderInfo.None, null)
        val states = mutableListOf<State>()

        // Each action is followed by settled(), so states ends with four snapshots: after start,
        // after choosing the start location, after Directions, and after Back.
        viewModel.onAction(Action.Initialize.Start(template, sdk, null, null))
        states += settled(viewModel)
        // An anonymous object implementing StartLocation that overrides nothing.
        viewModel.onAction(Action.Ui.SelectStartLocation(object : StartLocation {}))
        states += settled(viewModel)
        viewModel.onAction(Action.Ui.Directions)
        states += settled(viewModel)
        viewModel.onAction(Action.Ui.Back)
        states += settled(viewModel)

        assertEquals(State.Ready.Initial(DestinationOverview("Room 1", template)), states[0])
        // Only the classes are compared after the first state. Choosing a start gives
        // BottomSheetOnly, Directions gives WithTopSheet, and Back returns to BottomSheetOnly.
        assertEquals(listOf(State.Ready.BottomSheetOnly::class, State.Ready.WithTopSheet::class, State.Ready.BottomSheetOnly::class), states.drop(1).map { it::class })
    }

    /** Get directions opens the start location selection where the user is; the chosen start asks for the route. */
    @Test
    fun getDirectionsOpensTheStartLocationSelectionAndTheChosenStartAsksForTheRoute() {
        val viewModel = appViewModel()
        val template = IndoorMapTemplateModel.FentelinTemplateModel("p", MapProviderType.ServiceNow, "v", "m", "#000", "room1", "Room 1", LocationProviderInfo.None, null)
        val effects = mutableListOf<SideEffect>()
        // On the Unconfined dispatcher, the collector subscribes on this thread before any action
        // is sent, so effects emitted later are caught. It is cancelled once the final state is
        // read.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effects.collect { effects += it } }
        viewModel.onAction(Action.Initialize.Start(template, sdk, null, null))
        settled(viewModel)

        viewModel.onAction(Action.Ui.GetDirections)
        val deadline = System.currentTimeMillis() + 20_000
        // settled() only runs main-looper tasks that are already due, so this loop keeps idling
        // for up to 20 s until the effect arrives. If it never does, single() below throws.
        while (effects.none { it is SideEffect.OpenStartLocationSelection } && System.currentTimeMillis() < deadline) settled(viewModel)
        val selection = effects.filterIsInstance<SideEffect.OpenStartLocationSelection>().single().startLocationTemplate
        viewModel.onAction(Action.Ui.SelectStartLocation(object : StartLocation {}))
        val state = settled(viewModel)
        collecting.cancel()

        // The selection template's current floor is f1, the one floor the fake controller reports.
        assertEquals("f1", selection.currentFloor?.id)
        assertEquals(State.Ready.BottomSheetOnly::class, state::class)
        // Exactly one getDirections call: the chosen start asked for the route once.
        assertEquals(1, routes)
    }

    /**
     * Runs every task queued on the main looper, then returns the state flow's value at that
     * moment.
     */
    private fun settled(viewModel: IndoorMapFentelinViewModel): State {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.stateFlow.value
    }
}
