/*
 * Produces AnalyticsTracker instances for Dagger. get() resolves resources, device info, the
 * first-launch store, the service component, the analytics service and AnalyticsEventTracker at
 * once. It wraps the UserRepo provider in DoubleCheck.lazy and hands EventTracker and
 * AuthenticationManager over as providers, so the tracker fetches those two each time it uses
 * them. Everything goes through newAnalyticsTracker to the constructor, and each get() yields a
 * new tracker.
 */
package com.zennetec.sdk.analytics;

import android.content.res.Resources;

import app.servicenow.ServiceComponent;
import app.visualization.DeviceInfoProvider;

import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.Lazy;
public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  /**
   * Passed on unresolved; AnalyticsTracker calls get() on it for every event it builds.
   */
  private final Provider<EventTracker> trackerProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Turned into a Lazy in get(). The first isTrackingDisabled or getUserSysId call resolves it,
   * and later calls reuse that instance.
   */
  private final Provider<UserRepo> userProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private final Provider<FirstLaunchStore> firstLaunchProvider;

  private final Provider<ServiceComponent> connectivityProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Also passed unresolved; the tracker checks authentication through it when a session starts or
   * ends.
   */
  private final Provider<AuthenticationManager> authProvider;

  private final Provider<AnalyticsEventTracker> appScopeProvider;

  public AnalyticsTrackerFactory(
      Provider<EventTracker> trackerProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserRepo> userProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<FirstLaunchStore> firstLaunchProvider,
      Provider<ServiceComponent> connectivityProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AuthenticationManager> authProvider,
      Provider<AnalyticsEventTracker> appScopeProvider) {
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
    // A new DoubleCheck wrapper is made on each call, so every tracker caches its own UserRepo
    // lookup.
    return newAnalyticsTracker(
        trackerProvider,
        resourcesProvider.get(),
        DoubleCheck.lazy(userProvider),
        deviceInfoProvider.get(),
        firstLaunchProvider.get(),
        connectivityProvider.get(),
        analyticsServiceProvider.get(),
        authProvider,
        appScopeProvider.get());
  }

  public static AnalyticsTrackerFactory create(
      Provider<EventTracker> trackerProvider,
      Provider<Resources> resourcesProvider,
      Provider<UserRepo> userProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<FirstLaunchStore> firstLaunchProvider,
      Provider<ServiceComponent> connectivityProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AuthenticationManager> authProvider,
      Provider<AnalyticsEventTracker> appScopeProvider) {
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
      Provider<EventTracker> eventTrackerProvider,
      Resources resources,
      Lazy<UserRepo> userProvider,
      DeviceInfoProvider deviceInfo,
      FirstLaunchStore firstLaunchStore,
      ServiceComponent connectivity,
      AnalyticsService analyticsService,
      Provider<AuthenticationManager> authProvider,
      AnalyticsEventTracker appScopeManager) {
    // Callers must supply the UserRepo as a Lazy and the EventTracker and AuthenticationManager as
    // Providers, matching the constructor.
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
