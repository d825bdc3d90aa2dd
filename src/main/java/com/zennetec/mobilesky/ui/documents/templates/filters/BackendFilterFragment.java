/*
 * Shows backend-defined filters for a report list and, on apply, turns the user's selections into
 * ListParamFilterValue request parameters that are returned to the calling activity as its result.
 * Filters and categories live in a Bundle taken from an app-wide cache, using a key carried in the
 * host activity's intent. getSafeArguments is therefore the shared state that every read and write
 * goes through. When the view is created, the fragment either shows an error or empty message or
 * hosts a child FilterListFragment fed by getCellFilters. Applying narrows the filters to those
 * common to the selected categories, validates them, converts each through the static per-type
 * converters, and finishes the activity with RESULT_OK.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import bindings.BackendFilterFragmentBinding;

import com.google.gson.JsonPrimitive;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.utils.BundleExtensionsKt;
import com.zennetec.mobilesky.utils.SnackbarFactory2;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BooleanFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Range;
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.utils.parcelable.Pair;

import theme.ThemeColors;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.filters.ui.FilterBaseFragment;
import app.filters.ui.FilterChildCallback;
import app.filters.ui.FilterListener;
import app.filters.ui.FilterValidator;
import app.filters.ui.FilterViewModel;

import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.ui.ColorUtils2;

import app.accessibility4.AccessibilityUtils;

import logging.Logger;

import org.parceler.Parcels;

import app.util.CollectionUtils;

/**
 * Hosts one child FilterListFragment under the tag filter_list and keeps a reference to it for the
 * save and reset paths; the filter map it builds uses filter ids as keys, plus the empty key
 * described in getFilters.
 */
@SuppressWarnings("unchecked")
public class BackendFilterFragment extends FilterBaseFragment {
    public static final String TAG = "a";
    /**
     * Must hold a value before onCreateView observes it, and setupToolbar calls getValue() on it
     * directly, so that value must already be non-null on the first call.
     */
    LiveData<ThemeColors> configLiveData;
    /**
     * Used by initViewModel during onCreate, so it must be set before the fragment is created.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Assigned before getCellFilters runs in initViewModel, because getFilters writes the enabled
     * and visible flags through this field.
     */
    private FilterViewModel filterViewModel;
    private BackendFilterFragmentBinding binding;
    /**
     * Set only by showFilterList; onFilterSaved and selectAllCategory call resetFilters on it, so
     * those paths require the list to have been shown rather than the error or empty message.
     */
    private FilterChildCallback filterListFragment;

    public static BackendFilterFragment newInstance() {
        return new BackendFilterFragment();
    }


    /**
     * Arguments are copied from a FilterActivity host at attach time, so they are in place before
     * onCreate reads filters; any other host leaves them untouched.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        setArgumentsFromActivity(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    private void setArgumentsFromActivity(Context context) {
        if (context instanceof FilterActivity) {
            setSafeArguments(((FilterActivity) context).getBundle());
        }
    }

    /**
     * The order matters: the binding comes first because every later step writes to its views, and
     * setupToolbar runs before loadFilterListIfNeeded so the error or empty state can hide the
     * name input that setupToolbar makes visible.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.filterFragment, container, false);

        // The observer is tied to the view lifecycle, so onConfigChanged, which uses binding
        // without a null check, only runs while the view exists; each theme emission reapplies the
        // toolbar and the message state.
        configLiveData.observe(getViewLifecycleOwner(), this::onConfigChanged);

        observeViewModel();

        setupToolbar();

        loadFilterListIfNeeded();

        return binding.getRoot();
    }

    /**
     * Runs from onCreateView and again on every theme change, so the tint and click listeners are
     * reapplied each time; setting a listener again replaces the previous one.
     */
    private void setupToolbar() {
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity !=  null) {
            activity.setSupportActionBar(binding.toolbarLayout.toolbar);

            final ActionBar actionBar = activity.getSupportActionBar();
            if (null != actionBar) {
                // The up arrow is tinted with the header text colour read straight from
                // configLiveData, which is why that value must be present on the first call.
                actionBar.setHomeAsUpIndicator(
                        ColorUtils2.getTintedDrawable(getContext(),
                                DrawableIds.ic_home_as_up,
                                configLiveData.getValue().getScreenHeaderTextColor()));
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }

            binding.toolbarLayout.titleText.setText(StringIds.title_filter);
        }

        // The name input is shown unconditionally here; showErrorOrEmptyState hides it again when
        // there is nothing to filter.
        binding.toolbarLayout.filterNameInput.setVisibility(View.VISIBLE);

        // A click on the name input runs the save and reset path with its current text, while the
        // apply button submits the category-narrowed filter map.
        binding.toolbarLayout.filterNameInput.setOnClickListener(this::onSaveClick);
        binding.applyButton.setOnClickListener(this::onApplyButtonClick);
    }

    /**
     * The filter list is built only when neither the API error message nor the no-filters message
     * is shown.
     */
    private void loadFilterListIfNeeded() {
        if (!showErrorOrEmptyState()) {
            showFilterList();
        }
    }

    /**
     * Reuses a child found by tag (for example after the view is recreated) and gives it fresh
     * data; otherwise it creates a new child. Both paths pass the category-narrowed filters, so
     * getFilters also refreshes the enabled and visible flags.
     */
    private void showFilterList() {
        FilterListFragment filterListFragment =
                (FilterListFragment) getChildFragmentManager().findFragmentByTag("filter_list");
        if (filterListFragment == null) {
            filterListFragment = FilterListFragment.newInstance(getCellFilters(true),
                    getCategories(), FilterMode.getDefault());
        } else {
            filterListFragment.updateFilters(getCellFilters(true),
                    getCategories(), FilterMode.getDefault());
        }
        // The isAdded check keeps a reused child from being added twice; commitAllowingStateLoss
        // lets the transaction run even after the host state has been saved, at the cost of
        // possibly losing it.
        if (!filterListFragment.isAdded()) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(ViewIds.filterListContainer, filterListFragment, "filter_list")
                    .commitAllowingStateLoss();
        }

        this.filterListFragment = filterListFragment;
    }


    /**
     * Returns true when a message replaces the list. The API error flag wins over the filter
     * contents, so filter_api_error set together with a non-empty be_filters still shows
     * cannot_load_filters; -1 means no message.
     */
    private boolean showErrorOrEmptyState() {
        Bundle bundle = getSafeArguments();
        // A null bundle counts as having filters, so the list is shown.
        if (bundle == null) {
            return false;
        }
        @StringRes
        int emptyOrErrorText;
        // The emptiness check uses the stored be_filters list as it is, before any category
        // narrowing.
        List<CellFilter> beFilters = Parcels.unwrap(bundle.getParcelable("be_filters"));
        if (bundle.getBoolean("filter_api_error", false)) {
            emptyOrErrorText = StringIds.cannot_load_filters;
        } else if (null == beFilters || beFilters.isEmpty()) {
            emptyOrErrorText = StringIds.no_filters_available;
        } else {
            emptyOrErrorText = -1;
        }

        // In the message state the apply button and name input are hidden; the else path restores
        // both, so repeated calls from onConfigChanged toggle them consistently.
        if (emptyOrErrorText != -1) {
            binding.messageText.setText(emptyOrErrorText);
            binding.messageText.setVisibility(View.VISIBLE);
            binding.applyButton.setVisibility(View.GONE);
            binding.toolbarLayout.filterNameInput.setVisibility(View.GONE);

            return true;
        }

        binding.messageText.setVisibility(View.GONE);
        binding.applyButton.setVisibility(View.VISIBLE);
        binding.toolbarLayout.filterNameInput.setVisibility(View.VISIBLE);

        return false;
    }

    private void observeViewModel() {
        filterViewModel.getLoading().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        filterViewModel.getEmptyState().observe(getViewLifecycleOwner(), this::onEmptyStateChanged);
    }

    /**
     * The binding null checks cover emissions arriving after onDestroyView has cleared the
     * binding.
     */
    private void onLoadingChanged(final Boolean loading) {
        if (null != binding) {
            binding.setLoading(loading);
        }
    }

    private void onEmptyStateChanged(final Boolean empty) {
        if (null != binding) {
            binding.setEmpty(empty);
        }
    }

    /**
     * Rebinds the theme, reapplies the toolbar and message visibility, and then flushes pending
     * bindings so the changes appear in this frame.
     */
    private void onConfigChanged(final ThemeColors config) {
        binding.setConfig(configLiveData);
        setupToolbar();
        showErrorOrEmptyState();
        binding.executePendingBindings();
    }

    /**
     * The provider is scoped to this fragment. The field is assigned before init runs, because
     * getCellFilters(true) may call setFilterEnabled and setFilterVisible, which read
     * filterViewModel.
     */
    private void initViewModel() {
        filterViewModel =
                new ViewModelProvider(this, viewModelFactory).get(FilterViewModel.class);

        filterViewModel.init(getCellFilters(true), FilterMode.getDefault(), 0, false);
    }


    /**
     * Stage one maps each stored filter by id; duplicate ids keep the later filter. Stage two runs
     * only when resetValue is true and categories exist. It intersects the condition ids and the
     * sorting ids of the chosen categories, keeps only the matching filters, and stores a rebuilt
     * ItemSorting under the empty key. For example, selected A {f1,f2} and B {f2,f3} keep only f2.
     * If no category is chosen, the result is empty and the flags become false.
     */
    private HashMap<String, CellFilter> getFilters(boolean resetValue) {
        HashMap<String, CellFilter> cellFilterWithSortingList = new HashMap<>();
        Bundle bundle = getSafeArguments();
        if (null != bundle) {
            List<CellFilter> filters = Parcels.unwrap(bundle.getParcelable("be_filters"));
            if (!CollectionUtils.isNullOrEmpty(filters)) {
                // The empty key holds the item sorting filter.
                if (filters.get(0) instanceof ItemSorting) {
                    // The first filter, when it is an ItemSorting, is also stored under its own id
                    // by the loop below, so the unnarrowed map can hold the same object twice.
                    cellFilterWithSortingList.put("", filters.get(0));
                }

                for (CellFilter f : filters) {
                    cellFilterWithSortingList.put(f.getId(), f);
                }
            }
        }
        // Without reset the raw map is returned and the view model flags are left unchanged.
        if (!resetValue) {
            return cellFilterWithSortingList;
        }


        final List<Category> categories = getCategories();

        HashMap<String, CellFilter> updatedCellFilterWithSortingList = new HashMap<>();
        // Category ids are compared with this localized string to recognise the All category.
        final String allCategoryName = requireContext().getResources().getString(StringIds.all);

        if (!categories.isEmpty()) {
            List<String> condition = null;
            List<String> sortingValue = null;
            boolean isSelected = false;
            // When All is selected, every category except All takes part, whatever its own
            // selection; otherwise only selected categories do.
            final boolean isAllCategory = isAllCategorySelected();
            for (final Category category : categories) {
                if (isAllCategory) {
                    if (category.getId().equals(allCategoryName)) {
                        continue;
                    }
                }else if (!category.isSelected()) {
                    continue;
                }
                // The first contributing category seeds each list with a copy, so retainAll never
                // changes the category's own lists; each later category narrows the set to the ids
                // all of them share.
                if (null == condition) {
                    condition = new ArrayList<>(category.getFilterConditionIds());
                } else {
                    condition.retainAll(category.getFilterConditionIds());
                }

                if (null == sortingValue) {
                    sortingValue = new ArrayList<>(category.getItemSortingIds());
                } else {
                    sortingValue.retainAll(category.getItemSortingIds());
                }
            }

            if (null != condition) {
                for (final String filterId : condition) {
                    CellFilter cellFilter = cellFilterWithSortingList.get(filterId);
                    if (cellFilter != null) {
                        updatedCellFilterWithSortingList.put(filterId, cellFilter);

                        // The flag stays true once any kept filter has a selection.
                        if (isSelected || !cellFilter.getSelectedValues().isEmpty()) {
                            isSelected = true;
                        }
                    }
                }
            }

            if (null != sortingValue) {
                CellFilter itemSorting = buildItemSorting(sortingValue, cellFilterWithSortingList);
                // A selected sorting also counts, so a sorting choice alone keeps the filter
                // enabled and visible.
                if (isSelected || !itemSorting.getSelectedValues().isEmpty()) {
                    isSelected = true;
                }
                updatedCellFilterWithSortingList.put("", itemSorting);
            }

            // The same flag drives both the enabled and the visible state in the view model.
            setFilterEnabled(isSelected);
            setFilterVisible(isSelected);
            return updatedCellFilterWithSortingList;
        }
        return cellFilterWithSortingList;
    }


    /**
     * Builds a new ItemSorting whose options are the combined getSortingAllValues of every
     * ItemSorting named in sortingIds. The current selection under the empty key is carried over
     * only when its second value equals one of those ids. For example, a selection with second s1
     * and sortingIds [s1,s2] keeps the s1 selection; if s1 is absent, the new item has none.
     */
    private CellFilter buildItemSorting(List<String> sortingIds, HashMap<String, CellFilter> cellFilterWithSortingList) {
        CellFilter itemSorting = new ItemSorting();
        List<Pair> sortingValues = new ArrayList<>();
        List<String> selectedValues = new ArrayList<>();

        List<Pair> values = null;
        final CellFilter itemSortingDirection = cellFilterWithSortingList.get("");
        // Only the second element of each selected pair is collected, because that element is
        // matched against sorting filter ids.
        if (null != itemSortingDirection && !itemSortingDirection.getSelectedValues().isEmpty()) {
            values = itemSortingDirection.getSelectedValues();
            values.forEach(value -> addSelectedValue(selectedValues, value));
        }


        for (final String sortingId : sortingIds) {
            final CellFilter cellFilter = cellFilterWithSortingList.get(sortingId);
            // The empty id is skipped so the entry under the empty key is never read as a
            // category's sorting source.
            if (cellFilter instanceof ItemSorting && !sortingId.equals("")) {
                sortingValues.addAll(cellFilter.getSortingAllValues());
                for (final String sortingValue : selectedValues) {
                    if (sortingId.equals(sortingValue)) {
                        if (null != values) {
                            // The selection is narrowed to the pairs whose second value is this
                            // sorting id, and the narrowed list is reused for any further match.
                            values = values.stream()
                                    .filter(value -> matchesValue(sortingValue, value)).collect(Collectors.toList());
                            itemSorting.setSelection(values);
                        }
                    }
                }
            }
        }

        // Options are put into Pair's natural order for the case_filter id, or when
        // isSortingRequired reports several sorting sources.
        if (getFilterId().equals(getString(StringIds.case_filter))
                || isSortingRequired()) {
            Collections.sort(sortingValues);
        }
        itemSorting.addSortingValue(sortingValues);
        return itemSorting;
    }

    private static void addSelectedValue(List<String> selectedValues, Pair value) {
        selectedValues.add(value.getSecond());
    }

    private static boolean matchesValue(String sortingValue, Pair value) {
        return value.getSecond().equals(sortingValue);
    }

    private boolean isAllCategorySelected() {
        final String allCategoryName = requireContext().getResources().getString(StringIds.all);
        for (final Category category : getCategories()) {
            if (category.isSelected() && category.getId().equals(allCategoryName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when at least two selected categories contribute sorting ids, or when the All
     * category is selected. For example, selected A [s1] and B [s2] reach a count of 2 and return
     * true, while a single selected A [s1] returns false.
     */
    public boolean isSortingRequired() {
        int count = 0;
        for (final Category category : getCategories()) {
            if (category.isSelected() && category.getItemSortingIds().size() > 0) {
                count++;
                if (count > 1) {
                    return true;
                }
            }
            if (category.getId().equals(requireContext().getResources().getString(StringIds.all))
                    && category.isSelected()) {
                return true;

            }
        }
        return false;
    }

    /**
     * Passes the name input's current text to the save and reset sequence.
     */
    private void onSaveClick(View view) {
        onFilterSaved(binding.toolbarLayout.filterNameInput.getText().toString());
    }

    /**
     * Applying always submits the category-narrowed map, not the stored filters as they are.
     */
    private void onApplyButtonClick(View view) {
        submitFilters(getFilters(true));
    }

    /**
     * The binding is released and cleared so it does not outlive the view; the callbacks above
     * check it for null for this reason.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != binding) {
            binding.unbind();
            binding = null;
        }
    }

    void setFilterEnabled(boolean isEnabled) {
        filterViewModel.setEnabled(isEnabled);
    }

    void setFilterVisible(boolean isVisible) {
        filterViewModel.setVisible(isVisible);
    }

    /**
     * Writes into the bundle from getSafeArguments. When that is a fallback empty Bundle, the
     * write is discarded. Unlike saveCategories, this does not refresh the list.
     */
    void saveFilters(List<CellFilter> filters) {
        Bundle bundle = getSafeArguments();
        if (null != bundle) {
            bundle.putParcelable("be_filters", Parcels.wrap(new ArrayList<>(filters)));
        }
    }

    /**
     * Category changes alter the narrowing in getFilters, so the child list is refreshed right
     * after they are stored.
     */
    void saveCategories(List<Category> categories) {
        Bundle bundle = getSafeArguments();
        if (null != bundle) {
            bundle.putParcelable("be_filter_categories", Parcels.wrap(new ArrayList<>(categories)));
        }
        refreshFilterList();
    }

    /**
     * Order follows HashMap iteration. With resetValue false, a leading ItemSorting can appear
     * twice because it is stored under two keys.
     */
    private ArrayList<CellFilter> getCellFilters(boolean resetValue) {
        return new ArrayList<>(getFilters(resetValue).values());
    }

    /**
     * Returns an empty list when nothing is stored. Callers such as selectAllCategory change
     * selection on the category objects returned here.
     */
    private ArrayList<Category> getCategories() {
        final Bundle arguments = getSafeArguments();
        if (arguments != null) {
            List<Category> categories =
                    Parcels.unwrap(arguments.getParcelable("be_filter_categories"));
            if (categories != null) {
                return (ArrayList<Category>) categories;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Arguments come from the app's bundle cache, keyed by a string extra on the host activity's
     * intent. With no activity, no intent or no key, a new empty Bundle is returned and anything
     * written to it is discarded; the missing-key case is also logged.
     */
    @Override
    public Bundle getSafeArguments() {
        Activity activity = getActivity();
        if (activity == null) {
            return new Bundle();
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return new Bundle();
        }
        String cacheKey = intent.getStringExtra("filter_activity_bundle_cache_key");
        if (cacheKey == null) {
            Logger.logMessage("Must use safe arguments in BackendFilterFragment!!!");
            return new Bundle();
        }
        return SkyNowApp.getInstance().getCachedBundle(cacheKey);
    }

    /**
     * allMatch returns true for an empty list, so an empty map counts as unfiltered here and as
     * valid in allValid.
     */
    private boolean allUnfiltered(List<CellFilter> cellFilters) {
        return cellFilters.stream().allMatch(FilterValidator::isUnfiltered);
    }

    private boolean allValid(List<CellFilter> cellFilters) {
        return cellFilters.stream().allMatch(FilterValidator::isValid);
    }

    /**
     * Casts the context to FilterListener without checking it; removeSortingFilters performs that
     * check before calling.
     */
    private void clearItemSorting(CellFilter cellFilter){
        if(cellFilter instanceof ItemSorting){
            cellFilter.clearSelection();
            ((FilterListener) getContext()).removeFilter(cellFilter);
        }
    }

    /**
     * Does nothing when the child list has not been added, for example while the error or empty
     * message is shown.
     */
    void refreshFilterList() {
        FilterListFragment filterListFragment =
                (FilterListFragment) getChildFragmentManager().findFragmentByTag("filter_list");
        if (filterListFragment != null) {
            filterListFragment.updateFilters(getCellFilters(true),
                    getCategories(), FilterMode.getDefault());
        }
    }

    /**
     * Marks the All category selected and shows it through the listener, then resets the child
     * list whatever the context type; this requires filterListFragment to be set.
     */
    private void selectAllCategory() {
        if (getContext() instanceof FilterListener) {
            for (Category c : getCategories()) {
                if (getResources().getString(StringIds.all).equals(c.getId())) {
                    c.setSelected(true);
                    ((FilterListener) getContext()).showCategory(c);
                    break;
                }
            }
        }
        filterListFragment.resetFilters();
    }

    /**
     * Works on the stored, unnarrowed filters, because the ItemSorting rebuilt by getFilters(true)
     * is a new object that is not held in the bundle.
     */
    private void removeSortingFilters() {
        if (getContext() instanceof FilterListener) {
            getCellFilters(false).forEach(this::clearItemSorting);
        }
    }

    /**
     * Runs in this order: the base reset, the child list reset, clearing stored sortings,
     * re-enabling the filter, selecting All, and then announcing the filter name for
     * accessibility.
     */
    private void onFilterSaved(String selectedFilter){
        super.resetFilters();
        filterListFragment.resetFilters();
        removeSortingFilters();
        filterViewModel.setEnabled(true);
        selectAllCategory();
        AccessibilityUtils.announceText(getContext(), String.format("%1$s Successfully", selectedFilter));
    }

    /**
     * Returns null when the bundle has no filter_id entry.
     */
    private String getFilterId() {
        Bundle bundle = getSafeArguments();
        if (null == bundle) return null;
        return bundle.getString("filter_id");
    }

    /**
     * Produces one ListParamFilterValue holding conditions from every non-ItemSorting entry (the
     * map key becomes appSysId), at most one sorting, and the ids of the selected categories
     * except All.
     */
    private ArrayList<ListParamFilterValue> buildParams(Map<String, CellFilter> filters) {
        ArrayList<ListParamFilterValue> parameter = new ArrayList<>();
        ArrayList<ListParamFilterValue.FilterConditions> filterConditions = new ArrayList<>();
        for (Map.Entry<String, CellFilter> entry: filters.entrySet()) {
            String appSysId = entry.getKey();
            CellFilter cellFilter = entry.getValue();
            if (cellFilter instanceof ItemSorting)
                continue;
            addFilterConditions(filterConditions, appSysId, cellFilter);
        }
        List<ListParamFilterValue.ItemSortings> sortingsList = null;
        final CellFilter itemSortingFilter = filters.get("");
        List<Pair> values = null;
        // Only the first selected sorting pair is used: its second element is the sorting id and
        // the text after the last caret in its first element is the direction. For example,
        // ("name^true","s1") gives ("s1", true). Without a caret, lastIndexOf returns -1 and the
        // whole first string is parsed.
        if (null != itemSortingFilter && !(values = itemSortingFilter.getSelectedValues()).isEmpty()) {
            if (!values.isEmpty() && values.get(0) != null) {
                final Pair pair = values.get(0);
                final ListParamFilterValue.ItemSortings[] sorting = new ListParamFilterValue.ItemSortings[1];
                sorting[0] = new ListParamFilterValue.ItemSortings(pair.getSecond(),
                        Boolean.parseBoolean(pair.getFirst().substring(pair.getFirst().lastIndexOf("^") + 1)));
                sortingsList = new ArrayList<>();
                sortingsList.add(sorting[0]);
            }
        }
        List<String> categoryId = new ArrayList<>();
        // When All is selected, getSelectedCategories returns every category, so all ids except
        // All are sent; when nothing is selected, the list is empty.
        for (final Category category : getSelectedCategories()) {
            if (!category.getId().equals(getResources().getString(StringIds.all))) {
                categoryId.add(category.getId());
            }
        }
        parameter.add(new ListParamFilterValue(getFilterId(), filterConditions, categoryId, sortingsList));
        return parameter;
    }

    /**
     * Returns the complete category list, including unselected ones and All, as soon as a selected
     * All is found; otherwise it returns only the selected categories.
     */
    private List<Category> getSelectedCategories() {
        final String allCategoryName = requireContext().getResources().getString(StringIds.all);
        final List<Category> selectedCategories = new ArrayList<>();
        final List<Category> categories = getCategories();
        for (final Category category : categories) {
            if (category.getId().equals(allCategoryName) && category.isSelected()) {
                return categories;
            }
            if(category.isSelected()) {
                selectedCategories.add(category);
            }
        }
        return selectedCategories;
    }

    /**
     * Only FiltersModel instances that are not unfiltered add a condition, and only when their
     * converter yields at least one operation. Subclasses not listed below yield none. The list's
     * side filter panel builds its conditions here too (ItemStreamViewModel.applyFilterSelection).
     */
    public static void addFilterConditions(List<ListParamFilterValue.FilterConditions> filterConditions, String appSysId, CellFilter cellFilters) {
        // Checks are tried in the order shown and the first matching type is used; an unmatched
        // FiltersModel leaves the list empty, so no condition is added.
        if (cellFilters instanceof FiltersModel && !FilterValidator.isUnfiltered(cellFilters)) {
            FiltersModel filter = (FiltersModel) cellFilters;
            ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
            if (filter instanceof BoxFilter) {
                operations = toBoxConditions((BoxFilter) filter);
            } else if (filter instanceof TextFilter) {
                operations = toTextConditions((TextFilter) filter);
            } else if (filter instanceof BooleanFilter) {
                operations = toBooleanConditions((BooleanFilter) filter);
            } else if (filter instanceof ListFilter) {
                operations = toListConditions((ListFilter) filter);
            } else if (filter instanceof DateFilter) {
                operations = toDateConditions((DateFilter) filter);
            } else if (filter instanceof SliderFilter) {
                operations = toSliderConditions((SliderFilter) filter);
            } else if (filter instanceof DurationFilter) {
                operations = toDurationConditions((DurationFilter) filter);
            }
            if (!operations.isEmpty()) {
                final String fieldName = filter.getEncryptionContextString();
                filterConditions.add(new ListParamFilterValue.FilterConditions(appSysId, fieldName, operations));
            }
        }
    }

    /**
     * Only the first selected pair is used, and its first element becomes a JSON boolean; any text
     * other than true, in any letter case, becomes false.
     */
    private static ArrayList<ListParamFilterValue.Operations> toBooleanConditions(BooleanFilter filter) {
        List<Pair> values = filter.getSelectedValues();
        String operator = filter.getOperator().getId();
        final ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();

        if (!values.isEmpty()) {
            final ArrayList<JsonPrimitive> sysIds = new ArrayList<>();
            sysIds.add(new JsonPrimitive(Boolean.parseBoolean(values.get(0).getFirst())));
            operations.add(new ListParamFilterValue.Operations(operator, sysIds));
        }

        return operations;
    }

    /**
     * Index 0 uses the range's from operator and every later index uses the to operator. Blank
     * values are skipped but keep their position, so a blank first value followed by 10 yields
     * only a to operation.
     */
    private static ArrayList<ListParamFilterValue.Operations> toBoxConditions(BoxFilter filter) {
        final List<Pair> values = filter.getSelectedValues();
        final String from = filter.getRange().getFrom().getId();
        final String to = filter.getRange().getTo().getId();
        final ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            final String value = values.get(i).getFirst();
            if (value != null && !value.isEmpty()) {
                final ArrayList<JsonPrimitive> sysIds = new ArrayList<>();
                sysIds.add(parseJsonNumber(value));
                if (i == 0) {
                    operations.add(new ListParamFilterValue.Operations(from, sysIds));
                } else {
                    operations.add(new ListParamFilterValue.Operations(to, sysIds));
                }
            }
        }

        return operations;
    }

    /**
     * Parsing follows the default locale and reads the longest numeric prefix. Under a US locale,
     * 1,500 gives 1500 and 12abc gives 12; text with no numeric start is logged and sent as an
     * empty JSON string.
     */
    private static JsonPrimitive parseJsonNumber(String value) {

        try {
            Number number = NumberFormat.getInstance().parse(value);
            if (number != null) {
                return new JsonPrimitive(number);
            }
        } catch (ParseException e) {
            Logger.logException(e);
        }
        return new JsonPrimitive("");
    }

    /**
     * Only the first selected pair is sent, as a JSON string taken from its first element.
     */
    private static ArrayList<ListParamFilterValue.Operations> toTextConditions(TextFilter filter) {
        List<Pair> values = filter.getSelectedValues();
        String operator = filter.getOperator().getId();
        final ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();

        if (!values.isEmpty()) {
            final ArrayList<JsonPrimitive> sysIds = new ArrayList<>();
            sysIds.add(new JsonPrimitive(values.get(0).getFirst()));
            operations.add(new ListParamFilterValue.Operations(operator, sysIds));
        }

        return operations;
    }

    /**
     * All selected ids (the second element of each pair) go into a single operation; with no
     * selection, no operation is produced.
     */
    private static ArrayList<ListParamFilterValue.Operations> toListConditions(ListFilter filter) {
        List<Pair> values = filter.getSelectedValues();
        String operator = filter.getOperator().getId();
        final ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();

        final ArrayList<JsonPrimitive> sysIds = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            sysIds.add(new JsonPrimitive(values.get(i).getSecond()));
        }

        if (!sysIds.isEmpty()) {
            operations.add(new ListParamFilterValue.Operations(operator, sysIds));
        }

        return operations;
    }

    /**
     * An operator takes precedence over a range and sends only the first selected date. A range
     * needs at least two dates and sends the first and the last, so [t1,t2,t3] yields from t1 and
     * to t3, while a single date yields nothing.
     */
    private static ArrayList<ListParamFilterValue.Operations> toDateConditions(DateFilter filter) {
        final ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
        if (filter.getOperator() != null) {
            String operator = filter.getOperator().getId();
            final ArrayList<JsonPrimitive> sysIds = new ArrayList<>();
            if (!filter.getSelectedDateInLong().isEmpty()) {
                sysIds.add(new JsonPrimitive(filter.getSelectedDateInLong().get(0)));
            }
            if (!sysIds.isEmpty()) {
                operations.add(new ListParamFilterValue.Operations(operator, sysIds));
            }
        } else if (filter.getRange() != null) {
            final String from = filter.getRange().getFrom().getId();
            final String to = filter.getRange().getTo().getId();
            final List<Long> dates = filter.getSelectedDateInLong();
            if (dates.size() > 1) {
                final JsonPrimitive primitive = new JsonPrimitive(dates.get(0));
                ArrayList<JsonPrimitive> sysIds = new ArrayList<>(1);
                sysIds.add(primitive);
                operations.add(new ListParamFilterValue.Operations(from, sysIds));

                final JsonPrimitive endTimeStamp = new JsonPrimitive(dates.get(dates.size() - 1));
                sysIds = new ArrayList<>(1);
                sysIds.add(endTimeStamp);
                operations.add(new ListParamFilterValue.Operations(to, sysIds));
            }
        }

        return operations;
    }

    /**
     * Values are parsed with Float.parseFloat, which ignores the locale, unlike the box filter
     * path. A missing range end falls back to an empty operator id; index 0 maps to from and later
     * indexes map to to.
     */
    private static ArrayList<ListParamFilterValue.Operations> toSliderConditions(SliderFilter filter) {
        final ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
        final List<Pair> values = filter.getSelectedValues();
        final Range range = filter.getRange();
        if (range != null) {
            final String from = (range.getFrom() != null) ? range.getFrom().getId() : "";
            final String to = (range.getTo() != null) ? range.getTo().getId() : "";
            for (int i = 0; i < values.size(); i++) {
                final String value = values.get(i).getFirst();
                if (value != null && !value.isEmpty()) {
                    final float number = Float.parseFloat(value);
                    final ArrayList<JsonPrimitive> sysIds = new ArrayList<>();
                    sysIds.add(new JsonPrimitive(number));
                    if (i == 0) {
                        operations.add(new ListParamFilterValue.Operations(from, sysIds));
                    } else {
                        operations.add(new ListParamFilterValue.Operations(to, sysIds));
                    }
                }
            }
        }

        return operations;
    }

    /**
     * Same index-to-operator mapping as the slider, but each value is sent as the raw string
     * without parsing.
     */
    private static ArrayList<ListParamFilterValue.Operations> toDurationConditions(DurationFilter filter) {
        final ArrayList<ListParamFilterValue.Operations> operations = new ArrayList<>();
        final List<Pair> values = filter.getSelectedValues();
        final Range range = filter.getRange();
        if (range != null) {
            final String from = (range.getFrom() != null) ? range.getFrom().getId() : "";
            final String to = (range.getTo() != null) ? range.getTo().getId() : "";
            for (int i = 0; i < values.size(); i++) {
                final String value = values.get(i).getFirst();
                if (value != null && !value.isEmpty()) {
                    final ArrayList<JsonPrimitive> sysIds = new ArrayList<>();
                    sysIds.add(new JsonPrimitive(value));
                    if (i == 0) {
                        operations.add(new ListParamFilterValue.Operations(from, sysIds));
                    } else {
                        operations.add(new ListParamFilterValue.Operations(to, sysIds));
                    }
                }
            }
        }

        return operations;
    }


    /**
     * Invalid selections show an error snackbar and keep the screen open. Otherwise the result
     * carries the parameters, an is_filtered flag computed from the submitted map, and the stored
     * unnarrowed filters and categories, so the screen can be rebuilt later. The bundle is wrapped
     * under the same cache key name that getSafeArguments reads.
     */
    void submitFilters(Map<String, CellFilter> filters) {
        final List<CellFilter> cellFilters = new ArrayList<>(filters.values());
        if (!allValid(cellFilters)) {
            SnackbarFactory2.errorSnackbar(getString(StringIds.filters_invalid_selections), configLiveData.getValue())
                    .show(binding.getRoot());
            return;
        }

        ArrayList<ListParamFilterValue> params = buildParams(filters);
        final Intent intent = new Intent();
        Bundle valuesBundle = new Bundle();
        valuesBundle.putParcelable("be_params", Parcels.wrap(params));
        valuesBundle.putBoolean("is_filtered", !allUnfiltered(cellFilters));
        valuesBundle.putParcelable("be_filters", Parcels.wrap(getCellFilters(false)));
        valuesBundle.putParcelable("be_filter_categories", Parcels.wrap(getCategories()));

        intent.putExtras(BundleExtensionsKt.bundleWithCacheKey(valuesBundle, "filter_activity_bundle_cache_key"));
        // getActivity() is used without a null check, so this must run while the fragment is
        // attached, which is the case for the button click that calls it.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
