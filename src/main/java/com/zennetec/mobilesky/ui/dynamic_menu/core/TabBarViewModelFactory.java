package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.badge.BadgePullManager;
import app.resources2.OfflineModeController;
import attachment.CapabilityChecker;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;

import logging.EventLogger;

import theme.ThemeColors;

/**
 * Builds a new TabBarViewModel on every get(). Each instance registers observeForever observers in
 * its constructor, so every call adds two more active observers.
 */
@SuppressWarnings("all")
public final class TabBarViewModelFactory implements tt.e<TabBarViewModel> {
  private final gv.a<Context> contextProvider;

  private final gv.a<RepositoryFacade> repositoryProvider;

  private final gv.a<AnalyticsTracker> analyticsProvider;

  private final gv.a<ThemeColors> appConfigProvider;

  private final gv.a<LiveData<ThemeColors>> appConfigLiveDataProvider;

  private final gv.a<OfflineModeController> sessionProvider;

  private final gv.a<EventLogger> eventLoggerProvider;

  private final gv.a<TabBarState> tabBarStateProvider;

  private final gv.a<CapabilityChecker> sessionStateProvider;

  private final gv.a<DocumentRepository> documentRepositoryProvider;

  private final gv.a<AnalyticsEventTracker> analyticsSinkProvider;

  private final gv.a<BadgePullManager> badgeCounterProvider;

  /**
   * Holders are stored as given, with no null check.
   */
  public TabBarViewModelFactory(gv.a<Context> contextProvider,
      gv.a<RepositoryFacade> repositoryProvider,
      gv.a<AnalyticsTracker> analyticsProvider,
      gv.a<ThemeColors> appConfigProvider,
      gv.a<LiveData<ThemeColors>> appConfigLiveDataProvider,
      gv.a<OfflineModeController> sessionProvider,
      gv.a<EventLogger> eventLoggerProvider, gv.a<TabBarState> tabBarStateProvider,
      gv.a<CapabilityChecker> sessionStateProvider,
      gv.a<DocumentRepository> documentRepositoryProvider,
      gv.a<AnalyticsEventTracker> analyticsSinkProvider,
      gv.a<BadgePullManager> badgeCounterProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.appConfigLiveDataProvider = appConfigLiveDataProvider;
    this.sessionProvider = sessionProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.tabBarStateProvider = tabBarStateProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.analyticsSinkProvider = analyticsSinkProvider;
    this.badgeCounterProvider = badgeCounterProvider;
  }

  @Override
  public TabBarViewModel get() {
    // analyticsProvider, appConfigProvider and analyticsSinkProvider are passed as holders, not
    // values. The view model resolves them when it uses them: the theme each time a tab state is
    // built, the tracker each time a tab view is reported. All other holders are resolved once
    // here.
    return newInstance(contextProvider.get(), repositoryProvider.get(), analyticsProvider, appConfigProvider, appConfigLiveDataProvider.get(), sessionProvider.get(), eventLoggerProvider.get(), tabBarStateProvider.get(), sessionStateProvider.get(), documentRepositoryProvider.get(), analyticsSinkProvider, badgeCounterProvider.get());
  }

  public static TabBarViewModelFactory create(gv.a<Context> contextProvider,
      gv.a<RepositoryFacade> repositoryProvider,
      gv.a<AnalyticsTracker> analyticsProvider,
      gv.a<ThemeColors> appConfigProvider,
      gv.a<LiveData<ThemeColors>> appConfigLiveDataProvider,
      gv.a<OfflineModeController> sessionProvider,
      gv.a<EventLogger> eventLoggerProvider, gv.a<TabBarState> tabBarStateProvider,
      gv.a<CapabilityChecker> sessionStateProvider,
      gv.a<DocumentRepository> documentRepositoryProvider,
      gv.a<AnalyticsEventTracker> analyticsSinkProvider,
      gv.a<BadgePullManager> badgeCounterProvider) {
    return new TabBarViewModelFactory(contextProvider, repositoryProvider, analyticsProvider, appConfigProvider, appConfigLiveDataProvider, sessionProvider, eventLoggerProvider, tabBarStateProvider, sessionStateProvider, documentRepositoryProvider, analyticsSinkProvider, badgeCounterProvider);
  }

  /**
   * Arguments are matched by position, not name: appConfigProvider arrives as themeProvider and
   * analyticsSinkProvider as navigatorProvider.
   */
  public static TabBarViewModel newInstance(Context context, RepositoryFacade tabRepository,
      gv.a<AnalyticsTracker> analytics, gv.a<ThemeColors> themeProvider,
      LiveData<ThemeColors> appConfigLdProvider,
      OfflineModeController sessionProvider, EventLogger eventLogger,
      TabBarState tabBarStateProvider, CapabilityChecker sessionState,
      DocumentRepository documentRepository, gv.a<AnalyticsEventTracker> navigatorProvider,
      BadgePullManager badgeCounter) {
    return new TabBarViewModel(context, tabRepository, analytics, themeProvider, appConfigLdProvider, sessionProvider, eventLogger, tabBarStateProvider, sessionState, documentRepository, navigatorProvider, badgeCounter);
  }
}
