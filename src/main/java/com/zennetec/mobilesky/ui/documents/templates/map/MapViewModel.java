/*
 * Keeps the state of a map document screen: the items shown, map or list view, marker clusters,
 * display and view modes, a saved zoom, scroll positions and a combined loading flag.
 * computeVisibleItems cleans the items, makes sure one is marked default and publishes them as a
 * MapState sorted by ordinal. Observers read that snapshot through getMapState and
 * getCurrentItems. Document loads and fetch results both end in refreshMapState, which re-enables
 * auto refresh and picks map or list view. Filtering reloads the first group's items on the IO
 * scheduler and fires refreshTrigger on success, while loadingState merges the loading flag with
 * the online state.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.accessibility4.NetworkStateMonitor;
import app.util.ListUtils;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;
import app.documents.di.ListTemplateViewModel;
import ui.lifecycle.ErrorReporter;
import app.event.RefreshOmissionAdmission;
import app.eventactions.EventActionFactory;
import app.injection3.PerformanceTrackerFacade;
import kotlin.Unit;
import livedata.ActivityViewModel;
import livedata.TriggerLiveData;
import app.marker.ClusterMarkerItem;
import javax.inject.Provider;
import pelrarix.DocumentRefresher;
import app.resources2.OfflineModeController;
import app.resources2.ResourceIds;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import screenevents.ScreenEvent;
import app.servicenow.ReleaseCodename;
import app.servicenow.ServiceNowManager;
import refresh.ClientRefreshManager;
import app.trace.PerformanceTrace2;
import app.trace.ScreenTrace;
import app.trace.TraceMetadataBundle;
import app.trace.TraceMetadataFactory;
import app.visualization.Resource;
import app.visualization.OfflineSnackbarBuilder;

import attachment.CapabilityChecker;

import com.google.android.gms.maps.model.LatLng;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.responces.SGFilterResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class MapViewModel extends ListTemplateViewModel {

    /**
     * Holds the latest snapshot from computeVisibleItems. Until that runs it has no value, so
     * getCurrentItems returns null and getCurrentItemCount returns 0.
     */
    private final MutableLiveData<MapState> mapState = new MutableLiveData<>();
    /**
     * True shows the map and false the list. It has no value until first set, and isMapView treats
     * that as map view.
     */
    private final MutableLiveData<Boolean> mapViewLiveData = new MutableLiveData<>();
    private final ActivityViewModel mapRefreshEvent = new ActivityViewModel();
    private final ActivityViewModel listRefreshEvent = new ActivityViewModel();
    private final TriggerLiveData recenterTrigger = new TriggerLiveData();
    private final TriggerLiveData refreshTrigger = new TriggerLiveData();
    /**
     * True means the screen counts as loaded, which is what isLoaded reads. The flag is true when
     * loading is off or there is no connection, and false only while loading with a connection.
     */
    private final MediatorLiveData<Boolean> loadingState = new MediatorLiveData<>();
    private final MutableLiveData<Collection<ClusterMarkerItem>> clusters = new MutableLiveData<>();
    /**
     * Starts at 5; onRefresh sets it back to 5 and saveZoom sets it to 4.
     */
    private final MutableLiveData<Integer> displayMode = new MutableLiveData<>(5);
    /**
     * Starts at 3 and is only set through setViewMode with an int, so getViewMode never unboxes
     * null.
     */
    private final MutableLiveData<Integer> viewMode = new MutableLiveData<>(3);


    /**
     * Setting this to true through setAutoRefresh also clears mapRefreshRequested.
     */
    private boolean autoRefresh = true;
    private boolean mapRefreshRequested;
    /**
     * refreshData resets scrollOffset to 0, while scrollTop keeps its value.
     */
    private int scrollOffset;
    private int scrollTop;
    /**
     * Filled by saveZoom from viewMode and written back by restoreZoom. It is 0 if restoreZoom
     * runs before any saveZoom.
     */
    private int savedZoom;
    private int selectedIndex;
    /**
     * Assigned by MapViewModelMembersInjector after construction, so it may still be null; both
     * trace methods check for that.
     */
    PerformanceTrackerFacade performanceTracker;

    public MapViewModel(Application application, DocumentRepository repository, RepositoryFacade repositoryFacade, ServiceNowManager knowledgeManager, OfflineModeController offlineModeController, LinkManager linkManager, Provider<AnalyticsEventTracker> analyticsServiceProvider, ChartReportRepository chartReportRepository, FavoritesManager favoritesManager, Provider<ServerPropertiesPreferences> serverPropertiesProvider, OfflineSnackbarBuilder visualizationFactory, Provider<EmptyStateCache> emptyStateCacheProvider, ClientRefreshManager stateRepository, DocumentRefresher documentRefresher, NetworkStateMonitor networkStateMonitor, RefreshOmissionAdmission eventBus, CapabilityChecker capabilityChecker, EventActionFactory eventActionFactory, Provider<ReleaseCodename> releaseCodenameProvider) {
        super(application, repository, repositoryFacade, knowledgeManager, offlineModeController, linkManager, analyticsServiceProvider, chartReportRepository, favoritesManager, serverPropertiesProvider, visualizationFactory, emptyStateCacheProvider, stateRepository, documentRefresher, networkStateMonitor, eventBus, capabilityChecker, eventActionFactory, releaseCodenameProvider);
        this.initialized = true;
        // The flag starts as loaded and is then rewritten whenever either source emits. Both
        // sources apply the same rule, so the latest emission decides the value.
        loadingState.postValue(true);
        loadingState.addSource(loadingLiveData, this::updateLoading);
        loadingState.addSource(connectionMonitor.getOnlineState(), this::updateConnectionState);
    }


    /**
     * Treats a missing loading value as not loading.
     */
    private boolean isLoadingNow() {
        return loadingLiveData.getValue() != null && loadingLiveData.getValue();
    }

    /**
     * Offline mode forces the list view. Otherwise a view already chosen is kept, and only before
     * any choice does the template's default view apply. Without a map template the view is left
     * as it is.
     */
    private void refreshMapState() {
        setAutoRefresh(true);

        setListRefreshEvent(false);

        MapTemplateModel model = getMapTemplate();
        if (null != model) {
            setMapView(repositoryFacade.isOfflineMode() ? false : (null != mapViewLiveData.getValue() ? isMapView() : model.isMapDefaultView()));
        }
    }

    /**
     * Runs as the success callback of the filtered reload in applyFilters. Auto refresh is
     * re-enabled before refreshTrigger fires, so it is already on when the trigger is observed.
     */
    private void refreshMapDocument() {
        setAutoRefresh(true);
        refreshTrigger.trigger();
    }

    /**
     * When loading is false the flag is true. When loading is true, the flag is true only if the
     * monitor reports no internet capability.
     */
    private void updateLoading(Boolean loading) {
        loadingState.postValue(!loading || !connectionMonitor.hasInternetCapability());
    }

    private void updateConnectionState(Boolean isConnected) {
        boolean isLoading = isLoadingNow();
        // Applies the same rule as updateLoading, but combines the emitted connection state with
        // the current loading value, so either source can flip the flag.
        loadingState.postValue(!isLoading || !isConnected);
    }

    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            setMapRefreshRequested(false);
        }
        this.autoRefresh = autoRefresh;
    }

    public boolean isLoaded() {
        return loadingState.getValue() != null && loadingState.getValue();
    }

    /**
     * A document update event reloads the data through refreshData, which also resets the scroll
     * offset and shows loading.
     */
    @Override
    protected Unit onDocumentUpdated(ScreenEvent event) {
        refreshData();
        return Unit.INSTANCE;
    }

    @Override
    public void onRefresh() {
        // Display mode and auto refresh are reset before the superclass refresh starts, so they
        // are in place before the reload begins.
        setDisplayMode(5);
        setAutoRefresh(true);
        super.onRefresh();
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    void trackScreenLoad() {
        if (performanceTracker != null) {
            // The trace bundle is built from the document title and documentId; with no tracker,
            // nothing is sent.
            TraceMetadataBundle traceMetadataBundle = TraceMetadataFactory.INSTANCE.createActionLinkTrace(getDocumentTitle(), documentId);
            performanceTracker.sendMetadataBundle(traceMetadataBundle);
        }
    }

    void registerTraces() {
        if (null != performanceTracker) {
            performanceTracker.sendPerformanceTrace(PerformanceTrace2.LoadMap.INSTANCE);
            performanceTracker.sendPerformanceTrace(PerformanceTrace2.TelemScreenLoad.INSTANCE);
            performanceTracker.sendPerformanceTrace(ScreenTrace.MapScreenLoad.INSTANCE);
        }
    }

    public Collection<ClusterMarkerItem> getClusters() {
        return clusters.getValue();
    }

    public LiveData<Collection<ClusterMarkerItem>> getClustersLiveData() {
        return clusters;
    }

    public LiveData<Integer> getDisplayModeLiveData() {
        return displayMode;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getEmptyMessage() {
        return getApplication().getString(ResourceIds.mapEmptyMessage);
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public int getScrollTop() {
        return scrollTop;
    }

    public int getViewMode() {
        return viewMode.getValue();
    }

    public LiveData<Integer> getViewModeLiveData() {
        return viewMode;
    }

    public ActivityViewModel getListRefreshEvent() {
        return listRefreshEvent;
    }

    /**
     * Edits items in place before publishing them. It returns the unsorted list, while MapState
     * receives a sorted copy.
     */
    @Override
    protected List<ListTemplateItem> computeVisibleItems() {
        // When the superclass yields null, the cached initial items are used instead.
        var items = super.computeVisibleItems();
        // Fall back to the cached items when none are available
        if (items == null) {
            items = getInitialItems();
        }

        boolean hasDefault = false;
        for (ListTemplateItem item : items) {
            // give items without coordinates an empty location
            if (item.getLocation() == null || item.getLocation().getCoordinates() == null) {
                // Items lacking a location or its coordinates get a new empty Location, so
                // getLocation() returns an object for every item afterwards.
                item.setLocation(new Location());
            }

            if (item.isDefault()) {
                hasDefault = true;
            }
        }

        // When no item is marked default, the first item of the unsorted list becomes the default.
        // For items with ordinals 3, 1 and 2, the item with ordinal 3 is chosen, and after
        // MapState sorts the list it sits at index 2.
        if (!items.isEmpty() && !hasDefault) {
            items.get(0).setDefault(true);
        }

        // Without a map template, the state carries null mappings and null item views.
        var mappings = getMapTemplate() == null ? null : getMapTemplate().getViewMappings();
        var views = getMapTemplate() == null ? null : getMapTemplate().getItemViews();
        // setValue publishes synchronously, so this method must run on the main thread.
        mapState.setValue(new MapState(items, mappings, views));

        return items;
    }

    public LiveData<Boolean> getMapViewLiveData() {
        return mapViewLiveData;
    }

    public ActivityViewModel getMapRefreshEvent() {
        return mapRefreshEvent;
    }

    public List<ListTemplateItem> getCurrentItems() {
        // Returns the sorted items from the last MapState, not the list returned by
        // computeVisibleItems.
        return mapState.getValue() != null ? mapState.getValue().items : null;
    }

    public int getCurrentItemCount() {
        var items = getCurrentItems();
        return items != null ? items.size() : 0;
    }

    public LiveData<MapState> getMapState() {
        return mapState;
    }

    public TriggerLiveData getRefreshTrigger() {
        return refreshTrigger;
    }

    public TriggerLiveData getRecenterTrigger() {
        return recenterTrigger;
    }

    public LatLng getFirstClusterPosition() {
        var value = getClusters();
        // Returns null when there are no clusters. Otherwise it returns the position of whichever
        // cluster the collection yields first.
        return ListUtils.isEmpty(value) ? null : value.stream().findFirst().get().getPosition();
    }

    public LiveData<Boolean> getMapLoadingState() {
        return loadingState;
    }

    public MapTemplateModel getMapTemplate() {
        // Returns null whenever the loaded template is not a map template.
        return template instanceof MapTemplateModel ? (MapTemplateModel) template : null;
    }

    public boolean isMapRefreshRequested() {
        return mapRefreshRequested;
    }

    public boolean isMapView() {
        // Defaults to map view when nothing has been chosen yet.
        return mapViewLiveData.getValue() != null ? mapViewLiveData.getValue() : true;
    }


    @Override
    protected boolean isTemplateValid(TemplateModel template) {
        // Only map templates are accepted by this view model.
        return template instanceof MapTemplateModel;
    }

    public void restoreZoom() {
        // Clears clusters and restores the view mode saved by saveZoom. setClusters posts
        // asynchronously while setViewMode dispatches at once, so observers see the restored view
        // mode before clusters become null.
        setClusters(null);
        setViewMode(savedZoom);
    }

    public void toggleMapView() {
        // Flips between map and list, then fires recenterTrigger.
        setMapView(!isMapView());
        recenterTrigger.trigger();
    }

    public void saveZoom() {
        // Saves the current view mode for restoreZoom and switches display mode to 4.
        savedZoom = getViewMode();
        setDisplayMode(4);
    }

    public boolean hasActiveFilters() {
        return isFiltered();
    }

    public void setClusters(Collection<ClusterMarkerItem> clusters) {
        // postValue applies the value later on the main thread, so getClusters can return the old
        // collection right after this call.
        this.clusters.postValue(clusters);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode.setValue(displayMode);
    }

    public void setMapRefreshRequested(boolean mapRefreshRequested) {
        this.mapRefreshRequested = mapRefreshRequested;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setScrollTop(int scrollTop) {
        this.scrollTop = scrollTop;
    }

    @Override
    protected Unit refreshData() {
        // The scroll offset is reset and loading is shown before the superclass reload starts.
        setScrollOffset(0);
        loadingLiveData.setValue(true);
        return super.refreshData();
    }

    @Override
    protected void applyFetchResult(Resource<FullDocumentNetworkModel> apiResponse) {
        // Runs refreshMapState only after the superclass has handled the response;
        // onDocumentLoaded follows the same order.
        super.applyFetchResult(apiResponse);
        refreshMapState();
    }

    public void setViewMode(int viewMode) {
        this.viewMode.setValue(viewMode);
    }

    @Override
    public void onDocumentLoaded(final FullDocumentNetworkModel apiResponse) {
        super.onDocumentLoaded(apiResponse);
        refreshMapState();
    }

    @Override
    protected void applyFilters(final List<? extends ParamValue<?>> params) {
        // When not in offline mode and without internet, the network error fires and loading is
        // left unchanged. In offline mode the request goes ahead.
        if (!repositoryFacade.isOfflineMode() && !connectionMonitor.hasInternetCapability()) {
            networkErrorState.trigger();
            return;
        }

        // With no groups there is nothing to reload.
        if (groupList.isEmpty()) {
            return;
        }

        loadingLiveData.setValue(true);
        // Filters are applied to the first group only. paramValues holds the new filters from this
        // point on, even if the request later fails.
        String filterId = groupList.get(0).getId();
        paramValues = params;
        // The work runs on the IO scheduler and results return on the main thread. Success
        // re-enables auto refresh and fires refreshTrigger; failures clear loading and are reported.
        repository.loadGroupItems(filterId, documentId,
                        getDocumentName(), documentType, getParameterData(),
                        paramFilters, params, true, allowCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshMapDocument, throwable -> {
                    loadingLiveData.setValue(false);
                    ErrorReporter.report(throwable);
                });
    }

    public void setListRefreshEvent(boolean listRefreshEvent) {
        this.listRefreshEvent.setValue(listRefreshEvent);
    }

    @Override
    protected void applyFilterResult(final Resource<SGFilterResponse> filters) {
        super.applyFilterResult(filters);
        // Once the superclass has applied the filter response, a pending refresh reloads the
        // active group, but only after paging is complete.
        if (refreshPending && getPagingState().isComplete()) {
            loadGroup(activeGroupIndex, true);
        }
    }

    public void setMapView(boolean mapView) {
        mapViewLiveData.setValue(mapView);
    }

    public void triggerMapRefresh(boolean skipRefresh) {
        // Publishes the flag on mapRefreshEvent for its observers.
        mapRefreshEvent.setValue(skipRefresh);
    }

    /**
     * Snapshot handed to observers. Items are copied into a new list and sorted by ordinal, while
     * mappings and item views are kept as given. Ordinals 2, 0 and 1 come out as 0, 1 and 2, and
     * equal ordinals keep their incoming order because List.sort is stable.
     */
    public static class MapState {
        private final List<ListTemplateItem> items;
        private final MapTemplateModel.ViewMappings mappings;
        private final List<ItemView> itemViews;

        public MapState(List<ListTemplateItem> items, MapTemplateModel.ViewMappings mappings, List<ItemView> itemViews) {
            this.items = new ArrayList<>(items);
            this.mappings = mappings;
            this.itemViews = itemViews;

            // Sort items by ordinal
            this.items.sort(Comparator.comparingInt(SGVItem::getOrdinal));
        }

        public List<ItemView> getItemViews() {
            return itemViews;
        }

        public List<ListTemplateItem> getTemplateItems() {
            return items;
        }

        public MapTemplateModel.ViewMappings getMappings() {
            return mappings;
        }

    }
}
