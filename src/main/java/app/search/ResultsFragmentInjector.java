/*
 * Fills the injected fields of a GlobalSearchResultsFragment. injectMembers first hands the
 * Android injector to the base fragment's injector. It then takes one value from each remaining
 * provider and passes it to a static setter that writes one field. Several setter names do not
 * match the field they write, so each setter's body shows which field it sets.
 */
package app.search;

import dagger.android.DispatchingAndroidInjector;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.emptystate.EmptyStateViewFactory;
import app.injection3.PerformanceTrackerFacade;
import navigation.SearchNavigationHandler;
import app.servicenow.ServiceNowManager;
import app.settings.props.CompactModeSettings;
import theme.ThemeColors;
import javax.inject.Provider;
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;

public final class ResultsFragmentInjector implements dagger.MembersInjector<GlobalSearchResultsFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * Yields a Provider rather than a tracker. injectMembers stores that Provider itself, so the
   * fragment resolves the AnalyticsEventTracker when it asks for one.
   */
  private final javax.inject.Provider<javax.inject.Provider<AnalyticsEventTracker>> appseeAnalyticsTrackerProviderProvider;
  private final javax.inject.Provider<EmptyStateViewFactory> emptyStateViewFactoryProvider;
  private final javax.inject.Provider<SearchNavigationHandler> navigationHandlerProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  /**
   * Yields the LiveData that ends up in the fragment's isDark field.
   */
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  private final javax.inject.Provider<CompactModeSettings> mobileCardsPropertyProviderProvider;
  private final javax.inject.Provider<PerformanceTrackerFacade> performanceTraceRepositoryProvider;
  private final javax.inject.Provider<ServiceNowManager> serviceNowProvider;
  /**
   * Like the analytics entry, this yields a Provider of ThemeColors that the fragment keeps and
   * queries itself.
   */
  private final javax.inject.Provider<Provider<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ResultsFragmentInjector(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
    javax.inject.Provider<javax.inject.Provider<AnalyticsEventTracker>> appseeAnalyticsTrackerProviderProvider,
    javax.inject.Provider<EmptyStateViewFactory> emptyStateViewFactoryProvider,
    javax.inject.Provider<SearchNavigationHandler> navigationHandlerProvider,
    javax.inject.Provider<IntentFactory> intentFactoryProvider,
    javax.inject.Provider<LiveData<Boolean>> isDarkProvider,
    javax.inject.Provider<CompactModeSettings> mobileCardsPropertyProviderProvider,
    javax.inject.Provider<PerformanceTrackerFacade> performanceTraceRepositoryProvider,
    javax.inject.Provider<ServiceNowManager> serviceNowProvider,
    javax.inject.Provider<Provider<ThemeColors>> themeColorsProvider,
    javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
    javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appseeAnalyticsTrackerProviderProvider = appseeAnalyticsTrackerProviderProvider;
    this.emptyStateViewFactoryProvider = emptyStateViewFactoryProvider;
    this.navigationHandlerProvider = navigationHandlerProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.isDarkProvider = isDarkProvider;
    this.mobileCardsPropertyProviderProvider = mobileCardsPropertyProviderProvider;
    this.performanceTraceRepositoryProvider = performanceTraceRepositoryProvider;
    this.serviceNowProvider = serviceNowProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<GlobalSearchResultsFragment> create(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
    javax.inject.Provider<javax.inject.Provider<AnalyticsEventTracker>> appseeAnalyticsTrackerProviderProvider,
    javax.inject.Provider<EmptyStateViewFactory> emptyStateViewFactoryProvider,
    javax.inject.Provider<SearchNavigationHandler> navigationHandlerProvider,
    javax.inject.Provider<IntentFactory> intentFactoryProvider,
    javax.inject.Provider<LiveData<Boolean>> isDarkProvider,
    javax.inject.Provider<CompactModeSettings> mobileCardsPropertyProviderProvider,
    javax.inject.Provider<PerformanceTrackerFacade> performanceTraceRepositoryProvider,
    javax.inject.Provider<ServiceNowManager> serviceNowProvider,
    javax.inject.Provider<Provider<ThemeColors>> themeColorsProvider,
    javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
    javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ResultsFragmentInjector(androidInjectorProvider, analyticsTrackerProvider, appseeAnalyticsTrackerProviderProvider, emptyStateViewFactoryProvider, navigationHandlerProvider, intentFactoryProvider, isDarkProvider, mobileCardsPropertyProviderProvider, performanceTraceRepositoryProvider, serviceNowProvider, themeColorsProvider, themeColorsLiveDataProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GlobalSearchResultsFragment instance) {
    // The Android injector goes in first, through the base fragment's own injector, before any
    // field declared on the results fragment.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLogger(instance, analyticsTrackerProvider.get());
    // get here unwraps only the outer provider. The inner Provider<AnalyticsEventTracker> reaches
    // the fragment unresolved.
    injectAnalyticsProvider(instance, appseeAnalyticsTrackerProviderProvider.get());
    injectCoordinator(instance, emptyStateViewFactoryProvider.get());
    injectEventBus(instance, navigationHandlerProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectLoadingState(instance, isDarkProvider.get());
    injectExecutor(instance, mobileCardsPropertyProviderProvider.get());
    injectDataSource(instance, performanceTraceRepositoryProvider.get());
    injectRepository(instance, serviceNowProvider.get());
    injectNetworkConfig(instance, themeColorsProvider.get());
    injectResultsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the fragment's analyticsTracker field and nothing else.
   */
  public static void injectLogger(
          GlobalSearchResultsFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Stores the Provider itself in appseeAnalyticsTracker; no tracker is obtained here.
   */
  public static void injectAnalyticsProvider(
      GlobalSearchResultsFragment instance,
      javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTrackerProvider;
  }

  /**
   * Writes the factory into the emptyStateViewFactory field.
   */
  public static void injectCoordinator(
          GlobalSearchResultsFragment instance, EmptyStateViewFactory emptyStateViewFactory) {
    instance.emptyStateViewFactory = emptyStateViewFactory;
  }

  /**
   * Writes the navigation handler into the globalSearchResultsNavigationHandler field.
   */
  public static void injectEventBus(
          GlobalSearchResultsFragment instance, SearchNavigationHandler navigationHandler) {
    instance.globalSearchResultsNavigationHandler = navigationHandler;
  }

  public static void injectIntentFactory(
          GlobalSearchResultsFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  /**
   * Writes the LiveData into isDark; the setter neither observes it nor reads its value.
   */
  public static void injectLoadingState(
          GlobalSearchResultsFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  /**
   * Writes the CompactModeSettings value into the mobileCardsPropertyProvider field.
   */
  public static void injectExecutor(
          GlobalSearchResultsFragment instance, CompactModeSettings mobileCardsPropertyProvider) {
    instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
  }

  /**
   * Writes the performance tracker facade into the performanceTraceRepository field.
   */
  public static void injectDataSource(
          GlobalSearchResultsFragment instance, PerformanceTrackerFacade performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  /**
   * Writes the manager into the serviceNow field.
   */
  public static void injectRepository(GlobalSearchResultsFragment instance, ServiceNowManager serviceNow) {
    instance.serviceNow = serviceNow;
  }

  /**
   * The field themeColors receives a Provider of ThemeColors. The LiveData<ThemeColors> goes to the
   * separate field themeColorsLiveData.
   */
  public static void injectNetworkConfig(
          GlobalSearchResultsFragment instance, Provider<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectResultsLiveData(
          GlobalSearchResultsFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * Called last in injectMembers, after every other field is set.
   */
  public static void injectViewModelFactory(
          GlobalSearchResultsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
