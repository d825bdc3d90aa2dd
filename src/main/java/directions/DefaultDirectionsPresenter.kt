/*
 * Each event is handled through route. route runs one controller call and, only when it succeeds,
 * replaces the state with the result of a builder (routeOverview, navigation or initial), or
 * leaves the state as it is when no builder is given. The builders read the route the controller
 * reports at that moment, so they run only after the call that computed it. startDirections must
 * run before any event that uses the controller or the side-effect flow, because those fields are
 * lateinit. Arrival times come from the device clock and are formatted in the default locale.
 */
package directions

import app.indoormap.FentelinController
import app.navigation.NavigationVisibility
import app.quadatec.DirectionMapper
import app.indoormap.wayfindingfocus.FocusOption
import app.provider.ProviderFailure
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName
import coordinate.Coordinate
import floorindicator.FloorIndicatorUiState
import indoormap.fentelin.FentelinContract.MapButtons
import indoormap.fentelin.FentelinContract.SideEffect
import indoormap.fentelin.FentelinContract.State
import indoormap.fentelin.state.FentelinState
import indoormap.fentelin.state.FentelinStateFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import location.StartLocation
import locationbutton.LocationButtonUiState
import navigationdata.NavigationDataUiModel
import route.RouteOverviewUiModel
import java.text.DateFormat
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The wayfinding screen's state: Loading until startDirections hands in the controller and the
 * template, then Ready. The destination is the template's pin. A loaded route shows its overview in
 * the bottom sheet, a started one the navigation with its next step in the top sheet, both built by
 * the state factory from the route the controller holds. A route that fails leaves the state as it
 * was and reports the failure as a ShowError effect.
 */
class DefaultDirectionsPresenter(
    private val stateFactory: FentelinStateFactory,
    private val directionMapper: DirectionMapper
) : DirectionsPresenter {
    /**
     * Only startDirections and handled events move the state away from Loading.
     */
    private val mutableState = MutableStateFlow<State>(State.Loading)
    override val state: StateFlow<State> = mutableState

    /**
     * All three lateinit fields throw until startDirections sets them, and so do the two getters
     * that return them.
     */
    private lateinit var controller: FentelinController
    private lateinit var template: IndoorMapTemplateModel.FentelinTemplateModel
    private lateinit var sideEffects: MutableSharedFlow<SideEffect>
    /** The start picked for the route shown, or null for a route from the blue dot. */
    private var startLocation: StartLocation? = null

    override fun getFentelinTemplate() = template

    /** Ready on the destination: the template's pin in the bottom sheet's overview. */
    private fun initial() = State.Ready.Initial(FentelinState.DestinationOverview(template.pinText, template))

    override fun getFentelinRoute() = controller

    override fun startDirections(
        coroutineScope: CoroutineScope,
        fentelinController: FentelinController,
        stateFlow: MutableSharedFlow<SideEffect>,
        template: IndoorMapTemplateModel.FentelinTemplateModel,
        initialPosition: Coordinate?,
        customItem: MapModel.Place?
    ) {
        controller = fentelinController
        sideEffects = stateFlow
        this.template = template
        // Set last, because initial reads the template assigned just above.
        mutableState.value = initial()
    }

    override suspend fun handleStateChange(event: DirectionsEvent) {
        // Before startDirections this falls back to an empty id. Any controller call would still
        // throw then, since controller is lateinit.
        val destination = if (::template.isInitialized) template.pinCoordinateId else ""
        when (event) {
            is DirectionsEvent.GetDirectionsWithLocationTracking -> {
                // Clearing the start makes a later mode change rebuild the overview from the blue
                // dot.
                startLocation = null
                route(::navigation) { controller.startFentelin(event.locationProviderType, event.coroutineScope, destination, FocusOption.Navigation) }
            }
            is DirectionsEvent.ShowProvidedLocationOnMap ->
                route(null) { controller.startLocationTracking(event.locationProviderType, event.coroutineScope) }
            is DirectionsEvent.StartLocationSelected -> {
                // Kept so that RoutePreferenceUpdated can route the overview again from the same
                // start.
                startLocation = event.startLocation
                route(::routeOverview) { controller.routeTo(event.startLocation, destination) }
            }
            // A route on screen is asked for again in the new mode: the navigation from the blue dot, the overview from its start.
            is DirectionsEvent.RoutePreferenceUpdated -> {
                // A failure here emits ShowError but leaves the state unchanged, so the re-route
                // below still runs; if that also fails, a second ShowError follows.
                route(null) { controller.setDirectionMode(event.directionMode) }
                when (state.value) {
                    is State.Ready.WithTopSheet -> route(::navigation) { controller.navigateTo(destination) }
                    is State.Ready.BottomSheetOnly ->
                        route(::routeOverview) { startLocation?.let { controller.routeTo(it, destination) } ?: controller.navigateTo(destination) }
                    else -> Unit
                }
            }
            is DirectionsEvent.DirectionsButtonClicked -> when (state.value) {
                is State.Ready.BottomSheetOnly -> route(::navigation) { controller.navigateTo(destination) }
                is State.Ready.WithTopSheet -> route(::routeOverview) { controller.pauseFentelin() }
                else -> Unit
            }
            // Back steps down one level. Navigation pauses and returns to the overview. The
            // overview or a picked start stops the route and returns to the destination. Any other
            // state ignores the press.
            DirectionsEvent.BackPressed -> when (state.value) {
                is State.Ready.WithTopSheet -> route(::routeOverview) { controller.pauseFentelin() }
                is State.Ready.BottomSheetOnly, is State.Ready.StartLocationSelected -> route(::initial) { controller.stopFentelin() }
                else -> Unit
            }
            // No builder is given, so the current state stays as it is.
            DirectionsEvent.RecenterRequested -> route(null) { controller.refreshFentelin() }
            DirectionsEvent.RouteReset -> {
                // Unlike the other events, reset does not go through route. No failure result is
                // checked, and the state returns to the destination regardless.
                controller.resetFentelin()
                mutableState.value = initial()
            }
            // All three events end the route and return to the destination overview.
            DirectionsEvent.DirectionsCleared, DirectionsEvent.DirectionsDismissed, DirectionsEvent.RouteRecalculated ->
                route(::initial) { controller.stopFentelin() }
            is DirectionsEvent.SimulatedRouteSelected -> Unit
            is DirectionsEvent.DirectionsError -> mutableState.value = State.Error(event.error)
        }
    }

    /**
     * mapCatching sends both a failed call and an exception thrown while building the next state
     * (such as currentRoute's "No route") to onFailure. In either case ShowError is emitted and
     * the state is left as it was. An exception thrown by call itself is not caught here.
     */
    private suspend fun route(next: (suspend () -> State)?, call: suspend () -> Result<out Unit>) {
        call().mapCatching { next?.let { mutableState.value = it() } }
            .onFailure { sideEffects.emit(SideEffect.ShowError(ProviderFailure.Unknown(it))) }
    }

    /**
     * Suspends until the controller's state flow emits. A null route throws IllegalStateException,
     * which route turns into ShowError.
     */
    private suspend fun currentRoute() = checkNotNull(controller.observeFentelinState().first().route) { "No route" }

    /** The walk at the mode's average speed (metres per second). */
    private fun travelSeconds(route: DirectionResult) = route.distance / route.mode.averageSpeed

    /**
     * Now plus the travel time. For example, 420 m at 1.4 m/s is 300 s, so the result is 300000 ms
     * from now, truncated to a Long and shown as a short time.
     */
    private fun arrival(route: DirectionResult): String =
        DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(System.currentTimeMillis() + (travelSeconds(route) * 1000).toLong()))

    /**
     * Rounded to whole metres, so 12.4 becomes "12 m".
     */
    private fun distance(route: DirectionResult) = "${route.distance.roundToInt()} m"

    /**
     * Only the first step's floor is used. A route with no steps, or whose first step has no
     * floor, hides the indicator.
     */
    private fun floorIndicator(route: DirectionResult) =
        route.steps.firstOrNull()?.floor?.let { FloorIndicatorUiState.SingleFloor(it.name) } ?: FloorIndicatorUiState.Hidden

    private suspend fun routeOverview(): State = currentRoute().let { route ->
        val start = route.steps.firstOrNull()
        // The start is labelled with the your-location name and the first step's floor and
        // building names, which are null when there are no steps.
        State.Ready.BottomSheetOnly(
            stateFactory.createRouteOverview(
                template, route.steps, route.mode, arrival(route), travelSeconds(route), distance(route),
                RouteOverviewUiModel(LocationName.YourLocationName, start?.floor?.name, start?.building?.name)
            ),
            MapButtons(showZoomButtons = false), floorIndicator(route), LocationButtonUiState.Hidden
        )
    }

    private suspend fun navigation(): State = currentRoute().let { route ->
        val start = route.steps.firstOrNull()
        // Steps are mapped in order, and the distance and arrival strings match those the overview
        // shows.
        val data = NavigationDataUiModel(
            route.steps.map(directionMapper::toDirectionUiModel), distance(route), arrival(route), start?.floor, start?.building
        )
        // The same data feeds both the navigation sheet and the visibility. Zoom buttons and the
        // location button are hidden here, as they are in the overview.
        State.Ready.WithTopSheet(
            stateFactory.createNavigation(template, data, route.mode, travelSeconds(route)), NavigationVisibility.Visible(data),
            MapButtons(showZoomButtons = false), floorIndicator(route), LocationButtonUiState.Hidden
        )
    }
}
