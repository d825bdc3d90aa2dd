/*
 * Holds the favorite state of a document screen on top of DocumentViewModel and keeps the
 * toolbar's favorite action in step with it. Loading a template, setting a document, applying
 * favorite parameters or changing backend filters all lead into updateFavoriteState. It either
 * adopts a known FavoriteModel or looks one up through FavoritesManager, using the document id and
 * a FavoriteContext built from the current filters, UI parameters, record info and screen key.
 * Adding and removing favorites run through the manager's Rx streams and report back through
 * favoriteMenuState, favoriteEnabled and one-shot LiveEvents for errors and messages. Offline
 * state and the stored favorites list are observed from init until onCleared.
 */
package jaldanix

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.resources2.OfflineModeController
import app.R
import attachment.CapabilityChecker
import app.cache.CacheManager
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.LinkManager as UrlLinkHandler
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.analytics.AnalyticsEventTracker.AnalyticsEvent as Event
import com.zennetec.sdk.analytics.AnalyticsEventTracker.EventKey
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.bodies.SubmittedForm
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.RecordInfo
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.models.general.IconModel
import app.document2.DocumentViewModel
import app.event.RefreshOmissionAdmission as ScreenRefreshOmissionAdmission
import app.eventactions.EventActionFactory
import app.servicenow.ServiceNowManager as InstanceManager
import ui.lifecycle.ErrorReporter
import livedata.ActivityViewModel
import livedata.LiveEvent
import app.document.model.ChartReportRepository
import app.document.model.EmptyStateCache
import app.document.model.FavoritesManager
import refresh.ClientRefreshManager
import app.accessibility4.NetworkSecurityUtils
import app.visualization.OfflineSnackbarBuilder as DocumentRequestUtils
import timber.log.Timber
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Provider

abstract class DocumentFavoritesViewModel(
        application: Application,
        documentRepository: DocumentRepository,
        serviceNow: InstanceManager,
        offlineModeTracker: OfflineModeController,
        linkManager: UrlLinkHandler,
        appseeAnalyticsTracker: Provider<AnalyticsEventTracker>,
        serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
        chartReportRepository: ChartReportRepository,
        favoritesRepository: FavoritesManager,
        documentRequestUtils: DocumentRequestUtils,
        emptyStateRepositoryProvider: Provider<EmptyStateCache?>,
        clientRefreshManager: ClientRefreshManager,
        refreshCurrentScreenOmissionAdmission: ScreenRefreshOmissionAdmission,
        offlineTransitionFeatureConditionHelper: CapabilityChecker,
        eventsRepository: EventActionFactory
) : DocumentViewModel(
        application,
        documentRepository,
        serviceNow,
        offlineModeTracker,
        linkManager,
        appseeAnalyticsTracker,
        serverPropertiesRepo,
        chartReportRepository,
        favoritesRepository,
        emptyStateRepositoryProvider,
        clientRefreshManager,
        refreshCurrentScreenOmissionAdmission,
        offlineTransitionFeatureConditionHelper,
        eventsRepository
) {

    private val documentRequestUtils: DocumentRequestUtils = documentRequestUtils
    private val favoritesManager: FavoritesManager = favoritesRepository
    /**
     * Read once at construction, so later changes to the manager's isEnabled are not seen by
     * updateFavoriteState.
     */
    private val favoritesEnabled: Boolean = favoritesRepository.isEnabled
    /**
     * Set to true whenever updateFavoriteState adopts a favorite or starts a lookup; exposed as
     * favoriteState3.
     */
    private val favoriteState: ActivityViewModel = ActivityViewModel()
    /**
     * Whether the favorite action can be used: false while an add request runs and while offline,
     * true again when the request ends or the network returns.
     */
    private val favoriteEnabled = MediatorLiveData<Boolean>()

    /**
     * One-shot events that the view reads through errorCode2, message2 and errorMessage.
     */
    private val errorCode = LiveEvent<Int?>();
    private val message = LiveEvent<String?>();
    private val errorMessage2 = LiveEvent<String?>()

    // Not a favorite until checked: the portal's modal screen reads it as soon as its web view fragment attaches.
    private val favoriteMenuState: ActivityViewModel = ActivityViewModel(false)
    /**
     * Comes from the template's shouldShowFavorite or from setFavoriteAllowed; it must be true
     * before any lookup is made.
     */
    private var favoriteAllowed = false
    /**
     * The favorite matching this screen, or null; cleared when filters change, when removal
     * succeeds, or when the stored list no longer holds it.
     */
    private var favorite: FavoriteModel? = null
    /**
     * When true, updateFavoriteState skips the lookup for a screen that has no known favorite.
     */
    private var suppressFavoriteCheck = false
    /**
     * Holds the favoriteId passed to applyFavoriteParams, or null when none was passed;
     * loadFavoriteDocument does nothing while it is null.
     */
    var documentId3: String? = null
        protected set
    /**
     * Document id used for lookups and adds: the favorite's own document id when one is known,
     * else documentId, else the template id.
     */
    private var currentDocumentId: String? = null
    /**
     * Server form of the UI parameters: taken from the favorite when one was found, otherwise
     * converted from the caller's list.
     */
    private var uiParams: List<ServerParamValue<*>>? = null

    // Drops the current favorite once it is no longer among the stored favorites.
    private val favoritesObserver = Observer<List<FavoriteModel?>?> {
        val currentFavorite = favorite
        if (currentFavorite != null) {
            // A favorite with no favoriteId is also dropped, because the let yields null for it.
            if (currentFavorite.favoriteId?.let { favoritesRepository.findFavoriteById(it) } == null) {
                favorite = null;
            }
        }
    }

    /**
     * Runs at construction, so favoriteEnabled follows the network state and the favorites
     * observer is registered before the screen uses this model.
     */
    init {
        observeOfflineState()
    }

    @SuppressLint("CheckResult")
    private fun removeScreenFromFavorites() {
        // The menu shows not-favorite at once, before the request ends. A failure that is not
        // permanent sets it back to true and posts an error code. A permanent failure leaves it
        // false and posts nothing.
        favoriteMenuState.setValue(false)
        // wasRemoved is the subscription, and it is null only when there is no favorite to remove.
        val wasRemoved = favorite?.let {
            favoritesManager.removeFavorite(it)
                    .subscribe(
                            { favorite = null },
                            { error: Throwable ->
                                ErrorReporter.report(error)
                                if (!CacheManager.isPermanentFailure(error)) {
                                    favoriteMenuState2.postValue(true)
                                    postErrorCode(R.string.screen_remove_from_faves_fail)
                                }
                            }
                    )
        }
        if (wasRemoved == null) {
            Timber.d("Favorites Flow: removeScreenFromFavorites: favoriteModel is null !!")
        }
    }

    private fun postFavoriteMessage(message: String) {
        // Showing the message also records, through the manager, that the first-save message has
        // been shown.
        this.message.setValue(message)
        favoritesManager.markFirstSaveShown()
    }

    private fun isFavoritesAllowed(): Boolean {
        // Gates only the first-save message in onFavoriteAdded; adding a favorite does not depend
        // on it.
        return favoritesManager.shouldShowFirstSaved()
    }

    private fun postErrorCode(code: Int) {
        errorCode.setValue(code)
    }

    /**
     * With a known favorite, the screen is marked as favorite straight away. Without one, a lookup
     * runs only if favorites are enabled, the screen allows them, an id exists and checks are not
     * suppressed. For example, documentId null and template id "t1" give currentDocumentId "t1"
     * and a lookup.
     */
    private fun updateFavoriteState() {
        val favoriteModel: FavoriteModel? = favorite
        if (favoriteModel == null) {
            currentDocumentId = documentId ?: template?.id
            if (favoritesEnabled && favoriteAllowed
                    && currentDocumentId != null && !suppressFavoriteCheck) {
                favoriteState.setValue(true);
                checkIfScreenFavorite()
            }
        } else {
            currentDocumentId = favoriteModel.documentId
            favoriteState.setValue(true)
            favoriteEnabled.setValue(true)
            favoriteMenuState.setValue(true)
        }
    }

    private fun trackFavoriteSaved(favoriteModel: FavoriteModel?) {
        val tracker: AnalyticsEventTracker = analyticsProvider.get()
        val eventProperties: MutableMap<String, String> = HashMap()
        eventProperties[EventKey.APPLICATION_NAME.keyString] = tracker.getApiKey().orEmpty()
        // A null favorite or favoriteId is sent as the text "null" through toString.
        eventProperties[EventKey.APPLET_ID.keyString] = favoriteModel?.favoriteId.toString()
        eventProperties[EventKey.APPLET_TYPE.keyString] = IconModel.getFavoriteType(favoriteModel?.icon?.value).toString()
        tracker.queueOrTrackEvent(Event.FAVORITE_SCREEN_SAVE.eventString, eventProperties)
    }

    @SuppressLint("CheckResult")
    private fun checkIfScreenFavorite() {
        Timber.d("Favorites Flow: checkIfScreenFavorite was called.")
        // With no stored favorites, favorite and the menu state are left as they were.
        if (favoritesManager.hasFavorites()) {
            val context: FavoriteContext = buildFavoriteContext()
            // Replaces favorite with the result, which is null when nothing matches, and the menu
            // state follows it.
            favorite = favoritesManager.findFavoriteByDocument(currentDocumentId ?: "", context)

            favoriteMenuState.setValue(favorite != null);
        }
    }

    private fun buildFavoriteContext(): FavoriteContext {
        // Only the first converted filter parameter goes into the context. A form is attached only
        // when uiParams is non-empty, so null and empty lists both give no form.
        val params = documentRequestUtils.convertToServerParams(getFilterParams())
        val formData: SubmittedForm? = uiParams?.takeIf { it.isNotEmpty() }?.let { uiParams -> SubmittedForm(null).also { form -> form.params = uiParams } }
        return FavoriteContext(
                params.firstOrNull(),
                formData,
                parameterData, getRecordInfo(),
                getScreenKey()
        )
    }

    private fun isFavoriteMenuSet(): Boolean {
        return favoriteMenuState.isSet
    }

    private fun onFavoriteAdded(screenTitle: String) {
        Timber.d("Favorites Flow : onFavoriteAddedToBE: was called.")
        favoriteMenuState.setValue(true)
        if (isFavoritesAllowed()) {
            postFavoriteMessage(screenTitle);
        }
    }

    override fun onTemplateLoaded(templateModel: TemplateModel) {
        // Stores the template's choice before recomputing, so updateFavoriteState sees the new
        // value.
        favoriteAllowed = templateModel.shouldShowFavorite()
        updateFavoriteState()
    }

    fun setSuppressFavoriteCheck(suppressFavoriteCheck: Boolean) {
        // Only stored here; it takes effect on the next updateFavoriteState.
        this.suppressFavoriteCheck = suppressFavoriteCheck
    }

    fun applyFavoriteParams(uiParams: List<ParamValue<*>>?, favoriteId: String?) {
        // With a favoriteId, favorite is replaced by the stored one, or null if none is found.
        // Without one, the current favorite is kept and documentId3 becomes null.
        val resolvedFavoriteId = favoriteId
                ?.also { favorite = favoritesManager.findFavoriteById(it) }
        documentId3 = resolvedFavoriteId
        val favoriteModel = favorite
        this.uiParams = if (favoriteModel == null) {
            documentRequestUtils.convertToServerParams(uiParams)
        } else {
            favoriteModel.uiParams
        }
        updateFavoriteState()
    }

    fun setFavoriteAllowed(isScreenFavorite: Boolean?) {
        // A null argument leaves the current value in place.
        if (isScreenFavorite != null) {
            favoriteAllowed = isScreenFavorite
        }
    }

    @SuppressLint("CheckResult")
    fun addScreenToFavorites(title: String) {
        // The menu shows favorite at once, and the action stays disabled until doFinally
        // re-enables it after success or failure. On failure the menu goes back to not-favorite
        // and an error code is posted.
        favoriteMenuState.setValue(true)
        favoriteEnabled.setValue(false)
        val favoriteContext: FavoriteContext = buildFavoriteContext()
        // The work runs on the io scheduler, and results come back on the main thread, where the
        // setValue calls in these callbacks are allowed.
        favoritesManager.addFavorite(currentDocumentId ?: "", title, favoriteContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { favoriteEnabled.setValue(true) }
                .subscribe(
                        {
                            favorite = it
                            trackFavoriteSaved(favorite)
                            onFavoriteAdded(title)
                        })
                { error: Throwable ->
                    ErrorReporter.report(error)
                    favoriteMenuState2.postValue(false)
                    postErrorCode(R.string.screen_add_to_faves_fail)
                }
    }

    /**
     * Subclasses supply the filters that buildFavoriteContext converts to server parameters.
     */
    abstract fun getFilterParams(): List<ParamValue<*>>
    protected open fun getRecordInfo(): RecordInfo? {
        return null
    }

    /**
     * Defaults to documentContext; subclasses may supply another key for the favorite context.
     */
    protected open fun getScreenKey(): String? {
        return documentContext
    }

    val errorCode2: LiveEvent<Int?>
        get() = errorCode

    val message2: LiveEvent<String?>
        get() = message

    val errorMessage: LiveEvent<String?>
        get() = errorMessage2

    protected fun getUiParams(): List<ServerParamValue<*>>? {
        return uiParams
    }

    override fun setDocument(documentId: String?, params: List<ParamValue<*>>?, templateId: String?, templateName: String?) {
        // Calls the base class first, then recomputes the favorite state from the values that call
        // leaves behind.
        super.setDocument(documentId, params, templateId, templateName)
        updateFavoriteState()
    }

    fun loadWithFavoriteParams(
            documentId: String?,
            filterParams: List<ParamValue<*>>?,
            recordInfoModel: ParameterData?,
            uiSource: String?,
            documentSource: String?,
            forceReload: Boolean,
            favoriteId: String?
    ) {
        // Favorite parameters are applied before the base load, so favorite, documentId3 and
        // uiParams are already set when loading starts.
        applyFavoriteParams(filterParams, favoriteId)
        super.loadDocument(documentId, filterParams, recordInfoModel, uiSource, documentSource, forceReload)
    }

    val favoriteEnabledEvent: MediatorLiveData<Boolean>
        get() = favoriteEnabled

    val favoriteState3: ActivityViewModel
        get() = favoriteState

    override fun onCleared() {
        Timber.d("Favorites Flow: onCleared was called.")
        // observeForever is not tied to a lifecycle, so the observer has to be removed here along
        // with the mediator source.
        favoritesManager.favoritesLiveData.removeObserver(favoritesObserver)
        favoriteEnabled.removeSource(networkMonitor.offlineState)
        super.onCleared()
    }

    val favoriteMenuState2: ActivityViewModel
        get() = favoriteMenuState

    @SuppressLint("CheckResult")
    open fun loadFavoriteDocument(forceReload: Boolean) {
        // Without a favorite id nothing is loaded, even on a forced reload.
        val docId = documentId3 ?: return
        if (forceReload) setAutoLoad(true)

        // When offline, the base refresh is used in place of a network fetch.
        if (networkMonitor.isOffline) {
            super.refreshDocument2()
            return
        }
        // When isRestrictedWithoutContext reports false, networkErrorState fires and nothing is
        // fetched.
        if (!NetworkSecurityUtils.isRestrictedWithoutContext()) {
            networkErrorState.trigger()
            return
        }
        // A forced reload fetches the full document with the current params, parameter data and
        // context. Otherwise only the document base for the favorite id is fetched.
        val observable = if (forceReload) {
            repository.fetchFullDocument(
                    docId, documentId, params, parameterData, queryParameters, documentContext
            )
        } else {
            repository.fetchDocumentBase(docId, queryParameters)
        }
        // Results go to onDocumentLoaded and onDocumentLoadFailed, which subclasses may override.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDocumentLoaded(it) }, { onDocumentLoadFailed(it) })
    }

    fun observeOfflineState() {
        val networkStateLiveData: LiveData<Boolean?> = networkMonitor.offlineState
        // Each new view of the screen observes again (a tab shown anew): the source is added once.
        favoriteEnabled.removeSource(networkStateLiveData)
        // addSource throws if the same source is already present with a different observer, and
        // this lambda is a new observer on every call.
        favoriteEnabled.addSource(networkStateLiveData) { isOffline: Boolean? ->
            if (isOffline == null) return@addSource

            Timber.d("Favorites Flow: isOffline? $isOffline")
            // Offline disables the favorite action: isOffline true sets false.
            favoriteEnabledEvent.setValue(!isOffline)
        }

        // Passing the same observer instance again does not register it a second time.
        favoritesManager.favoritesLiveData.observeForever(favoritesObserver)
    }


    fun onBackendFiltersApplied() {
        Timber.d("Favorites Flow: onBackendFiltersApplied was called.")
        // Forgets the favorite, so the lookup runs again with the new filters.
        favorite = null
        updateFavoriteState()
    }

    fun onBackendFiltersReset(isDashboardHScroll: Boolean) {
        Timber.d("Favorites Flow: onBackendFiltersReset was called.")
        // The favorite is dropped and recomputed only when isDashboardHScroll is true; otherwise
        // it is kept.
        if (isDashboardHScroll) {
            favorite = null
            updateFavoriteState()
        }
    }

    fun onFavoriteToggled() {
        // When the menu state is set, the screen is removed from favorites. Otherwise the document
        // title is posted on errorMessage2 for the view to handle.
        if (isFavoriteMenuSet()) {
            removeScreenFromFavorites()
        } else {
            errorMessage2.setValue(documentTitle)
        }
    }

    open fun onDocumentLoaded(favoriteDocumentModel: FullDocumentNetworkModel) {
        // Only a template that is present is applied; a null template leaves the screen as it was.
        val template = favoriteDocumentModel.template
        if (template != null) {
            setTemplate(template)
        }
    }

    /**
     * Does nothing by default; subclasses may override it.
     */
    open fun onDocumentLoadFailed(t: Throwable) {
    }

    fun resetFavoriteState() {
        // Recomputes the favorite state from the current fields.
        updateFavoriteState()
    }
}
