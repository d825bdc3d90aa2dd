package app.paramlist;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.document.model.ParamListService;

import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import livedata.ActivityViewModel;
import livedata.LiveEvent;

/**
 * Backs the list filter screen (ParamListFragment): loads the list's rows a page at a time for the
 * current search, keeps which rows are picked and whether "select all" stands instead of them.
 * "Select all" and picked rows exclude each other; with neither, the filter has nothing to apply.
 */
public class OutboxViewModel extends ViewModel implements ParamListAdapter.Listener {

    private final ParamListService repository;
    private final RowCountTracker inaccessibleTracker;

    /** Every loaded row by id, in load order; a row keeps its picked flag across reloads. */
    private final Map<String, SelectedParamListItem> itemsById = new LinkedHashMap<>();
    private final MutableLiveData<List<SelectedParamListItem>> items = new MutableLiveData<>();
    private final ActivityViewModel selectAll = new ActivityViewModel(false);
    private final ActivityViewModel filterEnabled = new ActivityViewModel(false);
    private final LiveEvent<ParamListItem> selectedItemEvents = new LiveEvent<>();
    private final LiveEvent<Throwable> errors = new LiveEvent<>();
    private final LiveEvent<CellFilter> filterUpdates = new LiveEvent<>();

    private String documentId;
    private String listId;
    private String listDocumentId;
    private CellFilter cellFilter;
    private String searchParameter;
    private String searchQuery;
    private ListParamValue listValue;
    private List<ParamValue<?>> paramValues = new ArrayList<>();
    private ParamFieldModel paramField;
    private boolean valid = true;
    private static final int PAGE_SIZE = 50;

    /** Set when a load brought no new row: there is nothing more to load for this search. */
    private boolean endReached;
    private int loadedBefore;
    /** Inaccessible rows of this search already added to the tracker. */
    private int inaccessibleReported;
    private Disposable loadDisposable;

    public OutboxViewModel(ParamListService repository, RowCountTracker inaccessibleTracker) {
        this.repository = repository;
        this.inaccessibleTracker = inaccessibleTracker;
    }

    public void setIds(String documentId, String listId) {
        this.documentId = documentId;
        this.listId = listId;
    }

    public void setCellFilter(CellFilter cellFilter) {
        this.cellFilter = cellFilter;
    }

    /** A filter's list (no parameter field) starts here: the first page loads unless rows were loaded already. */
    public void setSearchParameter(String searchParameter) {
        this.searchParameter = searchParameter;
        if (items.getValue() == null) {
            fetchNextPage();
        }
    }

    /**
     * For a list parameter: its field, picked value and the form's values go with every load,
     * which starts here.
     */
    public void init(String listId, String documentId, String searchParameter, ListParamValue listValue,
                     List<ParamValue<?>> paramValues, String searchQuery, String listDocumentId,
                     ParamFieldModel field) {
        this.listId = listId;
        this.documentId = documentId;
        this.searchParameter = searchParameter;
        this.listValue = listValue;
        this.paramValues = paramValues;
        this.searchQuery = searchQuery;
        this.listDocumentId = listDocumentId;
        this.paramField = field;
        reload();
    }

    /** Whether query changes the search, so the rows shown so far go. */
    public boolean getHasSelection(String query) {
        return !TextUtils.equals(query, searchQuery);
    }

    /** A changed query starts the rows again from the first page. */
    public void setSearchQuery(String query) {
        if (!TextUtils.equals(query, searchQuery)) {
            searchQuery = query;
            reload();
        }
    }

    /** Loads the next page of rows, unless one is loading or the last one was empty. */
    public void fetchNextPage() {
        if (endReached || (loadDisposable != null && !loadDisposable.isDisposed())) {
            return;
        }
        // Each load asks for one more page than is loaded; rows come back by id, so the ones
        // already shown are only refreshed.
        String fieldId = paramField != null ? paramField.getId() : null;
        loadedBefore = itemsById.size();
        loadDisposable = repository.queryParamListWithScript(fieldId, listId, paramValues,
                listDocumentId != null ? listDocumentId : documentId, searchQuery, null,
                loadedBefore + PAGE_SIZE, searchParameter).subscribe(this::onPageLoaded, errors::postValue);
    }

    private void reload() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        List<SelectedParamListItem> picked = getSelected();
        itemsById.clear();
        for (SelectedParamListItem item : picked) {
            itemsById.put(item.getId(), item);
        }
        endReached = false;
        inaccessibleReported = 0;
        fetchNextPage();
    }

    private void onPageLoaded(ParamList page) {
        inaccessibleTracker.addRows(page.getInaccessibleCount() - inaccessibleReported);
        inaccessibleReported = page.getInaccessibleCount();
        valid = TextUtils.isEmpty(page.getMessage());
        List<ParamListItem> rows = page.getItems();
        if (rows != null) {
            for (ParamListItem row : rows) {
                SelectedParamListItem known = itemsById.get(row.getId());
                boolean picked = known != null ? known.isSelected() : listValue != null && listValue.getValue().contains(row);
                itemsById.put(row.getId(), new SelectedParamListItem(row, picked));
            }
        }
        endReached = itemsById.size() == loadedBefore;
        publish();
    }

    private void publish() {
        items.setValue(new ArrayList<>(itemsById.values()));
        filterEnabled.setValue(selectAll.isActive() || !getSelected().isEmpty());
    }

    public LiveData<List<SelectedParamListItem>> getItems() {
        return items;
    }

    /** The picked rows among those loaded. */
    public List<SelectedParamListItem> getSelected() {
        List<SelectedParamListItem> selected = new ArrayList<>();
        for (SelectedParamListItem item : itemsById.values()) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public List<SelectedParamListItem> getSelectedItems() {
        return getSelected();
    }

    /** Picks a row, as when the filter's stored values are shown again. */
    public void selectItem(SelectedParamListItem item) {
        onItemSelected(item, true);
    }

    /**
     * "Select all" drops the picked rows; a filter that held values is then cleared and reported,
     * so its screen can take it away.
     */
    @Override
    public void onSelectAllChanged(boolean selected, boolean triggeredByUser) {
        selectAll.setValue(selected);
        if (selected) {
            for (SelectedParamListItem item : itemsById.values()) {
                item.setSelected(false);
            }
            if (cellFilter != null && cellFilter.isSelected()) {
                cellFilter.clearSelection();
                filterUpdates.setValue(cellFilter);
            }
        }
        publish();
    }

    /** A picked row ends "select all". */
    @Override
    public void onItemSelected(ParamListItem item, boolean selected) {
        SelectedParamListItem known = itemsById.get(item.getId());
        if (known != null) {
            known.setSelected(selected);
        }
        if (selected) {
            selectAll.setValue(false);
            selectedItemEvents.setValue(known != null ? known : item);
        }
        publish();
    }

    public ActivityViewModel getSelectAll() {
        return selectAll;
    }

    /** Whether there is something to apply: "select all" or a picked row. */
    public ActivityViewModel getFilterEnabled() {
        return filterEnabled;
    }

    public LiveData<ParamListItem> getSelectedItemEvents() {
        return selectedItemEvents;
    }

    /** False when the last page came with a message (the list could not be shown as asked). */
    public boolean getValid() {
        return valid;
    }

    public LiveData<Throwable> getErrors() {
        return errors;
    }

    public LiveData<CellFilter> getFilterUpdates() {
        return filterUpdates;
    }

    public RowCountTracker getInaccessibleTracker() {
        return inaccessibleTracker;
    }

    @Override
    protected void onCleared() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onCleared();
    }
}
