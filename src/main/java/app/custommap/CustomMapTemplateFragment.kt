/*
 * Shows an indoor map for a custom map template document and drives destination display, route
 * overview, turn-by-turn navigation and location permission flows on top of it. Two view models
 * scoped to the parent fragment hold the shared state, and LiveData observers wired in
 * onCreateView push their changes into the map view, the bottom sheet and the accessibility
 * helper. Map view callbacks feed blue dot updates and map changes back into those view models,
 * and the fragment also acts as the map controller they call back into. The binding exists only
 * between onCreateView and onDestroyView, so every view access depends on that window.
 */
package app.custommap

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.toPublisher
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.resources2.ThemedDialogBuilder as YDLocationHelper
import androidx.core.view.isVisible
import app.ui.DimensionUtils2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber
import com.google.android.material.snackbar.Snackbar
import com.mappedin.sdk.listeners.MPIMapViewListener
import com.mappedin.sdk.models.MPIBlueDot
import com.mappedin.sdk.models.MPIBlueDotPositionUpdate
import com.mappedin.sdk.models.MPIBlueDotStateChange
import com.mappedin.sdk.models.MPIData
import com.mappedin.sdk.models.MPIDirections
import com.mappedin.sdk.models.MPIMap
import com.mappedin.sdk.models.MPINavigatable
import com.mappedin.sdk.models.MPIPosition
import com.mappedin.sdk.models.MPIState
import com.mappedin.sdk.web.MPIOptions
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.formatHexColor
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.UrlModel
import app.ui.common.Severity
import app.document2.BaseDocumentFragment
import app.document2.DocumentViewModel
import app.state.LoadingState
import ui.lifecycle.ErrorReporter
import app.ui.ColorUtils2 as ColorUtils
import app.ui.showIfActivityAlive
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** Fragment that displays a custom map template document. */
class CustomMapTemplateFragment : BaseDocumentFragment(), EasyPermissions.PermissionCallbacks, MapStateListener, MapViewController {
    /**
     * Shared state such as the selected polygon, the chosen start node, the blue dot cache and the
     * location stream; set in initViewModel, and any access before that throws.
     */
    private lateinit var parentViewModel: CustomMapViewModel3
    /**
     * Navigation, directions, loading and screen state for this map; set in initViewModel and also
     * returned from createViewModel, so it must be initialised before either is used.
     */
    private lateinit var viewModel: CustomMapViewModel2
    /**
     * Non-null only between onCreateView and onDestroyView; delayed and asynchronous callbacks
     * test this field directly instead of going through requireBinding.
     */
    private var binding: CustomMapBinding? = null
    /**
     * Throws a NullPointerException when read outside the view's lifetime, so only code that runs
     * while the view exists may use it.
     */
    private val requireBinding
        get() = binding!!

    @Inject lateinit var customMapTemplateAdapter: FloorSwitcherAdapter
    @Inject lateinit var bottomSheetManager: BottomSheetController
    @Inject lateinit var customMapAccessibility: CustomMapAccessibility

    @Inject lateinit var locationHelper: YDLocationHelper

    /** Updates the location visibility based on the current map state. */
    private fun updateLocationVisibility() {
        // The cached blue dot update and the selected polygon are both nullable. The lambda
        // decides which of the two location buttons stays visible once the zoom has been
        // requested.
        val blueDotPosition = parentViewModel.blueDotUpdateCache.value
        val polygon = parentViewModel.selectedPolygon

        parentViewModel.zoomToNode(this, blueDotPosition, polygon) {
            val nearestNode = blueDotPosition?.nearestNode
            val polygonMap = polygon?.map
            // When both sides are null the comparison is true, so a missing blue dot and a missing
            // polygon end up in the same-floor branch.
            val areBothOnSameFloor = nearestNode?.map == polygonMap
            // On the same floor the current location button is shown and directions are hidden; on
            // different floors the directions button is shown instead.
            if (areBothOnSameFloor) {
                hideDirections()
            } else {
                hideCurrentLocation()
            }
        }
    }

    /** Displays an error snackbar when an error occurs. */
    private fun showErrorSnackbar() {
        // Shown when the destination result fails. It is anchored to snackbarAnchor, so it needs a
        // live binding.
        CustomSnackbar.makeWithResId(
            R.string.custom_map_error_text,
            Severity.ERROR,
            appTheme.get(),
        )
            .withAction(resources.getString(R.string.dismiss)) { snackbar -> onSnackbarDismiss(snackbar) }
            .withDuration(4)
            .withMargins(0, 0, 0, 0)
            .show(requireBinding.snackbarAnchor)
    }

    /** Action of the dismiss button; nothing else to do. */
    private fun onSnackbarDismiss(snackbar: Snackbar) {
    }

    /**
     * Displays the route on the map.
     *
     * @param accessible Whether an accessible route is requested
     */
    private fun showRoute(accessible: Boolean) {
        // With no selected polygon, no route is requested and only the bottom sheet is reset
        // below.
        val selectedPolygon = parentViewModel.selectedPolygon
        if (selectedPolygon != null) {
            // If the user has selected a node, it takes priority over the blue dot's nearest node.
            val editedNode = parentViewModel.nodeLiveData.value
            // Order of preference: a start node picked by the user, then the nearest node of the
            // latest blue dot. If neither exists the method returns early and also skips the
            // bottom sheet reset at the end.
            val origin = editedNode ?: parentViewModel.getLatestBlueDotUpdate()?.nearestNode ?: return
            // Directions arrive asynchronously through routeToPolygon and
            // viewModel.postDirectionsResult, while the path drawn next uses the directions
            // already held in navigationState.
            routeToPolygon(selectedPolygon, origin, accessible)
            val blueDotPosition = parentViewModel.blueDotUpdateCache.value
            viewModel.drawNavigationPath(
                this,
                blueDotPosition,
                editedNode,
                viewModel.navigationState.value?.directions,
            )
            // The start marker is placed only for a user-picked node; a blue dot origin needs no
            // extra pin.
            if (editedNode != null) {
                viewModel.showStartLocationMarker(this, editedNode)
            }
        }
        // Puts the sheet back to its default layout for the current orientation, then suppresses
        // it while a route is shown.
        bottomSheetManager.setToDefaultState(resources.configuration.orientation)
        bottomSheetManager.setSuppressed(true)
    }

    /** Sets the custom map state back to [NavigationTarget.Unselected]. */
    private fun requestEditLocation() {
        parentViewModel.setCustomMapState(NavigationTarget.Unselected)
    }

    /** Shows a dialog telling the user that the directions could not be loaded. */
    private fun showDirectionsError() {
        // Returns without showing anything when the fragment is detached, since the dialog needs a
        // context.
        val context = context ?: return
        val dialog = AlertDialog.Builder(context).create()
        dialog.setTitle(R.string.error_loading_directions_title)
        dialog.setMessage(context.getString(R.string.custom_map_directions_error_body))
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(R.string.ok_label),
            DialogInterface.OnClickListener(::onDirectionsErrorOk),
        )
        dialog.showIfActivityAlive()
    }

    /** Called when the button of the directions error dialog is clicked. */
    private fun onDirectionsErrorOk(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        // Closing the error dialog also sends the state back to Unselected, so the user picks a
        // location again.
        requestEditLocation()
    }

    /** Displays an error snackbar when the map could not be loaded. */
    private fun showLoadError() {
        CustomSnackbar.makeWithResId(
            R.string.maps_not_found_title,
            Severity.ERROR,
            appTheme.get(),
        )
            .withAction(resources.getString(R.string.dismiss)) { snackbar -> onLoadErrorDismiss(snackbar) }
            .withDuration(4)
            .withMargins(0, 0, 0, 0)
            .show(requireBinding.snackbarAnchor)
    }

    /** Action of the dismiss button; nothing else to do. */
    private fun onLoadErrorDismiss(snackbar: Snackbar) {
    }

    /** Called when the map view state is updated. */
    private fun onNavigationStateChanged(newStateOriginal: MapViewState?) {
        // Runs for every state change, including a null state, before the mode is examined.
        bottomSheetManager.onOrientationChanged(context?.resources?.configuration?.orientation)
        Timber.d("Mode updated: $newStateOriginal")
        // A null state or any other mode changes nothing on the map but still updates
        // accessibility below.
        when (newStateOriginal?.mode) {
            MapMode.DESTINATION_OVERVIEW -> {
                val selectedPolygon = parentViewModel.selectedPolygon
                if (selectedPolygon != null) {
                    // The map switches to the polygon's floor first, and focusing happens only in
                    // the setMap callback, after the switch.
                    setMap(selectedPolygon.map) { focusOn(MPIOptions.Focus(polygons = listOf(selectedPolygon))) }
                }
            }
            MapMode.ROUTE_OVERVIEW -> showRoute(newStateOriginal.accessible)
            MapMode.NAVIGATION_STARTED -> {
                // Navigation draws the same route as the overview and also collapses the bottom
                // sheet to give the map more room.
                showRoute(newStateOriginal.accessible)
                bottomSheetManager.collapse()
            }
            else -> Unit
        }
        // Stays null when the map has no name, and updateAccessibility then receives a null title.
        val title = parentViewModel.mapName?.let { getString(R.string.view_map_button_text_accessibility, it) }
        customMapAccessibility.updateAccessibility(
            newStateOriginal?.mode,
            requireBinding,
            parentViewModel.mapName,
            title,
        )
    }

    /**
     * Starts tracking the current location while the current location button is visible, otherwise highlights
     * the selected polygon.
     */
    private fun showCurrentLocation() {
        // The current location button is visible after hideDirections and invisible after
        // hideCurrentLocation, so its visibility picks between tracking the user and highlighting
        // the destination.
        if (requireBinding.currentLocation.visibility == View.VISIBLE) {
            // The location LiveData is turned into a publisher bound to the view lifecycle, so
            // tracking stops with the view.
            viewModel.startLocationTracking(
                LocationAction.CurrentLocation,
                parentViewModel.locationLiveData.toPublisher(viewLifecycleOwner),
                parentViewModel.blueDotUpdateCache,
                this,
            )
        } else {
            viewModel.highlightPolygon(this, parentViewModel.selectedPolygon)
        }
    }

    /**
     * Moves one step along the floors of the current path instead of across all floors. Example:
     * path maps [A, B, C] with B current (index 1); up gives index 2 and switches to C, and up
     * again from C gives 3, which is outside 0..2, so nothing happens.
     */
    private fun changeFloor(up: Boolean) {
        val currentMap = requireBinding.mapView.currentMap ?: return
        // Without navigation state the list is empty, indexOf gives -1, and the method returns
        // below.
        val availableMaps = viewModel.navigationState.value?.currentPathMaps ?: emptyList()
        val currentIndex = availableMaps.indexOf(currentMap)
        // Bail out if the current map is not in the list
        if (currentIndex == -1) return
        val newIndex = if (up) currentIndex + 1 else currentIndex - 1
        // Guard both boundaries of the list
        if (newIndex !in availableMaps.indices) return
        setMap(availableMaps[newIndex].id)
    }

    /** Hides the navigation hint from view. */
    private fun hideNavigationHint() {
        // Returns early when no context is attached.
        context ?: return
        requireBinding.navigationHint.visibility = View.GONE
    }

    /** Sets up the recycler view's layout manager and adapter. */
    private fun setupRecyclerView() {
        requireBinding.bottomSheet.recyclerView.layoutManager = LinearLayoutManager(context)
        requireBinding.bottomSheet.recyclerView.adapter = customMapTemplateAdapter
        // Lets the list scroll inside the bottom sheet.
        requireBinding.bottomSheet.recyclerView.isNestedScrollingEnabled = true
    }

    /** Click handler of the current location button. Requests the location permission. */
    private fun onLocationPermissionClick(view: View) {
        // Request code 5923 is shared with onLocationPermissionRetry, so onPermissionsGranted and
        // onPermissionsDenied handle both buttons the same way.
        permissionHelper.requestPermissionsFromFragment(
            this,
            getString(R.string.indoor_location_permission_rationale),
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            5923,
        )
    }

    /** Click handler of the directions button. Requests the location permission. */
    private fun onLocationPermissionRetry(view: View) {
        permissionHelper.requestPermissionsFromFragment(
            this,
            getString(R.string.indoor_location_permission_rationale),
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            5923,
        )
    }

    /**
     * Click handler of the start location button. Requests the location permission when interaction is enabled,
     * otherwise goes back to selecting a location.
     */
    private fun onStartLocationClick(view: View) {
        // Only an explicit true asks for permission with code 5924; false or no value yet goes
        // straight back to choosing a start location.
        when (parentViewModel.interactionEnabledLiveData.value) {
            true ->
                permissionHelper.requestPermissionsFromFragment(
                    this,
                    getString(R.string.indoor_location_permission_rationale),
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    5924,
                )
            else -> requestEditLocation()
        }
        // Tracked on every click, whichever branch ran.
        parentViewModel.trackMapAction()
    }

    /** Click handler of the back button. Passes the press on to the activity's back dispatcher. */
    private fun onBackClick(view: View) {
        Timber.d("Back Button Clicked")
        parentViewModel.trackMapFirstLoad()
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /** Click handler of the "Edit Location" button on the bottom sheet. */
    private fun onEditLocationClick(view: View) {
        Timber.d("Edit Location Clicked")
        requestEditLocation()
    }

    /** Click handler of the "View Steps" button on the bottom sheet. Updates the height of the sheet. */
    private fun onViewStepsClick(view: View) {
        Timber.d("View Steps Clicked")
        bottomSheetManager.adjustToState(DimensionUtils2.isTablet(context))
    }

    /** Click handler of the "Start directions" button on the bottom sheet. */
    private fun onStartDirectionsClick(view: View) {
        Timber.d("Start Directions Clicked")
        // The interaction is tracked only when navigation has not started yet, so repeated taps
        // during navigation are not counted again.
        if (viewModel.screenState.value?.mode != MapMode.NAVIGATION_STARTED)
            parentViewModel.trackMapInteraction()
        viewModel.startNavigation(requireBinding.mapView)
    }

    /** Function that is triggered whenever the user clicks the up button. */
    private fun onIncrementFloorClick(view: View) {
        Timber.d("Increment Floor Clicked")
        changeFloor(true)
    }

    /** Function that is triggered whenever the user clicks the down button. */
    private fun onDecrementFloorClick(view: View) {
        Timber.d("Decrement Floor Clicked")
        changeFloor(false)
    }

    /** Function that is triggered whenever the user clicks the recenter button. */
    private fun onRecenterClick(view: View) {
        viewModel.toggleAccessibility()
    }

    /** Removes the grey dot pin from the map, if one was added. */
    override fun onMapLoaded() {
        // The id was stored by showNavigationPin when the grey dot marker was created; with no
        // stored id nothing is removed.
        val value = viewModel.selectedMapId
        if(value != null) {
            requireBinding.mapView.removeMarker(value)
            Timber.d("Removed Grey Dot Pin Icon ${value}")
        }
    }

    override fun createUrlModel(name: String?): UrlModel? {
        return null
    }

    /**
     * Opposite of hideDirections: exactly one of the two location buttons is visible after either
     * call.
     */
    fun hideCurrentLocation() {
        requireBinding.currentLocation.visibility = View.INVISIBLE
        requireBinding.directionsButton.visibility = View.VISIBLE
    }

    override fun createViewModel(): DocumentViewModel {
        return viewModel
    }

    override fun hideDirections() {
        requireBinding.currentLocation.visibility = View.VISIBLE
        requireBinding.directionsButton.visibility = View.INVISIBLE
    }

    override fun showDestinationPin(destination: MPINavigatable.MPINode, pinHtml: String) {
        // Anchored at the top, while the start pin in showNavigationPin is centred on its node.
        requireBinding.mapView.createMarker(destination, pinHtml, MPIOptions.Marker(anchor = MPIOptions.MARKER_ANCHOR.TOP))
        Timber.d("Added Destination Pin Icon")
    }

    override fun getMap(): MPIMap? {
        return requireBinding.mapView.currentMap
    }

    override fun getAnalyticsScreenType() = AnalyticsEventTracker.ScreenType.CUSTOM_MAP.value

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Runs for every request code before the per-code handling below.
        parentViewModel.setInteractionEnabled(false)
        // For 5923 a settings dialog appears only when the rationale check passes; otherwise the
        // denial is silent apart from disabling interaction.
        if (
            requestCode == 5923 &&
            permissionHelper.shouldShowRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            context?.let { parentViewModel.createSettingsDialog(this, it).showIfActivityAlive() }
        }
        if (requestCode == 5924) {
            Timber.d(
                "location permission denied: show \"choose a start location\" screen"
            )
            // For 5924 the user always ends up choosing a start location: directly, or after the
            // settings dialog when the rationale check passes.
            when {
                permissionHelper.shouldShowRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) ->
                    context?.let {
                        parentViewModel.createSettingsDialog(this, it) { requestEditLocation() }.showIfActivityAlive()
                    }
                else -> requestEditLocation()
            }
        }
    }

    override fun setState(state: MPIState) {
        requireBinding.mapView.blueDotManager.setState(state)
    }

    override fun onWriteBackTriggered(documentId: String?, fieldName: String?, value: String?) {
    }

    override fun onStateChanged(newState: SheetState) {
       viewModel.setBottomSheetState(newState)
    }

    fun onMapCleared() {
    }

    override fun highlightPolygon(polygon: MPINavigatable.MPIPolygon, color: String, opacity: Double) {
        requireBinding.mapView.setPolygonColor(polygon, color, opacity = opacity)
    }

    override fun getVenueId(): String? {
        // Returns the id of the current floor map, or null before any map is loaded.
        return requireBinding.mapView.currentMap?.id
    }
    override fun clearJourney() {
        requireBinding.mapView.clearJourney()
    }

    override fun disableBlueDot() {
        requireBinding.mapView.blueDotManager.disable()
    }
    override fun drawJourney(directions: MPIDirections, options: MPIOptions.Journey) {
        requireBinding.mapView.drawJourney(directions, options)
    }

    override fun focusOn(mpiFocus: MPIOptions.Focus) {
        requireBinding.mapView.focusOn(mpiFocus)
    }

    override fun routeToPolygon(destination: MPINavigatable.MPIPolygon, nearestNode: MPINavigatable.MPINode, accessible: Boolean) {
        // A null directions result is dropped silently; otherwise it is posted to the view model,
        // which drives the directionsResult observer.
        requireBinding.mapView.getDirections(destination, nearestNode, accessible) {
            it ?: return@getDirections
            // requireContext throws if the fragment has been detached by the time the directions
            // arrive.
            viewModel.postDirectionsResult(requireContext(), it)
        }
    }

    fun initViewModel() {
        // Both view models are keyed on the parent fragment, so any other fragment that uses the
        // same owner and factory shares these instances.
        parentViewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)[CustomMapViewModel3::class.java]
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)[CustomMapViewModel2::class.java]
    }

    override fun showNavigationPin(startLocation: MPINavigatable.MPINode, pinHtml: String) {
            val b = requireBinding.mapView.createMarker(
                startLocation,
                pinHtml,
                MPIOptions.Marker(anchor = MPIOptions.MARKER_ANCHOR.CENTER),
            )
            // Keep track of the grey dot pin so it can be removed later
            viewModel.selectedMapId = b
            Timber.d("Added Grey Dot Pin Icon ${b}")
    }

    override fun resetView() {
        // Called from onDataLoaded; turns on the blue dot with bearing shown, no smoothing, and
        // the theme's primary colour.
        requireBinding.mapView.enableBlueDot(
            MPIOptions.BlueDot(
                smoothing = false,
                showBearing = true,
                color = appTheme.get().primaryColor.formatHexColor(),
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Shows the location only when the result code is 5925 and fine location is already
        // granted; any other result is left to the superclass.
        if (
            requestCode == 5925 &&
            permissionHelper.hasPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        ) {
           showCurrentLocation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The order matters: the binding must exist before the observers run, and initViewModel
        // must set the lateinit view models before observeViewModels and the binding variables
        // read them.
        binding = CustomMapBinding.inflate(inflater, container, false)
        initViewModel()
        observeViewModels()

        requireBinding.setParentViewModel(parentViewModel)
        requireBinding.setViewModel(viewModel)
        requireBinding.setLifecycleOwner(viewLifecycleOwner)
        requireBinding.setThemeColors(appTheme.get())

        // The hint starts hidden on every view creation.
        hideNavigationHint()

        setupRecyclerView()

        requireBinding.currentLocation.setOnClickListener(::onLocationPermissionClick)
        requireBinding.directionsButton.setOnClickListener(::onLocationPermissionRetry)

        requireBinding.bottomSheet.startLocationButton.setOnClickListener(::onStartLocationClick)

        requireBinding.backButton.setOnClickListener(::onBackClick)

        requireBinding.bottomSheet.editLocationButton.setOnClickListener(::onEditLocationClick)

        requireBinding.bottomSheet.viewStepsButton.setOnClickListener(::onViewStepsClick)

        requireBinding.bottomSheet.startDirectionsButton.setOnClickListener(::onStartDirectionsClick)

        requireBinding.incrementFloorButton.setOnClickListener(::onIncrementFloorClick)

        requireBinding.decrementFloorButton.setOnClickListener(::onDecrementFloorClick)
        requireBinding.recenterButton.setOnClickListener(::onRecenterClick)

        requireBinding.mapView.setListener(object : MPIMapViewListener {
            override fun onBlueDotPositionUpdate(update: MPIBlueDotPositionUpdate) {
                Timber.d("onBlueDotPositionUpdate")
                // The cache is updated before handleBlueDotUpdate so that later reads of
                // blueDotUpdateCache, such as in showRoute and updateLocationVisibility, see this
                // update.
                parentViewModel.blueDotUpdateCache.onNext(update)

                viewModel.handleBlueDotUpdate(
                    this@CustomMapTemplateFragment,
                    update,
                    parentViewModel.mapLiveData.value,
                    parentViewModel.isBlueDotPositionChanged(),
                    parentViewModel.selectedPolygon,
                )
            }

            override fun onBlueDotStateChange(stateChange: MPIBlueDotStateChange) {
                Timber.d("onBlueDotStateChange")
            }

            override fun onBlueDotUpdated(blueDot: MPIBlueDot) {
                Timber.d("onBlueDotUpdated")
            }

            override fun onDataLoaded(data: MPIData) {
                // Re-enables the blue dot with theme colours each time venue data is loaded.
                resetView()
                Timber.d("onDataLoaded")
            }

            override fun onFirstMapLoaded() {
                Timber.d("onMapFirstLoaded")
                viewModel.onLoadSuccess()
                val polygon = parentViewModel.selectedPolygon
                val pinColor = parentViewModel.getSelectedItem()?.pinColor
                // Receives nullable polygon and pin colour values; the focus below runs only when
                // a polygon exists.
                viewModel.showDestinationPin(this@CustomMapTemplateFragment, polygon, pinColor, appTheme.get())
                if (polygon != null) {
                    // Focus on the destination after a short delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        Timber.d("Focusing on destination")
                        if (binding != null) focusOn(MPIOptions.Focus(polygons= listOf(polygon)))
                    }, 1000)
                }
            }

            override fun onMapChanged(map: MPIMap) {
                // A map with an empty id counts as no map and clears the custom map state instead
                // of recording it.
                if (map.id.isEmpty()) {
                    parentViewModel.setCustomMapState(NavigationTarget.Cleared)
                } else {
                    // Uses the map view's current map rather than the map argument, and returns
                    // without logging or drawing if that is null.
                    parentViewModel.setCurrentMap(requireBinding.mapView.currentMap ?: return)
                    Timber.d("onMapChanged")
                    // The path is redrawn on floor changes only outside the destination overview,
                    // which shows just the polygon.
                    if (viewModel.screenState.value?.mode != MapMode.DESTINATION_OVERVIEW) {
                        Timber.d("Zoom to show path")
                        viewModel.drawPathForRoute(this@CustomMapTemplateFragment)
                    }
                }
            }

            override fun onNothingClicked() {
                Timber.d("onNothingClicked")
            }

            override fun onPolygonClicked(polygon: MPINavigatable.MPIPolygon) {
                Timber.d("onPolygonClicked")
            }

            override fun onStateChanged(state: MPIState) {
                Timber.d("onStateChanged $state")
                // Copies the map's state into the view model; MapStateListener.setState goes the
                // other way, into the blue dot manager.
                viewModel.setBlueDotState(state)
            }
        })

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, while the binding still exists; clearing the field afterwards makes
        // later requireBinding calls throw, which is why delayed callbacks check binding directly.
        requireBinding.loadingView.visibility = View.GONE
        requireBinding.unbind()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Location tracking pauses and resumes with the fragment, not with the view.
        parentViewModel.pauseLocationTracking()
    }

    override fun onResume() {
        super.onResume()
        parentViewModel.resumeLocationTracking()
    }

    fun observeViewModels() {
        // Nothing is shown when the venue response has no data or when no polygon is selected.
        // Otherwise loading starts, and the venue opens on the polygon's floor.
        parentViewModel.venueResponseLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver { venueResponse ->
                if (venueResponse.data.isEmpty()) {
                    Timber.d("MPIVenueResponse data is empty - cannot show venue")
                    return@FunctionObserver
                }
                val polygon = parentViewModel.selectedPolygon ?: return@FunctionObserver
                viewModel.onLoadStarted()
                val fillColor = ColorUtils.normalizeHexColor(requireContext().resources?.getString(R.color.color_code_pencil))
                requireBinding.mapView.showVenue(
                    venueResponse,
                    MPIOptions.ShowVenue(polygon.map, false, fillColor)
                ) {
                    Timber.d(it?.errorMessage)
                    // Any non-null error from showVenue clears the state; success leaves the state
                    // as it is.
                    if (it != null) parentViewModel.setCustomMapState(NavigationTarget.Cleared)
                }
            },
        )

        parentViewModel.locationLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver { updateLocation ->
                Timber.d(updateLocation.toString())
                viewModel.updateCustomPosition(
                    this@CustomMapTemplateFragment,
                    updateLocation,
                )
            },
        )

        // Success passes the directions, together with the live blue dot, the chosen start node
        // and the current map, to updateDirections; failure shows the load error snackbar.
        viewModel.directionsResult.observe(
            viewLifecycleOwner,
            FunctionObserver { directionsResult ->
                when (directionsResult) {
                    is DataResult.Success -> {
                        val directions = directionsResult.value
                        val liveLocation = parentViewModel.blueDotUpdateCache.value
                        val selectedStartLocation = parentViewModel.nodeLiveData.value
                        viewModel.updateDirections(
                            directions,
                            this@CustomMapTemplateFragment,
                            liveLocation,
                            selectedStartLocation,
                            parentViewModel.mapLiveData.value,
                        )
                    }
                    is DataResult.Failure -> showLoadError()
                }
            },
        )

        viewModel.navigationState.observe(
            viewLifecycleOwner,
            FunctionObserver { directions ->
                if (directions.currentPathMaps.isEmpty()) return@FunctionObserver
                directions.directions?.let { localDirections ->
                    val instructions =
                        localDirections.instructions.map { instruction ->
                            InstructionItem.create(
                                requireContext().resources,
                                instruction,
                                directions.currentPathMaps,
                            )
                        }
                    customMapTemplateAdapter.submitList(instructions)
                    // The journey is redrawn only when the path differs from the previous
                    // directions, so repeated emissions of the same route do not redraw it.
                    if (directions.previousDirections?.path != localDirections.path) {
                        viewModel.drawRouteJourney(
                            this@CustomMapTemplateFragment,
                            localDirections,
                            appTheme.get(),
                            requireContext(),
                        )
                    }
                }
            },
        )

        viewModel.loadingState.observe(
            viewLifecycleOwner,
            FunctionObserver { state ->
                if (state == LoadingState.SUCCESS) {
                    // The bottom sheet is set up only once loading has succeeded, and the current
                    // screen state is then replayed so the sheet matches the mode.
                    bottomSheetManager.setUp(context, requireBinding.bottomSheet, this@CustomMapTemplateFragment)
                    requireBinding.bottomSheet.setLifecycleOwner(viewLifecycleOwner)
                    onNavigationStateChanged(viewModel.screenState.value)
                }
            },
        )

        viewModel.screenState.observe(
            viewLifecycleOwner,
            FunctionObserver { mapViewState ->
                onNavigationStateChanged(mapViewState)
            },
        )

        viewModel.destinationResult.observe(
            viewLifecycleOwner,
            FunctionObserver { result ->
                when (result) {
                    is DataResult.Success -> updateLocationVisibility()
                    is DataResult.Failure -> showErrorSnackbar()
                }
            },
        )

        viewModel.errors.observe(
            viewLifecycleOwner,
            FunctionObserver {
                showDirectionsError()
            },
        )

        viewModel.stepTitle.observe(
            viewLifecycleOwner,
            FunctionObserver {
                // Checks up to five times, 200 ms apart, whether nextStep is visible, and sends a
                // single focus event on the first visible check. If it never becomes visible the
                // stream completes without an event.
                Flowable.timer(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .map { binding?.nextStep?.isVisible == true }
                    .repeat(5L)
                    .filter { it }
                    .take(1L)
                    .subscribe({
                        binding?.nextStep?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }, { e -> ErrorReporter.e(e) })
            },
        )

        parentViewModel.templateModelLiveData.observe(
            viewLifecycleOwner,
            Observer { template ->
                val context = context
                // When rendering into the sheet container fails, the state is cleared and no item
                // is bound.
                if (!viewModel.renderMobileView(context, requireBinding.bottomSheet.container, appTheme, template)) {
                    parentViewModel.setCustomMapState(NavigationTarget.Cleared)
                    return@Observer
                }
                val bottomSheet = requireBinding.bottomSheet
                // Binds the first item of the first group; with no groups or no items the previous
                // item stays.
                template.groups.getOrNull(0)?.items?.getOrNull(0)?.let {
                    bottomSheet.item = it
                }
            },
        )

        parentViewModel.mapLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver { mapView ->
                val mapName = mapView.name
                // The map name is used for the title, the subtitle and the accessibility title.
                requireBinding.titleText.text = mapName
                requireBinding.subtitleText.text = mapName
                val initialTitleString =
                    getString(R.string.view_map_button_text_accessibility, mapName)
                customMapAccessibility.updateAccessibility(
                    viewModel.screenState.value?.mode,
                    requireBinding,
                    mapName,
                    initialTitleString,
                )
            },
        )

        parentViewModel.nodeLiveData.observe(
            viewLifecycleOwner,
            Observer { node ->
                node ?: return@Observer
                viewModel.showRouteOverview()
            }
        )
    }

    override fun setMap(map: String, callback: ((String?) -> Unit)?) {
        requireBinding.mapView.setMap(map, callback)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        parentViewModel.setInteractionEnabled(true)
        // 5923 comes from the two location buttons and shows the location; 5924 comes from the
        // start location button and starts tracking for directions.
        if (requestCode == 5923) {
            Timber.d("location permission granted: show location on map")
            showCurrentLocation()
        }
        if (requestCode == 5924) {
            Timber.d("Location permissions granted: Updating bottom sheet buttons")
            viewModel.startLocationTracking(
                LocationAction.GetDirections,
                parentViewModel.locationLiveData.toPublisher(viewLifecycleOwner),
                parentViewModel.blueDotUpdateCache,
                this,
            )
        }
    }

    override fun updatePosition(position: MPIPosition) {
        requireBinding.mapView.updatePosition(position)
    }

    override fun isTopLevel(): Boolean {
        return false
    }

    fun isRefreshEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * Built from the class's simple name.
         */
        val tag: String = CustomMapTemplateFragment::class.java.simpleName

        fun newInstance(
            documentId: String?,
            paramValues: List<ParamValue<*>>?,
            documentContext: String?,
        ): Fragment {
            val fragment = CustomMapTemplateFragment()
            val bundle = Bundle()
            // The document id, the wrapped parameter values and the document context are stored
            // under fixed bundle keys.
            bundle.putString("DOCUMENT_ID", documentId)
            bundle.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(paramValues))
            bundle.putString("DOCUMENT_CONTEXT", documentContext)
            fragment.safeArguments = bundle
            return fragment
        }
    }
}
