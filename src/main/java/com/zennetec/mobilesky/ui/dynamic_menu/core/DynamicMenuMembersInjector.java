/*
 * Fills the injectable fields of an existing TabFragment rather than creating one. injectMembers
 * takes one value from each of eleven providers and writes it through a matching static setter, in
 * the same order as the fields are declared. Nothing is cached here: every injectMembers call asks
 * each provider again, so whether two fragments share an instance depends only on how each
 * provider is bound. The setters assign the fields directly, so they can also be called on their
 * own to set a single field.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import javax.inject.Provider;
import dagger.MembersInjector;
import androidx.lifecycle.LiveData;

import app.document.model.PushNotificationsRepository;
import app.environment.EnvironmentManagementLauncherOwner;
import app.resources2.OfflineModeController;
import tabs.OfflineTabDecorator;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.offline.OfflineStore;

import theme.ThemeColors;

/**
 * Each setter writes a TabFragment field directly, so the fragment's fields must stay reachable
 * from this package and must not be made private.
 */
public final class DynamicMenuMembersInjector implements MembersInjector<TabFragment> {
  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * An outer provider whose value is itself a Provider<AnalyticsEventTracker>. injectMembers calls
   * get() on it only once and stores the inner provider on the fragment, so the fragment resolves
   * a tracker each time it calls that inner provider.
   */
  private final javax.inject.Provider<Provider<AnalyticsEventTracker>> analyticsSinkProviderProvider;
  private final javax.inject.Provider<TabBarViewModel> tabBarViewModelProvider;
  private final javax.inject.Provider<OfflineTabDecorator> navigatorProvider;
  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
  private final javax.inject.Provider<EnvironmentManagementLauncherOwner> eventBusProvider;
  private final javax.inject.Provider<RepositoryFacade> repositoryProvider;
  private final javax.inject.Provider<OfflineStore> offlineManagerProvider;
  private final javax.inject.Provider<PushNotificationsRepository> sessionProvider;
  /**
   * Supplies the LiveData object itself, not a ThemeColors value, so the fragment receives
   * something it can observe for later theme changes.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> appConfigProvider;
  private final javax.inject.Provider<OfflineModeController> userSessionProvider;

  /**
   * Stores the providers without calling any of them; nothing is resolved until injectMembers
   * runs.
   */
  public DynamicMenuMembersInjector(
    javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
    javax.inject.Provider<Provider<AnalyticsEventTracker>> analyticsSinkProviderProvider,
    javax.inject.Provider<TabBarViewModel> tabBarViewModelProvider,
    javax.inject.Provider<OfflineTabDecorator> navigatorProvider,
    javax.inject.Provider<DocumentRepository> documentRepositoryProvider,
    javax.inject.Provider<EnvironmentManagementLauncherOwner> eventBusProvider,
    javax.inject.Provider<RepositoryFacade> repositoryProvider,
    javax.inject.Provider<OfflineStore> offlineManagerProvider,
    javax.inject.Provider<PushNotificationsRepository> sessionProvider,
    javax.inject.Provider<LiveData<ThemeColors>> appConfigProvider,
    javax.inject.Provider<OfflineModeController> userSessionProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.analyticsSinkProviderProvider = analyticsSinkProviderProvider;
    this.tabBarViewModelProvider = tabBarViewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.repositoryProvider = repositoryProvider;
    this.offlineManagerProvider = offlineManagerProvider;
    this.sessionProvider = sessionProvider;
    this.appConfigProvider = appConfigProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * Returns a new injector for every call and does not validate any argument.
   */
  public static dagger.MembersInjector<TabFragment> create(
    javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
    javax.inject.Provider<Provider<AnalyticsEventTracker>> analyticsSinkProviderProvider,
    javax.inject.Provider<TabBarViewModel> tabBarViewModelProvider,
    javax.inject.Provider<OfflineTabDecorator> navigatorProvider,
    javax.inject.Provider<DocumentRepository> documentRepositoryProvider,
    javax.inject.Provider<EnvironmentManagementLauncherOwner> eventBusProvider,
    javax.inject.Provider<RepositoryFacade> repositoryProvider,
    javax.inject.Provider<OfflineStore> offlineManagerProvider,
    javax.inject.Provider<PushNotificationsRepository> sessionProvider,
    javax.inject.Provider<LiveData<ThemeColors>> appConfigProvider,
    javax.inject.Provider<OfflineModeController> userSessionProvider) {
    return new DynamicMenuMembersInjector(analyticsTrackerProvider, analyticsSinkProviderProvider, tabBarViewModelProvider, navigatorProvider, documentRepositoryProvider, eventBusProvider, repositoryProvider, offlineManagerProvider, sessionProvider, appConfigProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(TabFragment instance) {
    // Each provider is called immediately before its setter. If a provider throws, the fields set
    // before it keep their values and the fields after it keep whatever the fragment already held.
    setAnalyticsTracker(instance, analyticsTrackerProvider.get());
    // Sets the fragment's field to the inner provider, not to a resolved tracker.
    setAnalyticsSinkProvider(instance, analyticsSinkProviderProvider.get());
    setTabBarViewModel(instance, tabBarViewModelProvider.get());
    setNavigator(instance, navigatorProvider.get());
    setDocumentRepository(instance, documentRepositoryProvider.get());
    setEventBus(instance, eventBusProvider.get());
    setRepository(instance, repositoryProvider.get());
    setOfflineManager(instance, offlineManagerProvider.get());
    setSession(instance, sessionProvider.get());
    // Assigns the LiveData instance; whoever observes it later reads the current theme.
    setAppConfig(instance, appConfigProvider.get());
    setUserSession(instance, userSessionProvider.get());
  }

  /**
   * Every setter below writes exactly one field and does nothing else. None of them checks for
   * null, so passing null clears that field.
   */
  public static void setAnalyticsTracker(TabFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setAnalyticsSinkProvider(TabFragment instance,
      Provider<AnalyticsEventTracker> analyticsSinkProvider) {
    instance.analyticsSinkProvider = analyticsSinkProvider;
  }

  public static void setTabBarViewModel(TabFragment instance, TabBarViewModel tabBarViewModel) {
    instance.tabBarViewModel = tabBarViewModel;
  }

  public static void setNavigator(TabFragment instance, OfflineTabDecorator navigator) {
    instance.navigator = navigator;
  }

  public static void setDocumentRepository(TabFragment instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void setEventBus(TabFragment instance, EnvironmentManagementLauncherOwner eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setRepository(TabFragment instance, RepositoryFacade repository) {
    instance.repository = repository;
  }

  public static void setOfflineManager(TabFragment instance, OfflineStore offlineManager) {
    instance.offlineManager = offlineManager;
  }

  public static void setSession(TabFragment instance, PushNotificationsRepository session) {
    instance.session = session;
  }

  public static void setAppConfig(TabFragment instance, LiveData<ThemeColors> appConfig) {
    instance.appConfig = appConfig;
  }

  public static void setUserSession(TabFragment instance, OfflineModeController userSession) {
    instance.userSession = userSession;
  }
}
