/*
 * A filter screen that keeps its filters, categories and match mode in the fragment's argument
 * bundle and builds three views from that bundle: a vertical list of filter cells, a horizontal
 * category strip and a mode switcher. newInstance and updateFilters write the bundle through
 * toArguments. getFilters, getCategories and getFilterMode read it back on every call. Once
 * onCreateView has built the views, showFilters pushes all three into them. A cell tap goes either
 * to a FilterHostFragment parent or to the base class, and changed or reset filters are written
 * back to the bundle before the cells refresh.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import app.R;
import app.filters.ui.CategoryAdapter;
import app.filters.ui.FilterBaseFragment;
import app.filters.ui.FilterCellAdapter;
import app.filters.ui.FilterChildCallback;
import app.filters.ui.FilterHostFragment;
import app.filters.ui.TimeFormatter;
import app.injection3.PerformanceTrackerFacade;
import app.listeners.FilterClickListener;
import app.settings.props.FilterPropertyProvider;
import theme.ThemeColors;

/**
 * The list of a screen's filters: the categories on top, the switch between matching all filters
 * or any one, and a cell per filter (FilterCellAdapter). Tapping a cell opens its values or picker
 * through FilterBaseFragment.updateFilter; a category goes to the host from its own row.
 */
public class FilterListFragment extends FilterBaseFragment
    implements FilterChildCallback, FilterClickListener<CellFilter> {
    /**
     * Set from outside by FilterListFragmentMembersInjector; onCreateView reads all four, so they
     * must be in place before the view is created.
     */
    Provider<ThemeColors> themeColorsProvider;
    PerformanceTrackerFacade performanceTraceRepository;
    ServerPropertiesPreferences serverPropertiesRepo;
    FilterPropertyProvider filterPropertyProvider;
    /**
     * These three stay null until onCreateView. showFilters tests only adapter, which is enough
     * because onCreateView assigns all three before it calls showFilters.
     */
    private FilterCellAdapter adapter;
    private CategoryAdapter categoryAdapter;
    private FilterModeSwitcher filterModeSwitcher;

    public static FilterListFragment newInstance(final ArrayList<CellFilter> filters,
                                                 final ArrayList<Category> categories,
                                                 final FilterMode filterMode) {
        final FilterListFragment result = new FilterListFragment();
        result.setSafeArguments(toArguments(filters, categories, filterMode));
        return result;
    }

    private static Bundle toArguments(final ArrayList<CellFilter> filters,
                                      final ArrayList<Category> categories,
                                      final FilterMode filterMode) {
        final Bundle args = new Bundle();
        args.putParcelableArrayList("filters", filters);
        args.putParcelableArrayList("categories", categories);
        // The mode is stored as its ordinal and read back by index in getFilterMode, so the order
        // of FilterMode's constants gives the stored number its meaning; a null mode throws here.
        args.putInt("filterMode", filterMode.ordinal());
        return args;
    }

    /**
     * Replaces the filters, categories and mode, and shows them at once when the list is shown.
     */
    public void updateFilters(final ArrayList<CellFilter> filters,
                              final ArrayList<Category> categories,
                              final FilterMode filterMode) {
        // If this runs before the view exists, it only stores the bundle, because showFilters
        // returns early; onCreateView shows the stored values later.
        setSafeArguments(toArguments(filters, categories, filterMode));
        showFilters();
    }

    private ArrayList<CellFilter> getFilters() {
        final ArrayList<CellFilter> filters = getSafeArguments().getParcelableArrayList("filters");
        // A missing key gives a new empty list, so callers never get null.
        return filters != null ? filters : new ArrayList<>();
    }

    private ArrayList<Category> getCategories() {
        final ArrayList<Category> categories = getSafeArguments().getParcelableArrayList("categories");
        return categories != null ? categories : new ArrayList<>();
    }

    private FilterMode getFilterMode() {
        // An absent key falls back to 0, the first constant; a stored 1, for example, selects
        // FilterMode.values()[1].
        return FilterMode.values()[getSafeArguments().getInt("filterMode", 0)];
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_filter_list, container, false);
        adapter = new FilterCellAdapter(themeColorsProvider, requireContext(),
            performanceTraceRepository, serverPropertiesRepo, filterPropertyProvider,
            new TimeFormatter(filterPropertyProvider));
        adapter.setItemClickListener(this);
        final RecyclerView filterList = root.findViewById(R.id.filterList);
        filterList.setLayoutManager(new LinearLayoutManager(requireContext()));
        filterList.setAdapter(adapter);

        categoryAdapter = new CategoryAdapter(themeColorsProvider, requireContext());
        final RecyclerView categoryList = root.findViewById(R.id.categoryList);
        categoryList.setLayoutManager(
            new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        categoryList.setAdapter(categoryAdapter);

        filterModeSwitcher = root.findViewById(R.id.filterModeSwitcher);
        // The theme colours are read once per view, so a later change reaches the switcher only
        // when the view is created again.
        filterModeSwitcher.setThemeColors(themeColorsProvider.get());
        filterModeSwitcher.setOnFiltersModeChangeListener(this::setFilterMode);
        // Shows whatever the bundle already holds, which covers the case where updateFilters ran
        // before the view existed.
        showFilters();
        return root;
    }

    private void showFilters() {
        if (adapter == null) {
            return;
        }
        adapter.setItems(getFilters());
        categoryAdapter.replaceCategories(getCategories());
        filterModeSwitcher.setFilterMode(getFilterMode());
    }

    /**
     * In the list's side panel this list is the panel's child: the panel (FilterHostFragment),
     * whose parent is the item list, hands the tap on, and the filter's search opens.
     */
    @Override
    public void onFilterClicked(final CellFilter filter) {
        if (getParentFragment() instanceof FilterHostFragment) {
            ((FilterHostFragment) getParentFragment()).updateFilter(filter);
        } else {
            updateFilter(filter);
        }
    }

    @Override
    public void resetFilters() {
        // Each filter in the bundle's list clears its selection, then the cells redraw, and the
        // base class's reset runs last.
        for (final CellFilter filter : getFilters()) {
            filter.clearSelection();
        }
        if (adapter != null) {
            adapter.refresh();
        }
        super.resetFilters();
    }

    /**
     * The changed filter takes the place of the shown filter with its id, and the cells show it
     * again (a filter picked in place is the same object, which the cells' diff sees unchanged).
     */
    @Override
    public void onFilterChanged(final CellFilter filter) {
        final ArrayList<CellFilter> filters = getFilters();
        for (int i = 0; i < filters.size(); i++) {
            // A filter with a null id is never replaced. Every filter whose id equals the changed
            // one is replaced, so with ids a, b, c and a changed b, only index 1 changes.
            if (filters.get(i).getId() != null && filters.get(i).getId().equals(filter.getId())) {
                filters.set(i, filter);
            }
        }
        // Writing the list back through updateFilters stores it in the bundle and rebinds the
        // cells, the categories and the mode.
        updateFilters(filters, getCategories(), getFilterMode());
        if (adapter != null) {
            adapter.refresh();
        }
    }
}
