package app.filters.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BooleanFilter;
import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DisplayType;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.List;

import javax.inject.Provider;

import app.paramlist.OutboxViewModel;
import app.servicenow.ReleaseCodename;
import theme.ThemeColors;

/**
 * The values of one filter as a list of check boxes (FilterAdapter). Checking a value picks it;
 * the header row clears the picks, or picks every value of a local list. A sorting or yes/no
 * filter keeps one pick at a time. A reference list's values are the rows the instance serves for
 * its list (as on the filter screen's ParamListFragment). Each change goes to the filter activity
 * when it hosts this list, otherwise up through the side panel or its search (the parent
 * FilterBaseFragment) to the item list. FilterSearchFragment narrows the rows with filterValues.
 */
public class ValueListFragment extends FilterBaseFragment
    implements FilterChildCallback, FilterAdapter.ItemCheckListener {
    public static final String TAG = "filter_value_list";
    ReleaseCodename presenter;
    Provider<AnalyticsEventTracker> analyticsProvider;
    LiveData<ThemeColors> stateData;
    ViewModelProvider.Factory viewModelFactory;
    private ValueViewModel viewModel;
    private OutboxViewModel referenceRows;
    private FilterAdapter adapter;

    public static ValueListFragment newInstance(final CellFilter cellFilter) {
        final ValueListFragment result = new ValueListFragment();
        result.setCellFilter(cellFilter);
        return result;
    }

    /**
     * Stores the filter in the arguments, and shows its values once the list exists.
     */
    public void setCellFilter(final CellFilter cellFilter) {
        final Bundle args = new Bundle();
        args.putParcelable("cellFilter", cellFilter);
        setSafeArguments(args);
        if (viewModel != null) {
            viewModel.setCellFilter(cellFilter);
        }
    }

    private CellFilter getCellFilter() {
        final Bundle args = getSafeArguments();
        return args != null ? (CellFilter) args.getParcelable("cellFilter") : null;
    }

    public void filterValues(final String query) {
        viewModel.filterValues(query);
        if (referenceRows != null) {
            referenceRows.setSearchQuery(query);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ValueViewModel.class);
        if (viewModel.getCellFilter() == null) {
            viewModel.setCellFilter(getCellFilter());
        }
        final CellFilter filter = viewModel.getCellFilter();
        // A reference list with its values in the filter names no list to fetch rows from.
        if (filter instanceof ListFilter && ((ListFilter) filter).getDisplayType() == DisplayType.REFERENCE_LIST_FILTER
                && ((ListFilter) filter).getOperator().getListFilter() != null) {
            final ListFilter listFilter = (ListFilter) filter;
            referenceRows = new ViewModelProvider(this, viewModelFactory).get(OutboxViewModel.class);
            referenceRows.setIds(null, listFilter.getOperator().getListFilter().getId());
            referenceRows.setSearchParameter(listFilter.getOperator().getSearchParameter());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final CellFilter filter = viewModel.getCellFilter();
        final boolean sortable = filter instanceof ItemSorting;
        adapter = new FilterAdapter(stateData, filter != null ? filter.getId() : null,
            sortable || filter instanceof BooleanFilter, sortable,
            filter != null ? filter.getAllValues().size() : 0);
        adapter.setListener(this);
        final RecyclerView list = new RecyclerView(inflater.getContext());
        // Shown over the filter screen or the side panel, the list hides what lies under it.
        list.setBackgroundColor(stateData.getValue().getBackgroundPrimary());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getVisibleValues().observe(getViewLifecycleOwner(), this::showValues);
        if (referenceRows != null) {
            referenceRows.getItems().observe(getViewLifecycleOwner(), this::addReferenceValues);
        }
    }

    /**
     * The instance's rows become the filter's values, each its title and id; a pick sends the id.
     */
    private void addReferenceValues(final List<SelectedParamListItem> rows) {
        final CellFilter filter = viewModel.getCellFilter();
        for (final SelectedParamListItem row : rows) {
            final Pair value = new Pair(row.getTitle() == null ? "" : row.getTitle(), row.getSelectedParamId());
            if (!filter.getAllValues().contains(value)) {
                filter.getAllValues().add(value);
            }
        }
        viewModel.setCellFilter(filter);
    }

    private void showValues(final List<Pair> values) {
        final CellFilter filter = viewModel.getCellFilter();
        if (adapter != null && filter != null) {
            adapter.setItems(values, filter.getSelectedValues());
        }
    }

    @Override
    public void onItemChecked(final String filterKey, final Pair item, final boolean checked,
                              final boolean singleSelect) {
        final CellFilter filter = viewModel.getCellFilter();
        if (filter == null) {
            return;
        }
        if (item == null) {
            // The header: a single-pick list clears its pick, a local list picks every value.
            filter.clearSelection();
            if (checked && !singleSelect) {
                filter.setSelection(filter.getAllValues());
            }
        } else {
            if (singleSelect) {
                filter.clearSelection();
            }
            if (checked) {
                filter.selectValue(item);
            } else {
                filter.getSelectedValues().remove(item);
            }
        }
        showValues(viewModel.getVisibleValues().getValue());
        if (getActivity() instanceof FilterListener) {
            ((FilterListener) getActivity()).removeFilter(filter);
        } else if (getParentFragment() instanceof FilterBaseFragment) {
            ((FilterBaseFragment) getParentFragment()).setFilter(filter);
        }
    }

    @Override
    public void resetFilters() {
        final CellFilter filter = viewModel.getCellFilter();
        if (filter != null) {
            filter.clearSelection();
            showValues(viewModel.getVisibleValues().getValue());
        }
        super.resetFilters();
    }

    @Override
    public void onFilterChanged(final CellFilter filter) {
        setCellFilter(filter);
    }
}
