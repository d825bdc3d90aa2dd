/*
 * Builds a TabBarViewModel under Dagger's Factory contract from twelve providers. get() resolves
 * nine of them at call time and passes the AnalyticsTracker, ThemeColors and AnalyticsEventTracker
 * providers through unresolved. The view model calls those three later, when it reports a tab
 * view, builds a TabState or handles a selected tab model. Because the view model's constructor
 * starts observeForever subscriptions, every instance that get() returns begins listening to the
 * tab bar, theme and offline LiveData straight away.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import javax.inject.Provider;
import dagger.internal.Factory;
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

@SuppressWarnings("all")
public final class TabBarViewModelFactory implements Factory<TabBarViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RepositoryFacade> repositoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Passed through as a provider, and read only when the view model builds a TabState, so theme
   * changes after construction still apply.
   */
  private final Provider<ThemeColors> appConfigProvider;

  /**
   * Resolved once for each get(); the view model combines this LiveData with the tab bar models.
   */
  private final Provider<LiveData<ThemeColors>> appConfigLiveDataProvider;

  private final Provider<OfflineModeController> sessionProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Resolved on every get(), so whether two view models share a TabBarState depends on how this
   * provider is bound.
   */
  private final Provider<TabBarState> tabBarStateProvider;

  private final Provider<CapabilityChecker> sessionStateProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  /**
   * Becomes the view model's navigatorProvider, which is used for the document scope and screen
   * details.
   */
  private final Provider<AnalyticsEventTracker> analyticsSinkProvider;

  private final Provider<BadgePullManager> badgeCounterProvider;

  /**
   * Only stores the providers. The two ThemeColors-related providers are easy to swap by mistake:
   * one yields values, the other yields a LiveData.
   */
  public TabBarViewModelFactory(Provider<Context> contextProvider,
      Provider<RepositoryFacade> repositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ThemeColors> appConfigProvider,
      Provider<LiveData<ThemeColors>> appConfigLiveDataProvider,
      Provider<OfflineModeController> sessionProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<TabBarState> tabBarStateProvider,
      Provider<CapabilityChecker> sessionStateProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<AnalyticsEventTracker> analyticsSinkProvider,
      Provider<BadgePullManager> badgeCounterProvider) {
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
    // The resolved and unresolved arguments are interleaved, so keep the argument positions in
    // line with newInstance when editing.
    return newInstance(contextProvider.get(), repositoryProvider.get(), analyticsProvider, appConfigProvider, appConfigLiveDataProvider.get(), sessionProvider.get(), eventLoggerProvider.get(), tabBarStateProvider.get(), sessionStateProvider.get(), documentRepositoryProvider.get(), analyticsSinkProvider, badgeCounterProvider.get());
  }

  public static TabBarViewModelFactory create(Provider<Context> contextProvider,
      Provider<RepositoryFacade> repositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ThemeColors> appConfigProvider,
      Provider<LiveData<ThemeColors>> appConfigLiveDataProvider,
      Provider<OfflineModeController> sessionProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<TabBarState> tabBarStateProvider,
      Provider<CapabilityChecker> sessionStateProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<AnalyticsEventTracker> analyticsSinkProvider,
      Provider<BadgePullManager> badgeCounterProvider) {
    // Returns a new factory on each call and does no checking.
    return new TabBarViewModelFactory(contextProvider, repositoryProvider, analyticsProvider, appConfigProvider, appConfigLiveDataProvider, sessionProvider, eventLoggerProvider, tabBarStateProvider, sessionStateProvider, documentRepositoryProvider, analyticsSinkProvider, badgeCounterProvider);
  }

  /**
   * Passes its arguments positionally to the TabBarViewModel constructor. Some names here, such as
   * appConfigLdProvider and sessionProvider, refer to resolved values rather than providers.
   */
  public static TabBarViewModel newInstance(Context context, RepositoryFacade tabRepository,
      Provider<AnalyticsTracker> analytics, Provider<ThemeColors> themeProvider,
      LiveData<ThemeColors> appConfigLdProvider,
      OfflineModeController sessionProvider, EventLogger eventLogger,
      TabBarState tabBarStateProvider, CapabilityChecker sessionState,
      DocumentRepository documentRepository, Provider<AnalyticsEventTracker> navigatorProvider,
      BadgePullManager badgeCounter) {
    return new TabBarViewModel(context, tabRepository, analytics, themeProvider, appConfigLdProvider, sessionProvider, eventLogger, tabBarStateProvider, sessionState, documentRepository, navigatorProvider, badgeCounter);
  }
}
