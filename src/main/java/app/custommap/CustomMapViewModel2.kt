/*
 * Holds the state of an indoor map screen built on the Mappedin SDK: the screen mode, the
 * accessibility flag, the current route and the maps it crosses, the upcoming step, the loading
 * state and the location-tracking job. Drawing methods take a MapViewController from the caller
 * and forward work to it, to the icon factory and to the map navigator. Directions come in through
 * updateDirections, are written into the shared CustomMapDirections and posted. navigationStep,
 * stepCount, stepTitle and accessibilityEnabled are then recomputed from that state and from
 * screenSource. While navigation runs, blue-dot updates reroute to the destination polygon, and
 * startLocationTracking keeps at most one location subscription, which cancelRoute and onCleared
 * dispose.
 */
package app.custommap

import android.app.Application
import android.content.Context
import android.text.format.DateFormat
import android.widget.FrameLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import app.document2.DocumentViewModel
import app.document.model.ChartReportRepository
import app.document.model.EmptyStateCache
import app.document.model.FavoritesManager
import app.eventactions.EventActionFactory
import app.resources2.OfflineModeController
import app.resources2.ResourceIds
import app.servicenow.ServiceNowManager
import app.settings.props.CompactModeSettings
import app.sgv.button.SgvViewFactory
import app.ui.toArgbHex
import attachment.CapabilityChecker
import com.mappedin.sdk.MPIMapView
import com.mappedin.sdk.models.MPIBlueDotPositionUpdate
import com.mappedin.sdk.models.MPIDirections
import com.mappedin.sdk.models.MPIMap
import com.mappedin.sdk.models.MPINavigatable.MPINode
import com.mappedin.sdk.models.MPINavigatable.MPIPolygon
import com.mappedin.sdk.models.MPIPosition
import com.mappedin.sdk.models.MPIState
import com.mappedin.sdk.web.MPIOptions
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.LinkManager as UrlLinkHandler
import com.zennetec.mobilesky.utils.formatHexColor
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel

import refresh.ClientRefreshManager
import app.event.RefreshOmissionAdmission as RefreshAdmission
import livedata.CombinedLiveData
import livedata.LiveEvent
import logging.Logger
import app.di.factories.ThemeColorKey
import theme.ThemeColors
import app.location.CustomLocation
import app.mapsupport.CustomMapPerformanceTracker
import app.state.LoadingState
import app.custommap.MapMode as MapScreen
import app.custommap.InstructionItem as NavigationStep
import app.custommap.MapViewState as ScreenModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Provider
import org.reactivestreams.Publisher

/**
 * Passes the shared document dependencies to DocumentViewModel. The icon factory, map navigator,
 * location provider, performance tracker and compact-mode settings are held only by this class.
 */
class CustomMapViewModel2(
    application: Application,
    documentRepository: DocumentRepository?,
    serviceNow: ServiceNowManager,
    tracker: OfflineModeController,
    linkManager: UrlLinkHandler?,
    appseeAnalyticsTracker: Provider<AnalyticsEventTracker>?,
    chartReportRepository: ChartReportRepository?,
    favoritesRepository: FavoritesManager?,
    serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>?,
    emptyStateRepositoryProvider: Provider<EmptyStateCache>?,
    customMapIconFactory: CustomMapIconFactory,
    customMapZoom: MapNavigator,
    validLocation: BlueDotLocationProvider,
    customMapPerformanceTracker: CustomMapPerformanceTracker,
    clientRefreshManager: ClientRefreshManager,
    refreshCurrentScreenOmissionAdmission: RefreshAdmission,
    offlineTransitionFeatureConditionHelper: CapabilityChecker,
    eventsRepository: EventActionFactory,
    mobileCardsPropertyProvider: CompactModeSettings,
) : DocumentViewModel(
    application,
    documentRepository,
    serviceNow,
    tracker,
    linkManager,
    appseeAnalyticsTracker,
    serverPropertiesRepoProvider,
    chartReportRepository,
    favoritesRepository,
    emptyStateRepositoryProvider,
    clientRefreshManager,
    refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper,
    eventsRepository,
) {
    private val iconFactory = customMapIconFactory
    private val mapZoom = customMapZoom
    private val locationValidator = validLocation
    private val performanceTracker = customMapPerformanceTracker
    private val mobileCardsProperties = mobileCardsPropertyProvider

    /**
     * One CustomMapDirections instance that rebuildDirectionsState mutates in place and posts
     * again, so observers receive the same object with updated fields.
     */
    private val navigationStateSource = MutableLiveData(CustomMapDirections())
    val navigationState: LiveData<CustomMapDirections> get() = navigationStateSource

    /**
     * Starts as LOADING and changes only through onLoadStarted and onLoadSuccess.
     */
    private val loadingStateSource = MutableLiveData(LoadingState.LOADING)

    val loadingState: LiveData<LoadingState> get() = loadingStateSource

    /**
     * Has no initial value, so isFollowingNavigation is false until setBlueDotState has posted
     * FOLLOW.
     */
    private val blueDotStateSource = MutableLiveData<MPIState>()

    /**
     * Changed with setValue by startNavigation and showRouteOverview, so those calls must run on
     * the main thread.
     */
    private val screenSource = MutableLiveData(MapScreen.DESTINATION_OVERVIEW)

    private val accessibilitySource = MutableLiveData(false)

    /**
     * Pairs the screen mode with the accessibility flag. The combiner turns a null from either
     * source into DESTINATION_OVERVIEW or false.
     */
    val screenState: LiveData<ScreenModel> = CombinedLiveData<MapScreen?, Boolean?, ScreenModel>(
        liveDataS = screenSource,
        liveDataT = accessibilitySource,
        valueA = MapScreen.DESTINATION_OVERVIEW,
        valueB = false,
        combinedLiveDataInitialValue = ScreenModel(MapScreen.DESTINATION_OVERVIEW, false),
    ) { screenState, accessibilityEnabled ->
        ScreenModel(screenState ?: MapScreen.DESTINATION_OVERVIEW, accessibilityEnabled ?: false)
    }

    // The upcoming step is only exposed while navigation is running.
    private val navigationStep: LiveData<NavigationStep?> = CombinedLiveData<MapScreen?, NavigationStep?, NavigationStep?>(
        liveDataS = screenSource,
        liveDataT = navigationState.map { directionsState ->
            directionsState.directions?.instructions?.getOrNull(1)?.let { instruction ->
                NavigationStep.create(
                    application.resources,
                    instruction,
                    navigationState.value?.currentPathMaps ?: emptyList(),
                )
            }
        },
        valueA = MapScreen.DESTINATION_OVERVIEW,
        valueB = null,
        combinedLiveDataInitialValue = null,
    ) { screen, step ->
        if (screen == MapScreen.NAVIGATION_STARTED) step else null
    }

    /**
     * Falls back to 0 when there is no step, for example outside NAVIGATION_STARTED or when the
     * route has fewer than two instructions.
     */
    val stepCount: LiveData<Int> = navigationStep.map { it?.stepCount ?: 0 }

    /**
     * distinctUntilChanged keeps an unchanged step from re-emitting its title. A missing step
     * yields an empty string.
     */
    val stepTitle: LiveData<String> = navigationStep.distinctUntilChanged().map { it?.title.orEmpty() }

    private val bottomSheetStateSource = MutableLiveData<SheetState>()
    /**
     * Drops repeated posts of the same sheet state before they reach observers.
     */
    private val bottomSheetStates: LiveData<SheetState> =
        bottomSheetStateSource.distinctUntilChanged()

    /**
     * Holds the subscription started by startLocationTracking. A non-null value also blocks a
     * second tracking request.
     */
    private val activeRouteJob = MutableLiveData<Disposable?>(null)
    /**
     * True from the moment a location subscription starts until cancelRoute clears it.
     */
    val routeActive: LiveData<Boolean> = activeRouteJob.map { it != null }

    private val directionsResultSource =
        LiveEvent<DataResult<MPIDirections>>()
    val directionsResult: LiveData<DataResult<MPIDirections>> = directionsResultSource

    private val destinationResultSource =
        LiveEvent<DataResult<CustomLocation>>()
    val destinationResult: LiveData<DataResult<CustomLocation>> = destinationResultSource

    private val errorSource = LiveEvent<Throwable>()
    val errors: LiveData<Throwable> = errorSource

    /**
     * Fed by the two sources added in init, not by accessibilitySource. It reports whether the
     * accessibility option should be offered.
     */
    private val accessibilityMediator = MediatorLiveData<Boolean>()
    val accessibilityEnabled: LiveData<Boolean> = accessibilityMediator

    var selectedMapId: String? = null

    init {
        // Offered only when the route spans more than one map and the route overview is shown. For
        // example, a route from map A to map B gives currentPathMaps of size 2, which enables it.
        accessibilityMediator.addSource(navigationState) {
            // isOnRouteOverview reads the current screenState value, not a value passed in with
            // this change.
            val shouldEnable = it.currentPathMaps.size > 1 && isOnRouteOverview()
            // postValue delivers later on the main thread, so a quick second change can overwrite
            // this value before observers see it.
            accessibilityMediator.postValue(shouldEnable)
        }
        // Same rule as above, run when the screen changes, using the mode carried by the new
        // ScreenModel.
        accessibilityMediator.addSource(screenState) {
            val shouldEnable = (navigationState.value?.currentPathMaps?.size ?: 0) > 1 &&
                it.mode == MapScreen.ROUTE_OVERVIEW
            accessibilityMediator.postValue(shouldEnable)
        }
    }

    val bottomSheetState: LiveData<SheetState> get() = bottomSheetStates

    /**
     * Mutates and re-posts the shared directions state. Because of postValue,
     * navigationState.value still holds the old data right after this returns.
     */
    private fun rebuildDirectionsState(
        currentDirectionsState: CustomMapDirections,
        directions: MPIDirections,
        currentDisplayedMap: MPIMap?,
    ) {
        // Keeps the replaced directions so they stay reachable after the new ones are stored.
        currentDirectionsState.previousDirections = currentDirectionsState.directions
        currentDirectionsState.directions = directions

        // Maps the route passes through, each once, in route order.
        currentDirectionsState.currentPathMaps = directions.instructions
            .flatMap { listOfNotNull(it.action?.fromMap, it.action?.toMap) }
            .distinct()
            .toMutableList()

        // A route with no map transitions still shows the displayed map, so currentPathMaps is not
        // left empty when a map is known.
        if (currentDisplayedMap != null && currentDirectionsState.currentPathMaps.isEmpty()) {
            currentDirectionsState.currentPathMaps.add(currentDisplayedMap)
        }

        navigationStateSource.postValue(currentDirectionsState)
    }

    /**
     * handleBlueDotUpdate passes the blue dot's map as currentMap and the displayed map as newMap.
     * A mismatch during followed navigation switches the view back to the blue dot's map.
     */
    private fun resetMapIfChanged(
        mapViewController: MapViewController,
        currentMap: MPIMap?,
        newMap: MPIMap?,
    ) {
        // Without both maps there is nothing to compare, so nothing happens.
        if (currentMap == null || newMap == null) {
            return
        }
        if (currentMap.id != newMap.id && isFollowingNavigation()) {
            mapViewController.setMap(currentMap.id)
        }
    }

    /**
     * Disposes the tracking subscription, clears routeActive and ends the location trace. Calling
     * it with no active job only clears the value and stops the trace.
     */
    private fun cancelRoute() {
        // setValue below requires the main thread.
        activeRouteJob.value?.dispose()
        activeRouteJob.value = null
        performanceTracker.stopLocationTrace()
    }

    private fun isOnRouteOverview(): Boolean {
        return screenState.value?.mode == MapScreen.ROUTE_OVERVIEW
    }

    /**
     * Both conditions must hold: the blue dot is in FOLLOW state and the screen is in
     * NAVIGATION_STARTED mode.
     */
    private fun isFollowingNavigation(): Boolean {
        return blueDotStateSource.value == MPIState.FOLLOW &&
            screenState.value?.mode == MapScreen.NAVIGATION_STARTED
    }

    fun toggleAccessibility() {
        // Inverts the flag. A missing value counts as "turn off", giving false.
        val isActive = accessibilitySource.value?.not() ?: false
        Logger.log("Accessibility Toggled: $isActive")
        accessibilitySource.postValue(isActive)
    }

    /**
     * Works as a toggle. If navigation is already running, it returns to ROUTE_OVERVIEW and leaves
     * the blue-dot state alone.
     */
    fun startNavigation(mapView: MPIMapView) {
        screenSource.value?.also { screen ->
            when (screen) {
                MapScreen.NAVIGATION_STARTED -> {
                    screenSource.value = MapScreen.ROUTE_OVERVIEW
                    return
                }
                else -> {
                }
            }
        }
        // Entering navigation also puts the blue dot into FOLLOW, which isFollowingNavigation
        // needs once setBlueDotState reports it.
        screenSource.value = MapScreen.NAVIGATION_STARTED
        mapView.blueDotManager.setState(MPIState.FOLLOW)
    }

    fun setBottomSheetState(state: SheetState) {
        bottomSheetStateSource.postValue(state)
    }

    fun setBlueDotState(state: MPIState) {
        blueDotStateSource.postValue(state)
    }

    /**
     * Feeds a location from the app's own provider into the map as a position stamped with the
     * current time in milliseconds.
     */
    fun updateCustomPosition(
        mapViewController: MapViewController,
        customLocation: CustomLocation,
    ) {
        mapViewController.updatePosition(
            MPIPosition(
                System.currentTimeMillis().toDouble(),
                MPIPosition.MPICoordinates(
                    customLocation.latitude,
                    customLocation.longitude,
                    customLocation.accuracy,
                    customLocation.floorLevel,
                ),
                "SUCCESS",
                null,
            ),
        )
    }

    fun highlightPolygon(mapViewController: MapViewController, polygon: MPIPolygon?) {
        // The venue id may be null here. It is passed to the navigator unchecked.
        mapZoom.focusOnPolygon(mapViewController, polygon, mapViewController.getVenueId())
    }

    /**
     * Does nothing when the view has no venue id or no route has been stored yet.
     */
    fun drawPathForRoute(mapViewController: MapViewController) {
        val venueId = mapViewController.getVenueId() ?: return
        val path = navigationState.value?.directions?.path ?: return
        mapZoom.focusOnPath(mapViewController, venueId, path)
    }

    fun drawNavigationPath(
        mapViewController: MapViewController,
        blueDotUpdate: MPIBlueDotPositionUpdate?,
        startNode: MPINode?,
        directions: MPIDirections?,
    ) {
        // Prefers the explicit start node and otherwise uses the blue dot's nearest node. Without
        // either, or without a map on that node, nothing is drawn.
        val startingPoint = startNode ?: blueDotUpdate?.nearestNode ?: return
        val startingMap = startingPoint.map ?: return
        // Uses the given directions when they carry a path. Otherwise it falls back to the stored
        // route, and returns if there is none.
        val path = if (directions?.path == null) {
            (navigationState.value?.directions ?: return).path
        } else directions.path
        mapZoom.focusOnPath(mapViewController, startingMap, path)
    }

    fun showStartLocationMarker(mapViewController: MapViewController, startNode: MPINode?) {
        if (startNode == null) {
            Logger.log("Start Location MPINode is null - cannot create grey dot icon")
            return
        }
        // Calls onMapLoaded on the controller before placing the grey start pin.
        mapViewController.onMapLoaded()
        mapViewController.showNavigationPin(startNode, iconFactory.buildCircleHtml())
    }

    fun showDestinationPin(
        mapViewController: MapViewController,
        polygon: MPIPolygon?,
        imageUrl: String?,
        themeColors: ThemeColors,
    ) {
        if (polygon == null) {
            Logger.log("Destination MPIPolygon is null - cannot create destination pin")
            return
        }
        // The pin goes on the first entrance node. A polygon without entrances gets neither a pin
        // nor a highlight.
        val entrances = polygon.entrances
        if (entrances.isEmpty()) {
            Logger.log("Destination Entrances MPINodes list is empty - cannot create destination pin")
            return
        }
        val destinationIcon = iconFactory.buildColoredPinHtml(imageUrl, themeColors)
        mapViewController.showDestinationPin(entrances[0], destinationIcon)
        // The highlight uses the theme's primary colour as an ARGB hex string.
        mapViewController.highlightPolygon(polygon, themeColors.primaryColor.toArgbHex(), 1.0)
    }

    fun handleBlueDotUpdate(
        mapViewController: MapViewController,
        blueDotPositionUpdate: MPIBlueDotPositionUpdate,
        currentDisplayedMap: MPIMap?,
        needsRerout: Boolean,
        destinationPolygon: MPIPolygon?,
    ) {
        // Runs in every mode, before the navigation check, so the displayed map can follow the
        // blue dot even when no reroute happens.
        resetMapIfChanged(mapViewController, blueDotPositionUpdate.map, currentDisplayedMap)
        // Rerouting happens only during NAVIGATION_STARTED and only when the needsRerout flag is
        // false.
        if (screenState.value?.mode != MapScreen.NAVIGATION_STARTED || needsRerout) {
            return
        }
        val nearestNode = blueDotPositionUpdate.nearestNode ?: return
        // Reaching one of the destination's entrances stops rerouting.
        if (destinationPolygon?.entrances?.contains(nearestNode) == true) {
            return
        }
        // Each qualifying update asks for a new route from the nearest node, using the raw
        // accessibility flag rather than screenState.
        destinationPolygon?.also { polygon ->
            mapViewController.routeToPolygon(
                polygon,
                nearestNode,
                accessibilitySource.value ?: false,
            )
        }
    }

    fun showRouteOverview() {
        screenSource.value = MapScreen.ROUTE_OVERVIEW
    }

    fun drawRouteJourney(
        mapViewController: MapViewController,
        directions: MPIDirections,
        themeColors: ThemeColors,
        context: Context,
    ) {
        // The same theme colour is used for the path, the transition icon and the journey options.
        val pathColor = themeColors.primaryColor.formatHexColor()
        // Clears the previous journey first, so drawing a new route does not stack on the old one.
        mapViewController.clearJourney()
        val icon = iconFactory.buildTransitionIconHtml(context = context, color = pathColor)
        mapViewController.drawJourney(
            directions,
            MPIOptions.Journey(
                icon,
                "",
                "",
                MPIOptions.Path(
                    pathColor,
                    null,
                    15.0,
                    15.0,
                    0.0,
                    null,
                    null,
                    null,
                    null,
                ),
                pathColor,
            ),
        )
    }

    /**
     * A null result is ignored and leaves the stored route unchanged.
     */
    fun updateDirections(
        mpiDirections: MPIDirections?,
        mapViewController: MapViewController,
        blueDotPositionUpdate: MPIBlueDotPositionUpdate?,
        startNode: MPINode?,
        currentDisplayedMap: MPIMap?,
    ) {
        if (mpiDirections == null) {
            return
        }

        // Starts from a fresh CustomMapDirections if none has been stored yet.
        rebuildDirectionsState(
            navigationState.value ?: CustomMapDirections(),
            mpiDirections,
            currentDisplayedMap,
        )

        // The new directions are passed in directly, because the posted state is not visible yet
        // through navigationState.value.
        if (isOnRouteOverview()) {
            drawNavigationPath(
                mapViewController = mapViewController,
                blueDotUpdate = blueDotPositionUpdate,
                startNode = startNode,
                directions = mpiDirections,
            )
        }
    }

    /**
     * Pairs with onLoadStarted. It ends the map-load trace and records the load.
     */
    fun onLoadSuccess() {
        loadingStateSource.postValue(LoadingState.SUCCESS)
        performanceTracker.stopMapLoadTrace()
        performanceTracker.recordMapLoaded()
    }

    fun onLoadStarted() {
        loadingStateSource.postValue(LoadingState.LOADING)
        performanceTracker.startMapLoadTrace()
    }

    /**
     * An empty instruction list counts as success, since the first-step check then sees null.
     */
    fun postDirectionsResult(context: Context, directions: MPIDirections) {
        val noDirectionsMessage =
            context.resources.getString(app.resources2.R.string.no_valid_path_available)
        val stepMessage = directions.instructions.getOrNull(0)
        // A failure is reported only when the first instruction's text equals this context's
        // localized no-path string and its distance is exactly 0.0. Any other text, even a
        // differently worded no-path message, is posted as success.
        if (stepMessage?.instruction == noDirectionsMessage && stepMessage.distance == 0.0) {
            directionsResultSource.postValue(DataResult.Failure(Throwable(noDirectionsMessage)))
        } else {
            directionsResultSource.postValue(DataResult.Success(directions))
        }
    }

    fun renderMobileView(
        context: Context?,
        mobileView: FrameLayout?,
        themeColors: Provider<ThemeColors>,
        customMapTemplateModel: CustomMapTemplateModel,
    ): Boolean {
        // Only the first item of the first group is considered, and it needs both ids to be
        // non-empty.
        val coordinateId =
            customMapTemplateModel.groups?.getOrNull(0)?.items?.getOrNull(0)?.coordinateId
        val customMapId =
            customMapTemplateModel.groups?.getOrNull(0)?.items?.getOrNull(0)?.customMapId
        if (coordinateId.isNullOrEmpty() || customMapId.isNullOrEmpty()) {
            Logger.log("Missing coordinateId or customMapId - not rendering MobileView")
            return false
        }

        // Missing template returns false. A template without a root view returns true, meaning
        // nothing to render but not an error.
        val sgvTemplate = customMapTemplateModel.itemViews.getOrNull(0) ?: return false
        val itemsToRender = sgvTemplate.rootView ?: return true
        val sgvItem = customMapTemplateModel.groups.getOrNull(0)?.items?.getOrNull(0) ?: return false
        // With a null context no view is built and the bind is skipped.
        val sgvViewFactory = context?.let {
            SgvViewFactory.createRoot(
                it,
                itemsToRender,
                themeColors,
                mobileCardsProperties.isUtcEnabled(),
                mobileCardsProperties.isCompactMode(),
                if (mobileCardsProperties.shouldHonorDeviceTimeFormat()) {
                    DateFormat.is24HourFormat(context)
                } else {
                    true
                },
                SgvViewFactory.LayoutParamType.MATCH_BOTH,
                null,
                null,
                null,
                null,
                analyticsProvider,
            )
        }
        sgvViewFactory?.bind(sgvItem, ThemeColorKey.formatHexColorsFrom(themeColors))

        // Replaces whatever the container held before with the newly built view.
        mobileView?.removeAllViews()
        mobileView?.addView(sgvViewFactory)
        return true
    }

    fun startLocationTracking(
        locationAction: LocationAction,
        customLocations: Publisher<CustomLocation>,
        blueDotPositionStream: ReplaySubject<MPIBlueDotPositionUpdate>,
        mapViewController: MapViewController,
    ): Disposable? {
        // Allows one tracking job at a time. A second request while one is active returns null and
        // starts nothing.
        if (activeRouteJob.value != null) {
            return null
        }
        // Resets the map view before the location observation begins.
        mapViewController.resetView()
        return locationValidator.observeLocation(
            timeoutSeconds = 5L,
            miMapViewController = mapViewController,
            blueDotReplaySubject = blueDotPositionStream,
            locationPublisher = customLocations,
        ).doOnSubscribe { job ->
            activeRouteJob.value = Disposable.fromSubscription(job)
            performanceTracker.startLocationTrace()
        }.subscribe({ customLocation ->
            cancelRoute()
            // CurrentLocation reports the position as a destination result, GetDirections moves to
            // the route overview, and other actions only end tracking.
            when (locationAction) {
                LocationAction.CurrentLocation -> {
                    destinationResultSource.setValue(DataResult.Success(customLocation))
                }
                LocationAction.GetDirections -> {
                    showRouteOverview()
                }
                else -> {
                }
            }
        }, {
            cancelRoute()
            // On failure the blue dot is turned off as well. The error then goes to
            // destinationResult or errors, depending on the action.
            mapViewController.disableBlueDot()
            when (locationAction) {
                LocationAction.CurrentLocation -> {
                    destinationResultSource.setValue(DataResult.Failure(it))
                }
                LocationAction.GetDirections -> {
                    errorSource.setValue(it)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Disposes any active tracking subscription, so it does not outlive the view model.
     */
    override fun onCleared() {
        super.onCleared()
        cancelRoute()
    }
}
