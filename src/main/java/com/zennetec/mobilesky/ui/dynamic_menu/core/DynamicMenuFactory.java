/*
 * Builds a DynamicMenuViewModel under Dagger's Factory contract from eighteen providers that it
 * stores at construction and does not call until get(). get() resolves most of the providers at
 * call time, so each call builds a new view model from whatever the providers return at that
 * moment. Two providers are handled differently: the BravoTecBannerProvider provider is wrapped in
 * DoubleCheck.lazy, and the TabSource provider is passed through unresolved, so the view model
 * resolves both later. The static create() wraps a set of providers into a factory, while
 * newInstance() builds the view model from values that are already resolved.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import dagger.Lazy;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import android.app.NotificationManager;
import android.content.res.Resources;

import app.analytics.PhoneCallResolver;
import app.injection3.Account;
import app.injection3.DebugDrawerRepository;
import app.navigation2.PresenterFactory;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import app.eventactions.EventActionFactory;
import app.util.BravoTecBannerProvider;
import favorites.NotificationSettingsManager;
import tabs.visibility.TabVisibilityController;

import com.zennetec.mobilesky.repository.RepositoryFacade;

import tabsource.TabSource;
import com.zennetec.mobilesky.ui.offline.OutboxViewModel;

/**
 * Holds no state apart from the providers, so one factory can serve many get() calls.
 */
@SuppressWarnings("all")
public final class DynamicMenuFactory implements Factory<DynamicMenuViewModel> {
  private final Provider<TabBarViewModel> viewModelProvider;

  private final Provider<Account> accountProvider;

  private final Provider<DebugDrawerRepository> settingsProvider;

  private final Provider<OfflineModeController> sessionProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<TabVisibilityController> preferencesProvider;

  private final Provider<NotificationSettingsManager> connectivityProvider;

  private final Provider<EventActionFactory> tabRepositoryProvider;

  private final Provider<OutboxViewModel> routerProvider;

  private final Provider<BravoTecBannerProvider> menuConfigProvider;

  private final Provider<PresenterFactory> tabIconProvider;

  /**
   * get() unboxes this value into the boolean parameter hasMultipleSources, so a provider that
   * returns null makes get() throw NullPointerException.
   */
  private final Provider<Boolean> showBadgesProvider;

  /**
   * get() unboxes this value into hideSearchIcon, so a null Boolean throws in the same way as
   * showBadgesProvider.
   */
  private final Provider<Boolean> showSearchProvider;

  private final Provider<TabSource> tabSourceProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<RepositoryFacade> documentRepositoryProvider;

  private final Provider<ServiceNowManager> dispatcherProvider;

  private final Provider<PhoneCallResolver> analyticsSinkProvider;

  /**
   * Only stores the providers and resolves none of them. Arguments are matched purely by position,
   * and several share a type (the two Boolean providers, for example), so swapping two of them
   * still compiles but wires the wrong value.
   */
  public DynamicMenuFactory(Provider<TabBarViewModel> viewModelProvider,
      Provider<Account> accountProvider, Provider<DebugDrawerRepository> settingsProvider,
      Provider<OfflineModeController> sessionProvider, Provider<Resources> resourcesProvider,
      Provider<TabVisibilityController> preferencesProvider,
      Provider<NotificationSettingsManager> connectivityProvider,
      Provider<EventActionFactory> tabRepositoryProvider,
      Provider<OutboxViewModel> routerProvider,
      Provider<BravoTecBannerProvider> menuConfigProvider,
      Provider<PresenterFactory> tabIconProvider, Provider<Boolean> showBadgesProvider,
      Provider<Boolean> showSearchProvider, Provider<TabSource> tabSourceProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<RepositoryFacade> documentRepositoryProvider, Provider<ServiceNowManager> dispatcherProvider,
      Provider<PhoneCallResolver> analyticsSinkProvider) {
    this.viewModelProvider = viewModelProvider;
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.connectivityProvider = connectivityProvider;
    this.tabRepositoryProvider = tabRepositoryProvider;
    this.routerProvider = routerProvider;
    this.menuConfigProvider = menuConfigProvider;
    this.tabIconProvider = tabIconProvider;
    this.showBadgesProvider = showBadgesProvider;
    this.showSearchProvider = showSearchProvider;
    this.tabSourceProvider = tabSourceProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsSinkProvider = analyticsSinkProvider;
  }

  @Override
  public DynamicMenuViewModel get() {
    // Java evaluates the arguments left to right, so the providers are resolved in parameter
    // order. A provider that throws stops the call before any provider after it is asked. Because
    // DoubleCheck.lazy wraps menuConfigProvider afresh on every get(), the banner provider is
    // resolved at most once for each view model, on that Lazy's first get(). tabSourceProvider is
    // handed over itself, so the view model can ask it for a TabSource at any later time.
    return newInstance(viewModelProvider.get(), accountProvider.get(), settingsProvider.get(), sessionProvider.get(), resourcesProvider.get(), preferencesProvider.get(), connectivityProvider.get(), tabRepositoryProvider.get(), routerProvider.get(), DoubleCheck.lazy(menuConfigProvider), tabIconProvider.get(), showBadgesProvider.get(), showSearchProvider.get(), tabSourceProvider, notificationManagerProvider.get(), documentRepositoryProvider.get(), dispatcherProvider.get(), analyticsSinkProvider.get());
  }

  /**
   * Does no checking and resolves nothing; it is equivalent to calling the constructor with the
   * same arguments.
   */
  public static DynamicMenuFactory create(Provider<TabBarViewModel> viewModelProvider,
      Provider<Account> accountProvider, Provider<DebugDrawerRepository> settingsProvider,
      Provider<OfflineModeController> sessionProvider, Provider<Resources> resourcesProvider,
      Provider<TabVisibilityController> preferencesProvider,
      Provider<NotificationSettingsManager> connectivityProvider,
      Provider<EventActionFactory> tabRepositoryProvider,
      Provider<OutboxViewModel> routerProvider,
      Provider<BravoTecBannerProvider> menuConfigProvider,
      Provider<PresenterFactory> tabIconProvider, Provider<Boolean> showBadgesProvider,
      Provider<Boolean> showSearchProvider, Provider<TabSource> tabSourceProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<RepositoryFacade> documentRepositoryProvider, Provider<ServiceNowManager> dispatcherProvider,
      Provider<PhoneCallResolver> analyticsSinkProvider) {
    return new DynamicMenuFactory(viewModelProvider, accountProvider, settingsProvider, sessionProvider, resourcesProvider, preferencesProvider, connectivityProvider, tabRepositoryProvider, routerProvider, menuConfigProvider, tabIconProvider, showBadgesProvider, showSearchProvider, tabSourceProvider, notificationManagerProvider, documentRepositoryProvider, dispatcherProvider, analyticsSinkProvider);
  }

  /**
   * Passes its arguments positionally to the DynamicMenuViewModel constructor. Several parameter
   * names differ from the names of the factory fields that feed them, for example
   * showBadgesProvider arrives here as hasMultipleSources, so keep the position order when editing
   * either side.
   */
  public static DynamicMenuViewModel newInstance(TabBarViewModel viewModel, Account appSettingsProvider,
      DebugDrawerRepository settingsFacade, OfflineModeController loginNavigator,
      Resources resources, TabVisibilityController appSharedPreferences,
      NotificationSettingsManager networkReceiver, EventActionFactory appDataRepository,
      OutboxViewModel eventRouter, Lazy<BravoTecBannerProvider> menuConfig,
      PresenterFactory tabIconResolver, boolean hasMultipleSources, boolean hideSearchIcon,
      Provider<TabSource> tabsProvider, NotificationManager notificationManager,
      RepositoryFacade documentProvider, ServiceNowManager deleteSyncDispatcher,
      PhoneCallResolver analyticsTracker) {
    return new DynamicMenuViewModel(viewModel, appSettingsProvider, settingsFacade, loginNavigator, resources, appSharedPreferences, networkReceiver, appDataRepository, eventRouter, menuConfig, tabIconResolver, hasMultipleSources, hideSearchIcon, tabsProvider, notificationManager, documentProvider, deleteSyncDispatcher, analyticsTracker);
  }
}
