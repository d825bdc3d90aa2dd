/*
 * Holds a document screen's state as LiveData and drives its loading through the repository.
 * loadDocument records the id, parameters and context. When the id or parameters change, it swaps
 * the snapshot observer, builds a new NetworkResource around fetchDocument and, with autoLoad on,
 * starts the template load; templates flow into setTemplate and then the title. reload goes
 * through onRefresh to refreshDocument2, which checks connectivity and one-shot flags, fetches,
 * and passes the result to applyFetchResult for the title, template and loading flags. onCleared
 * calls disposeResources, which detaches the title and snapshot observers.
 */
package app.document2;

import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.params.ParamValueFactory;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.bodies.QueryParameters;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.SGFilterResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.servicenow.ServiceNowManager;

import app.document.model.ChartReportRepository;
import app.document.model.DocumentSnapshot;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;

import app.accessibility4.NetworkSecurityUtils;

import attachment.CapabilityChecker;

import app.event.RefreshOmissionAdmission;
import app.eventactions.EventActionFactory;

import app.resource.ResourceState;
import app.resource.ResourceStatus;

import app.resources2.OfflineModeController;
import app.resources2.R;

import app.visualization.Resource;

import jaldanix.DocumentTemplateViewModel;

import livedata.ActivityViewModel;
import livedata.NetworkResource;
import livedata.TriggerLiveData;

import refresh.ClientRefreshManager;

public abstract class DocumentViewModel extends DocumentTemplateViewModel {
    /**
     * Shared by the full-load path (loadTemplate) and the cached path (observeCachedTemplate), so
     * a template delivered by either goes through setTemplate.
     */
    private final Observer<TemplateModel> templateObserver = this::setTemplate;
    /**
     * True while a fetch is running. postLoading reads it so that no empty state is reported while
     * a load is still in progress.
     */
    public final ActivityViewModel loadingState2 = new ActivityViewModel();
    /**
     * Kept in a field so removeDocumentObserver can detach it from templateLiveData, which it
     * observes forever from the constructor onward.
     */
    private final Observer<TemplateModel> modelObserver;
    /**
     * Whether the current document's metadata declares parameter fields. When it does,
     * getDefaultTitle picks the select-parameters title over the no-data title.
     */
    private final ActivityViewModel hasParamFields = new ActivityViewModel();
    private final MutableLiveData<String> pageTitle = new MutableLiveData<>();
    private final MutableLiveData<String> documentTitle = new MutableLiveData<>();
    /**
     * Either set directly by updateProgressSource or, when explicit progress is requested, fed
     * from connectedState with the value inverted.
     */
    protected final MediatorLiveData<Boolean> progressState = new MediatorLiveData<>();
    protected final MediatorLiveData<Boolean> emptyStateMediator = new MediatorLiveData<>();
    /**
     * Starts as an empty snapshot. When live updates are on, the repository's snapshot LiveData
     * posts into it.
     */
    protected final MutableLiveData<DocumentSnapshot> contentState = new MutableLiveData<>(new DocumentSnapshot());
    private final MutableLiveData<EmptyStateModel> emptyState = new MutableLiveData<>();
    /**
     * Fired by refreshDocument2 in place of a fetch when the device is offline and not restricted.
     */
    protected final TriggerLiveData networkErrorState = new TriggerLiveData();
    private final MutableLiveData<Boolean> showFilters = new MutableLiveData<>(Boolean.TRUE);
    private final MutableLiveData<Boolean> footerVisible = new MutableLiveData<>(false);
    private final ActivityViewModel emptyStateVisible = new ActivityViewModel();
    protected final javax.inject.Provider<AnalyticsEventTracker> analyticsProvider;
    protected final javax.inject.Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> propertiesProvider;
    protected final ChartReportRepository chartNavigator;
    protected final FavoritesManager documentRouter;
    protected final javax.inject.Provider<EmptyStateCache> emptyStateProvider;
    /**
     * When true, setting a document also starts a full template load through loadTemplate. When
     * false, setAutoLoad only observes the cached template.
     */
    private boolean autoLoad = true;
    protected boolean loadFromDocument;
    /**
     * One-shot flag. The next refreshDocument2 consumes it and shows loading at once instead of
     * after the delay.
     */
    private boolean isRefreshing = false;
    /**
     * One-shot flag. The next refreshDocument2 that passes the connectivity and resource checks
     * clears it and returns without fetching.
     */
    private boolean skipNextLoad = false;
    protected String documentId;
    protected List<? extends ParamValue<?>> params;
    protected ParameterData parameterData;
    /**
     * Used by initActionManager only when documentId is empty, to save the return state for this
     * document instead.
     */
    protected String fallbackDocumentId;
    protected List<? extends ParamValue<?>> fallbackParams;
    protected QueryParameters queryParameters;
    private String screenName = "";
    protected String documentContext;
    protected String fallbackDocumentContext;
    // The document's subject (the primary context: its id unless a subject is given) and type (the secondary context).
    protected String documentSubject;
    protected String documentType;
    /**
     * Rebuilt by loadDocument whenever the id or parameters change. It stays null until then, and
     * while it is null refreshDocument2 does nothing.
     */
    protected NetworkResource<FullDocumentNetworkModel> documentResource;
    /** The offline data source's document cache key the document is read under offline (null: none). */
    protected String requestOptions;
    /** Whether the document can be shown (see setAvailability). */
    protected final MutableLiveData<Boolean> availability = new MutableLiveData<>();
    private NetworkResource<SGFilterResponse> filtersResource;
    /**
     * Non-null only while live updates are on. It is removed under the old id before a new
     * document's snapshot is observed, so the old snapshot stops posting.
     */
    private Observer<DocumentSnapshot> contentObserver;
    // Connected unless the app is in offline mode: the source of the progress shown while disconnected.
    private final LiveData<Boolean> connectedState = Transformations.map(networkMonitor.getOfflineState(), offline -> !Boolean.TRUE.equals(offline));

    /**
     * postTitle runs here so a page title exists before any document loads. The title observer is
     * registered forever and is released only through removeDocumentObserver.
     */
    public DocumentViewModel(Application application, DocumentRepository model, ServiceNowManager instanceManager, OfflineModeController offlineController,
                             LinkManager urlHandler, javax.inject.Provider<AnalyticsEventTracker> analytics, javax.inject.Provider<com.zennetec.sdk.properties.ServerPropertiesPreferences> properties, ChartReportRepository chartNavigator, FavoritesManager router, javax.inject.Provider<EmptyStateCache> emptyState, ClientRefreshManager networkMonitor, RefreshOmissionAdmission eventBus, CapabilityChecker capabilityChecker, EventActionFactory eventActionFactory) {
        super(application, model, instanceManager, offlineController, urlHandler, networkMonitor, properties, eventBus, capabilityChecker, eventActionFactory);
        this.analyticsProvider = analytics;
        this.propertiesProvider = properties;
        this.chartNavigator = chartNavigator;
        this.documentRouter = router;
        this.emptyStateProvider = emptyState;
        postTitle();
        modelObserver = (model2) -> updateDocumentTitle(model2);
        templateLiveData.observeForever(modelObserver);
    }

    /**
     * Observes the repository's cached template for the current document without starting a fresh
     * load; an empty id makes it a no-op.
     */
    private void observeDocumentDetails() {
        if (TextUtils.isEmpty(documentId)) {
            return;
        }
        repository.observeCachedTemplate(documentId, params, parameterData, documentContext, templateObserver);
    }

    /**
     * The title falls back in two steps: the server's no-data label if the properties exist and
     * the label is non-empty, otherwise getDefaultTitle. The value is posted, so this may run off
     * the main thread.
     */
    private void postTitle() {
        if (propertiesProvider.get() != null) {
            String label2 = propertiesProvider.get().getUiNoDataAvailableLabel();
            if (TextUtils.isEmpty(label2)) {
                label2 = getDefaultTitle();
            }
            pageTitle.postValue(label2);
        } else {
            pageTitle.postValue(getDefaultTitle());
        }
    }

    /**
     * Ends the immediate-progress path of refreshDocument2: it clears loading, then applies the
     * result.
     */
    private void onRefreshResult(Resource result) {
        loadingState2.setValue(Boolean.FALSE);
        applyFetchResult(result);
    }

    private void onLoadingStarted() throws Throwable {
        loadingState2.setValue(Boolean.TRUE);
    }

    private static void ignoreThrowable(Throwable e) throws Throwable {
    }

    /**
     * Ends the delayed-progress path. Disposing the timer first means a fast result never shows
     * progress; for example, a result at 400 ms cancels the 1500 ms timer before onLoadingStarted
     * can fire.
     */
    private void onResultAfterDelay(Disposable disposable, Resource result) {
        disposable.dispose();
        loadingState2.setValue(Boolean.FALSE);
        applyFetchResult(result);
    }

    /**
     * Posts only when a template exists and its title differs from the stored one, so repeated
     * templates with the same title do not notify again.
     */
    private void updateDocumentTitle(TemplateModel model) {
        if (model != null && !Objects.equals(getDocumentTitle(), documentTitle.getValue())) {
            documentTitle.postValue(getDocumentTitle());
        }
    }

    /**
     * Receives the connected flag and stores its inverse, so being offline shows progress. A null
     * value is ignored and the last progress value stays.
     */
    private void updateProgress(Boolean networkAvailable) {
        if (networkAvailable != null) {
            progressState.setValue(!networkAvailable);
        }
    }

    /**
     * Starts a template load through the repository and observes it forever with templateObserver.
     * The reload-on-resume flag comes from shouldReloadOnResume, which subclasses may override.
     */
    private void observeDocumentContent() {
        if (TextUtils.isEmpty(documentId)) {
            return;
        }
        repository.loadTemplate(documentId, params, parameterData, documentContext, shouldReloadOnResume()).observeForever(templateObserver);
    }

    protected void onEmptyDocumentLoad() {
    }

    /**
     * Called from onCleared. Detaches the title observer and the live snapshot observer registered
     * under the current id.
     */
    public void disposeResources() {
        removeDocumentObserver();
        observeDocumentDetails();
        repository.removeSnapshotObserver(documentId, contentObserver);
    }

    @Override
    protected void postLoading(boolean isEmpty) {
        // Reports empty only when nothing is loading. For example, isEmpty true while
        // loadingState2 is true passes false to the base class.
        super.postLoading(!loadingState2.isTrue() && isEmpty);
    }

    public void removeDocumentObserver() {
        if (modelObserver != null) {
            templateLiveData.removeObserver(modelObserver);
        }
    }

    public void resetFilters() {
        repository.setFiltersActive(Boolean.FALSE);
    }

    /**
     * Forwards the id only when its metadata exists and its type maps to the chart template; any
     * other id is ignored without notice.
     */
    public void navigateToChart(String chartId) {
        DocumentMetadata metadata = repository.getDocumentMetadata(chartId);

        if (metadata != null && TemplateType.fromTemplateName(metadata.getType()) == TemplateType.TEMPLATE_CHART) {
            chartNavigator.setDocumentId(chartId);
        }
    }

    public void setScreenName(String name) {
        screenName = name;
    }

    public void setDocumentContext(String documentContext) {
        this.documentContext = documentContext;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setFiltersVisible(boolean show) {
        showFilters.setValue(show);
    }

    /** Whether the screen shows its footer: set once the footer's buttons are bound. */
    public void setFooterVisible(boolean visible) {
        footerVisible.setValue(visible);
    }

    public void setRefreshRequested(boolean requested) {
        isRefreshing = requested;
    }

    protected boolean isRefreshing() {
        return isRefreshing;
    }

    /**
     * Turning the flag on starts a full template load at once, and turning it off only observes
     * the cached template. Either way, an empty documentId makes the call a no-op.
     */
    protected void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
        if (autoLoad) {
            observeDocumentContent();
        } else {
            observeDocumentDetails();
        }
    }

    public void setSkipNextLoad(boolean skip) {
        skipNextLoad = skip;
    }

    public void setSecondaryContext(String secondaryContext) {
        this.documentType = secondaryContext;
    }

    public Single<FullDocumentNetworkModel> fetchDocument() {
        return repository.fetchDocument(documentId, params, parameterData, queryParameters, documentContext, requestOptions);
    }

    /**
     * The source is removed before it may be added again. Each call creates a new method
     * reference, and MediatorLiveData rejects a source that is already added with a different
     * observer.
     */
    protected void updateProgressSource(boolean shouldShowExplicitProgress) {
        progressState.setValue(shouldShowExplicitProgress);
        progressState.removeSource(connectedState);
        if (shouldShowExplicitProgress) {
            // Show progress while the network is not available
            progressState.addSource(connectedState, this::updateProgress);
        }
    }

    public String getScreenName() {
        return screenName;
    }

    protected boolean shouldReloadOnResume() {
        return true;
    }

    protected String getDefaultTitle() {
        return hasParamFields.isTrue() ? getApplication().getString(R.string.title_select_parameters) : getApplication().getString(R.string.no_data_available);
    }

    /**
     * Looks up the empty state for the page id. The model is posted only when it changed, but the
     * visibility flag is posted every time and is true only for a non-null valid state. An empty
     * id or missing cache leaves both untouched.
     */
    protected void updateEmptyState(String pageId) {
        EmptyStateCache cache = emptyStateProvider.get();
        if (TextUtils.isEmpty(pageId) || cache == null) {
            return;
        }
        EmptyStateModel state = cache.getEmptyStateByLocationId(pageId);
        if (!Objects.equals(state, emptyState.getValue())) {
            emptyState.postValue(state);
            emptyStateVisible.postValue(state != null && state.isValid());
        } else {
            emptyStateVisible.postValue(state != null && state.isValid());
        }
    }

    public DocumentMetadata getDocumentMetadata() {
        return repository.getDocumentMetadata(documentId);
    }

    public String getDocumentName() {
        DocumentMetadata metadata = getDocumentMetadata();
        return metadata != null ? metadata.getName() : null;
    }

    public List<? extends ParamValue<?>> getParams() {
        return params;
    }

    /**
     * Returns null until loadDocument has built documentResource, so callers must check for null.
     * Each call wraps the resource in a new mapped LiveData.
     */
    LiveData<ResourceState> getDocumentStatus() {
        return documentResource != null ? Transformations.map(documentResource.getLiveData(), Resource::getState) : null;
    }

    public MutableLiveData<EmptyStateModel> getEmptyState() {
        return emptyState;
    }

    public LiveData<String> getPageTitle() {
        return pageTitle;
    }

    public ActivityViewModel getLoadingState() {
        return errorMessage;
    }

    public ActivityViewModel getEmptyStateVisible() {
        return emptyStateVisible;
    }

    public MutableLiveData<Boolean> getShowFilters() {
        return showFilters;
    }

    public MediatorLiveData<Boolean> getProgressState() {
        return progressState;
    }

    public LiveData<Boolean> getConnectivityState() {
        return repository.getConnectivityState();
    }

    public LiveData<DocumentSnapshot> getContentState() {
        return contentState;
    }

    public String getSecondaryContext() {
        return documentType;
    }

    public String getPrimaryContext() {
        return documentSubject;
    }

    public String getDocumentTitle() {
        TemplateModel model = getTemplate();
        return model != null ? model.getTitle() : null;
    }

    public MutableLiveData<String> getDocumentTitleData() {
        return documentTitle;
    }

    /**
     * Saves the return state for the current document, or for the fallback document when no id is
     * set. If neither id is set, nothing is saved.
     */
    @Override
    public void initActionManager(Fragment fragment, String featureName) {
        super.initActionManager(fragment, featureName);
        if (!TextUtils.isEmpty(documentId)) {
            actionManager.saveReturnState(documentId, params, documentContext);
        } else if (!TextUtils.isEmpty(fallbackDocumentId)) {
            actionManager.saveReturnState(fallbackDocumentId, fallbackParams, fallbackDocumentContext);
        }
    }

    public TriggerLiveData getNetworkErrorState() {
        return networkErrorState;
    }

    public void openRedirection(Redirection config) {
        actionManager.openRedirection(config, getPrimaryContext(), getSecondaryContext());
    }

    /**
     * Replaces any earlier filters resource. Results arrive through applyFilterResult.
     */
    public void loadFilters(String locationId) {
        filtersResource = repository.getFilters(locationId);
        filtersResource.fetch((result) -> {
            applyFilterResult(result);
        });
    }

    public void loadDocument(String documentId, List<? extends ParamValue<?>> params, ParameterData parameterData, String documentContext, String subject, boolean shouldShowExplicitProgress) {
        // The subject is set before the empty-id check, so even a call with an empty id updates
        // it; with a null subject it becomes the id itself.
        documentSubject = subject == null ? documentId : subject;

        if (TextUtils.isEmpty(documentId)) {
            return;
        }
        // Context, progress source, parameter-field flag and title are refreshed on every call
        // with a non-empty id, even when the document stays the same.
        this.documentContext = documentContext;
        loadFromDocument = true;
        updateProgressSource(shouldShowExplicitProgress);

        DocumentMetadata metadata = repository.getDocumentMetadata(documentId);
        List fields = metadata != null ? metadata.getParamFields() : null;
        hasParamFields.setValue(ParamValueFactory.hasParamFields(fields));
        postTitle();

        // Only a new id or different parameters rebuild the resource and observers. For example,
        // calling again with the same id and an equal list keeps the existing documentResource and
        // the old parameterData.
        if (!TextUtils.equals(this.documentId, documentId) || !Objects.equals(this.params, params)) {
            if (contentObserver != null) {
                // Uses the old id, before it is overwritten, because the observer was registered
                // under it.
                repository.removeSnapshotObserver(this.documentId, contentObserver);
                contentObserver = null;
            }
            this.documentId = documentId;
            this.params = params;
            this.parameterData = parameterData;
            documentResource = new NetworkResource<>(this::fetchDocument);
            if (autoLoad) {
                observeDocumentContent();
            }
            // With live updates on, every snapshot from the repository is posted into
            // contentState.
            if (eventBus.isLiveUpdateEnabled()) {
                contentObserver = contentState::postValue;
                repository.getDocumentSnapshot(documentId).observeForever(contentObserver);
            }
            notifyActions();
        }
    }

    public void setFallbackParams(String documentId, List<? extends ParamValue<?>> params, String documentContext) {
        fallbackDocumentId = documentId;
        fallbackParams = params;
        fallbackDocumentContext = documentContext;
    }

    @Override
    public void submitAction(ActionModel action) {
        submitActionWithParams(action, null, getPrimaryContext(), getSecondaryContext(), null, null, null, null, false, null, null);
    }

    /**
     * Unlike loadDocument, this always stores the values and clears parameterData. It turns off
     * loadFromDocument, so a refresh goes to onEmptyDocumentLoad, and it never builds
     * documentResource or a snapshot observer.
     */
    public void setDocument(String documentId, List<? extends ParamValue<?>> params, String documentContext, String subject) {
        this.documentId = documentId;
        this.params = params;
        this.parameterData = null;
        this.documentContext = documentContext;
        this.documentSubject = subject != null ? subject : documentId;
        loadFromDocument = false;
        updateProgressSource(false);
        if (autoLoad) {
            observeDocumentContent();
        }
    }

    public void shareDocument(String subject, String body) {
        repository.shareDocument(documentId, params, parameterData, documentContext, subject, body);
    }

    @Override
    protected void onCleared() {
        disposeResources();
        super.onCleared();
    }

    /** Whether the document is available online; subclasses may report it otherwise. */
    protected void setAvailability(boolean isAvailableOnline) {
        availability.setValue(isAvailableOnline);
    }

    /** Refreshes the screen's items; the base loads the document again. */
    protected void refreshItems() {
        reload();
    }

    /** The context the screen's requests are made in: the document's context. */
    protected String getRequestContext() {
        return documentContext;
    }

    /** Loads the screen's document as it is set (see reload); subclasses may load it otherwise. */
    public void loadDocument() {
        reload();
    }

    /** Loads the screen's document again (see onRefresh). */
    public void reload() {
        onRefresh();
    }

    /**
     * loadFromDocument is set by loadDocument and cleared by setDocument.
     */
    protected void onRefresh() {
        if (loadFromDocument) {
            refreshDocument2();
        } else {
            onEmptyDocumentLoad();
        }
    }

    /**
     * Checks run in order. Offline and not restricted fires the network error; no resource yet
     * does nothing; a pending skip is consumed. Only after these checks does it report a non-empty
     * state and fetch.
     */
    public void refreshDocument2() {
        if (!networkMonitor.isOnline() && !NetworkSecurityUtils.isRestricted(getApplication())) {
            networkErrorState.trigger();
            return;
        }
        if (documentResource == null) {
            return;
        }
        if (skipNextLoad) {
            skipNextLoad = false;
            return;
        }
        postLoading(false);
        // An explicit refresh shows loading at once and clears its flag, so the next refresh takes
        // the delayed path again.
        if (isRefreshing) {
            isRefreshing = false;
            loadingState2.setValue(Boolean.TRUE);
            documentResource.fetch((result) -> {
                onRefreshResult(result);
            });
            return;
        }
        // Show the progress only if the result takes longer than the delay
        Disposable showProgressDeferredTask = Completable.timer(1500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    onLoadingStarted();
                }, (e) -> ignoreThrowable(e));
        documentResource.fetch((result) -> {
            onResultAfterDelay(showProgressDeferredTask, result);
        });
    }

    /**
     * Null results are ignored. loadingState2 is set first so that postLoading sees whether a load
     * is still running. An error posts the server message as the page title, or the default title
     * when there is no message; a success with a template sets it. Every non-null path ends in
     * postLoading(isTemplateEmpty()).
     */
    protected void applyFetchResult(Resource<FullDocumentNetworkModel> result) {
        if (result != null) {
            ResourceState state = result.getState();
            loadingState2.setValue(state.getStatus() == ResourceStatus.LOADING);

            if (result.isError()) {
                String errorMessage = state.getMessage();
                if (!TextUtils.isEmpty(errorMessage)) {
                    pageTitle.postValue(errorMessage);
                } else {
                    postTitle();
                }
                postLoading(isTemplateEmpty());
            } else {
                FullDocumentNetworkModel document = result.getData();
                if (document != null) {
                    FullDocumentNetworkModel.Content content = document.getContent();
                    if (content != null) {
                        TemplateModel model = content.getTemplate();
                        if (model != null) {
                            setTemplate(model);
                            postLoading(isTemplateEmpty());
                            return;
                        }
                    }
                }
                // null template values
                postLoading(isTemplateEmpty());
            }
        }
    }

    /**
     * actionManager stays null until initActionManager runs, and before that only
     * initActionManager saves the return state.
     */
    protected void notifyActions() {
        if (actionManager != null) {
            actionManager.saveReturnState(documentId, params, documentContext);
        }
    }

    /**
     * Loading and error flags are updated for every non-null result. Filters reach onServerFilters
     * only when both the data and its server filters are present.
     */
    protected void applyFilterResult(Resource<SGFilterResponse> result) {
        if (result != null) {
            ResourceState state = result.getState();
            loadingState2.setValue(state.getStatus() == ResourceStatus.LOADING);
            postRefresh(state.getStatus() == ResourceStatus.ERROR);
            SGFilterResponse data = result.getData();
            if (data != null) {
                ServerFilters filter = data.getServerFilters();
                if (filter != null) {
                    onServerFilters(filter);
                }
            }
        }
    }

    protected void onServerFilters(ServerFilters filters) {
        // no-op, override to react on filters
    }
}
