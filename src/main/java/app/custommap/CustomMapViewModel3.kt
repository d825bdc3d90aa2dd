/*
 * Holds the state for an indoor map screen built from a custom map document template and exposes
 * it to the UI through LiveData. When onTemplateLoaded posts a CustomMapTemplateModel, an observer
 * selects the first group, sets up a location provider session and fetches a map token and then
 * the venue on an IO thread. Success stores the parsed MPIData and posts the venue response, and
 * failure posts the Cleared state; both paths end the loading flag. Location updates arrive
 * through the LocationListener callback, and analytics calls go to the map tracker using the
 * current template. Everything the download adds to the inherited disposables is disposed in
 * onCleared.
 */
package app.custommap

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.mappedin.sdk.models.MPIBlueDotPositionUpdate
import com.mappedin.sdk.models.MPIData
import com.mappedin.sdk.models.MPIMap
import com.mappedin.sdk.models.MPINavigatable.MPILocation
import com.mappedin.sdk.models.MPINavigatable.MPINode
import com.mappedin.sdk.models.MPINavigatable.MPIPolygon
import com.mappedin.sdk.models.MPIState
import com.mappedin.sdk.models.MPIVenueResponse
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.LinkManager as UrlLinkHandler
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTokenResponse
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel.Provider as CustomLocationProviderInfo
import documents.ItemStreamViewModel as VelvirexDestinationScreenFactory
import app.document.model.ChartReportRepository
import app.document.model.EmptyStateCache
import app.document.model.FavoritesManager
import app.document.model.SingleScore
import app.servicenow.ServiceNowManager
import app.eventactions.EventActionFactory
import app.event.RefreshOmissionAdmission
import app.visualization.OfflineSnackbarBuilder as DocumentRequestUtils
import app.accessibility4.NetworkStateMonitor
import app.resources2.OfflineModeController
import app.resources2.R
import app.resources2.ThemedDialogBuilder
import attachment.CapabilityChecker
import refresh.ClientRefreshManager
import livedata.LiveEvent
import logging.CrashLogger
import app.location.CustomLocation
import app.location.CustomLocationProviderFactory
import app.mapsupport.CustomMapPerformanceTracker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Provider
import timber.log.Timber
import app.location.LocationListener
import app.location.LocationProviderSession

class CustomMapViewModel3(
    application: Application?,
    documentRepository: DocumentRepository?,
    serviceNow: ServiceNowManager?,
    tracker: OfflineModeController,
    linkManager: UrlLinkHandler?,
    serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>?,
    chartReportRepository: ChartReportRepository?,
    favoritesRepository: FavoritesManager?,
    appseeAnalyticsTracker: Provider<AnalyticsEventTracker>,
    emptyStateRepositoryProvider: Provider<EmptyStateCache>?,
    documentRequestUtils: DocumentRequestUtils?,
    customLocationProviderFactory: CustomLocationProviderFactory,
    customMapZoom: MapNavigator,
    customMapRepository: SingleScore,
    customMapAppseeEventTracker: MapAnalyticsTracker,
    customMapPerformanceTracker: CustomMapPerformanceTracker,
    clientRefreshManager: ClientRefreshManager,
    refreshCurrentScreenOmissionAdmission: RefreshOmissionAdmission,
    offlineTransitionFeatureConditionHelper: CapabilityChecker,
    connectivityHelper: NetworkStateMonitor,
    themedAlertDialog: ThemedDialogBuilder,
    eventsRepository: EventActionFactory
) : VelvirexDestinationScreenFactory<ListTemplateItem?>(
    application,
    documentRepository,
    null,
    serviceNow,
    tracker,
    linkManager,
    appseeAnalyticsTracker,
    chartReportRepository,
    favoritesRepository,
    serverPropertiesRepoProvider,
    documentRequestUtils,
    emptyStateRepositoryProvider,
    clientRefreshManager,
    refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper,
    connectivityHelper,
    eventsRepository
), LocationListener {
    private val locationProviderFactory: CustomLocationProviderFactory
    private val customMapZoom: MapNavigator
    private val customMapRepository: SingleScore
    private val appseeEventTracker: MapAnalyticsTracker
    private val performanceTracker: CustomMapPerformanceTracker
    // Null until updateProviderSelection creates a session, and replaced each time a template with
    // a non-null provider list is handled; the pause and resume calls do nothing while it is null.
    private var providerSession: LocationProviderSession? = null
    private val themedAlertDialog: ThemedDialogBuilder

    /**
     * Returns a cache of the Latest MPIBlueDotPositionUpdate
     */
    val blueDotUpdateCache: ReplaySubject<MPIBlueDotPositionUpdate>
    // Set only after a venue download succeeds; until then selectedPolygon returns null because no
    // locations can be searched.
    private var mapData: MPIData? = null
    // Starts as an empty NodeTarget, so observers get a value before any node is chosen.
    private val customMapStateData: MutableLiveData<NavigationTarget?> =
        MutableLiveData<NavigationTarget?>(NavigationTarget.NodeTarget())

    /**
     * Returns live data holding the current map state for map updates
     *
     * @return LiveData containing the current map state
     */
    val customMapState: LiveData<NavigationTarget?> = customMapStateData
    private val nodeData: MutableLiveData<MPINode?> = MutableLiveData<MPINode?>(null)
    val nodeLiveData: LiveData<MPINode?> = nodeData
    private val mapData2 = MutableLiveData<MPIMap>()
    val mapLiveData: LiveData<MPIMap> = mapData2
    private val loadingData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    private val loadingState: LiveData<Boolean?> = loadingData
    private val interactionEnabledData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    private val interactionEnabledState: LiveData<Boolean?> = interactionEnabledData
    private val locationData = MutableLiveData<CustomLocation>()
    val locationLiveData: LiveData<CustomLocation> = locationData
    private val templateData = MutableLiveData<CustomMapTemplateModel>()
    // distinctUntilChanged keeps a re-post of an equal model from firing templateObserver again,
    // so the same template does not start a second provider setup and download.
    val templateModelLiveData: LiveData<CustomMapTemplateModel> =
        templateData.distinctUntilChanged()
    private val venueResponseData = MutableLiveData<MPIVenueResponse>()
    val venueResponseLiveData: LiveData<MPIVenueResponse> =
        venueResponseData.distinctUntilChanged()

    // A single-fire event stream; its only observer, registered in init, passes each model to the
    // open-map analytics call.
    private val mapDownloadEvent = LiveEvent<CustomMapTemplateModel>()

    private fun requestMapDownload(model: CustomMapTemplateModel) {
        mapDownloadEvent.postValue(model)
    }

    // Order matters: the group is selected first, then the provider session and download start,
    // and the analytics event is posted last.
    private val templateObserver = Observer<CustomMapTemplateModel> { model ->
        selectFirstGroup(model)
        handleTemplateLoaded(model)
        requestMapDownload(model)
    }

    init {
        this.locationProviderFactory = customLocationProviderFactory
        this.customMapZoom = customMapZoom
        this.customMapRepository = customMapRepository
        this.appseeEventTracker = customMapAppseeEventTracker
        this.performanceTracker = customMapPerformanceTracker
        this.themedAlertDialog = themedAlertDialog

        //caches two values for determining if two items have changed
        this.blueDotUpdateCache = ReplaySubject.createWithSize<MPIBlueDotPositionUpdate>(2)

        // observeForever needs no lifecycle owner, so the template pipeline runs as long as this
        // ViewModel holds the observer.
        templateModelLiveData.observeForever(templateObserver)

        mapDownloadEvent.observeForever { model ->
            trackTemplateLoaded(model)
        }
    }

    /**
     * Creates a dialog that prompts users to go into the app settings.
     * On click positive, sends you to settings. Negative dismisses the dialog and runs negativeButtonAction.
     *
     * @return A clickable dialog to navigate to settings
     */
    fun createSettingsDialog(
        fragment: Fragment,
        context: Context, negativeButtonAction: () -> Unit = {}
    ): AlertDialog {
        // The dialog is created bare and filled in below, so each button can close over the
        // fragment and the callback.
        val dialog: AlertDialog = themedAlertDialog.newBuilder(context).create()
        dialog.setMessage(context.getString(R.string.custom_maps_open_app_settings))
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(R.string.alert_dialog_cancel),
            DialogInterface.OnClickListener { di: DialogInterface?, i: Int ->
                di!!.dismiss()
                // Runs after dismiss, so the callback sees the dialog already closed.
                negativeButtonAction.invoke()
            })
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(R.string.alert_dialog_go_to_settings),
            DialogInterface.OnClickListener { di: DialogInterface?, i: Int ->
                di!!.dismiss()
                val intent: Intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A "package:<this app's package name>" URI makes the settings action open this
                // app's own details page.
                val uri: Uri = Uri.fromParts(
                    "package",
                    context.packageName,
                    null
                )
                intent.setData(uri)
                // Started from the fragment, so the result comes back to that fragment's
                // onActivityResult with this request code.
                fragment.startActivityForResult(intent, 5925)
            })
        return dialog
    }

    private fun handleTemplateLoaded(model: CustomMapTemplateModel) {
        // Uses the first item of the first group, the same rule getSelectedItem uses, so the
        // downloaded map matches the item the rest of the screen reads; an empty group list gives
        // a null item.
        val selectedGroup: SGVGroup<CustomMapTemplateItem>? = model.groups.getOrNull(0)
        val selectedCustomMapModel: CustomMapTemplateItem? = if (((selectedGroup != null && selectedGroup.items != null))) selectedGroup.items.getOrNull(0) else null
        // Runs before the provider id lookup below, so the factory already holds this model's
        // providers and identifier when it is asked.
        updateProviderSelection(model, selectedCustomMapModel)
        val externalId: String? = if ((selectedCustomMapModel != null)) selectedCustomMapModel.customMapId else null
        // The factory's provider id wins, and the template's default id is only a fallback; if
        // both are null the download is refused and the state becomes Cleared.
        val providerId: String? = this.locationProviderFactory.getProviderInfo()?.id ?: model.defaultProviderId
        downloadMapFile(externalId, providerId, documentId)
    }

    /**
     * Selects the first group of the model, if there is one
     */
    private fun selectFirstGroup(model: CustomMapTemplateModel) {
        if ((model.groups.isEmpty())) {
            return
        }

        // The list can hold a null element, which is skipped like an empty list.
        val selectedGroup: SGVGroup<CustomMapTemplateItem>? = model.groups[0]
        if ((selectedGroup == null)) {
            return
        }

        selectGroupId(selectedGroup.id)
    }

    /**
     * Handles any updates to the current provider selection
     */
    private fun updateProviderSelection(model: CustomMapTemplateModel, item: CustomMapTemplateItem?) {
        val providers: List<CustomLocationProviderInfo?>? = model.providers
        // Without a provider list, the factory is not touched and any earlier session stays in
        // place.
        if ((providers == null)) {
            return
        }

        val providerIdentifier: ProviderIdentifier = ProviderIdentifier(model.defaultProviderId, item?.providerKey)

        // Registering this ViewModel as the listener routes location updates to onLocationChanged
        // and so to locationLiveData.
        this.locationProviderFactory.setListener(this)
        this.locationProviderFactory.providerIdentifier = providerIdentifier
        this.locationProviderFactory.providers = providers
        this.providerSession = this.locationProviderFactory.createSession()

        // Loading is turned on only when a session exists; it is switched off again by the
        // download's success or error handler.
        if ((providerSession != null)) {
            loadingData.setValue(true)
        }
    }

    /**
     * Appsee trackers on custom map screen open
     *
     * @param model - CustomMapTemplateModel for template information
     */
    private fun trackTemplateLoaded(model: CustomMapTemplateModel) {
        appseeEventTracker.trackOpenIndoorMap(model)
    }

    // Returns null, so this screen supplies no list items to the inherited list logic.
    override fun computeVisibleItems(): MutableList<ListTemplateItem?>? {
        Timber.d("updateItemsLiveData called")
        return null
    }

    override fun onLocationChanged(location: CustomLocation) {
        // setValue requires the main thread, so the provider must deliver updates there.
        locationData.setValue(location)
    }

    // The nullable cast gives null for a null template but throws ClassCastException for any other
    // template type.
    val currentModel: CustomMapTemplateModel?
        get() = currentTemplate as CustomMapTemplateModel?

    /**
     * Posts the received template model to the template live data
     */
    override fun onTemplateLoaded(templateModel: TemplateModel) {
        val customMapTemplateModel: CustomMapTemplateModel = (templateModel as CustomMapTemplateModel)
        // postValue lets this be called from any thread; the hard cast above throws for any
        // template that is not a CustomMapTemplateModel.
        templateData.postValue(customMapTemplateModel)
    }

    override fun isTemplateValid(template: TemplateModel): Boolean {
        // Only custom map templates are accepted.
        return template is CustomMapTemplateModel
    }

    fun setCurrentMap(currentMap: MPIMap) {
        mapData2.postValue(currentMap)
    }

    /**
     * Sets whether the map view accepts interaction
     */
    fun setInteractionEnabled(value: Boolean) {
        interactionEnabledData.setValue(value)
    }

    /**
     * Pauses the current location tracking session, if any.
     */
    fun pauseLocationTracking() {
        if ((providerSession != null)) {
            providerSession!!.pause()
        }
    }

    /**
     * Resume the Location tracking session for the current provider
     */
    fun resumeLocationTracking() {
        if ((providerSession != null)) {
            providerSession!!.resume()
        }
    }

    fun setCustomMapState(customMapState: NavigationTarget) {
        // Only a NodeTarget also updates nodeLiveData; every target, including Unselected and
        // Cleared, is posted to customMapState.
        if (customMapState is NavigationTarget.NodeTarget) {
            val theNodeTarget = customMapState
            val node: MPINode? = theNodeTarget.node
            nodeData.postValue(node)
        } else if ((customMapState == NavigationTarget.Unselected)) {
        } else if ((customMapState == NavigationTarget.Cleared)) {
        }
        customMapStateData.postValue(customMapState)
    }

    /**
     * Attempts to perform a focusOnLocation action with the current MPIBlueDotUpdate
     *
     * @param mapView      The MapView we currently are using
     * @param update       The blue dot update whose nearest node is focused
     */
    fun zoomToNode(
        mapView: MapViewController, update: MPIBlueDotPositionUpdate?,
        currentPolyg: MPIPolygon?,
        callback: () -> Unit = {}
    ) {
        // With a null update or no nearest node nothing happens, and the callback is never
        // invoked.
        if (update != null) {
            val nearestNode: MPINode? = update.nearestNode
            if (nearestNode != null) {
                val venueId: String? = mapView.getVenueId()
                customMapZoom.focusOnLocation(
                    mapView, nearestNode, venueId, currentPolyg,
                    callback
                )
                // Follow mode is set right after the focus request, without waiting for the
                // callback.
                mapView.setState(MPIState.FOLLOW)
            }
        }
    }

    /**
     * Tracks the current template model with the map analytics tracker
     */
    fun trackMapFirstLoad() {
        appseeEventTracker.trackCloseIndoorMaps(templateModelLiveData.getValue())
    }

    fun trackMapAction() {
        appseeEventTracker.trackOpenRouteOverview(templateModelLiveData.getValue())
    }

    fun trackMapInteraction() {
        appseeEventTracker.trackOpenStepDirections(templateModelLiveData.getValue())
    }

    /**
     * Fetches the map token and venue data using the given parameters
     *
     * @param customMapId Used to determine which map is downloaded
     * @param providerId  Used to help identify source location
     */
    private fun downloadMapFile(
        customMapId: String?, providerId: String?,
        currentDocumentId: String?
    ) {
        // Any null or empty id stops the download and posts Cleared; for example a template with
        // no groups gives a null customMapId and ends here.
        if (customMapId == null || customMapId.isEmpty() || providerId == null || providerId.isEmpty() || currentDocumentId == null || currentDocumentId.isEmpty()
        ) {
            Timber.d("Missing customMapId, providerId, or documentId - cannot download map file")
            setCustomMapState(NavigationTarget.Cleared)
            return
        }

        val customMapUrlResponseSingle: Single<CustomMapTokenResponse> = customMapRepository.fetchCustomMapToken(
            customMapId,
            providerId, currentDocumentId
        )

        // The token response's result is passed to the venue fetch, so the venue request only
        // starts after the token call succeeds.
        val singleCustomMap: Single<MPIVenueResponse> =
            customMapUrlResponseSingle.subscribeOn(Schedulers.io())
                .flatMap { customMapUrlResponse: CustomMapTokenResponse ->
                    customMapRepository.fetchVenue(
                        customMapUrlResponse.result,
                        currentDocumentId,
                        customMapId
                    )
                }
                .doOnSubscribe { _: Disposable -> performanceTracker.onDownloadFromCDNStarted() }


        // There is no observeOn, so both handlers may run on an IO thread; that is why they use
        // postValue and not setValue.
        this.disposables.add(singleCustomMap.subscribeBy(
            { e: Throwable ->
                CrashLogger.record(e, "Error downloading Map File")
                setCustomMapState(NavigationTarget.Cleared)
                // Both handlers stop the CDN timer and clear the loading flag, so loading ends on
                // success and on failure.
                performanceTracker.onDownloadFromCDNFinished()
                loadingData.postValue(false)
            },
            { response: MPIVenueResponse ->
                Timber.d("Parsing MPIData from VenueResponse")
                // Assigned before the venue response is posted, so observers reacting to
                // venueResponseLiveData can already read selectedPolygon.
                mapData = MPIData.fromVenueResponse(response)

                Timber.d("Posting the MpiVenueResponseLiveData")
                venueResponseData.postValue(response)
                performanceTracker.onDownloadFromCDNFinished()
                loadingData.postValue(false)
            }
        ))
    }

    /**
     * Returns true when the two cached blue dot updates are equal
     */
    fun isBlueDotPositionChanged(): Boolean {
        // With fewer than two cached updates the result is false; otherwise the newer value at
        // index 1 is compared with the older one at index 0.
        return if ((blueDotUpdateCache.values.size < 2)) false else blueDotUpdateCache.values
            .get(1) == blueDotUpdateCache.values.get(0)
    }

    fun getLatestBlueDotUpdate(): MPIBlueDotPositionUpdate? {
        // The most recent value in the replay cache, or null if nothing has been emitted yet.
        return blueDotUpdateCache.value
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing after super.onCleared also cancels any token or venue download still running.
        disposables.dispose()
    }

    /**
     * Returns live data holding a map model for map updates
     *
     * @return LiveData containing the current map model
     */
    fun getSelectedItem(): CustomMapTemplateItem? {
        val model: CustomMapTemplateModel? = this.templateModelLiveData.getValue()
        // Null when no template has been delivered yet or when the first group or its items are
        // missing.
        return if (((model == null || model.groups == null))) null else model.groups.getOrNull(0)
            ?.items?.getOrNull(0)
    }

    fun reloadTemplate() {
        // setValue requires the main thread; the flag stays true until a download handler clears
        // it.
        loadingData.setValue(true)
        refreshDocument2()
    }

    val selectedPolygon: MPIPolygon?
        /**
         * Returns the first polygon of the map location matching the selected item's coordinate id
         */
        get() {
            val item: CustomMapTemplateItem? = getSelectedItem()
            // With no selected item there is no selected polygon.
            val locationExternalId: String? = if ((item == null)) return null else item.coordinateId

            // Matches the location's externalId against the item's coordinateId; a null
            // coordinateId or a missing location gives null.
            val location: MPILocation? =
                mapData?.locations?.firstOrNull { l: MPILocation -> l.externalId == locationExternalId }

            return location?.polygons?.firstOrNull()
        }

    /**
     * Returns the name of the current map
     *
     * @return the map name, or null if no map is set
     */
    val mapName: String?
        get() = this.mapLiveData.getValue()?.name

    val loadingLiveData: LiveData<Boolean?>
        /**
         * Returns live data holding the current loading state
         *
         * @return LiveData containing the boolean loading state
         */
        get() = loadingState

    val interactionEnabledLiveData: LiveData<Boolean?>
        /**
         * Returns live data holding whether interaction with the map view is enabled
         */
        get() = interactionEnabledState

    fun loadCustomMap(
        docId: String?,
        sysId: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        viewId: String?,
        searchText: String?
    ) {
        // Loading is reset before the document load, and reloadTemplate sets it back to true right
        // after.
        loadingData.setValue(false)
        super.loadDocument(
            docId,
            sysId,
            parameterData,
            viewId,
            this.documentName,
            false
        )
        // Runs after loadDocument so the refresh uses the document, parameters and view just
        // passed to the base class.
        reloadTemplate()
    }
}
