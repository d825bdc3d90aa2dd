/*
 * Drives a list-template document screen. It loads the template, turns the template's groups into
 * GroupEntry objects, and derives for the selected group a ScreenState of filtered items, a
 * loading flag and a title that the screen observes. loadWithParams or loadWithModel sets the
 * document up, and loadWithParams also registers snapshotObserver, which stays attached until
 * onCleared removes it. Group items are fetched through the repository, and canRedirect blocks
 * those fetches for offline redirect documents. Client refreshes go through DocumentRefresher and
 * store the selection that publishSelection uses. The active group index, groupList, paramValues
 * and fromCache are state shared by most methods, and the ActionManager, when present, is kept
 * informed of filter values and the current group id.
 */
package app.documents.di;

import javax.inject.Provider;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import attachment.CapabilityChecker;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.responces.SGFilterResponse;

import app.resources2.OfflineModeController;
import app.resources2.ResourceIds;

import app.document.model.ChartReportRepository;
import app.document.model.DocumentSnapshot;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;

import ui.lifecycle.ErrorReporter;

import app.eventactions.EventActionFactory;

import app.event.RefreshOmissionAdmission;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import livedata.ActivityViewModel;
import livedata.LiveEvent;

import refresh.ClientRefreshManager;

import app.accessibility4.NetworkStateMonitor;

import app.injection3.PerformanceTrackerFacade;

import app.servicenow.ServiceNowManager;
import app.servicenow.ReleaseCodename;

import pelrarix.DocumentRefresher;

import screenevents.ScreenEvent;

import documents.ItemStreamViewModel;

import refreshmodel.RefreshOutcome;

import app.trace.TraceMetadataFactory;

import app.visualization.OfflineSnackbarBuilder;
import app.visualization.Resource;

public class ListTemplateViewModel extends ItemStreamViewModel<ListTemplateItem> {

    /**
     * Last ScreenState computed for the selected group; ScreenState.EMPTY when no group is
     * selected.
     */
    private final MutableLiveData<ScreenState> stateLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<String>> groupTitlesLiveData = new MutableLiveData<>();
    /**
     * Exposed through getItemsLiveData.
     */
    private final LiveEvent<ListTemplateItem> itemsLiveData = new LiveEvent<>();
    private final DocumentRefresher templateService;
    /**
     * Mirrors ScreenState.isLoading of the last computed state.
     */
    private final ActivityViewModel loadingState = new ActivityViewModel();
    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    /**
     * Read on each canRedirect call.
     */
    private final Provider<ReleaseCodename> tokenProvider;
    /**
     * Selection state comes from the last RefreshOutcome applied. resetState clears it.
     */
    private boolean hasSelection = false;
    private String selectedId = null;
    private int selectedIndex = 0;
    /** The document the repository hands on again (a group's items fetched, a refresh) rebuilds the groups. */
    private final Observer<DocumentSnapshot> snapshotObserver = snapshot -> {
        if (snapshot != null && snapshot.getDocument() != null) {
            onDocumentLoaded(snapshot.getDocument());
        }
    };

    @SuppressLint("BinaryOperationInTimber")
    protected ListTemplateViewModel(
            Application application, DocumentRepository documentRepository, RepositoryFacade repositoryFacade, ServiceNowManager platformManager,
            OfflineModeController offlineModeController, LinkManager linkManager, Provider<AnalyticsEventTracker> analyticsTracker, ChartReportRepository chartReportRepository,
            FavoritesManager favoritesManager, Provider<ServerPropertiesPreferences> serverPropertiesProvider, OfflineSnackbarBuilder offlineSnackbarBuilder,
            Provider<EmptyStateCache> emptyStateCacheProvider,
            ClientRefreshManager documentLoader, DocumentRefresher templates, NetworkStateMonitor connectionMonitor, RefreshOmissionAdmission eventPublisher, CapabilityChecker capabilityChecker,
            EventActionFactory eventActionFactory, Provider<ReleaseCodename> tokenProvider
    ) {

        super(application, documentRepository, repositoryFacade, platformManager, offlineModeController, linkManager, analyticsTracker, chartReportRepository, favoritesManager,
                serverPropertiesProvider, offlineSnackbarBuilder, emptyStateCacheProvider, documentLoader, eventPublisher, capabilityChecker, connectionMonitor,
                eventActionFactory);

        templateService = templates;

        this.initialized = true;
        // postValue rather than setValue, so the title reaches observers later on the main thread.
        titleLiveData.postValue(getApplication().getString(ResourceIds.listTemplateTitle));
        this.tokenProvider = tokenProvider;
    }

    private void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    private void applyResult(RefreshOutcome result) {
        // The selection comes from whichever refresh completes last. loadItemsForGroups starts one
        // refresh per group, so each completion overwrites the previous one.
        this.hasSelection = result.getFullRefresh();
        this.selectedId = result.getRefreshPillText();
    }

    /**
     * Returns Unit so it can be passed as a Kotlin function to refreshStale in loadDocument. A
     * cache-backed screen keeps the repository cache. Without a search query the state is reset;
     * otherwise the document is reloaded.
     */
    protected Unit refreshData() {
        if (!fromCache) {
            repository.clearCache();
        }
        if (getSearchQuery() == null) {
            resetState();
        } else {
            reloadDocument(true);
        }
        return Unit.INSTANCE;
    }

    private boolean canRedirect() {
        DocumentMetadata metadata = repository.getDocumentMetadata(documentKey);
        boolean isRedirectDocument = metadata != null && metadata.getTemplateType() == TemplateType.REDIRECTIONS;

        // All three conditions must hold: offline mode, a document whose metadata says
        // REDIRECTIONS, and the ReleaseCodename flag. Missing metadata counts as not a redirect.
        // While this is true, loadItems and loadNextPage fetch nothing.
        return repositoryFacade.isOfflineMode() && isRedirectDocument && tokenProvider.get().isUtahGroup();
    }

    private void notifySelection() {
        // Passes null when there are no groups.
        selectGroupId(getCurrentGroupId());
    }

    private void applyListTemplate(ListTemplateModel listTemplate) {
        // The groups are rebuilt from scratch for each template. Each group is cloned, so later
        // state changes, such as LOADING in loadNextPage, act on the clone rather than on the
        // template's group object. Each entry keeps its position in the template as its index.
        groupList.clear();

        List<SGVGroup<ListTemplateItem>> groups = listTemplate.getGroups();
        for (int index = 0; index < groups.size(); index++) {
            SGVGroup<ListTemplateItem> group = groups.get(index);
            group = group.clone();

            groupList.add(new GroupEntry<ListTemplateItem>(group, index));
        }
        onGroupsChanged(groupList);

        // Reselection only happens once loadWithParams has turned notifyOnChange on.
        if (notifyOnChange) {
            selectGroup(getActiveIndex());
        }

        // Titles are posted in group order, matching the entry indices above.
        List<String> list = new ArrayList<>();
        for (GroupEntry<ListTemplateItem> entry : groupList) {
            list.add(entry.group.getTitle());
        }

        groupTitlesLiveData.postValue(list);
    }

    private void loadItems(String groupId, Boolean acceptedStale) {
        if (canRedirect()) {
            return;
        }

        // Success is ignored here, and errors go to ErrorReporter. acceptedStale is passed to the
        // repository together with the current filters and parameters.
        disposables.add(
                repository.loadGroupItems(groupId, documentId, getDocumentName(), documentType, getParameterData(), paramFilters, paramValues, acceptedStale, allowCache)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ListTemplateViewModel::doNothing, ErrorReporter::report)
        );
    }

    /** The next page of the active group, while it has one, appended to the group's items. */
    public void loadNextPage() {
        GroupEntry<ListTemplateItem> entry = getSelectedGroup();
        if (entry == null || entry.group.isLast() || entry.group.isLoading() || canRedirect()) {
            return;
        }
        // Loading until the page comes in (the groups are then built again) or fails.
        entry.group.setState(SGVGroup.GroupState.LOADING);
        disposables.add(
                repository.loadNextGroupPage(entry.group, documentId, getParameterData(), paramFilters, paramValues)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ListTemplateViewModel::doNothing, error -> {
                            // Returns the group to its normal state on failure, so the isLoading
                            // guard above does not block a later attempt.
                            entry.group.setStateNormal();
                            ErrorReporter.report(error);
                        })
        );
    }

    private List<ListTemplateItem> collectItems() {
        // Flattens every group's items in group order: groups holding 2 and 3 items give a list of
        // 5.
        List<ListTemplateItem> items = new ArrayList<>();

        for (GroupEntry<ListTemplateItem> entry : groupList) {
            items.addAll(entry.group.getItems());
        }

        return items;
    }

    private List<ItemView> collectItemViews() {
        List<ItemView> itemViews = new ArrayList<>();
        // Empty when the current template is not a list template.
        SGVTemplateModel template = getCurrentTemplate();

        if (template != null) {
            itemViews.addAll(template.getItemViews());
        }

        return itemViews;
    }

    private void loadItemsForGroups(String originId) {
        for (GroupEntry<ListTemplateItem> entry : groupList) {
            String groupId = entry.group.getId();

            // One refresh per group, each passing the same selected index and origin id. Results
            // land in applyResult, and errors are only logged.
            disposables.add(
                    templateService.refreshDocument(groupId, documentId, params, getParameterData(), paramFilters, documentContext, paramValues, selectedIndex, originId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::applyResult, this::logError)
            );
        }
    }

    @Override
    public void loadDocument() {
        disposables.add(
                templateService.refreshStale(this::refreshData)
                        .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::applyResult, this::logError)
        );
    }

    private void reloadGroups(String originId) {
        // Runs only when no filter values are set and groups already exist.
        if (paramValues.isEmpty() && !groupList.isEmpty()) {
            loadItemsForGroups(originId);
        }
    }

    @Override
    protected void onTemplateLoaded(TemplateModel documentTemplate) {
        super.onTemplateLoaded(documentTemplate);

        ListTemplateModel template = (ListTemplateModel) documentTemplate;
        // The list's filters are asked for once, with its first template, when the list has a document id.
        if (isInitialLoad && documentId != null) {
            loadFilters(documentId);
        }
        // Order matters: the groups are built first, so collectItems, the template state and the
        // selection all see the new groups. The loading flag is cleared last.
        applyListTemplate(template);
        setItems(collectItems());
        updateTemplateState(template);
        notifySelection();

        loadingLiveData.setValue(false);
    }

    @Override
    protected Unit onDocumentUpdated(ScreenEvent event) {
        // Offline, the whole document is loaded again. Online, only the groups are refreshed,
        // using a TitleEvent's title as origin id and an empty string for any other event.
        if (repositoryFacade.isOfflineMode()) {
            loadDocument();

        } else {
            String title = event instanceof ScreenEvent.TitleEvent ? ((ScreenEvent.TitleEvent) event).getTitle() : "";
            reloadGroups(title);
        }

        return Unit.INSTANCE;
    }

    @Override
    public void resetFilters() {
        super.resetFilters();

        // The ActionManager is optional, and every use of it in this class checks it for null
        // first.
        if (actionManager != null) {
            actionManager.setFilterValues(null);
        }
    }

    public void publishSelection(int index) {
        // Publishes a snapshot holding only the stored selected id, and only when the last refresh
        // outcome reported a full refresh.
        if (hasSelection) {
            DocumentSnapshot snapshot = new DocumentSnapshot(selectedId, null, null);
            contentState.setValue(snapshot);
        }
    }

    public void setActiveIndex(int index) {
        if (actionManager != null) {
            actionManager.onSegmentSelected(index);
        }
    }

    @Override
    public void updateLoadingState(boolean show, boolean animate) {
        super.updateLoadingState(show, animate);

        // After the base update, the active group is loaded if the content is not yet loaded;
        // createLoadResult does the same.
        if (!isContentLoaded()) {
            loadGroup(activeGroupIndex, false);
        }
    }

    void applyIcon(PerformanceTrackerFacade newTrace, String title) {

        if (newTrace != null) {
            // Without a title, the trace names the document and its id; with a title, it is a
            // favourite API trace carrying that title.
            newTrace.sendBundle(title == null
                    ? TraceMetadataFactory.INSTANCE.createNamedDocumentSaveTrace(getDocumentName(), documentId)
                    : TraceMetadataFactory.INSTANCE.createFavoriteApiTrace(title));
        }

    }

    void refreshFilterState() {
        // Refresh is enabled only when not in offline mode.
        setRefreshEnabled(!repositoryFacade.isOfflineMode());
        refreshSelectedGroup();
    }

    @Override
    public void onFilterValuesChanged(List<ListParamFilterValue> selectedValues) {
        super.onFilterValuesChanged(selectedValues);

        // The selection is reset before the new filters are applied, and the ActionManager
        // receives the values and the current group id afterwards.
        resetSelection();
        applyFilters(selectedValues);

        if (actionManager != null) {
            actionManager.setFilterValues(selectedValues);
            actionManager.setClientItemId(getCurrentGroupId());
        }
    }

    @Override
    protected boolean shouldSkipLoad() {
        // A repeat load from cache with a document id is never skipped; in other cases the base
        // class decides.
        if (!isInitialLoad && fromCache && documentId != null) {
            return false;
        }

        return super.shouldSkipLoad();
    }

    @Override
    protected String getDefaultTitle() {
        return getApplication().getString(ResourceIds.listTemplateFallbackTitle);
    }

    @Override
    protected LoadResult createLoadResult(boolean documentLoaded) {
        LoadResult docResult = super.createLoadResult(documentLoaded);

        if (!isContentLoaded()) {
            loadGroup(activeGroupIndex, false);
        }

        return docResult;
    }

    @Override
    protected List<ListTemplateItem> computeVisibleItems() {
        ScreenState state;
        List<ListTemplateItem> result = null;

        // Returns null and posts ScreenState.EMPTY when no group is selected.
        GroupEntry<ListTemplateItem> entry = getSelectedGroup();
        if (entry != null) {

            List<ListTemplateItem> rawList = entry.group.getItems();

            result = filterItems(rawList);
            // True whenever filtering removed any item: a group of 10 items filtered to 7 gives
            // true, while 10 of 10 gives false.
            boolean emptyOnClient = result.size() != rawList.size();

            // A centred layout is used only when there is exactly one group and the template asks
            // for the single-group title.
            boolean centered = groupList.size() == 1 && getCurrentTemplate().shouldShowSingleGroupTitle();

            // A group with filtered-out items is flagged for loading when it already needs a load,
            // or when offline with offline script filters disabled. Since && binds tighter than
            // ||, the offline pair forms one alternative.
            if (emptyOnClient && (entry.needsLoad() || repositoryFacade.isOfflineMode() && !propertiesProvider.get().isOfflineScriptFiltersEnabled())) {
                entry.setNeedsLoad(true);
            }

            state = new ScreenState(result, collectItemViews(), entry.group.isLoading(), entry.index, centered, entry.group.getTitle());

            // The load starts only when the state already has content to show.
            if (state.hasContent() && entry.needsLoad()) {
                loadGroup(entry.getIndex(), true);
            }

        } else {
            state = ScreenState.EMPTY;
        }

        stateLiveData.postValue(state);
        // The loading indicator shows only when the state has neither content nor a title.
        postLoading(!(state.hasContent() || state.showTitle()));
        loadingState.postValue(state.isLoading());

        return result;
    }

    boolean setActiveGroup(int index) {
        // Returns false and does nothing when the index is already active.
        if (activeGroupIndex != index) {
            activeGroupIndex = index;

            if (actionManager != null) {
                actionManager.setClientItemId(getCurrentGroupId());
            }

            // While notifications or a refresh are pending, a group without data is fetched
            // through applyFilters with the current values instead of being recomputed from empty
            // items.
            if (notifyOnChange || refreshPending) {

                if (hasGroupData(getActiveIndex())) {
                    computeVisibleItems();

                } else {
                    applyFilters(paramValues);
                }

            } else {
                computeVisibleItems();
            }

            notifySelection();
            return true;
        }

        return false;
    }

    public ActivityViewModel getLoadingState() {
        return loadingState;
    }

    public LiveData<String> getTitleLiveData() {
        return titleLiveData;
    }

    LiveData<ScreenState> getStateLiveData() {
        return stateLiveData;
    }

    @Override
    protected boolean isTemplateValid(TemplateModel template) {
        return template instanceof ListTemplateModel;
    }

    LiveData<ListTemplateItem> getItemsLiveData() {
        return itemsLiveData;
    }

    String getCurrentGroupId() {
        if (groupList.isEmpty()) {
            return null;
        }
        // activeGroupIndex must lie within groupList; only an empty list is guarded.
        return groupList.get(activeGroupIndex).getId();
    }

    String getCurrentGroupName() {
        if (groupList.isEmpty()) {
            return null;
        }
        return groupList.get(activeGroupIndex).getName();
    }

    public int getActiveIndex() {
        return activeGroupIndex;
    }

    public LiveData<List<String>> getGroupTitles() {
        return groupTitlesLiveData;
    }

    @Override
    protected void onCleared() {
        if (actionManager != null) {
            actionManager.setFilterValues(null);
            actionManager.setClientItemId(null);
        }
        // Removes the observer that loadWithParams registered with observeForever; such an
        // observer stays attached until it is removed.
        repository.removeSnapshotObserver(documentId, snapshotObserver);

        super.onCleared();
    }

    @Override
    protected boolean isContentLoaded() {
        // A cached document always counts as loaded.
        if (isCachedDocument()) {
            return true;
        }

        return super.isContentLoaded();
    }

    @Override
    public ListTemplateModel getCurrentTemplate() {
        if (template instanceof ListTemplateModel) {
            return (ListTemplateModel) this.template;
        }

        return null;
    }

    @Override
    protected boolean shouldShowLoading(boolean contentLoaded) {
        // Never shows loading for a cache-backed screen.
        return super.shouldShowLoading(contentLoaded) && !fromCache;
    }

    @Override
    protected void onInitialize() {
        startLoading();
    }

    public void loadWithParams(
            String documentId, List<ParamValue<?>> params, ParameterData parameterData, String documentType,
            String documentKey, boolean fromCache, String selectionId, List<ParamValue<?>> filterValues
    ) {
        // fromCache is set before anything else, and the base load below receives its negation.
        this.fromCache = fromCache;

        setParamValues(filterValues);
        setCacheEnabled(fromCache);
        // Auto-load off, as the form and item-section screens do: the reload or reset below fetches the document once.
        setAutoLoad(false);
        super.loadWithFavoriteParams(documentId, params, parameterData, documentType, documentKey, !fromCache, selectionId);
        // notifyOnChange doubles as the guard that registers snapshotObserver only once per view
        // model.
        if (!notifyOnChange) {
            notifyOnChange = true;
            repository.getDocumentSnapshot(documentId).observeForever(snapshotObserver);
        }

        // A non-empty selection id reloads the document; a null or empty one resets the state.
        if (!TextUtils.isEmpty(selectionId)) {
            reloadDocument(true);
        } else {
            resetState();
        }
    }

    @Override
    public void resetState() {
        // Clears the selection that applyResult stored and publishes an empty snapshot.
        selectedIndex = 0;
        hasSelection = false;
        selectedId = null;
        contentState.setValue(new DocumentSnapshot());

        if (!fromCache) {
            setCacheEnabled(true);
        }

        // For a cached document or an active search, the current filter values are reapplied
        // instead of running the base reset.
        if (isCachedDocument() || getSearchQuery() != null) {
            applyFilters(paramValues);
        } else {
            super.resetState();
        }
    }

    public void loadWithModel(
            String documentId, List<? extends ParamValue<?>> parameterValues, String documentType, String documentKey, TemplateModel model, boolean fromCache
    ) {

        this.fromCache = fromCache;
        super.setDocument(documentId, parameterValues, documentType, documentKey);
        // The template is handed over directly rather than fetched here.
        setTemplate(model);
    }

    @Override
    protected void applyFetchResult(Resource<FullDocumentNetworkModel> result) {
        super.applyFetchResult(result);
        // shouldRefresh decides whether the loading state is shown after every fetch result.
        updateLoadingState(shouldRefresh, false);
    }

    void refreshSelectedGroup() {
        if (groupList.isEmpty()) {
            return;
        }

        GroupEntry<ListTemplateItem> entry = getSelectedGroup();
        // Only a group flagged as needing a load is refreshed. An already loaded group goes
        // through loadGroup; otherwise its items are fetched without accepting stale data.
        if (entry != null && entry.needsLoad()) {
            String id = entry.group.getId();

            if (isGroupLoaded(activeGroupIndex)) {
                loadGroup(activeGroupIndex, true);
                return;
            }

            loadItems(id, false);
        }
    }

    protected void applyFilters(List<? extends ParamValue<?>> values) {
        // Online but without internet, the network error event fires and the values are not
        // stored. With no groups, the values are not stored either.
        if (!repositoryFacade.isOfflineMode() && !connectionMonitor.hasInternetCapability()) {
            networkErrorState.trigger();
            return;
        } else if (groupList.isEmpty()) {
            return;
        }

        setCacheEnabled(true);
        paramValues = values;

        GroupEntry<ListTemplateItem> entry = getSelectedGroup();
        if (entry != null) {
            String id = entry.group.getId();

            // Unlike refreshSelectedGroup, the fetch here accepts stale data.
            if (isGroupLoaded(activeGroupIndex)) {
                loadGroup(activeGroupIndex, true);

            } else {
                loadItems(id, true);
            }
        }
    }

    @Override
    protected void applyFilterResult(Resource<SGFilterResponse> result) {
        super.applyFilterResult(result);

        // Shows loading only for a refreshing, non-cached document without parameter data.
        if (shouldRefresh && !isCachedDocument() && getParameterData() == null) {
            updateLoadingState(true, false);
        }
    }

    public void onItemSelected(ListTemplateItem item) {
        Timber.d("ClientRefresh: ListItemSelected at index - %s", itemList.indexOf(item));
        // indexOf gives -1 for an item not in itemList, and that -1 is then passed on by
        // loadItemsForGroups.
        selectedIndex = itemList.indexOf(item);
    }

    @Override
    public void onGroupsChanged(List<GroupEntry<ListTemplateItem>> groups) {
        super.onGroupsChanged(groups);

        if (actionManager != null) {
            actionManager.setClientItemId(getCurrentGroupId());
        }
    }

    protected boolean refreshIfConnected() {
        // Same network check as applyFilters; when it fires, this returns false without
        // refreshing.
        if (!repositoryFacade.isOfflineMode() && !connectionMonitor.hasInternetCapability()) {
            networkErrorState.trigger();
            return false;
        }
        refreshData();
        return true;
    }

    /**
     * Matches RxJava's Action, so it serves as the completion callback where the result is not
     * needed.
     */
    private static void doNothing() throws Throwable {
        // Do nothing
    }
}
