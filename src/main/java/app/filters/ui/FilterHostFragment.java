/*
 * Hosts the filter panel in filter_container: a ValueListFragment when the arguments hold exactly
 * one filter, otherwise a FilterListFragment, alongside Apply, Cancel and an items-count line.
 * newInstance stores filters, mode, count and the show flag in safe arguments. onCreate reads them
 * into FilterViewModel and then picks and shows the child; setFilters rewrites the arguments and
 * repeats that pick. state and viewModelFactory are package fields set by
 * FilterHostMembersInjector, and both must be set before onCreate. child keeps the shown panel so
 * Cancel and filter changes reach it.
 */
package app.filters.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.R;
import app.databinding.FilterHostBinding;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterListFragment;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;

import theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public class FilterHostFragment extends FilterBaseFragment {
    public static final String TAG = "h2";
    LiveData<ThemeColors> state;
    ViewModelProvider.Factory viewModelFactory;
    private FilterViewModel viewModel;
    private FilterHostBinding binding;
    private FilterChildCallback child;

    private void onItemsCountChanged(final Integer itemsCount) {
        showItemsCount(itemsCount);
    }

    public static FilterHostFragment newInstance(
        final ArrayList<CellFilter> cellFilters,
        final FilterMode filterMode,
        final int itemsCount,
        final boolean showItemsCount) {
        final FilterHostFragment result = new FilterHostFragment();
        final Bundle args = new Bundle();
        args.putParcelableArrayList("filters", cellFilters);
        // The mode is stored as an ordinal and read back through FilterMode.values(), so it
        // depends on the enum order staying the same. A missing value means ordinal 0.
        args.putInt("filterMode", filterMode.ordinal());
        args.putInt("itemsCount", itemsCount);
        args.putBoolean("showItemsCount", showItemsCount);
        result.setSafeArguments(args);
        return result;
    }

    private void showItemsCount(final int itemsCount) {
        // The plural form follows the count, such as the singular form for 1. This runs only from
        // the items-count observer, which is tied to the view lifecycle, so binding exists here.
        final String content = getResources().getQuantityString(R.plurals.items_count_plural, itemsCount, itemsCount);
        binding.itemsCountView.setText(content);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory)
            .get(FilterViewModel.class);
        viewModel.init(getFilters(), getFilterMode(), getItemsCount(), getShowItemsCount());
    }

    private FilterMode getFilterMode() {
        return FilterMode.values()[getSafeArguments().getInt("filterMode", 0)];
    }

    private ArrayList<CellFilter> getFilters() {
        return getSafeArguments().getParcelableArrayList("filters");
    }

    /**
     * Missing arguments or a missing key give 0.
     */
    private int getItemsCount() {
        if (getSafeArguments() != null) {
            return getSafeArguments().containsKey("itemsCount")
                ? getSafeArguments().getInt("itemsCount") : 0;
        }
        return 0;
    }

    /**
     * Missing arguments or a missing key give true, so the count is shown by default.
     */
    private boolean getShowItemsCount() {
        if (getSafeArguments() != null) {
            return getSafeArguments().containsKey("showItemsCount")
                ? getSafeArguments().getBoolean("showItemsCount", true) : true;
        }
        return true;
    }

    private void showContent() {
        // The choice follows the filters stored in the arguments, while the filter shown is taken
        // from the view model's list.
        if (isSingleFilter()) {
            showFilterValues(viewModel.getSelectedFilters(false).get(0));
        } else {
            showFilterList();
        }
    }

    private void showFilterList() {
        FilterListFragment fragment = (FilterListFragment) getChildFragmentManager()
            .findFragmentByTag("filter_list");
        //If it's already in the FragmentManager, retrieve it...
        final ArrayList<CellFilter> filters = new ArrayList<>(viewModel.getSelectedFilters(false));
        final FilterMode filterMode = viewModel.getFilterMode();
        if (fragment == null) {
            //If it's not there, create it and place it in the empty FrameLayout...
            fragment = FilterListFragment.newInstance(filters, new ArrayList<>(), filterMode);
        } else {
            fragment.updateFilters(filters, new ArrayList<>(), filterMode);
        }
        // A fragment is placed only if it is not yet added. replace swaps out whichever panel held
        // the container, and commitAllowingStateLoss lets the commit go through even after state
        // has been saved.
        if (!fragment.isAdded()) {
            getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.filter_container, fragment, "filter_list")
                .commitAllowingStateLoss();
        }
        // Set for both new and reused fragments, so later resets go to the panel now shown.
        child = fragment;
    }

    private void showFilterValues(final CellFilter filter) {
        //Look in fragment manager to see if fragment is already present...
        ValueListFragment valueList = (ValueListFragment) getChildFragmentManager()
            .findFragmentByTag("filter_value_list");
        if (valueList == null) {
            //If it's not there, create it and place it in the empty FrameLayout...
            valueList = ValueListFragment.newInstance(filter);
        } else {
            valueList.setCellFilter(filter);
        }
        // Same placement rule as showFilterList, under its own tag, so the two panels replace each
        // other.
        if (!valueList.isAdded()) {
            getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.filter_container, valueList, "filter_value_list")
                .commitAllowingStateLoss();
        }
        child = valueList;
    }

    private Boolean areAllValid(final List<CellFilter> filters) {
        // allMatch over an empty list is true, so having no filters counts as all valid.
        return filters.stream().allMatch(FilterHostFragment::isValid);
    }

    private boolean isSingleFilter() {
        if (getFilters() != null) {
            return getFilters().size() == 1;
        }
        return false;
    }

    private static boolean isValid(final CellFilter filter) {
        return FilterValidator.isValid(filter);
    }

    private void onApplyClick(final View view) {
        refresh();
    }

    private void onCancelClick(final View view) {
        resetFilters();
    }

    public void setFilters(final ArrayList<CellFilter> cellFilters,
                           final FilterMode filterMode,
                           final int resultsCount,
                           final boolean loading) {
        if (getSafeArguments() != null) {
            // is_filtered is true when at least one filter fails FilterValidator; an empty list
            // gives false.
            final boolean isFiltered = !areAllValid(cellFilters);
            getSafeArguments().putBoolean("is_filtered", isFiltered);
            getSafeArguments().putParcelableArrayList("filters", cellFilters);
            getSafeArguments().putInt("filterMode", filterMode.ordinal());
        }
        // viewModel is set in onCreate, so this must not be called earlier. The arguments are
        // updated first so that showContent's single-filter check sees the new list.
        viewModel.setFilters(cellFilters, filterMode, resultsCount, loading);
        showContent();
    }

    @Override
    public void resetFilters() {
        // The parent is reset before the shown panel. child is set by showContent, which onCreate
        // runs.
        super.resetFilters();
        child.resetFilters();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is initialized first because showContent reads its filters and mode.
        initViewModel();
        showContent();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.filter_host, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.applyButton.setOnClickListener(this::onApplyClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        // Observing with the view lifecycle owner stops updates once the view and its binding are
        // gone.
        state.observe(getViewLifecycleOwner(), this::onStateChanged);
        return binding.getRoot();
    }

    private void onStateChanged(final ThemeColors themeColors) {
        binding.setState(state);
        // Applies the new state at once rather than on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Unbinding and clearing the reference keeps the binding from outliving its view until
            // the next onCreateView.
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observed here rather than in onCreate, so updates start only once binding exists.
        viewModel.getItemsCountLiveData().observe(getViewLifecycleOwner(), this::onItemsCountChanged);
    }

    public void onFilterChanged(CellFilter cellFilter) {
        if (child != null) {
            child.onFilterChanged(cellFilter);
        }
    }
}
