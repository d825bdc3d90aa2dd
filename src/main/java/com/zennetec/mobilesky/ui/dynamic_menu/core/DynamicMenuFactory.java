package com.zennetec.mobilesky.ui.dynamic_menu.core;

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

/**
 * Builds a DynamicMenuViewModel from eighteen dependency holders. It keeps nothing but the
 * holders, so each get() yields a new view model built from whatever the holders return at that
 * moment.
 */
@SuppressWarnings("all")
public final class DynamicMenuFactory implements tt.e<DynamicMenuViewModel> {
  private final gv.a<TabBarViewModel> viewModelProvider;

  private final gv.a<Account> accountProvider;

  private final gv.a<DebugDrawerRepository> settingsProvider;

  private final gv.a<OfflineModeController> sessionProvider;

  private final gv.a<Resources> resourcesProvider;

  private final gv.a<TabVisibilityController> preferencesProvider;

  private final gv.a<NotificationSettingsManager> connectivityProvider;

  private final gv.a<EventActionFactory> tabRepositoryProvider;

  private final gv.a<OutboxViewModel> routerProvider;

  private final gv.a<BravoTecBannerProvider> menuConfigProvider;

  private final gv.a<PresenterFactory> tabIconProvider;

  private final gv.a<Boolean> showBadgesProvider;

  private final gv.a<Boolean> showSearchProvider;

  private final gv.a<TabSource> tabSourceProvider;

  private final gv.a<NotificationManager> notificationManagerProvider;

  private final gv.a<RepositoryFacade> documentRepositoryProvider;

  private final gv.a<ServiceNowManager> dispatcherProvider;

  private final gv.a<PhoneCallResolver> analyticsSinkProvider;

  /**
   * Holders are stored as given, with no null check; a null holder only fails later, when get()
   * dereferences it.
   */
  public DynamicMenuFactory(gv.a<TabBarViewModel> viewModelProvider,
      gv.a<Account> accountProvider, gv.a<DebugDrawerRepository> settingsProvider,
      gv.a<OfflineModeController> sessionProvider, gv.a<Resources> resourcesProvider,
      gv.a<TabVisibilityController> preferencesProvider,
      gv.a<NotificationSettingsManager> connectivityProvider,
      gv.a<EventActionFactory> tabRepositoryProvider,
      gv.a<OutboxViewModel> routerProvider,
      gv.a<BravoTecBannerProvider> menuConfigProvider,
      gv.a<PresenterFactory> tabIconProvider, gv.a<Boolean> showBadgesProvider,
      gv.a<Boolean> showSearchProvider, gv.a<TabSource> tabSourceProvider,
      gv.a<NotificationManager> notificationManagerProvider,
      gv.a<RepositoryFacade> documentRepositoryProvider, gv.a<ServiceNowManager> dispatcherProvider,
      gv.a<PhoneCallResolver> analyticsSinkProvider) {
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
    // All holders but two are resolved here, once per call. menuConfigProvider goes through tt.d.a
    // and tabSourceProvider is passed unresolved, so the view model reads those later. The two
    // Boolean values are unboxed into boolean parameters, so a holder returning null throws
    // NullPointerException here.
    return newInstance(viewModelProvider.get(), accountProvider.get(), settingsProvider.get(), sessionProvider.get(), resourcesProvider.get(), preferencesProvider.get(), connectivityProvider.get(), tabRepositoryProvider.get(), routerProvider.get(), tt.d.a(menuConfigProvider), tabIconProvider.get(), showBadgesProvider.get(), showSearchProvider.get(), tabSourceProvider, notificationManagerProvider.get(), documentRepositoryProvider.get(), dispatcherProvider.get(), analyticsSinkProvider.get());
  }

  /**
   * Same as calling the constructor; no holder is resolved here.
   */
  public static DynamicMenuFactory create(gv.a<TabBarViewModel> viewModelProvider,
      gv.a<Account> accountProvider, gv.a<DebugDrawerRepository> settingsProvider,
      gv.a<OfflineModeController> sessionProvider, gv.a<Resources> resourcesProvider,
      gv.a<TabVisibilityController> preferencesProvider,
      gv.a<NotificationSettingsManager> connectivityProvider,
      gv.a<EventActionFactory> tabRepositoryProvider,
      gv.a<OutboxViewModel> routerProvider,
      gv.a<BravoTecBannerProvider> menuConfigProvider,
      gv.a<PresenterFactory> tabIconProvider, gv.a<Boolean> showBadgesProvider,
      gv.a<Boolean> showSearchProvider, gv.a<TabSource> tabSourceProvider,
      gv.a<NotificationManager> notificationManagerProvider,
      gv.a<RepositoryFacade> documentRepositoryProvider, gv.a<ServiceNowManager> dispatcherProvider,
      gv.a<PhoneCallResolver> analyticsSinkProvider) {
    return new DynamicMenuFactory(viewModelProvider, accountProvider, settingsProvider, sessionProvider, resourcesProvider, preferencesProvider, connectivityProvider, tabRepositoryProvider, routerProvider, menuConfigProvider, tabIconProvider, showBadgesProvider, showSearchProvider, tabSourceProvider, notificationManagerProvider, documentRepositoryProvider, dispatcherProvider, analyticsSinkProvider);
  }

  /**
   * Arguments are matched by position, not name. The names here differ from the fields that feed
   * them: accountProvider arrives as appSettingsProvider, showBadgesProvider as hasMultipleSources
   * and showSearchProvider as hideSearchIcon. Reordering either list silently swaps same-typed
   * values such as the two booleans.
   */
  public static DynamicMenuViewModel newInstance(TabBarViewModel viewModel, Account appSettingsProvider,
      DebugDrawerRepository settingsFacade, OfflineModeController loginNavigator,
      Resources resources, TabVisibilityController appSharedPreferences,
      NotificationSettingsManager networkReceiver, EventActionFactory appDataRepository,
      OutboxViewModel eventRouter, rt.a<BravoTecBannerProvider> menuConfig,
      PresenterFactory tabIconResolver, boolean hasMultipleSources, boolean hideSearchIcon,
      gv.a<TabSource> tabsProvider, NotificationManager notificationManager,
      RepositoryFacade documentProvider, ServiceNowManager deleteSyncDispatcher,
      PhoneCallResolver analyticsTracker) {
    return new DynamicMenuViewModel(viewModel, appSettingsProvider, settingsFacade, loginNavigator, resources, appSharedPreferences, networkReceiver, appDataRepository, eventRouter, menuConfig, tabIconResolver, hasMultipleSources, hideSearchIcon, tabsProvider, notificationManager, documentProvider, deleteSyncDispatcher, analyticsTracker);
  }
}
