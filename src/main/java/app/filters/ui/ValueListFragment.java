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
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.List;

import javax.inject.Provider;

import app.servicenow.ReleaseCodename;
import theme.ThemeColors;

/**
 * The values of one filter as a list of check boxes (FilterAdapter). Checking a value picks it;
 * the header row clears the picks, or picks every value of a local list. A sorting or yes/no
 * filter keeps one pick at a time. Each change goes to the filter activity when it hosts this
 * list, otherwise to the item list through FilterBaseFragment. FilterSearchFragment narrows the
 * rows with filterValues.
 */
public class ValueListFragment extends FilterBaseFragment
    implements FilterChildCallback, FilterAdapter.ItemCheckListener {
    public static final String TAG = "filter_value_list";
    ReleaseCodename presenter;
    Provider<AnalyticsEventTracker> analyticsProvider;
    LiveData<ThemeColors> stateData;
    ViewModelProvider.Factory viewModelFactory;
    private ValueViewModel viewModel;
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
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ValueViewModel.class);
        if (viewModel.getCellFilter() == null) {
            viewModel.setCellFilter(getCellFilter());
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
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getVisibleValues().observe(getViewLifecycleOwner(), this::showValues);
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
        } else {
            setFilter(filter);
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
