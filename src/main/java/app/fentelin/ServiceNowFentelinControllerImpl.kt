/*
 * Drives a wayfinding session on an indoor map. It starts location tracking, asks the indoor map
 * controller for places, directions and routes, and records each step as a FentelinState on the
 * session. The session's state flow is then mapped into the map state's route.
 * loadFentelinTemplate and startFentelin start tracking first; routeTo, navigateTo and
 * reloadFentelin compute routes; stopFentelin returns to browsing, pauseFentelin drops tracking,
 * and endFentelin tears everything down to Idle. The fields destination, directionMode and
 * tracking carry state between these calls, and two jobs keep the location and heading collectors
 * running.
 */
package app.fentelin

import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation
import app.direction.DirectionMode
import app.indoormap.FentelinController
import app.indoormap.IndoorMapController
import app.indoormap.wayfindingfocus.FocusOption
import app.map2.MapController
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapModel
import com.zennetec.mobilesky.indoorMap.domain.model.Model
import coordinate.Coordinate
import indoorlocation.IndoorLocationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.map
import location.StartLocation
import locationmodel.LocationProviderType
import mapmodel.Place as MapElement
import mapstate.MapState
import navigation.NavigationUpdate
import locationstate.LocationState
import locationstate.StatusState

/**
 * The wayfinding map's controller over the map SDK's: the app's indoor map controller
 * (trackingController) draws and computes the routes, the session (fentelinController) holds
 * where the wayfinding is. The destination is the template's pin until a route names another.
 */
class ServiceNowFentelinControllerImpl internal constructor(
    private val mapController: MapController,
    private val trackingController: IndoorMapController,
    private val fentelinController: FentelinSession,
    private val locationManager: IndoorLocationManager,
) : FentelinController {
    /**
     * The place id last routed to, or the template pin. It is only ever assigned, never reset to
     * null in this class, so reloadFentelin can recompute a live route to it even after
     * endFentelin.
     */
    private var destination: String? = null
    /**
     * The user's chosen mode; while null, mode() falls back to the first direction mode the map
     * offers.
     */
    private var directionMode: DirectionMode? = null
    /** The location provider whose positions the map's blue dot shows, or null while not tracking. */
    private var tracking: LocationProviderType? = null
    /**
     * Both jobs are cancelled before being replaced in trackLocation, so at most one location
     * collector and one heading collector run.
     */
    private var locationUpdates: Job? = null
    private var headingUpdates: Job? = null

    override suspend fun loadFentelinTemplate(
        coroutineScope: CoroutineScope,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
    ): Result<Pair<Coordinate?, MapModel.Place?>> = runCatching {
        // Preparing is posted first. If tracking then fails, getOrThrow throws, the result is a
        // failure, and the session stays in Preparing.
        fentelinController.update(FentelinState.Active.Preparing)
        startLocationTracking(LocationProviderType.Unknown, coroutineScope).getOrThrow()
        destination = indoorMapTemplateModel.pinCoordinateId
        fentelinController.update(FentelinState.Active.Ready.Browsing(fentelinController.building()))
        // A pin the map can't place leaves the start without a coordinate.
        val pin = runCatching { trackingController.loadPlaceDetails(indoorMapTemplateModel.pinCoordinateId).getOrNull() }.getOrNull()
        // The second element is always an empty Place; only the pin coordinate comes from the map.
        pin to MapModel.Place()
    }

    override suspend fun startFentelin(
        locationProviderType: LocationProviderType,
        coroutineScope: CoroutineScope,
        to: String,
        focusOption: FocusOption
    ): Result<Unit> = runCatching {
        startLocationTracking(locationProviderType, coroutineScope).getOrThrow()
        // destination is set only after the route succeeds, so a failed route keeps the previous
        // destination.
        val route = trackingController.computeLiveRoute(campus(), to, mode(), RECOMPUTE_DISTANCE).getOrThrow()
        destination = to
        fentelinController.update(FentelinState.Active.Ready.Navigating(fentelinController.session(to, route)))
    }

    /**
     * Same provider as now → nothing to do. Not tracking → start map tracking, clear the
     * selection, then attach the provider. Another provider → only swap the provider. Example:
     * after loadFentelinTemplate tracking is Unknown, so a later startFentelin with another
     * provider takes the else branch.
     */
    override suspend fun startLocationTracking(locationProviderType: LocationProviderType, coroutineScope: CoroutineScope): Result<Unit> =
        when (tracking) {
            locationProviderType -> Result.success(Unit)
            // The map SDK gets the app's location provider (its blue dot) once the map is tracked.
            null -> trackingController.startTracking(coroutineScope).mapCatching {
                trackingController.clearSelection()
                trackLocation(locationProviderType, coroutineScope)
            }
            else -> runCatching { trackLocation(locationProviderType, coroutineScope) }
        }

    /** The provider's positions and headings go to the map's location provider, which draws them as the blue dot. */
    private suspend fun trackLocation(locationProviderType: LocationProviderType, coroutineScope: CoroutineScope) {
        // The running provider is stopped before the new one starts, so only one feeds the map.
        locationManager.stop()
        locationManager.start(locationProviderType, coroutineScope).getOrThrow()
        locationUpdates?.cancel()
        locationUpdates = locationManager.locationState.onEach(locationTrackingCollector).launchIn(coroutineScope)
        headingUpdates?.cancel()
        headingUpdates = locationManager.status.onEach(locationActionCollector).launchIn(coroutineScope)
        // Set last, so a provider that fails to start leaves tracking at its previous value.
        tracking = locationProviderType
    }

    override suspend fun setDirectionMode(directionMode: DirectionMode): Result<Unit> {
        this.directionMode = directionMode
        return Result.success(Unit)
    }

    override suspend fun loadDirectionMode(): Result<DirectionMode?> = Result.success(directionMode)

    override suspend fun loadRouteSteps(): Result<List<DirectionMode>> = trackingController.loadDirections()

    /**
     * Returns an empty Place whenever a destination is set, not that place's details; the same
     * holds for the summary below.
     */
    override suspend fun loadDestination(): Result<MapModel.Place?> = Result.success(destination?.let { MapModel.Place() })

    override suspend fun loadDestinationSummary(): Result<MapModel.MapInfo?> = Result.success(destination?.let { MapModel.MapInfo() })

    /**
     * Routing and Navigating states expose their session's route; every other state maps to a null
     * route.
     */
    override fun observeFentelinState(): Flow<MapState.TemplateState.FentelinState> =
        fentelinController.state.map { state ->
            MapState.TemplateState.FentelinState(
                (state as? FentelinState.Active.Ready.Routing)?.session?.route ?: (state as? FentelinState.Active.Ready.Navigating)?.session?.route
            )
        }

    override fun clearFentelinCache(): Any = trackingController.clearCache()

    /** The route starts at the point picked in the start location editor, or where the user is when none was picked. */
    override suspend fun routeTo(from: StartLocation, to: String): Result<Unit> = runCatching {
        // Any start other than a picked one uses the current location; if that lookup fails, the
        // failure becomes this call's result.
        val start = (from as? SelectedStartLocation)?.coordinate() ?: trackingController.loadCurrentLocation().getOrThrow()
        // A fixed route from start, unlike navigateTo's live route that is recomputed as the user
        // moves.
        val route = trackingController.computeRoute(campus(), to, start, mode()).getOrThrow()
        destination = to
        fentelinController.update(FentelinState.Active.Ready.Routing(fentelinController.session(to, route)))
    }

    override suspend fun navigateTo(to: String): Result<Unit> = runCatching {
        val route = trackingController.computeLiveRoute(campus(), to, mode(), RECOMPUTE_DISTANCE).getOrThrow()
        destination = to
        fentelinController.update(FentelinState.Active.Ready.Navigating(fentelinController.session(to, route)))
    }

    /**
     * Only navigation stops; location tracking keeps running and the session returns to browsing
     * the building.
     */
    override suspend fun stopFentelin(): Result<Unit> = runCatching {
        trackingController.stopNavigation()
        fentelinController.update(FentelinState.Active.Ready.Browsing(fentelinController.building()))
    }

    override suspend fun pauseFentelin(): Result<Unit> = runCatching {
        trackingController.stopLocationUpdates()
        // Clearing tracking makes the next startLocationTracking take the null branch and start
        // map tracking again.
        tracking = null
    }

    override suspend fun resumeFentelin(locationProviderType: LocationProviderType, coroutineScope: CoroutineScope, to: String): Result<Unit> =
        startFentelin(locationProviderType, coroutineScope, to, FocusOption.Navigation)

    override suspend fun refreshFentelin(): Result<Unit> = trackingController.recenter()

    override fun resetFentelin(): Any = trackingController.resetView()

    /**
     * With no destination this succeeds without doing anything.
     */
    override suspend fun reloadFentelin(): Result<Unit> = destination?.let { navigateTo(it) } ?: Result.success(Unit)

    /**
     * The teardown runs only if stopFentelin succeeded; otherwise tracking and the collectors keep
     * running.
     */
    override suspend fun endFentelin(): Result<Unit> = stopFentelin().onSuccess {
        trackingController.stopLocationUpdates()
        locationUpdates?.cancel()
        headingUpdates?.cancel()
        locationManager.stop()
        tracking = null
        fentelinController.update(FentelinState.Idle)
    }

    override suspend fun loadStartLocation(): Result<IndoorLocation.Building?> = trackingController.loadCampusSummary()

    override suspend fun observeRouteSummary(): Result<IndoorLocation.Floor?> =
        trackingController.loadSelectedPlace().map { IndoorLocation.Floor(it.id) }

    /**
     * Read from mapController on every call, so routes use whichever campus is current at that
     * moment.
     */
    private fun campus() = mapController.getCampus().let { Model.Campus(it.sysId, it.name) }

    /**
     * Falls back in order: chosen mode, then the first offered direction, then an exception that
     * the callers' runCatching turns into a failed Result.
     */
    private suspend fun mode(): DirectionMode = directionMode
        ?: trackingController.loadDirections().getOrThrow().firstOrNull()
        ?: throw IllegalStateException("No route preference")

    /**
     * A failed map update throws out of this collector and ends that collection.
     */
    private val locationTrackingCollector: suspend (LocationState) -> Unit = { state ->
        if (state != LocationState.Initial && state is LocationState.Location) {
            trackingController.updateLocation(state.update).getOrThrow()
        }
    }

    private val destinationInfoCollector: (NavigationUpdate?) -> Unit = { navigationUpdate ->
        navigationUpdate?.let { fentelinController.updateNavigation(it).getOrThrow() }
    }

    // Selects the given floor in the building of the current fentelin state, if it has one.
    private suspend fun floorStateCollector(floor: MapElement.Floor) {
        when (val state = fentelinController.state.first()) {
            FentelinState.Idle -> return
            is FentelinState.Active.Preparing -> return
            is FentelinState.Active.Ready.Routing -> state.session.building
            is FentelinState.Active.Ready.Navigating -> state.session.building
            is FentelinState.Active.Ready.Browsing -> state.building
        }.floors.map { it.floor }.indexOf(floor).takeIf { it != -1 }?.let { floorIndex ->
            fentelinController.selectFloor(floorIndex)
        }
    }

    /**
     * Heading updates follow the same rule as locations: a failed update throws and ends that
     * collection.
     */
    private val locationActionCollector: suspend (StatusState) -> Unit = { action ->
        if (action != StatusState.Initial && action is StatusState.Status) {
            trackingController.updateHeading(action.heading).getOrThrow()
        }
    }

    private class TrackingStateFlow(
        private val flow: Flow<LocationState>,
    ) : Flow<LocationState.Location> {
        override suspend fun collect(collector: FlowCollector<LocationState.Location>) {
            flow.collect { trackingState ->
                if (trackingState is LocationState.Location) {
                    collector.emit(trackingState)
                }
            }
        }
    }

    private companion object {
        /** How far (metres) the user may stray before a live route is computed again. */
        const val RECOMPUTE_DISTANCE = 5.0
    }
}
