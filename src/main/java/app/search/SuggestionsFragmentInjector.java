/*
 * Fills the injected fields of a GlobalSearchSuggestionsFragment. injectMembers passes the Android
 * injector to the base fragment's injector first. It then resolves the adapter, performance
 * tracker facade, theme LiveData and view model factory, and writes each through a static setter.
 * The setters only assign, so they can also be called on their own.
 */
package app.search;

import dagger.android.DispatchingAndroidInjector;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment;

import app.injection3.PerformanceTrackerFacade;
import theme.ThemeColors;

public final class SuggestionsFragmentInjector implements dagger.MembersInjector<GlobalSearchSuggestionsFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  /**
   * Resolved on every injectMembers call, so whether fragments share an adapter depends on how
   * this provider is scoped.
   */
  private final javax.inject.Provider<SearchSuggestionAdapter> adapterProvider;
  private final javax.inject.Provider<PerformanceTrackerFacade> uiHelperProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SuggestionsFragmentInjector(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<SearchSuggestionAdapter> adapterProvider,
    javax.inject.Provider<PerformanceTrackerFacade> uiHelperProvider,
    javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
    javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.adapterProvider = adapterProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<GlobalSearchSuggestionsFragment> create(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<SearchSuggestionAdapter> adapterProvider,
    javax.inject.Provider<PerformanceTrackerFacade> uiHelperProvider,
    javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
    javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SuggestionsFragmentInjector(androidInjectorProvider, adapterProvider, uiHelperProvider, themeColorsLiveDataProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GlobalSearchSuggestionsFragment instance) {
    // The Android injector is set before the fragment's own fields, as in the other fragment
    // injectors here.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSessionState(instance, adapterProvider.get());
    injectDataSource(instance, uiHelperProvider.get());
    injectResultsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

    /**
     * Writes the suggestion adapter into the adapter field.
     */
    public static void injectSessionState(
            GlobalSearchSuggestionsFragment instance, SearchSuggestionAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * Writes the performance tracker facade into the uiHelper field.
     */
    public static void injectDataSource(
            GlobalSearchSuggestionsFragment instance, PerformanceTrackerFacade uiHelper) {
        instance.uiHelper = uiHelper;
    }

    /**
     * Writes the theme LiveData into themeColorsLiveData; the setter does not observe it.
     */
    public static void injectResultsLiveData(
            GlobalSearchSuggestionsFragment instance,
            LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    /**
     * Set last, after the adapter, facade and theme data are in place.
     */
    public static void injectViewModelFactory(
            GlobalSearchSuggestionsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
