package app.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment;

import app.injection3.PerformanceTrackerFacade;
import theme.ThemeColors;

/**
 * Each static method writes exactly one field of the fragment and does no null checks. Method
 * names need not match the fields: injectSessionState sets adapter, and injectDataSource sets
 * uiHelper.
 */
public final class SuggestionsFragmentInjector implements dagger.MembersInjector<GlobalSearchSuggestionsFragment> {

    public static void injectSessionState(
            GlobalSearchSuggestionsFragment instance, SearchSuggestionAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectDataSource(
            GlobalSearchSuggestionsFragment instance, PerformanceTrackerFacade uiHelper) {
        instance.uiHelper = uiHelper;
    }

    public static void injectResultsLiveData(
            GlobalSearchSuggestionsFragment instance,
            LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    public static void injectViewModelFactory(
            GlobalSearchSuggestionsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
