package com.zennetec.sdk.analytics;

import android.content.res.Resources;

import app.servicenow.ServiceComponent;
import app.visualization.CalendarViewModel;

import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserRepo;

import tt.d;
import tt.e;

/**
 * Builds a new AnalyticsTracker on every get(); most dependencies are resolved at that moment, so
 * each tracker gets the instances current at build time.
 */
public final class AnalyticsTrackerFactory implements e<AnalyticsTracker> {
  private final gv.a<EventTracker> trackerProvider;

  private final gv.a<Resources> resourcesProvider;

  private final gv.a<UserRepo> userProvider;

  private final gv.a<CalendarViewModel> deviceInfoProvider;

  private final gv.a<FirstLaunchStore> firstLaunchProvider;

  private final gv.a<ServiceComponent> connectivityProvider;

  private final gv.a<AnalyticsService> analyticsServiceProvider;

  private final gv.a<AuthenticationManager> authProvider;

  private final gv.a<AnalyticsEventTracker> appScopeProvider;

  public AnalyticsTrackerFactory(
      gv.a<EventTracker> trackerProvider,
      gv.a<Resources> resourcesProvider,
      gv.a<UserRepo> userProvider,
      gv.a<CalendarViewModel> deviceInfoProvider,
      gv.a<FirstLaunchStore> firstLaunchProvider,
      gv.a<ServiceComponent> connectivityProvider,
      gv.a<AnalyticsService> analyticsServiceProvider,
      gv.a<AuthenticationManager> authProvider,
      gv.a<AnalyticsEventTracker> appScopeProvider) {
    this.trackerProvider = trackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.userProvider = userProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.firstLaunchProvider = firstLaunchProvider;
    this.connectivityProvider = connectivityProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.authProvider = authProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // trackerProvider and authProvider are passed unresolved, so AnalyticsTracker calls get() on
    // them for each event instead of holding one instance.
    return newAnalyticsTracker(
        trackerProvider,
        resourcesProvider.get(),
        d.a(userProvider),
        deviceInfoProvider.get(),
        firstLaunchProvider.get(),
        connectivityProvider.get(),
        analyticsServiceProvider.get(),
        authProvider,
        appScopeProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static AnalyticsTrackerFactory create(
      gv.a<EventTracker> trackerProvider,
      gv.a<Resources> resourcesProvider,
      gv.a<UserRepo> userProvider,
      gv.a<CalendarViewModel> deviceInfoProvider,
      gv.a<FirstLaunchStore> firstLaunchProvider,
      gv.a<ServiceComponent> connectivityProvider,
      gv.a<AnalyticsService> analyticsServiceProvider,
      gv.a<AuthenticationManager> authProvider,
      gv.a<AnalyticsEventTracker> appScopeProvider) {
    return new AnalyticsTrackerFactory(
        trackerProvider,
        resourcesProvider,
        userProvider,
        deviceInfoProvider,
        firstLaunchProvider,
        connectivityProvider,
        analyticsServiceProvider,
        authProvider,
        appScopeProvider);
  }

  /** Proxies {@link AnalyticsTracker#AnalyticsTracker}. */
  public static AnalyticsTracker newAnalyticsTracker(
      gv.a<EventTracker> eventTrackerProvider,
      Resources resources,
      rt.a<UserRepo> userProvider,
      CalendarViewModel deviceInfo,
      FirstLaunchStore firstLaunchStore,
      ServiceComponent connectivity,
      AnalyticsService analyticsService,
      gv.a<AuthenticationManager> authProvider,
      AnalyticsEventTracker appScopeManager) {
    // Argument order must match the AnalyticsTracker constructor, where deviceInfo comes before
    // firstLaunchStore.
    return new AnalyticsTracker(
        eventTrackerProvider,
        resources,
        userProvider,
        deviceInfo,
        firstLaunchStore,
        connectivity,
        analyticsService,
        authProvider,
        appScopeManager);
  }
}
