package app.filters.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;

import java.util.ArrayList;
import java.util.List;

/**
 * State of a filter screen: its filters and how they combine, the count of items they match,
 * whether that count is shown, loading and empty states, and whether the screen's filter is
 * enabled and visible.
 */
public class FilterViewModel extends ViewModel {
    private final List<CellFilter> filters = new ArrayList<>();
    private FilterMode filterMode = FilterMode.getDefault();
    private final MutableLiveData<Integer> itemsCount = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> showItemsCount = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> enabled = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>(true);

    public void init(final List<CellFilter> filters,
                     final FilterMode filterMode,
                     final int itemsCount,
                     final boolean showItemsCount) {
        setFilters(filters, filterMode, itemsCount, false);
        this.showItemsCount.setValue(showItemsCount);
    }

    /**
     * A null list clears the filters; a null mode keeps the current one.
     */
    public void setFilters(final List<CellFilter> filters,
                           final FilterMode filterMode,
                           final int resultsCount,
                           final boolean loading) {
        this.filters.clear();
        if (filters != null) {
            this.filters.addAll(filters);
        }
        if (filterMode != null) {
            this.filterMode = filterMode;
        }
        itemsCount.setValue(resultsCount);
        this.loading.setValue(loading);
        emptyState.setValue(this.filters.isEmpty());
    }

    /**
     * The filters with a picked value when selectedOnly is true, otherwise all of them, in order.
     */
    public List<CellFilter> getSelectedFilters(final boolean selectedOnly) {
        final List<CellFilter> result = new ArrayList<>();
        for (final CellFilter filter : filters) {
            if (!selectedOnly || filter.isSelected()) {
                result.add(filter);
            }
        }
        return result;
    }

    public FilterMode getFilterMode() {
        return filterMode;
    }

    public LiveData<Integer> getItemsCountLiveData() {
        return itemsCount;
    }

    public LiveData<Boolean> getShowItemsCount() {
        return showItemsCount;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    public LiveData<Boolean> getEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled.setValue(enabled);
    }

    public LiveData<Boolean> getVisible() {
        return visible;
    }

    public void setVisible(final boolean visible) {
        this.visible.setValue(visible);
    }
}
