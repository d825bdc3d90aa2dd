/*
 * Turns a calendar template into a per-day index and posts which days have items and what the
 * selected day shows. initialize stores the document's arguments and start passes them to the base
 * class's load. When a template arrives, onTemplateLoaded(TemplateModel) rebuilds the group list
 * and the date index, then posts the sorted dates. The fragment then calls onTemplateLoaded(),
 * which selects the remembered day (today at first) through setSelectedDate. setSelectedDate posts
 * that day's items and focused item, and computeVisibleItems reads them back.
 */
package app.calendar.selection;

import javax.inject.Provider;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import attachment.CapabilityChecker;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import app.resources2.OfflineModeController;
import app.document.model.ChartReportRepository;
import app.document.model.EmptyStateCache;
import app.document.model.FavoritesManager;
import app.eventactions.EventActionFactory;
import app.event.RefreshOmissionAdmission;
import app.accessibility4.NetworkStateMonitor;
import app.servicenow.ServiceNowManager;
import app.visualization.OfflineSnackbarBuilder;
import documents.ItemStreamViewModel;
import refresh.ClientRefreshManager;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * View model of the calendar list (CalendarListFragment). A calendar template's groups are its
 * days: each group's id is its date (ISO, yyyy-MM-dd) and its items are that day's items. It posts
 * the dates that have items and the selected date's state (its items and the item to focus).
 */
public class CalendarViewModel extends ItemStreamViewModel<ListTemplateItem> {

    /**
     * Posted as a copy of the index's keys, so its dates are always in ascending order.
     */
    private final MutableLiveData<List<LocalDate>> datesWithItems = new MutableLiveData<>();
    private final MutableLiveData<SelectedDateState> selectedDateState = new MutableLiveData<>();
    /**
     * The TreeMap keeps days sorted. It is rebuilt from scratch for each calendar template. A
     * group with a null id, no items or an id that is not an ISO date has no key here.
     */
    private final TreeMap<LocalDate, List<ListTemplateItem>> itemsByDate = new TreeMap<>();
    /** Whether the list asks for more items as it scrolls; the calendar shows a day's items at once. */
    public boolean paginationEnabled = true;
    private String screenDocumentId;
    private String favoriteId;
    private List<ParamValue<?>> params;
    private ParameterData parameterData;
    private String documentContext;
    /**
     * Matched by id against the shown day's items. It outlives date changes and template reloads
     * until another item is tapped.
     */
    private String focusedItemId;

    /** The selected date, its items and the item to show first (null when none is focused). */
    public static class SelectedDateState {
        private final LocalDate date;
        private final List<ListTemplateItem> items;
        private final ListTemplateItem focusedItem;

        public SelectedDateState(LocalDate date, List<ListTemplateItem> items, ListTemplateItem focusedItem) {
            this.date = date;
            this.items = items;
            this.focusedItem = focusedItem;
        }

        public LocalDate getDate() {
            return date;
        }

        public List<ListTemplateItem> getItems() {
            return items;
        }

        public ListTemplateItem getFocusedItem() {
            return focusedItem;
        }
    }

    public CalendarViewModel(
            Application application, DocumentRepository documentRepository, RepositoryFacade repositoryFacade, ServiceNowManager platformManager,
            OfflineModeController offlineModeController, LinkManager linkManager, Provider<AnalyticsEventTracker> analyticsTracker, ChartReportRepository chartReportRepository,
            FavoritesManager favoritesManager, Provider<ServerPropertiesPreferences> serverPropertiesProvider, OfflineSnackbarBuilder offlineSnackbarBuilder,
            Provider<EmptyStateCache> emptyStateCacheProvider, ClientRefreshManager documentLoader, NetworkStateMonitor connectionMonitor,
            RefreshOmissionAdmission eventPublisher, CapabilityChecker capabilityChecker, EventActionFactory eventActionFactory
    ) {
        super(application, documentRepository, repositoryFacade, platformManager, offlineModeController, linkManager, analyticsTracker, chartReportRepository, favoritesManager,
                serverPropertiesProvider, offlineSnackbarBuilder, emptyStateCacheProvider, documentLoader, eventPublisher, capabilityChecker, connectionMonitor,
                eventActionFactory);
    }

    /**
     * Must run before start, which passes these fields on; otherwise they are still null.
     */
    public void initialize(String documentId, List<ParamValue<?>> params, ParameterData parameterData, String documentContext, String favoriteId) {
        this.screenDocumentId = documentId;
        this.params = params;
        this.parameterData = parameterData;
        this.documentContext = documentContext;
        this.favoriteId = favoriteId;
    }

    /** Sets the screen's document up; its template arrives through the template LiveData. */
    public void start() {
        loadWithFavoriteParams(screenDocumentId, params, parameterData, documentContext, null, false, favoriteId);
    }

    public void loadFavorite(boolean forceReload) {
        loadFavoriteDocument(forceReload);
    }

    public String getTitle() {
        return getDocumentTitle();
    }

    public LiveData<String> getTitleLiveData() {
        return getDocumentTitleData();
    }

    public LiveData<List<LocalDate>> getDatesWithItems() {
        return datesWithItems;
    }

    public LiveData<SelectedDateState> getSelectedDateState() {
        return selectedDateState;
    }

    public void handleAction(ActionModel action) {
        submitAction(action);
    }

    /** The tapped item is kept focused when its day is shown again. */
    public void setSelectedItem(String itemId, String viewId) {
        // Only the remembered id changes here. The posted day state is not rebuilt, so the new
        // focus shows the next time setSelectedDate runs.
        focusedItemId = itemId;
        setLastOpenedItem(itemId, viewId);
        setSelectedItemId(itemId);
    }

    public void setSelectedDate(LocalDate date) {
        // A day with no key, whether it has no items or no template has loaded yet, gets an empty
        // list.
        List<ListTemplateItem> items = itemsByDate.get(date);
        if (items == null) {
            items = Collections.emptyList();
        }
        ListTemplateItem focused = null;
        // The loop never breaks, so when several items carry the focused id the last one wins.
        // TextUtils.equals also counts two nulls as equal: with no focused id, an item whose id is
        // null becomes focused.
        for (ListTemplateItem item : items) {
            if (TextUtils.equals(item.getId(), focusedItemId)) {
                focused = item;
            }
        }
        setItems(items);
        // LiveData.setValue must be called on the main thread.
        selectedDateState.setValue(new SelectedDateState(date, items, focused));
    }

    /** The fragment has taken the template in: the selected day (today at first) shows its items. */
    public void onTemplateLoaded() {
        // A reload keeps the day the user was on; only the first call falls back to
        // LocalDate.now(), which uses the system time zone.
        SelectedDateState state = selectedDateState.getValue();
        setSelectedDate(state != null ? state.getDate() : LocalDate.now());
    }

    @Override
    protected void onTemplateLoaded(TemplateModel documentTemplate) {
        // The base class sees every template first. A template that is not a calendar then leaves
        // the index, the group list and the posted dates as they were.
        super.onTemplateLoaded(documentTemplate);
        if (!(documentTemplate instanceof CalendarTemplateModel)) {
            return;
        }
        // The calendar's filters are asked for once, with its first template, as the list's are.
        if (isInitialLoad && documentId != null) {
            loadFilters(documentId);
        }
        // Both collections are emptied so that days and groups from an earlier template do not
        // linger.
        itemsByDate.clear();
        groupList.clear();
        List<SGVGroup<ListTemplateItem>> groups = ((CalendarTemplateModel) documentTemplate).getGroups();
        for (int index = 0; index < groups.size(); index++) {
            SGVGroup<ListTemplateItem> group = groups.get(index);
            // Every group gets an entry carrying its template position, including groups left out
            // of the calendar below, so the group list follows the template's order one to one.
            groupList.add(new GroupEntry<>(group, index));
            if (group.getId() == null || group.getItems().isEmpty()) {
                continue;
            }
            try {
                // Parsed as ISO yyyy-MM-dd. When two groups name the same date, put keeps only the
                // later group's items.
                itemsByDate.put(LocalDate.parse(group.getId()), group.getItems());
            } catch (DateTimeParseException e) {
                // A group that names no date has no day in the calendar.
            }
        }
        updateTemplateState(documentTemplate);
        // Only the marked dates are posted here. The selected day's state is not rebuilt until
        // onTemplateLoaded() is called.
        datesWithItems.setValue(new ArrayList<>(itemsByDate.keySet()));
    }

    @Override
    protected boolean isTemplateValid(TemplateModel template) {
        // Any other template type fails the base class's validity check.
        return template instanceof CalendarTemplateModel;
    }

    @Override
    protected List<ListTemplateItem> computeVisibleItems() {
        SelectedDateState state = selectedDateState.getValue();
        // Before any day is selected, the visible items are an empty list.
        return state == null ? Collections.emptyList() : state.getItems();
    }
}
