/*
 * Holds the selectable values of one list parameter and publishes a search-filtered,
 * ordinal-sorted view of them. init stores the field and its context. It then rebuilds from the
 * field's own list when offline, or queries the service otherwise. Every later change to items,
 * search or selection ends in refreshFilteredItems. Selection lives on the items in itemsById,
 * keyed by id, and survives a rebuild by id. Message and validity reach data binding through the
 * property-callback registry. init must run before any call that reads paramField.
 */
package app.paramlist;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.document.model.ParamListService;
import app.resources2.OfflineModeController;

import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import livedata.ActivityViewModel;
import livedata.LiveEvent;

public class ParamListViewModel extends ViewModel implements Observable, ParamListAdapter.Listener {

    private final ParamListService repository;
    private final RowCountTracker inaccessibleTracker;
    private final OfflineModeController featureFlags;
    /**
     * Holds filtered copies. The same list object is cleared, refilled and posted again on every
     * refresh.
     */
    private final List<SelectedParamListItem> items = new ArrayList<>();
    /**
     * The full current item set and the source of truth for selection. It is replaced as a whole
     * on each rebuild.
     */
    private Map<String, SelectedParamListItem> itemsById = new HashMap<>();
    private final MediatorLiveData<List<SelectedParamListItem>> filteredItems = new MediatorLiveData<>();
    private final LiveEvent<ParamListItem> selectedItemEvents = new LiveEvent<>();

    private final LiveEvent<Throwable> errors = new LiveEvent<>();

    private String message;
    private String listId;
    private String documentId;
    private boolean valid;
    private String searchQuery;
    private boolean hasSelection;
    private Disposable loadDisposable;
    private ListParamValue listValue;
    private List<ParamValue<?>> paramValues;
    private ParamFieldModel paramField;
    /**
     * Ensures the initial listValue selection is applied at most once, so reloads cannot reapply
     * it over user changes.
     */
    private boolean valueApplied;
    public boolean multiselect;
    public boolean mandatory;

    private final ActivityViewModel selectionLive = new ActivityViewModel();
    private final ActivityViewModel resetSignal = new ActivityViewModel();

    public final ObservableBoolean searchVisible = new ObservableBoolean();
    public final ObservableBoolean mandatoryVisible = new ObservableBoolean();

    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    public ParamListViewModel(ParamListService repository,
                              RowCountTracker inaccessibleTracker,
                              OfflineModeController featureFlags) {
        this.repository = repository;
        this.inaccessibleTracker = inaccessibleTracker;
        this.featureFlags = featureFlags;
    }

    public LiveData<ParamListItem> getSelectedItemEvents() {
        return selectedItemEvents;
    }

    /**
     * Posts false on the reset signal before loading, and sets the field's message, which also
     * sets valid.
     */
    public void init(ParamFieldModel field, final ListParamValue paramValue, String paramListId, String currentDocumentId, List<ParamValue<?>> paramValues) {
        this.paramField = field;
        this.multiselect = paramField.isListMultiselect();
        this.mandatory = paramField.isMandatory();
        this.paramValues = paramValues;
        this.listId = paramListId;
        this.listValue = paramValue;
        this.documentId = currentDocumentId;
        resetSignal.postValue(false);
        setMessage(paramField.getMessage());

        // Offline with no embedded list leaves the items empty, and nothing is fetched.
        if (featureFlags.isOffline()) {
            ParamList paramList = field.getParamList();
            if (paramList != null) {
                applyParamList(paramList);
            }
        } else {
            fetchItems();
        }
    }

    /**
     * Clearing the message also makes valid false through setMessage.
     */
    private void onError(Throwable throwable) throws Throwable {
        errors.postValue(throwable);
        setMessage(null);
    }

    private void applyParamList(ParamList paramList) {
        // The list's items and message are stored on the field first, and the rebuild then reads
        // them back from the field.
        inaccessibleTracker.addRows(paramList.getInaccessibleCount());
        paramField.setList(paramList.getItems());
        paramField.setMessage(paramList.getMessage());

        if (paramField.getParamList() != null) {
            rebuildItems(paramField.getParamList().getItems());
        }
    }

    private void rebuildItems(List<ParamListItem> list) {
        Map<String, SelectedParamListItem> newItemsById = new HashMap<>();

        for (ParamListItem item : list) {
            // Selection carries over by id. For example, if the old map has "a" selected and the
            // new list is "a" and "b", "a" stays selected and "b" starts unselected.
            SelectedParamListItem oldItem = itemsById.get(item.getId());
            boolean selected = oldItem != null && oldItem.isSelected();
            newItemsById.put(item.getId(), new SelectedParamListItem(item, selected));
        }

        itemsById = newItemsById;

        // An id from listValue that is missing from the map changes no item, but setItemSelected
        // still marks hasSelection true.
        if (!valueApplied && listValue != null) {
            for (ParamListItem item : listValue.getValue()) {
                setItemSelected(item.getId(), true);
            }

            valueApplied = true;
        }

        refreshFilteredItems();
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    public void setMandatoryVisible(boolean mandatoryVisible) {
        this.mandatoryVisible.set(mandatoryVisible);
    }

    /**
     * valid follows the message: non-empty means true, while null or "" means false.
     */
    public void setMessage(String message) {
        this.message = message;
        setValid(!TextUtils.isEmpty(message));
        // data binding property id
        callbacks.notifyChange(this, 136);
    }

    @Bindable
    public boolean getValid() {
        return valid;
    }

    private void updateValid() {
        // Valid also requires that the search hides nothing. With 10 items and a query matching 3,
        // 3 ≠ 10, so valid is false. An empty query matches all 10, so valid depends only on the
        // message.
        setValid(!TextUtils.isEmpty(message) && (items.size() == itemsById.size()));
    }

    public boolean hasValidSelection() {
        List<ParamListItem> selectedItems = getSelectedItems();
        // Only a mandatory single-select field can fail. For example, a mandatory single-select
        // field with no selection, or whose first selected id is "", returns false.
        return (multiselect || (!mandatory || (selectedItems.size() != 0 && !selectedItems.get(0).getId().isEmpty())));
    }

    public void setValid(boolean valid) {
        this.valid = valid;
        // data binding property id
        callbacks.notifyChange(this, 137);
    }

    @Override
    protected void onCleared() {
        // Cancels a pending load so its callbacks do not reach a cleared view model.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }

        super.onCleared();
    }

    private void notifySelectionChanged() {
        resetSignal.postValue(true);
    }

    public ActivityViewModel getResetSignal() {
        return resetSignal;
    }

    public boolean getHasSelection() {
        return hasSelection;
    }

    private void setHasSelection(boolean selected) {
        hasSelection = selected;
        // The value is also posted on selectionLive.
        selectionLive.postValue(selected);
    }

    public void selectAll() {
        // Covers the whole map, including rows hidden by the current search.
        for (SelectedParamListItem item : itemsById.values()) {
            item.setSelected(true);
        }

        setHasSelection(true);
        notifySelectionChanged();
        refreshFilteredItems();
    }

    public void deselectAll() {
        for (SelectedParamListItem item : itemsById.values()) {
            item.setSelected(false);
        }

        setHasSelection(false);
        notifySelectionChanged();
        refreshFilteredItems();
    }

    private void refreshFilteredItems() {
        items.clear();

        for (SelectedParamListItem item : itemsById.values()) {
            // A null or empty query matches everything. Otherwise the match is a case-insensitive
            // substring of the title: "ber" matches both "Berlin" and "Alberta".
            boolean matched = TextUtils.isEmpty(searchQuery) || (item.getTitle().toLowerCase().contains(searchQuery.toLowerCase()));
            if (matched) {
                items.add(item.copy());
            }
        }

        // Map order is discarded, and rows come out in ascending ordinal.
        Collections.sort(items, (a, b) -> a.getOrdinal() - b.getOrdinal());
        updateValid();
        filteredItems.postValue(items);
    }

    public MediatorLiveData<List<SelectedParamListItem>> getFilteredItems() {
        return filteredItems;
    }

    private String defaultValueId() {
        return (listValue != null) ? listValue.getDefaultValueId() : null;
    }

    private void fetchItems() {
        // The default value id is null without a listValue. The disposable is kept so onCleared
        // can cancel the load.
        loadDisposable = repository.queryParamList(paramField.getId(), listId, paramValues, documentId, defaultValueId()).subscribe(this::applyParamList, this::onError);
    }

    public void setSearchQuery(String searchQuery) {
        // An equal query (compared null-safely) changes nothing, which avoids a rebuild.
        // searchVisible is true only for non-empty text.
        if (!TextUtils.equals(searchQuery, this.searchQuery)) {
            searchVisible.set(!TextUtils.isEmpty(searchQuery));
            this.searchQuery = searchQuery;
            refreshFilteredItems();
        }
    }

    public RowCountTracker getInaccessibleTracker() {
        return inaccessibleTracker;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onSelectAllChanged(boolean selected, boolean triggeredByUser) {
    }

    @Override
    public void onItemSelected(ParamListItem item, boolean selected) {
        // In single-select mode everything is cleared first, so at most one item stays selected.
        // The event posted afterwards carries the map's own item.
        if (!multiselect && selected) {
            deselectAll();
        }

        setItemSelected(item.getId(), selected);

        if (!multiselect && selected) {
            selectedItemEvents.postValue(itemsById.get(item.getId()));
        }

        notifySelectionChanged();
        refreshFilteredItems();
    }

    private void setItemSelected(String itemId, boolean selected) {
        SelectedParamListItem item = itemsById.get(itemId);
        if (item != null) {
            item.setSelected(selected);
        }

        // Example: deselecting B while A is still selected keeps hasSelection true and posts a
        // reset signal. Deselecting the last selected item sets it false and posts no reset
        // signal.
        if (selected) {
            setHasSelection(true);
            notifySelectionChanged();
        } else {
            for (SelectedParamListItem i : itemsById.values()) {
                if (i.isSelected()) {
                    setHasSelection(true);
                    notifySelectionChanged();
                    return;
                }
            }

            setHasSelection(false);
        }
    }

    public List<ParamListItem> getSelectedItems() {
        List<ParamListItem> selected = new ArrayList<>();

        // Items come out in HashMap order, not by ordinal, so the "first" selected item in
        // hasValidSelection is whichever the map yields first.
        for (SelectedParamListItem item : itemsById.values()) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }

        return selected;
    }

    /**
     * Package-private, so only same-package callers such as the fragment observe errors.
     */
    LiveEvent<Throwable> getErrors() {
        return errors;
    }
}
