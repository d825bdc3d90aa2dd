/*
 * Hosts the filter-editing screen: a BackendFilterFragment list with value-list, reference-list
 * and sorting fragments stacked over it in one container, plus date, time and duration picker
 * dialogs. The caller's filters and categories reach the screen through a cached argument bundle
 * built by createIntent and read by getBundle. Each edit rebuilds an id-keyed map from that
 * bundle, changes it, writes the list back and pushes it to the BackendFilterFragment found by
 * tag. FilterViewModel holds the current FilterState and a finish event: state changes toggle the
 * back callback, and the finish event ends the activity. Write-back alerts go back to the caller
 * as result extras.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import app.emptystate.PinAwareActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.filters.ui.FilterListener;
import filtering.FilterState;
import app.filters.ui.ValueListFragment;

import app.paramlist.ParamListFragment;

import app.resources2.LayoutIds;
import app.resources2.OfflineModeController;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.params.FilterViewModel;
import com.zennetec.mobilesky.ui.params.ParamsActivity2;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.BundleExtensionsKt;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.SnackbarFactory2;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.utils.parcelable.Pair;

import alert.AlertSummaryFormatter;

import app.util.CollectionUtils;

import jaldanix.RedirectionDialogFragment;

import theme.ActionHandler;
import theme.ThemeColors;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

import org.parceler.Parcels;

import app.viewmodel.ViewModelFactory2;

/**
 * Holds the name of the boolean argument that createIntent sets to say whether the filter API call
 * failed.
 */
interface FilterApiError {
  String filterApiErrorFlag = "filter_api_error";
}

public class FilterActivity extends PinAwareActivity implements FilterListener,
        ParamsActivity2, RedirectionDialogFragment.RedirectionListener,ActionManager.AlertListener{

    /**
     * getBundle reads the intent extra of this name to find the cached argument bundle, and
     * createIntent passes the same name to bundleWithCacheKey.
     */
    static private final String FILTER_OPTION_CACHE_KEY = "filter_activity_bundle_cache_key";

    /**
     * Keys into the cached bundle; be_filters and be_filter_categories hold Parceler-wrapped
     * ArrayLists that each edit overwrites, so that bundle is the state every fragment and
     * callback shares.
     */
    interface ArgsBundleKeys {
        String documentId = "documentId";
        String filterId = "filter_id";
        String be_filters = "be_filters";
        String be_filter_categories = "be_filter_categories";
    }

    /**
     * This field and the other package-private fields below are written by
     * FilterActivityMembersInjector; onCreate reads securityPolicy and viewModelFactory, so
     * injection has to happen before it runs.
     */
    ViewModelFactory2 viewModelFactory;

    ThemeColors themeColors;

    ActionHandler filtersViewModel;

    SecurityPolicy securityPolicy;

    /**
     * Kept as a Provider and resolved on each use; every caller checks get() for null before
     * tracking.
     */
    Provider<AnalyticsEventTracker> analyticsProvider;

    /**
     * Queried only for isOffline() when a write-back confirmation is tracked.
     */
    OfflineModeController dateProvider;

    AlertSummaryFormatter alertFormatter;

    TabBarViewModel screenNavigator;

    /**
     * Created in initViewModel and scoped to this activity; holds the filter state, the enabled
     * flag and the finish event.
     */
    private FilterViewModel paramsViewModel;

    /**
     * Enabled in every state except the backend filter list, where it is disabled so back falls
     * through to the dispatcher's default handling; while enabled, back calls dismiss, which
     * returns to that list.
     */
    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            dismiss();
        }
    };

    @Override
    public void onParamsClosed() {
        //do nothing
    }

    private void onFilterStateChanged(FilterState filterState) {
        backCallback.setEnabled(filterState != FilterState.BACKEND_FILTER_STATE_FRAGMENT);
    }

    /**
     * Stores the flag in the view model and mirrors it on the backend fragment; when no fragment
     * is found under its tag only the view model changes.
     */
    public void updateFilterEnabled(boolean enabled) {
        paramsViewModel.setFilterEnabled(enabled);
        Fragment frag = getSupportFragmentManager()
                .findFragmentByTag(BackendFilterFragment.TAG);
        if(frag instanceof BackendFilterFragment){
            ((BackendFilterFragment)frag).setFilterEnabled(enabled);
        }
    }

    /**
     * Forwards the loading flag as the backend fragment's filter visibility; does nothing when
     * that fragment is absent.
     */
    @Override
    public void setLoading(boolean b) {
        Fragment frag = getSupportFragmentManager()
                .findFragmentByTag(BackendFilterFragment.TAG);
        if(frag instanceof BackendFilterFragment){
            ((BackendFilterFragment)frag).setFilterVisible(b);
        }
    }

    /**
     * A sorting filter opens the single "filter_sort_list" fragment, updated in place when it
     * already exists; a date filter opens the date picker on a copy of itself, which hands the
     * picked dates back through showValues. After those branches the method goes on, and only
     * ListFilter instances reach the switch.
     */
    @Override
    public void applyFilter(CellFilter filter) {
        if(filter instanceof ItemSorting){
            Fragment fragment = getSupportFragmentManager()
                    .findFragmentByTag("filter_sort_list");
            if (fragment == null) {
                fragment = ValueListFragment.newInstance(filter);
            } else {
                ((ValueListFragment) fragment).setCellFilter(filter);
            }
            paramsViewModel.setFilterState(FilterState.FILTER_VALUE_SORT_LIST);
            showFragment(fragment,"filter_sort_list");
        }
        if(filter instanceof DateFilter){
            MaterialDatePickerFragment.Companion.newInstance((DateFilter)filter.clone())
                    .show(getSupportFragmentManager(), MaterialDatePickerFragment.class.getSimpleName());
        }
        if(!(filter instanceof ListFilter)){
            return;
        }

        // Only the reference-list display type gets its own screen; every other display type
        // shares the single "filter_value_list" fragment, which is updated in place.
        switch (((FiltersModel)filter).getDisplayType()){
            case REFERENCE_LIST_FILTER: {
                // Reference lists are tagged by filter id, so each filter keeps its own fragment;
                // one that already exists is shown again without being handed the new filter
                // object.
                Fragment fragment = getSupportFragmentManager()
                        .findFragmentByTag(filter.getId());
                if (fragment == null) {
                    ListFilter item = (ListFilter) filter;
                    // The fragment gets the id of the operator's list filter and the document id
                    // from the cached arguments.
                    fragment = ParamListFragment.newInstance(
                            filter,
                            item.getOperator().getListFilter().getId(),
                            getBundle().getString(ArgsBundleKeys.documentId)
                    );
                }
                paramsViewModel.setFilterState(FilterState.REFERENCE_LIST_FRAGMENT);
                showFragment(fragment,filter.getId());
                break;
            }
            default: {
                Fragment fragment = getSupportFragmentManager()
                        .findFragmentByTag("filter_value_list");
                if (fragment == null) {
                    fragment = ValueListFragment.newInstance(filter);
                } else {
                    ((ValueListFragment) fragment).setCellFilter(filter);
                }
                paramsViewModel.setFilterState(FilterState.VALUE_FILTER_FRAGMENT);
                showFragment(fragment,"filter_value_list");
                break;
            }
        }
    }

    /**
     * Despite the name, this stores the given filter: it replaces any entry with the same id, or
     * for sorting filters merges into the one sorting entry. The list is then written back to the
     * bundle, filtering is re-enabled and the backend fragment saves the new list. Example: stored
     * {a, b} and a changed a' arrives, giving {a', b}.
     */
    @Override
    public void removeFilter(CellFilter cellFilter) {
        HashMap<String,CellFilter> map = getCellFilterMap();
        if(cellFilter instanceof ItemSorting) {
            mergeSortingFilter(cellFilter, map);
        }else {
            map.put(cellFilter.getId(),cellFilter);
        }
        getBundle().putParcelable(ArgsBundleKeys.be_filters, Parcels.wrap(new ArrayList<>(map.values())));
        updateFilterEnabled(true);
        Fragment frag = getSupportFragmentManager()
                .findFragmentByTag(BackendFilterFragment.TAG);
        if(frag instanceof BackendFilterFragment){
            ((BackendFilterFragment)frag).saveFilters(new ArrayList<>(map.values()));
        }
    }

    /**
     * Ignores null, otherwise stores the filter through removeFilter and then has the backend
     * fragment refresh its list so the change shows.
     */
    @Override
    public void editFilter(CellFilter cellFilter) {
        if(cellFilter == null) return;
        removeFilter(cellFilter);
        Fragment frag = getSupportFragmentManager()
                .findFragmentByTag(BackendFilterFragment.TAG);
        if(frag instanceof BackendFilterFragment){
            ((BackendFilterFragment)frag).refreshFilterList();
        }
    }

    /**
     * Called with the picked values, including the date picker's copy; null is ignored, and the
     * rest matches editFilter.
     */
    @Override
    public void showValues(CellFilter cellFilter) {
        if(cellFilter == null) return;
        removeFilter(cellFilter);
        Fragment frag = getSupportFragmentManager()
                .findFragmentByTag(BackendFilterFragment.TAG);
        if(frag instanceof BackendFilterFragment){
            ((BackendFilterFragment)frag).refreshFilterList();
        }
    }

    @Override
    public void showCategory(Category category) {
        //update the category selection and pass it to the filter fragment
        ArrayList<Category> categories = updateCategories(category);
        // The rewritten list replaces the stored categories, so later getCategoryMap calls see the
        // new selection.
        getBundle().putParcelable(ArgsBundleKeys.be_filter_categories, Parcels.wrap(categories));
        Fragment frag = getSupportFragmentManager()
                .findFragmentByTag(BackendFilterFragment.TAG);
        if(frag instanceof BackendFilterFragment){
            ((BackendFilterFragment)frag).saveCategories(categories);
        }
    }

    /**
     * filters must not be null, since its values are copied at once, while a null categories map
     * becomes an empty list. The bundle passes through bundleWithCacheKey before it goes into the
     * extras, and getBundle later depends on that.
     */
    public static Intent createIntent(
            String filterId,
            String documentId,
            Context context,
            HashMap<String,CellFilter> filters,
            HashMap<String, Category> categories,
            boolean filterApiError
    ) {
        Intent i = new Intent(context, FilterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ArgsBundleKeys.documentId, documentId);
        bundle.putString(ArgsBundleKeys.filterId, filterId);
        bundle.putParcelable(ArgsBundleKeys.be_filters, Parcels.wrap(new ArrayList<>(filters.values())));
        bundle.putParcelable(ArgsBundleKeys.be_filter_categories,
                Parcels.wrap(categories == null ? new ArrayList<>() : new ArrayList<>(categories.values())));
        bundle.putBoolean(FilterApiError.filterApiErrorFlag, filterApiError);
        bundle = BundleExtensionsKt.bundleWithCacheKey(bundle, FILTER_OPTION_CACHE_KEY);
        i.putExtras(bundle);
        return i;
    }

    public static void startForResult(
            String filterId,
            String documentId,
            Fragment fragment,
            HashMap<String, CellFilter> filters,
            HashMap<String, Category> categories,
            int requestCode,
            boolean filterApiError
    ) {
        // The result comes back to the fragment's onActivityResult with requestCode, carrying the
        // extras returnResult writes.
        fragment.startActivityForResult(
                FilterActivity.createIntent(
                        filterId,
                        documentId,
                        fragment.getContext(),
                        filters,
                        categories,
                        filterApiError
                ),
                requestCode
        );
    }

    /**
     * Every attached fragment is first hidden from accessibility services, so only the target is
     * announced. The backend fragment replaces the container's content, while other fragments are
     * added on top and the backend list stays beneath them. commitAllowingStateLoss lets this run
     * even after state has been saved.
     */
    private void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().getFragments().forEach(FilterActivity::hideFromAccessibility);
        // The target may be one of the fragments the loop just hid, so its view is reset to
        // automatic importance.
        if (fragment.getView() != null) {
            fragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
        if(fragment instanceof BackendFilterFragment){
            if(fragment.isVisible()){
                // When already visible, the fragment is detached and then attached in a second
                // transaction, which tears its view down and creates it again.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(ViewIds.fragmentContainer, fragment, tag)
                        .detach(fragment)
                        .commitAllowingStateLoss();
                getSupportFragmentManager()
                        .beginTransaction()
                        .attach(fragment)
                        .commitAllowingStateLoss();
            }else{
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(ViewIds.fragmentContainer, fragment, tag)
                        .commitAllowingStateLoss();
            }
        }else {
            // Adding rather than replacing keeps the backend fragment in the container under the
            // new screen.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(ViewIds.fragmentContainer, fragment, tag)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * NO_HIDE_DESCENDANTS hides the view and its whole subtree; fragments that have no view yet
     * are skipped.
     */
    private static void hideFromAccessibility(Fragment fragment) {
        if (fragment.getView() != null) {
            fragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /**
     * Observer for the view model's finish event; the payload carries nothing and is ignored.
     */
    private void onFinish(Void filter) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // applyToWindow runs before the content view is set. The view model must exist before it is
        // observed. The first screen is shown only on a fresh start, because after recreation the
        // fragment manager brings back the fragments it had.
        super.onCreate(savedInstanceState);
        securityPolicy.applyToWindow(getWindow());
        DataBindingUtil.setContentView(this, LayoutIds.filterActivityLayout);

        initViewModel();
        observeViewModel();

        if(savedInstanceState == null){
            navigateToState(FilterState.BACKEND_FILTER_STATE_FRAGMENT);
        }
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this,backCallback);
    }

    /**
     * Expects the backend fragment under its tag, since the result of the lookup is cast and used
     * directly; it submits the current map and then turns filtering off.
     */
    @Override
    public void close() {
        Fragment frag = getSupportFragmentManager()
                .findFragmentByTag(BackendFilterFragment.TAG);
        ((BackendFilterFragment)frag).submitFilters(getCellFilterMap());
        paramsViewModel.setFilterEnabled(false);
    }

    @Override
    public void dismiss() {
        // Tracks the sorting-dialog event only when leaving the sort list while the sorting entry
        // (under the key mergeSortingFilter uses) has no selected values; the metadata starts
        // empty and trackSortingDialog fills it.
        if(paramsViewModel.getFilterState().getValue() == FilterState.FILTER_VALUE_SORT_LIST
                && analyticsProvider.get()!=null
                && getCellFilterMap().get("")!=null){
            if(getCellFilterMap().get("").getSelectedValues().isEmpty()){
                trackSortingDialog(analyticsProvider.get(), new HashMap<>());
            }
        }

        // Back from the backend list ends the screen through the finish event and onFinish; back
        // from any other screen returns to the backend list.
        if(paramsViewModel.getFilterState().getValue() == FilterState.BACKEND_FILTER_STATE_FRAGMENT){
            paramsViewModel.requestFinish();
        }else{
            navigateToState(FilterState.BACKEND_FILTER_STATE_FRAGMENT);
        }
    }

    @Override
    public void showFilter(CellFilter item, boolean isStart) {
        // The filter must be a DurationFilter, and isStart is passed through to the dialog
        // unchanged.
        DurationPickerDialogFragment.Companion.newInstance((DurationFilter)item, isStart)
                .show(getSupportFragmentManager(), DurationPickerDialogFragment.class.getSimpleName());
    }

    @Override
    public void updateFilterState(CellFilter item, boolean isStart, boolean is24HourMode) {
        // The time picker works on a clone of the date filter; the filter must be a DateFilter.
        TimePickerFilterDialog.Factory.newInstance((DateFilter)item.clone(), isStart, is24HourMode)
                .show(getSupportFragmentManager(), TimePickerFilterDialog.class.getSimpleName());
    }

    @Override
    public void onWriteBackTriggered(String s, String s1, String s2) {
        // The three strings are forwarded as given together with the offline flag and the RECORD
        // screen type; nothing is tracked when no tracker is available.
        AnalyticsEventTracker eventTracker = analyticsProvider.get();
        if (eventTracker != null) {
            eventTracker.trackActionConfirmation(s, s1, s2, dateProvider.isOffline(),AnalyticsEventTracker.ScreenType.RECORD);
        }
    }

    @Override
    public void onWriteBackConfirmed(ActionManager.WriteBackAction writeBackAction) {

        }

    @Override
    public void showAlerts(List<AlertModel> alertList, boolean isSuccess) {
        // Marks the result as cancelled but leaves the activity open.
        handleMessage(getFormattedMessage(alertList , isSuccess));
        setResult(RESULT_CANCELED, null);
    }

    @Override
    public void showAlertsWithNavigation(List<AlertModel> alertList, boolean isSuccess, DestinationScreen destinationScreen, Redirection redirection, Map<String, AlertResponse.AttachmentResponse> map, boolean dismissAlertRequired) {
        // isSuccess is passed on as the dismiss-screen flag of the result.
        returnResult(alertList, isSuccess, destinationScreen, redirection, dismissAlertRequired);
        
    }
    /**
     * Packs the alerts, destination, redirection and dismissal flag under fixed extra names, all
     * but the dismiss-screen boolean wrapped with Parcels, so the caller has to unwrap them the
     * same way. It then sets RESULT_OK and finishes.
     */
    private void returnResult(List<AlertModel> list, boolean dismissScreen, DestinationScreen destinationScreen , Redirection redirection , boolean dismissAlerts) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("resultKeyAlertsList", Parcels.wrap(list));
        returnIntent.putExtra("resultKeyDismissScreen", dismissScreen);
        returnIntent.putExtra("resultKeyDestinationScreen", Parcels.wrap(destinationScreen));
        returnIntent.putExtra("resultKeyRedirection", Parcels.wrap(redirection));
        returnIntent.putExtra("resultKeyAlertsRequireDismissal", Parcels.wrap(dismissAlerts));
        setResult(RESULT_OK, returnIntent);
        finish();
    }
    private void handleMessage(CustomSnackbar customSnackbar){
    }
    private CustomSnackbar getFormattedMessage(List<AlertModel> list, boolean z) {
        // The snackbar is built only when the summary is empty, whether the list is empty or the
        // formatter returned nothing; otherwise the method returns null. Example: an empty list
        // with z true gives errorSnackbarWithText, and with z false gives errorSnackbar.
        String summary = list.size() != 0 ? alertFormatter.formatAlertSummary(list) : "";
        CustomSnackbar createErrorSnackBar = TextUtils.isEmpty(summary) ? z ? SnackbarFactory2.errorSnackbarWithText(getString(StringIds.writeback_error_unexpected), themeColors) : SnackbarFactory2.errorSnackbar(getString(StringIds.writeback_error_unexpected), themeColors) : null;
        return createErrorSnackBar;
    }
    /**
     * Looks each target up by tag, shows it and then records the state. Only the backend case
     * creates its fragment when none exists, so the other cases need one to be registered under
     * their tag already.
     */
    private void navigateToState(FilterState state){
        switch (state){
            case REFERENCE_LIST_FRAGMENT:{
                String tag = ParamListFragment.TAG;
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                showFragment(fragment,tag);
                paramsViewModel.setFilterState(FilterState.REFERENCE_LIST_FRAGMENT);
                break;
            }
            case BACKEND_FILTER_STATE_FRAGMENT:{
                String tag = BackendFilterFragment.TAG;
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = BackendFilterFragment.newInstance();
                }
                showFragment(fragment,tag);
                paramsViewModel.setFilterState(FilterState.BACKEND_FILTER_STATE_FRAGMENT);
                break;
            }
            case VALUE_FILTER_FRAGMENT:{
                String tag = ValueListFragment.TAG;
                Fragment fragment = getSupportFragmentManager()
                        .findFragmentByTag(tag);
                showFragment(fragment,tag);
                paramsViewModel.setFilterState(FilterState.VALUE_FILTER_FRAGMENT);
                break;
            }
            case FILTER_VALUE_SORT_LIST:{
                String tag = ValueListFragment.TAG;
                Fragment fragment = getSupportFragmentManager()
                        .findFragmentByTag(tag);
                showFragment(fragment,tag);
                paramsViewModel.setFilterState(FilterState.FILTER_VALUE_SORT_LIST);
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through dismiss like back, and the item is still passed on to the
        // superclass.
        if(item.getItemId() ==  android.R.id.home)
           dismiss();
        return super.onOptionsItemSelected(item);
    }

    private void initViewModel() {
        // Scoped to the activity through ViewModelProvider, so the same instance, with its state,
        // survives recreation.
        paramsViewModel = new ViewModelProvider(this, viewModelFactory).get(FilterViewModel.class);
    }

    private void observeViewModel() {
        // Both observers are bound to this activity's lifecycle and stop once it is destroyed.
        paramsViewModel.getFinishEvent().observe(this, this::onFinish);
        paramsViewModel.getFilterState().observe(this,filterState -> {
            onFilterStateChanged(filterState);
        });
    }

    /**
     * Returns the application's cached bundle for the key, the same object on each call, so
     * putParcelable calls on it change the shared arguments. It throws when the intent lacks the
     * cache-key extra that createIntent supplies.
     */
    public Bundle getBundle() {
        String cacheKey = getIntent().getStringExtra(FILTER_OPTION_CACHE_KEY);
        if (cacheKey == null) {
            Logger.e("No extras provided via a bundle cache key");
            throw new RuntimeException("Must provide a bundle to FilterActivity via safe arguments.");
        }
        return SkyNowApp.getInstance().getCachedBundle(cacheKey);
    }

    /**
     * This function is used to merge one sorting filter to a list of filters
     * @param cellFilter sorting filter that we want to merge to a list
     * @param currentFilters list of filters that current sorting filter will merge to
     */
    private void mergeSortingFilter(CellFilter cellFilter, HashMap<String, CellFilter> currentFilters) {
        // The map holds at most one sorting entry, under a fixed key; the first sorting filter
        // seen simply becomes that entry.
        CellFilter sort = currentFilters.get("");
        if (sort == null) {
            currentFilters.put("", cellFilter);
        } else {
            //save selected values from selected filter except value with selected id from old sortFilter
            if (cellFilter.getSelectedValues().isEmpty()) {
                //user deselect a sorting filter
                sort.clearSelection();
            } else {
                //user select a new sorting value
                List<Pair> pairs = new ArrayList<>();
                if (sort.getSelectedValues().isEmpty()) {
                    //user select first sorting value
                    sort.setSelection(cellFilter.getSelectedValues());
                } else {
                    // Example: the stored selection is [x, p] and the incoming filter owns values
                    // {x, y} with y selected. x is shared, so x and y are removed, leaving [p],
                    // and pairs becomes [p, y].
                    if (CollectionUtils.containsAny(cellFilter.getSortingAllValues(), sort.getSelectedValues())) {
                        //need to merge old selected value except id from new sort selected value
                        List<Pair> oldSelectedFilterValues = sort.getSelectedValues();
                        //remove the values of this sorting filter from the old selection
                        oldSelectedFilterValues.removeAll(cellFilter.getSortingAllValues());
                        if (!oldSelectedFilterValues.isEmpty())
                            //set other value in old selected sort
                            pairs.add(oldSelectedFilterValues.get(0));
                    } else {
                        //old selected filter does not exist in new selected filter
                        pairs.add(sort.getSelectedValues().get(0));
                    }
                    //add first sorting value
                    pairs.add(cellFilter.getSelectedValues().get(0));
                    // The merged selection holds at most two values: the first one kept from the
                    // earlier selection, then the first one of the incoming filter.
                    sort.setSelection(pairs);
                }
            }
        }
    }

    /**
     * support function for filtering by categoryID
     * @return map of available categories
     */
    private HashMap<String,Category> getCategoryMap(){
        // Categories are keyed by id; when two share an id, the later one in the stored list wins.
        // A missing entry gives an empty map.
        ArrayList<Category> saved = Parcels.unwrap(getBundle().getParcelable(ArgsBundleKeys.be_filter_categories));
        if(saved == null){
            return new HashMap<>();
        }
        else{
            HashMap<String,Category> filters = new HashMap<>();
            for(Category item: saved){
                filters.put(item.getId(),item);
            }
            return filters;
        }
    }

    /**
     * @return map of currently active filters by id
     */
    private HashMap<String,CellFilter> getCellFilterMap(){
        // Each call builds a new map from the bundle, so changes only last once the list is
        // written back with putParcelable. Later duplicates of an id replace earlier ones.
        ArrayList<CellFilter> saved = Parcels.unwrap(getBundle().getParcelable(ArgsBundleKeys.be_filters));
        if(saved == null){
            return new HashMap<>();
        }
        else{
            HashMap<String,CellFilter> filters = new HashMap<>();
            for(CellFilter item: saved){
                filters.put(item.getId(),item);
            }
            return filters;
        }
    }

    /**
     * @param category the category whose selection changed
     * @return list of categories with the updated selection
     */
    private ArrayList<Category> updateCategories(Category category){
        HashMap<String,Category> categories = getCategoryMap();
        // The id of the "all" category comes from a string resource and is compared with each
        // category's id.
        String id = getResources().getString(StringIds.filter_category_all_id);
        if(!category.getId().equals(id)){
            // Example: with "all" selected, choosing A stores A, the scan finds a selected
            // category and "all" is deselected; deselecting A again with nothing else selected
            // selects "all" once more. The scan also counts the "all" entry itself.
            categories.put(category.getId(), category);
            boolean selected = false;
            for(String key: categories.keySet()){
                Category cat = categories.get(key);
                if(cat != null && cat.isSelected()){
                    selected = true;
                    break;
                }
            }
            //select the "all" category only when no other category is selected
            if(categories.get(id) != null) {
                categories.get(id).setSelected(!selected);
            }
        }else{
            //the "all" category was chosen, so deselect every other category
            for(String key: categories.keySet()){
                // The chosen "all" category replaces its stored copy with the caller's selection,
                // while every other category is deselected.
                if(key.equals(category.getId())){
                    categories.put(category.getId(), category);
                }else{
                    Category cat = categories.get(key);
                    if(cat != null) {
                        cat.setSelected(false);
                    }
                }
            }
        }

        return new ArrayList<>(categories.values());
    }

    /**
     * Adds the current app name, the sort-list header text, the applet name and the screen type to
     * the given map before queueing or sending the event.
     */
    private void trackSortingDialog(AnalyticsEventTracker eventTracker, Map<String, Object> metaData) {
        metaData.put(AnalyticsEventTracker.EventKey.APPLICATION_NAME.getKeyString(), eventTracker.getCurrentAppName());
        metaData.put(AnalyticsEventTracker.EventKey.FILTER_SORT_NAME.getKeyString(), getString(StringIds.filter_sort_list_header));
        metaData.put(AnalyticsEventTracker.EventKey.APPLET_NAME.getKeyString(), eventTracker.getAppletName());
        metaData.put(AnalyticsEventTracker.EventKey.APPLET_TYPE.getKeyString(), eventTracker.getScreenType());
        eventTracker.queueOrTrackEvent(AnalyticsEventTracker.AnalyticsEvent.OPEN_SORTING_DIALOG.getEventString(), metaData);
    }

}
