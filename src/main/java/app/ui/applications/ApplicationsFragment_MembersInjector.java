/*
 * Assigns ApplicationsFragment's package-private dependency fields. injectMembers first hands
 * DaggerFragment its androidInjector, then sets the fragment's ten fields. It resolves nine
 * providers once per call, while the AnalyticsEventTracker provider is stored as a provider so the
 * fragment resolves it when it uses it. The static per-field methods let a single field be set
 * without a full injector. Injection has to finish before onCreate, which reads viewModelFactory.
 */
package app.ui.applications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.emptystate.NetworkSettingsPrompt;
import app.environment.EnvironmentManagementLauncherOwner;
import app.resources2.OfflineModeController;
import theme.ThemeColors;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;

/**
 * Field injection helpers for {@link ApplicationsFragment}.
 */
public final class ApplicationsFragment_MembersInjector implements dagger.MembersInjector<ApplicationsFragment> {
  /**
   * Consumed by DaggerFragment's own injector method, not by a field declared in
   * ApplicationsFragment.
   */
  private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final javax.inject.Provider<LinkManager> navigatorProvider;

  private final javax.inject.Provider<OfflineModeController> repositoryProvider;

  private final javax.inject.Provider<PinManager> pinManagerProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  private final javax.inject.Provider<NetworkSettingsPrompt> launcherProvider;

  private final javax.inject.Provider<LiveData<ThemeColors>> screenHeaderProvider;

  private final javax.inject.Provider<RepositoryFacade> repositoryHelperProvider;

  private final javax.inject.Provider<EnvironmentManagementLauncherOwner> routerProvider;

  /**
   * A provider of a provider. injectMembers passes it unresolved, so the fragment receives the
   * Provider of AnalyticsEventTracker itself.
   */
  private final javax.inject.Provider<AnalyticsEventTracker> analyticsProviderProvider;

  public ApplicationsFragment_MembersInjector(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<LinkManager> navigatorProvider,
      javax.inject.Provider<OfflineModeController> repositoryProvider,
      javax.inject.Provider<PinManager> pinManagerProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<NetworkSettingsPrompt> launcherProvider,
      javax.inject.Provider<LiveData<ThemeColors>> screenHeaderProvider,
      javax.inject.Provider<RepositoryFacade> repositoryHelperProvider,
      javax.inject.Provider<EnvironmentManagementLauncherOwner> routerProvider,
      javax.inject.Provider<AnalyticsEventTracker> analyticsProviderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.launcherProvider = launcherProvider;
    this.screenHeaderProvider = screenHeaderProvider;
    this.repositoryHelperProvider = repositoryHelperProvider;
    this.routerProvider = routerProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  /**
   * Same as the constructor. Arguments bind by position, so the order must match the parameter
   * list exactly.
   */
  public static dagger.MembersInjector<ApplicationsFragment> create(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<LinkManager> navigatorProvider,
      javax.inject.Provider<OfflineModeController> repositoryProvider,
      javax.inject.Provider<PinManager> pinManagerProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<NetworkSettingsPrompt> launcherProvider,
      javax.inject.Provider<LiveData<ThemeColors>> screenHeaderProvider,
      javax.inject.Provider<RepositoryFacade> repositoryHelperProvider,
      javax.inject.Provider<EnvironmentManagementLauncherOwner> routerProvider,
      javax.inject.Provider<AnalyticsEventTracker> analyticsProviderProvider) {
    return new ApplicationsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorProvider, repositoryProvider, pinManagerProvider, analyticsProvider, launcherProvider, screenHeaderProvider, repositoryHelperProvider, routerProvider, analyticsProviderProvider);
  }

  @Override
  public void injectMembers(ApplicationsFragment instance) {
    // Runs first so the base class gets its injector. The later assignments do not depend on one
    // another.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectPinManager(instance, pinManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLauncher(instance, launcherProvider.get());
    injectScreenHeader(instance, screenHeaderProvider.get());
    injectRepositoryHelper(instance, repositoryHelperProvider.get());
    injectRouter(instance, routerProvider.get());
    // Unlike the others, this provider is not called here. Each get() happens later in
    // trackHomeNavigation, which skips tracking when the result is null.
    injectAnalyticsProvider(instance, analyticsProviderProvider);
  }

  /**
   * Assigns the value as given. A null tracker is tolerated because onApplicationClick checks
   * analytics before tracking.
   */
  public static void injectAnalytics(ApplicationsFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnalyticsProvider(ApplicationsFragment instance,
      javax.inject.Provider<AnalyticsEventTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectLauncher(ApplicationsFragment instance, NetworkSettingsPrompt launcher) {
    instance.launcher = launcher;
  }

  public static void injectRouter(ApplicationsFragment instance,
      EnvironmentManagementLauncherOwner router) {
    instance.router = router;
  }

  public static void injectNavigator(ApplicationsFragment instance, LinkManager navigator) {
    instance.navigator = navigator;
  }

  /**
   * Must be set before onCreate, which passes it to ViewModelProvider.
   */
  public static void injectViewModelFactory(ApplicationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRepositoryHelper(ApplicationsFragment instance,
      RepositoryFacade repositoryHelper) {
    instance.repositoryHelper = repositoryHelper;
  }

  public static void injectPinManager(ApplicationsFragment instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }

  /**
   * The fragment reads this LiveData's current value for snackbar and up-arrow colours, so it may
   * have no value yet when first read.
   */
  public static void injectScreenHeader(ApplicationsFragment instance,
      LiveData<ThemeColors> screenHeader) {
    instance.screenHeader = screenHeader;
  }

  /**
   * The fragment passes this same controller to the adapter, which shares it with every row holder
   * for the offline dimming check.
   */
  public static void injectRepository(ApplicationsFragment instance,
      OfflineModeController repository) {
    instance.repository = repository;
  }
}
