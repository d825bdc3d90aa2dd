/*
 * Dagger factory for the offline ViewModel. It stores twelve providers, and each get call resolves
 * eleven of them once to build a new ViewModel. Analytics is passed as the provider itself, so the
 * ViewModel looks up the tracker at the time it records each event. newInstance builds a ViewModel
 * from explicit dependencies, in the same order as the ViewModel's package-private constructor.
 */
package com.zennetec.mobilesky.ui.offline;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.offline.OfflineStore;

import app.accessibility4.NetworkStateMonitor;
import app.datetime.DateTimePatternProvider;
import app.offline.BackgroundSyncManager;
import offlinecache.CacheStatus;
import app.offline2.IncrementalDownloadClient;
import app.offline2.OfflineRepository;
import app.offline2.OfflineUserPreferences;
import app.resources2.OfflineModeController;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OfflineViewModelFactory implements Factory<OfflineViewModel> {
  private final Provider<OfflineRepository> sessionProvider;

  private final Provider<OfflineStore> offlineCacheProvider;

  private final Provider<CacheStatus> cacheStatusProvider;

  private final Provider<IncrementalDownloadClient> downloadOperationsProvider;

  private final Provider<OfflineModeController> networkMonitorProvider;

  /**
   * Despite its name, this supplies the OfflineSyncController, which the ViewModel disposes in
   * onCleared.
   */
  private final Provider<OfflineSyncController> fragmentStackProvider;

  private final Provider<BackgroundSyncManager> requestSchedulerProvider;

  private final Provider<OfflineUserPreferences> settingsProvider;

  private final Provider<NetworkStateMonitor> connectivityProvider;

  /**
   * Passed through unresolved; the ViewModel calls get on it for each analytics event and checks
   * the result for null.
   */
  private final Provider<AnalyticsEventTracker> analyticsProvider;

  /**
   * The ViewModel disposes this container in onCleared, so an instance shared with other users
   * would stop their subscriptions too.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<DateTimePatternProvider> cacheUtilsProvider;

  /**
   * Only stores the providers; no provider is called until get.
   */
  public OfflineViewModelFactory(Provider<OfflineRepository> sessionProvider,
      Provider<OfflineStore> offlineCacheProvider, Provider<CacheStatus> cacheStatusProvider,
      Provider<IncrementalDownloadClient> downloadOperationsProvider,
      Provider<OfflineModeController> networkMonitorProvider,
      Provider<OfflineSyncController> fragmentStackProvider,
      Provider<BackgroundSyncManager> requestSchedulerProvider,
      Provider<OfflineUserPreferences> settingsProvider,
      Provider<NetworkStateMonitor> connectivityProvider,
      Provider<AnalyticsEventTracker> analyticsProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<DateTimePatternProvider> cacheUtilsProvider) {
    this.sessionProvider = sessionProvider;
    this.offlineCacheProvider = offlineCacheProvider;
    this.cacheStatusProvider = cacheStatusProvider;
    this.downloadOperationsProvider = downloadOperationsProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.fragmentStackProvider = fragmentStackProvider;
    this.requestSchedulerProvider = requestSchedulerProvider;
    this.settingsProvider = settingsProvider;
    this.connectivityProvider = connectivityProvider;
    this.analyticsProvider = analyticsProvider;
    this.disposablesProvider = disposablesProvider;
    this.cacheUtilsProvider = cacheUtilsProvider;
  }

  @Override
  public OfflineViewModel get() {
    // A new ViewModel with newly resolved dependencies is built on every call; the argument order
    // must match newInstance, which matches the constructor.
    return newInstance(sessionProvider.get(), offlineCacheProvider.get(), cacheStatusProvider.get(), downloadOperationsProvider.get(), networkMonitorProvider.get(), fragmentStackProvider.get(), requestSchedulerProvider.get(), settingsProvider.get(), connectivityProvider.get(), analyticsProvider, disposablesProvider.get(), cacheUtilsProvider.get());
  }

  public static OfflineViewModelFactory create(Provider<OfflineRepository> sessionProvider,
      Provider<OfflineStore> offlineCacheProvider, Provider<CacheStatus> cacheStatusProvider,
      Provider<IncrementalDownloadClient> downloadOperationsProvider,
      Provider<OfflineModeController> networkMonitorProvider,
      Provider<OfflineSyncController> fragmentStackProvider,
      Provider<BackgroundSyncManager> requestSchedulerProvider,
      Provider<OfflineUserPreferences> settingsProvider,
      Provider<NetworkStateMonitor> connectivityProvider,
      Provider<AnalyticsEventTracker> analyticsProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<DateTimePatternProvider> cacheUtilsProvider) {
    // Static entry point used by generated component code; it only wraps the providers.
    return new OfflineViewModelFactory(sessionProvider, offlineCacheProvider, cacheStatusProvider, downloadOperationsProvider, networkMonitorProvider, fragmentStackProvider, requestSchedulerProvider, settingsProvider, connectivityProvider, analyticsProvider, disposablesProvider, cacheUtilsProvider);
  }

  public static OfflineViewModel newInstance(OfflineRepository offlineRepository,
      OfflineStore offlineStore, CacheStatus cacheStatus,
      IncrementalDownloadClient incrementalDownloadClient,
      OfflineModeController offlineModeController, OfflineSyncController offlineSyncController,
      BackgroundSyncManager backgroundSyncManager, OfflineUserPreferences offlineUserPreferences,
      NetworkStateMonitor networkStateMonitor,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      CompositeDisposable compositeDisposable, DateTimePatternProvider dateTimePatternProvider) {
    // Forwards to the constructor, which immediately wires its LiveData sources and registers its
    // forever observer.
    return new OfflineViewModel(offlineRepository, offlineStore, cacheStatus, incrementalDownloadClient, offlineModeController, offlineSyncController, backgroundSyncManager, offlineUserPreferences, networkStateMonitor, analyticsEventTrackerProvider, compositeDisposable, dateTimePatternProvider);
  }
}
