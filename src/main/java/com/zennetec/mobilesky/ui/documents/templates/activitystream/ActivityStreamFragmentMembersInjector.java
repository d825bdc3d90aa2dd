/*
 * Fills the package-private dependency fields of ActivityStreamFragment from Dagger providers. The
 * constructor or create stores eight providers, and injectMembers resolves each one and hands the
 * value to a static setter that writes the matching field directly. The analytics provider is the
 * exception: the provider itself is stored, so the fragment calls get() at each use and may
 * receive a different or null tracker. The setters can reach the fields only from this package,
 * since those fields have no access modifier.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import dagger.MembersInjector;
import javax.inject.Provider;
import androidx.lifecycle.LiveData;

import app.accessibility4.NetworkStateMonitor;
import activitystream.ActivityStreamAdapter;
import app.resources2.OfflineModeController;
import app.servicenow.ReleaseCodename;
import app.servicenow.ServiceNowManager;
import theme.ThemeColors;

import com.google.gson.Gson;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

public final class ActivityStreamFragmentMembersInjector implements MembersInjector<ActivityStreamFragment> {
  /**
   * Each provider except the analytics one is resolved once per injectMembers call.
   */
  private final Provider<ActivityStreamAdapter> adapterProvider;
  private final Provider<ReleaseCodename> galleryPolicyProvider;
  private final Provider<AnalyticsEventTracker> analyticsProviderProvider;
  private final Provider<NetworkStateMonitor> networkStateProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<OfflineModeController> connectivityProvider;
  private final Provider<ServiceNowManager> dataSourceProvider;
  private final Provider<LiveData<ThemeColors>> themeDataProvider;

  public ActivityStreamFragmentMembersInjector(Provider<ActivityStreamAdapter> adapterProvider,
      Provider<ReleaseCodename> galleryPolicyProvider,
      Provider<AnalyticsEventTracker> analyticsProviderProvider,
      Provider<NetworkStateMonitor> networkStateProvider,
      Provider<Gson> gsonProvider,
      Provider<OfflineModeController> connectivityProvider,
      Provider<ServiceNowManager> dataSourceProvider,
      Provider<LiveData<ThemeColors>> themeDataProvider) {
    this.adapterProvider = adapterProvider;
    this.galleryPolicyProvider = galleryPolicyProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.networkStateProvider = networkStateProvider;
    this.gsonProvider = gsonProvider;
    this.connectivityProvider = connectivityProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.themeDataProvider = themeDataProvider;
  }

  public static MembersInjector<ActivityStreamFragment> create(Provider<ActivityStreamAdapter> adapterProvider,
      Provider<ReleaseCodename> galleryPolicyProvider,
      Provider<AnalyticsEventTracker> analyticsProviderProvider,
      Provider<NetworkStateMonitor> networkStateProvider,
      Provider<Gson> gsonProvider,
      Provider<OfflineModeController> connectivityProvider,
      Provider<ServiceNowManager> dataSourceProvider,
      Provider<LiveData<ThemeColors>> themeDataProvider) {
    // Does the same as the constructor but returns the injector typed as a MembersInjector.
    return new ActivityStreamFragmentMembersInjector(adapterProvider, galleryPolicyProvider, analyticsProviderProvider, networkStateProvider, gsonProvider, connectivityProvider, dataSourceProvider, themeDataProvider);
  }

  @Override
  public void injectMembers(ActivityStreamFragment instance) {
    // Each setter only assigns one field, so their order doesn't matter; all must run before
    // onCreateView, which uses themeData, adapter and dataSource.
    injectAdapter(instance, adapterProvider.get());
    injectGalleryPolicy(instance, galleryPolicyProvider.get());
    // The provider is passed on unresolved.
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectNetworkState(instance, networkStateProvider.get());
    injectGson(instance, gsonProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
    injectThemeData(instance, themeDataProvider.get());
  }

  /**
   * The static setters let a single field be injected without an injector instance.
   */
  public static void injectAdapter(ActivityStreamFragment instance, ActivityStreamAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectGalleryPolicy(ActivityStreamFragment instance,
      ReleaseCodename galleryPolicy) {
    instance.galleryPolicy = galleryPolicy;
  }

  public static void injectAnalyticsProvider(ActivityStreamFragment instance,
      Provider<AnalyticsEventTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectNetworkState(ActivityStreamFragment instance,
      NetworkStateMonitor networkState) {
    instance.networkState = networkState;
  }

  public static void injectGson(ActivityStreamFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectConnectivity(ActivityStreamFragment instance,
      OfflineModeController connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectDataSource(ActivityStreamFragment instance,
      ServiceNowManager dataSource) {
    instance.dataSource = dataSource;
  }

  public static void injectThemeData(ActivityStreamFragment instance,
      LiveData<ThemeColors> themeData) {
    instance.themeData = themeData;
  }
}
