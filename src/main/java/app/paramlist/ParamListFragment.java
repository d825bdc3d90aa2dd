/*
 * Shows the values of one cell filter as a searchable, paged, selectable list and writes the
 * chosen values back into that filter. newInstance stores the filter and two ids in the arguments.
 * onCreateView then builds the view models, observers, toolbar and list, in that order. Every
 * observer is tied to the view lifecycle, so callbacks stop before onDestroyView drops the
 * binding. Loaded items are matched against the filter's stored values while nothing is selected,
 * and scrolling to the end asks for the next page. The apply button copies the selection into the
 * filter and tells a FilterListener activity to remove it and close.
 */
package app.paramlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.accessibility4.EndlessScrollListener;
import databinding.ParamListBinding;
import app.filters.ui.FilterBaseFragment;
import app.filters.ui.FilterChildCallback;
import app.filters.ui.FilterListener;
import resources.R;
import app.safeargs.BaseFragment;
import app.ui.ColorUtils2;
import app.ui.DimensionUtils2;
import app.ui.common.DrawableIds;
import app.ui.common.Severity;
import app.util.ActionBarDescriptions;

import search.QueryTextListener;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamsViewModel;
import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue;
import com.zennetec.sdk.utils.parcelable.Pair;

import theme.ThemeColors;

import java.util.List;

public class ParamListFragment extends BaseFragment implements FilterChildCallback {
    public static final String TAG = "m";
    private ParamListBinding binding;
    private ParamListAdapter adapter;
    private FilterBaseFragment parentListener;
    private EndlessScrollListener scrollListener;
    /**
     * Injected theme colors, package-private so the injector in this package can assign them.
     * setupToolbar and showError read getValue() directly, so a value must already be present when
     * they run.
     */
    LiveData<ThemeColors> resultData;
    ViewModelProvider.Factory viewModelFactory;
    private ParamsViewModel activityViewModel;
    private OutboxViewModel viewModel;

    /**
     * The keys "listId", "documentId" and "cellFilter" are read back by getCellFilter,
     * setupToolbar and setupViewModels. The filter must be a ListFilter, because the last two cast
     * it to one.
     */
    public static ParamListFragment newInstance(CellFilter filter, String listId, String documentId) {
        ParamListFragment fragment = new ParamListFragment();
        Bundle args = new Bundle();
        args.putString("listId", listId);
        args.putString("documentId", documentId);
        args.putParcelable("cellFilter", filter);
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * A theme change touches every row, so the whole adapter is redrawn and the toolbar re-tinted.
     * executePendingBindings applies the new binding at once instead of on the next frame.
     */
    private void onResultChanged(ThemeColors themeColors) {
        binding.setResultData(resultData);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        setupToolbar();
        binding.executePendingBindings();
    }

    /**
     * When the view model reports a selection for this query, the adapter is emptied and the
     * scroll listener reset, so paging counts start again from zero. The flag is returned to
     * onQuerySubmitted.
     */
    private boolean onSearchChanged(String query, boolean closeNoQuery) {
        boolean hasSelection = viewModel.getHasSelection(query);

        if (hasSelection) {
            adapter.setItems(null);
            scrollListener.reset();
        }

        if (closeNoQuery) {
            binding.toolbarLayout.searchView.clearSearchFocus();
        }

        viewModel.setSearchQuery(query);
        return hasSelection;
    }

    /**
     * With select-all active, the filter's selection is cleared rather than listing values.
     * Otherwise the stored values of loaded rows that are not selected go, and each selected row
     * adds a title/id pair, storing a null title as "". The keyboard
     * is hidden even when there is no filter.
     */
    private void applySelection() {
        FragmentActivity activity = getActivity();
        CellFilter cellFilter = getCellFilter();

        if (cellFilter != null) {
            List<SelectedParamListItem> selected = viewModel.getSelected();

            if (viewModel.getSelectAll().isActive()) {
                cellFilter.clearSelection();
            } else {
                List<SelectedParamListItem> loaded = viewModel.getItems().getValue();
                if (loaded != null) {
                    for (SelectedParamListItem item : loaded) {
                        if (!item.isSelected()) {
                            // Only unselected loaded rows lose their pair, matched on the pair's
                            // second element. For example, if the filter holds ids B and C and the
                            // loaded rows are A (selected) and B (not), B is removed and C stays
                            // because its row is not loaded.
                            cellFilter.getSelectedValues().removeIf(value -> item.getId().equals(value.getSecond()));
                        }
                    }
                }
                for (SelectedParamListItem item : selected) {
                    if (item.isSelected()) {
                        // Each selected item adds a pair of its title (or "") and its selected
                        // param id.
                        cellFilter.selectReferenceValue(new Pair(
                                (item.getTitle() == null) ? "" : item.getTitle(),
                                (item.getSelectedParamId())
                        ));
                    }
                }
            }

            // The activity is told only after the filter has been rewritten: removeFilter first,
            // then close.
            if (activity instanceof FilterListener) {
                ((FilterListener) activity).removeFilter(cellFilter);
                ((FilterListener) activity).close();
            }
        }

        DimensionUtils2.hideKeyboard(getActivity());
    }

    private void restoreSelection(List<SelectedParamListItem> items) {
        CellFilter cellFilter = getCellFilter();

        // Every stored pair is checked against every item, so the cost is pairs × items. Pairs
        // whose id has no loaded row are skipped.
        if (cellFilter != null && !cellFilter.getSelectedValues().isEmpty()) {
            for (Pair refVal : cellFilter.getSelectedValues()) {
                for (SelectedParamListItem item : items) {
                    if (item.getId().equals(refVal.getSecond())) {
                        viewModel.selectItem(item);
                    }
                }
            }
        }
    }

    @Override
    public void onFilterChanged(CellFilter cellFilter) {
    }

    @Override
    public void resetFilters() {
        // Only the argument filter's stored selection is cleared. The view model's own selection
        // is not touched here.
        CellFilter cellFilter = getCellFilter();

        if (cellFilter != null) {
            cellFilter.clearSelection();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // parentListener is set only when the parent is a FilterBaseFragment and stays null
        // otherwise.
        if (getParentFragment() != null && getParentFragment() instanceof FilterBaseFragment) {
            parentListener = (FilterBaseFragment) getParentFragment();
        }
    }

    private void onFilterUpdated(CellFilter filter) {
        CellFilter cellFilter = getCellFilter();

        // The emitted filter only gates the call on being non-null. What gets removed is the
        // fragment's own argument filter, and the activity is not closed.
        if (filter != null) {
            FragmentActivity activity = getActivity();

            if (activity instanceof FilterListener) {
                ((FilterListener) activity).removeFilter(cellFilter);
            }
        }
    }

    /**
     * The box stays checked unless both checked is false and the filter-enabled state is active.
     * setChecked fires onSelectAllChecked whenever the state changes, which forwards the new state
     * to the view model.
     */
    private void updateSelectAllCheck(boolean checked) {
        binding.selectAllCheckBox.setChecked(
                checked || !viewModel.getFilterEnabled().isActive()
        );
    }

    /**
     * The apply button follows the view model's filter-enabled state.
     */
    private void setFilterEnabled(boolean enabled) {
        binding.applyButton.setEnabled(enabled);
    }

    /**
     * Yields null when there are no arguments or the key is absent. setupToolbar and
     * setupViewModels skip this check and read the key directly.
     */
    private CellFilter getCellFilter() {
        return (getSafeArguments() != null && getSafeArguments().containsKey("cellFilter"))
                ? (CellFilter) getSafeArguments().getParcelable("cellFilter")
                : null;
    }

    private Param getParam() {
        return null;
    }

    /**
     * Stays null whenever getParam gives null.
     */
    private ParamFieldModel getParamField() {
        ParamFieldModel field = null;
        if (getParam() != null) {
            field = getParam().getParamField();
        }

        return field;
    }

    /**
     * Null unless the param's value is a ListParamValue.
     */
    private ListParamValue getListParamValue() {
        Param param = getParam();

        if (param != null && param.getParamValue() instanceof ListParamValue) {
            return (ListParamValue) param.getParamValue();
        }

        return null;
    }

    /**
     * Runs at creation and again on each theme change. Each run reinstalls the toolbar as the
     * support action bar and tints the up indicator with the header text color. The same filter
     * title is used for the title view and for the up button's content description. The listeners
     * are set again on every run, replacing the previous ones.
     */
    private void setupToolbar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (activity != null) {
            activity.setSupportActionBar(binding.toolbarLayout.toolbar);
            ActionBar supportActionBar = activity.getSupportActionBar();
            String title = ((ListFilter) getSafeArguments().getParcelable("cellFilter")).getTitle();

            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(ColorUtils2.getTintedDrawable(getContext(),
                        DrawableIds.HOME_UP, resultData.getValue().getScreenHeaderTextColor()));
                ActionBarDescriptions.setHomeContentDescription(getContext(), supportActionBar, title);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowHomeEnabled(true);
            }

            binding.toolbarLayout.titleView.setText(title);
        }

        binding.toolbarLayout.clearButton.setOnClickListener(this::clearSearch);
        binding.toolbarLayout.searchView.setHardOnLogoClickListener(this::onLogoClicked);
        binding.toolbarLayout.searchView.setOnQueryTextListener(new QueryTextListener() {
            @Override
            public boolean onQuerySubmitted(CharSequence query) {
                return onSearchChanged(query.toString(), true);
            }

            @Override
            public void onQueryChanged(CharSequence query) {
                // Only a cleared query is acted on here, so emptying the field takes effect at
                // once while typed text waits for submit.
                if (query.length() == 0) {
                    onSearchChanged(query.toString(), true);
                }
            }
        });
    }

    private void setupList() {
        // The adapter lives in a field that outlives onDestroyView, so it is created once. Its
        // items and saved scroll position carry over to each new RecyclerView.
        if (adapter == null) {
            adapter = new ParamListAdapter(resultData, true);
        }

        adapter.setListener(viewModel);
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        // Each new view gets its own listener, and every end-of-list callback goes to
        // onScrolledToEnd.
        this.scrollListener = new EndlessScrollListener(layoutManager, this::onScrolledToEnd);
        binding.recyclerView.addOnScrollListener(this.scrollListener);
        int scrollPosition;

        // NO_POSITION means no position was saved, so the list starts at the top.
        if ((scrollPosition = adapter.getScrollPosition()) != RecyclerView.NO_POSITION) {
            layoutManager.scrollToPosition(scrollPosition);
        }
    }

    private void setupViewModels(Bundle savedState) {
        // The activity-scoped model is shared with other fragments of the activity, while the
        // fragment-scoped one survives configuration changes. Both need the injected factory, so
        // injection must have run before this.
        activityViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ParamsViewModel.class);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(OutboxViewModel.class);
        viewModel.setIds(
                getSafeArguments().getString("documentId"),
                getSafeArguments().getString("listId"));
        viewModel.setCellFilter(getCellFilter());
        ParamFieldModel field = getParamField();
        // Full initialisation happens only on first creation with a field. On restore the provider
        // returns the existing view model, and only the search parameter is set again.
        if (field != null && savedState == null) {
            viewModel.init(getSafeArguments().getString("listId"),
                    getSafeArguments().getString("documentId"),
                    ((ListFilter) getSafeArguments().getParcelable("cellFilter")).getOperator().getSearchParameter(),
                    getListParamValue(), activityViewModel.getParamValues(field), null,
                    activityViewModel.getDocumentIdFor(field.getListId()), field);
        } else {
            viewModel.setSearchParameter(((ListFilter) getSafeArguments().getParcelable("cellFilter")).getOperator().getSearchParameter());
        }
    }

    /**
     * The view models come first because the observers read viewModel. Observers may be registered
     * before the adapter exists, since LiveData delivers only once the view lifecycle is started,
     * which is after setupList has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.param_list, container, false);
        setupViewModels(savedInstanceState);
        observeViewModel();
        setupToolbar();
        setupList();
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.toolbarLayout.searchView.bind(viewModel.getSelectedItemEvents(), viewModel.getValid());
        binding.applyButton.setOnClickListener(this::onApplyClick);
        // The listener is registered before the initial setChecked below, so that first check also
        // reaches the view model.
        binding.selectAllCheckBox.setOnCheckedChangeListener(this::onSelectAllChecked);
        CellFilter cellFilter = getCellFilter();

        // Example: a filter with no selection and no selected items in the view model starts with
        // select-all checked.
        if (cellFilter != null && !cellFilter.isSelected()) {
            if (viewModel.getSelectedItems().isEmpty()) {
                binding.selectAllCheckBox.setChecked(true);
            }
        }

        // Registered last. The first theme value delivered re-runs setupToolbar and redraws the
        // rows.
        resultData.observe(this.getViewLifecycleOwner(), this::onResultChanged);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the binding with the view keeps the fragment from holding the old hierarchy.
        // The view-lifecycle observers have already stopped by this point.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    private void onSelectAllChecked(CompoundButton buttonView, boolean isChecked) {
        viewModel.onSelectAllChanged(isChecked, false);
    }

    /**
     * Both counts are ignored, so every end-of-list event asks for exactly one more page.
     */
    private void onScrolledToEnd(int previousCount, int otherCount) {
        viewModel.fetchNextPage();
    }

    private void onApplyClick(View view) {
        applySelection();
    }

    private void onLogoClicked(View view) {
        FragmentActivity activity = getActivity();

        // The keyboard is hidden only while attached, but the search view is collapsed either way.
        if (activity != null) {
            DimensionUtils2.hideKeyboard(activity);
        }

        binding.toolbarLayout.searchView.collapse();
    }

    private void clearSearch(View view) {
        binding.toolbarLayout.searchView.clearQuery(null);
    }

    public void observeViewModel() {
        viewModel.getItems().observe(this.getViewLifecycleOwner(), this::onItemsLoaded);
        viewModel.getFilterEnabled().observe(this.getViewLifecycleOwner(), this::setFilterEnabled);
        viewModel.getSelectAll().observe(this.getViewLifecycleOwner(), this::updateSelectAllCheck);
        viewModel.getErrors().observe(this.getViewLifecycleOwner(), this::showError);
        viewModel.getFilterUpdates().observe(this.getViewLifecycleOwner(), this::onFilterUpdated);
        // Each new inaccessible-row count is shown as a message over the root view.
        final RowCountTracker inaccessibleTracker = viewModel.getInaccessibleTracker();
        inaccessibleTracker.getRowCountLiveData().observe(this.getViewLifecycleOwner(), t -> showInaccessibleCount(inaccessibleTracker, t));
    }

    private void showInaccessibleCount(RowCountTracker inaccessibleTracker, Integer t) {
        inaccessibleTracker.showRowsRemovedMessage(t, binding.getRoot());
    }

    /**
     * The throwable is not shown. A fixed INFO snackbar in the current theme is used for every
     * error.
     */
    private void showError(Throwable throwable) {
        CustomSnackbar.makeWithResId(R.string.row_load_error, Severity.INFO, resultData.getValue()).showOnView(binding.getRoot());
    }

    private void onItemsLoaded(List<SelectedParamListItem> items) {
        // Stored filter values are replayed only while nothing is selected, so later loads do not
        // override the user's picks. The adapter receives the full list every time.
        if (viewModel.getSelectedItems().isEmpty()) {
            restoreSelection(items);
        }

        adapter.setItems(items);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
