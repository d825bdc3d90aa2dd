package documents;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.responces.SGFilterResponse;
import com.zennetec.sdk.utils.parcelable.Pair;

import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import app.accessibility4.NetworkStateMonitor;
import app.resource.ResourceStatus;
import app.visualization.Resource;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;
import app.event.RefreshOmissionAdmission;
import app.eventactions.EventActionFactory;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.visualization.OfflineSnackbarBuilder;
import attachment.CapabilityChecker;
import jaldanix.DocumentFavoritesViewModel;
import livedata.LiveEvent;
import livedata.TriggerLiveData;
import refresh.ClientRefreshManager;

/**
 * Base of the screens that show a document's template as groups of items (the list and the
 * calendar). It keeps one GroupEntry per template group, the active group index, the items of the
 * groups and the paging, search and cache state of the document. ListTemplateViewModel and
 * Calendar2ViewModel named it CabrilloDestinationScreenFactory, Calendar2TemplateFragment
 * BaseItemStreamViewModel.
 */
public abstract class ItemStreamViewModel<T> extends DocumentFavoritesViewModel {

    protected final RepositoryFacade repositoryFacade;
    protected final NetworkStateMonitor connectionMonitor;
    protected final List<GroupEntry<T>> groupList = new ArrayList<>();
    protected final List<T> itemList = new ArrayList<>();
    protected final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> refreshEnabled = new MutableLiveData<>(true);
    protected int activeGroupIndex;
    public boolean initialized;
    public boolean loaded;
    protected boolean fromCache;
    protected boolean allowCache = true;
    protected boolean isInitialLoad = true;
    protected boolean shouldRefresh;
    /** Whether the list takes the document's changes that the repository hands on (its snapshot). */
    protected boolean notifyOnChange;
    protected boolean refreshPending;
    /** Whether the list shows filtered results; the screen's filter icon follows it. */
    protected boolean filtered;
    protected List<? extends ParamValue<?>> paramValues = Collections.emptyList();
    protected List<ServerParamValue<?>> paramFilters;
    protected String documentKey;
    private String searchQuery;
    private boolean embedded;
    private String mainDocumentId;
    private String lastOpenedItemId;
    private String lastOpenedViewId;
    /**
     * Whether the filters open in FilterActivity rather than in the screen's filter drawer: the list
     * screen's layout has no drawer (a screen without FilterActivity says so, as the calendar list does).
     */
    public boolean usesFilterActivity = true;
    /** Whether the filters passed in the screen's arguments are left unread. */
    public boolean argumentFiltersIgnored;
    private final MutableLiveData<ViewState> viewState = new MutableLiveData<>();
    private final LiveEvent<T> itemClicks = new LiveEvent<>();
    private final TriggerLiveData errorEvent = new TriggerLiveData();
    private final MutableLiveData<Boolean> filteredState = new MutableLiveData<>(false);
    private final MutableLiveData<Subtitle> subtitle = new MutableLiveData<>();
    private final MutableLiveData<Boolean> upButtonState = new MutableLiveData<>(false);
    /** Whether the last filter request failed; FilterActivity is told so. */
    private final MutableLiveData<Boolean> filterApiError = new MutableLiveData<>(false);
    private List<CellFilter> serverFilters = Collections.emptyList();
    private List<Category> filterCategories = Collections.emptyList();
    private FilterMode filterMode = FilterMode.getDefault();
    /** Set once the argument filters are taken in (applied or cleared): they are not offered again. */
    private boolean usingArgumentFilters;
    private boolean needsReload;
    private List<ParamValue<?>> argumentFilters;

    protected ItemStreamViewModel(
            Application application, DocumentRepository documentRepository, RepositoryFacade repositoryFacade, ServiceNowManager serviceNow,
            OfflineModeController offlineModeController, LinkManager linkManager, Provider<AnalyticsEventTracker> analyticsTracker,
            ChartReportRepository chartReportRepository, FavoritesManager favoritesManager, Provider<ServerPropertiesPreferences> serverProperties,
            OfflineSnackbarBuilder documentRequestUtils, Provider<EmptyStateCache> emptyStateCacheProvider, ClientRefreshManager clientRefreshManager,
            RefreshOmissionAdmission refreshOmissionAdmission, CapabilityChecker capabilityChecker, NetworkStateMonitor connectionMonitor,
            EventActionFactory eventActionFactory
    ) {
        super(application, documentRepository, serviceNow, offlineModeController, linkManager, analyticsTracker, serverProperties,
                chartReportRepository, favoritesManager, documentRequestUtils, emptyStateCacheProvider, clientRefreshManager,
                refreshOmissionAdmission, capabilityChecker, eventActionFactory);
        this.repositoryFacade = repositoryFacade;
        this.connectionMonitor = connectionMonitor;
    }

    /**
     * One group of the template with its position in the template. needsLoad marks a group whose
     * items have to be fetched again; loadGroup clears it.
     */
    public static class GroupEntry<T> {
        public final SGVGroup<T> group;
        public final int index;
        private boolean needsLoad;

        public GroupEntry(SGVGroup<T> group, int index) {
            this.group = group;
            this.index = index;
        }

        public String getId() {
            return group.getId();
        }

        public String getName() {
            return group.getTitle();
        }

        public int getIndex() {
            return index;
        }

        public boolean needsLoad() {
            return needsLoad;
        }

        public void setNeedsLoad(boolean needsLoad) {
            this.needsLoad = needsLoad;
        }
    }

    /**
     * What the screen shows of the active group: its visible items and item views, whether it is
     * loading, its index and title, and whether the title of a single group is shown.
     */
    public static class ScreenState<T> {
        public static final ScreenState EMPTY = new ScreenState<>(Collections.emptyList(), Collections.emptyList(), false, -1, false, null);

        private final List<T> items;
        private final List<ItemView> itemViews;
        private final boolean loading;
        private final int groupIndex;
        private final boolean showTitle;
        private final String title;

        public ScreenState(List<T> items, List<ItemView> itemViews, boolean loading, int groupIndex, boolean showTitle, String title) {
            this.items = items;
            this.itemViews = itemViews;
            this.loading = loading;
            this.groupIndex = groupIndex;
            this.showTitle = showTitle;
            this.title = title;
        }

        public List<T> getItems() {
            return items;
        }

        public List<ItemView> getItemViews() {
            return itemViews;
        }

        public boolean isLoading() {
            return loading;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public String getTitle() {
            return title;
        }

        public boolean hasContent() {
            return items != null && !items.isEmpty();
        }

        /** The single group's title is shown only when the template asks for it and there is one. */
        public boolean showTitle() {
            return showTitle && !TextUtils.isEmpty(title);
        }
    }

    /** Whether the paging of the active group has reached its last page. */
    public static class PagingState {
        private final boolean complete;

        public PagingState(boolean complete) {
            this.complete = complete;
        }

        public boolean isComplete() {
            return complete;
        }
    }

    /** The outcome of a document load: whether a document arrived and whether content is shown. */
    public static class LoadResult {
        private final boolean documentLoaded;
        private final boolean contentLoaded;

        public LoadResult(boolean documentLoaded, boolean contentLoaded) {
            this.documentLoaded = documentLoaded;
            this.contentLoaded = contentLoaded;
        }

        public boolean isDocumentLoaded() {
            return documentLoaded;
        }

        public boolean isContentLoaded() {
            return contentLoaded;
        }
    }

    /**
     * The filter state the screen shows: the server's filters and sortings with their categories,
     * how they combine, the item count and loading flag the filter panel shows, whether the filter
     * button is shown and whether the argument filters are still to be applied.
     */
    public static class ViewState {
        private final List<CellFilter> filters;
        private final List<Category> categories;
        private final FilterMode filterMode;
        private final int itemsCount;
        private final boolean loading;
        private final boolean filterVisible;
        private final boolean argumentFilters;

        public ViewState(List<CellFilter> filters, List<Category> categories, FilterMode filterMode, int itemsCount,
                         boolean loading, boolean filterVisible, boolean argumentFilters) {
            this.filters = filters;
            this.categories = categories;
            this.filterMode = filterMode;
            this.itemsCount = itemsCount;
            this.loading = loading;
            this.filterVisible = filterVisible;
            this.argumentFilters = argumentFilters;
        }

        public List<CellFilter> getFilters() {
            return filters;
        }

        public List<Category> getCategories() {
            return categories;
        }

        public FilterMode getFilterMode() {
            return filterMode;
        }

        /** The item count the filter panel shows (FilterHostFragment's itemsCount). */
        public int getContainerId() {
            return itemsCount;
        }

        /** Whether the list is loading (FilterHostFragment's loading flag). */
        public boolean useLastFilterMode() {
            return loading;
        }

        public boolean isFilterVisible() {
            return filterVisible;
        }

        public boolean hasFilters() {
            return filters != null && !filters.isEmpty();
        }

        public boolean hasArgumentFilters() {
            return argumentFilters;
        }
    }

    /** The screen's subtitle, a string resource. */
    public static class Subtitle {
        private final int textRes;

        public Subtitle(int textRes) {
            this.textRes = textRes;
        }

        public int getTextRes() {
            return textRes;
        }
    }

    /** The items of the active group that the screen shows; subclasses post them. */
    protected abstract List<T> computeVisibleItems();

    /** The document is asked for with the filters' values after its own params: applying filters reloads it. */
    @Override
    public Single<FullDocumentNetworkModel> fetchDocument() {
        List<ParamValue<?>> values = new ArrayList<>(params == null ? Collections.emptyList() : params);
        values.addAll(paramValues);
        return repository.fetchDocument(documentId, values, parameterData, queryParameters, documentContext, requestOptions);
    }

    /** The filter params that make up the favorite context are the current param values. */
    @Override
    @SuppressWarnings("unchecked")
    public List<ParamValue<?>> getFilterParams() {
        return (List<ParamValue<?>>) paramValues;
    }

    protected ParameterData getParameterData() {
        return parameterData;
    }

    protected String getSearchQuery() {
        return searchQuery;
    }

    public boolean isFiltered() {
        return filtered;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
        filteredState.setValue(filtered);
    }

    /** An empty text ends the search. The visible items are computed again once groups exist. */
    public void setFilterText(String text) {
        searchQuery = TextUtils.isEmpty(text) ? null : text;
        if (!groupList.isEmpty()) {
            computeVisibleItems();
        }
    }

    /**
     * Without a search query every item is kept; with one, the items whose text holds the query,
     * ignoring case.
     */
    protected List<T> filterItems(List<T> items) {
        List<T> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        String query = searchQuery == null ? null : searchQuery.toLowerCase();
        for (T item : items) {
            if (query == null || String.valueOf(item).toLowerCase().contains(query)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The template's items; the visible ones are published again (the list screen shows them), and
     * the view state with their count (the filter panel's). A calendar sets its items off the main
     * thread: the view state then follows on the main thread.
     */
    protected void setItems(List<T> items) {
        itemList.clear();
        if (items != null) {
            itemList.addAll(items);
        }
        computeVisibleItems();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            postViewState();
        } else {
            new Handler(Looper.getMainLooper()).post(this::postViewState);
        }
    }

    public List<T> getInitialItems() {
        return itemList;
    }

    /** Keeps the active index inside the new groups; a stale index goes back to the first group. */
    public void onGroupsChanged(List<GroupEntry<T>> groups) {
        if (activeGroupIndex >= groups.size()) {
            activeGroupIndex = 0;
        }
    }

    protected void selectGroup(int index) {
        activeGroupIndex = index;
        computeVisibleItems();
    }

    /** Tells the action manager which group is selected. */
    protected void selectGroupId(String groupId) {
        if (actionManager != null) {
            actionManager.setClientItemId(groupId);
        }
    }

    protected GroupEntry<T> getSelectedGroup() {
        if (activeGroupIndex < 0 || activeGroupIndex >= groupList.size()) {
            return null;
        }
        return groupList.get(activeGroupIndex);
    }

    protected boolean hasGroupData(int index) {
        return index >= 0 && index < groupList.size() && !groupList.get(index).group.getItems().isEmpty();
    }

    protected boolean isGroupLoaded(int index) {
        return hasGroupData(index) && !groupList.get(index).group.isLoading();
    }

    /**
     * Reloads the document for the group at index when forced or when the group needs it; the
     * document brings the groups' items.
     */
    protected void loadGroup(int index, boolean force) {
        if (index < 0 || index >= groupList.size()) {
            return;
        }
        GroupEntry<T> entry = groupList.get(index);
        if (force || entry.needsLoad()) {
            entry.setNeedsLoad(false);
            reloadDocument(force);
        }
    }

    public PagingState getPagingState() {
        GroupEntry<T> entry = getSelectedGroup();
        return new PagingState(entry == null || entry.group.isLast());
    }

    protected void updateTemplateState(TemplateModel template) {
        loaded = true;
        isInitialLoad = false;
        postLoading(isTemplateEmpty());
    }

    protected boolean isContentLoaded() {
        return hasGroupData(activeGroupIndex);
    }

    protected boolean shouldShowLoading(boolean contentLoaded) {
        return !contentLoaded;
    }

    public void updateLoadingState(boolean show, boolean animate) {
        loadingLiveData.setValue(show && shouldShowLoading(isContentLoaded()));
    }

    protected LoadResult createLoadResult(boolean documentLoaded) {
        return new LoadResult(documentLoaded, isContentLoaded());
    }

    protected boolean isCachedDocument() {
        return fromCache && allowCache;
    }

    protected void setCacheEnabled(boolean enabled) {
        allowCache = enabled;
    }

    protected void setParamValues(List<? extends ParamValue<?>> values) {
        paramValues = values == null ? Collections.emptyList() : values;
    }

    protected void setRefreshEnabled(boolean enabled) {
        refreshEnabled.setValue(enabled);
    }

    /** A document that is already loaded is not loaded again. */
    protected boolean shouldSkipLoad() {
        return loaded;
    }

    protected void onInitialize() {
    }

    protected void startLoading() {
        if (shouldSkipLoad()) {
            return;
        }
        updateLoadingState(true, true);
        reloadDocument(!fromCache);
    }

    protected void reloadDocument(boolean showProgress) {
        setRefreshRequested(showProgress);
        refreshDocument2();
    }

    /** Reloads the given document, which becomes the screen's document. */
    public void reloadDocument(String documentId) {
        if (!TextUtils.isEmpty(documentId)) {
            setDocumentId(documentId);
        }
        reloadDocument(true);
    }

    /** Starts the screen's load again. */
    public void retry() {
        onInitialize();
    }

    /** Drops the groups and items and loads the document again. */
    public void resetState() {
        groupList.clear();
        itemList.clear();
        activeGroupIndex = 0;
        loaded = false;
        reloadDocument(false);
    }

    /** New filter values change the favorite context. */
    public void onFilterValuesChanged(List<ListParamFilterValue> selectedValues) {
        onBackendFiltersApplied();
    }

    protected void resetSelection() {
        lastOpenedItemId = null;
        lastOpenedViewId = null;
    }

    public void setLastOpenedItem(String itemId, String viewId) {
        lastOpenedItemId = itemId;
        lastOpenedViewId = viewId;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public void setMainDocumentId(String mainDocumentId) {
        this.mainDocumentId = mainDocumentId;
    }

    /** A screen that shows a scoped document, not embedded, can go up to the main document. */
    public boolean navigateUp() {
        return !embedded && mainDocumentId != null && !TextUtils.equals(mainDocumentId, documentId);
    }

    public LiveData<ViewState> getViewState() {
        return viewState;
    }

    public ViewState getCurrentViewState() {
        return viewState.getValue();
    }

    public LiveData<T> getItemClicks() {
        return itemClicks;
    }

    public TriggerLiveData getErrorEvent() {
        return errorEvent;
    }

    public LiveData<Boolean> getFilteredState() {
        return filteredState;
    }

    public LiveData<Subtitle> getSubtitle() {
        return subtitle;
    }

    public LiveData<Boolean> getUpButtonState() {
        return upButtonState;
    }

    public LiveData<Boolean> getDocumentConfig() {
        return filterApiError;
    }

    /** The filter params a redirection from this list passes on to the screen it opens. */
    public List<ParamValue<?>> getChildParams() {
        return getFilterParams();
    }

    /** Whether the document brings filter values of its own (a favorite's or a scope's). */
    public boolean hasOwnFilters() {
        return paramFilters != null && !paramFilters.isEmpty();
    }

    public String getDocumentId() {
        return documentId;
    }

    /** Tells the action manager which item was picked; its actions run for that item. */
    public void setSelectedItemId(String itemId) {
        if (actionManager != null) {
            actionManager.setClientItemId(itemId);
        }
    }

    /** The screen is a tab's root when it was not opened as the scope of a main document. */
    public boolean isRootDocument() {
        return !navigateUp();
    }

    /** Up from a scoped document shows the main document's up state again. */
    public void onUpPressed() {
        upButtonState.setValue(navigateUp());
    }

    public void setFilterScreenEnabled(boolean enabled) {
        usesFilterActivity = enabled;
        postViewState();
    }

    public void setFilterMode(FilterMode filterMode) {
        this.filterMode = filterMode == null ? FilterMode.getDefault() : filterMode;
    }

    public void setUsingArgumentFilters(boolean usingArgumentFilters) {
        this.usingArgumentFilters = usingArgumentFilters;
    }

    public void setNeedsReload(boolean needsReload) {
        this.needsReload = needsReload;
    }

    public void setArgumentFilters(List<ParamValue<?>> argumentFilters) {
        this.argumentFilters = argumentFilters;
    }

    public void setFilterParams(List<ParamValue<?>> filterParams) {
        setParamValues(filterParams);
    }

    /** The argument filters become the list's filter values; they are not offered again. */
    public void applyArgumentFilters(List<ParamValue<?>> filters) {
        argumentFilters = filters;
        usingArgumentFilters = true;
        setParamValues(filters);
        setFiltered(true);
        postViewState();
    }

    /** A filter picked in the filter panel replaces the filter of the same id. */
    public void applyFilter(CellFilter filter) {
        List<CellFilter> filters = new ArrayList<>(serverFilters);
        for (int i = 0; i < filters.size(); i++) {
            if (TextUtils.equals(filters.get(i).getId(), filter.getId())) {
                filters.set(i, filter);
            }
        }
        serverFilters = filters;
        postViewState();
    }

    /**
     * The side filter panel's Apply: the picks of its filters and sort order become the list's
     * filter values, as the filter screen's Apply sends them (the first picked order of a sorting,
     * "Title^true", as its id and direction), and the document loads again with them.
     */
    public void applyFilterSelection() {
        ArrayList<ListParamFilterValue.FilterConditions> conditions = new ArrayList<>();
        List<ListParamFilterValue.ItemSortings> sortings = null;
        for (CellFilter filter : serverFilters) {
            if (!(filter instanceof ItemSorting)) {
                BackendFilterFragment.addFilterConditions(conditions, filter.getId(), filter);
            } else if (filter.isSelected()) {
                Pair order = filter.getSelectedValues().get(0);
                sortings = Collections.singletonList(new ListParamFilterValue.ItemSortings(order.getSecond(),
                        Boolean.parseBoolean(order.getFirst().substring(order.getFirst().lastIndexOf("^") + 1))));
            }
        }
        setParamValues(Collections.singletonList(new ListParamFilterValue(documentId, conditions, Collections.emptyList(), sortings)));
        setFiltered(!conditions.isEmpty() || sortings != null);
        reload();
    }

    /**
     * After the filters were cleared (needsReload), the next request goes out with the argument
     * filters left, or none, and the list is no longer filtered.
     */
    public void refreshRequest() {
        if (needsReload) {
            needsReload = false;
            setParamValues(argumentFilters);
            setFiltered(argumentFilters != null && !argumentFilters.isEmpty());
        }
        setRefreshRequested(true);
    }

    @Override
    protected void applyFilterResult(Resource<SGFilterResponse> result) {
        if (result != null) {
            filterApiError.setValue(result.getState().getStatus() == ResourceStatus.ERROR);
        }
        super.applyFilterResult(result);
    }

    /** The server's filters and sortings (in that order) and their categories. */
    @Override
    protected void onServerFilters(ServerFilters filters) {
        List<CellFilter> cellFilters = new ArrayList<>();
        if (filters.getFilterConditions() != null) {
            cellFilters.addAll(filters.getFilterConditions());
        }
        if (filters.getItemSortings() != null) {
            cellFilters.addAll(filters.getItemSortings());
        }
        serverFilters = cellFilters;
        filterCategories = filters.getCategories() == null ? Collections.emptyList() : filters.getCategories();
        postViewState();
    }

    private void postViewState() {
        boolean loading = Boolean.TRUE.equals(loadingLiveData.getValue());
        viewState.setValue(new ViewState(serverFilters, filterCategories, filterMode, itemList.size(), loading,
                !serverFilters.isEmpty(), !usingArgumentFilters && !argumentFiltersIgnored));
    }
}
