package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import app.accessibility4.NetworkStateMonitor;
import activitystream.ActivityStreamAdapter;
import app.resources2.OfflineModeController;
import app.servicenow.ReleaseCodename;
import app.servicenow.ServiceNowManager;
import theme.ThemeColors;

import com.google.gson.Gson;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

/**
 * Static setters write the fragment's package-private fields one by one. All of them must run
 * before onCreate, because onCreateView immediately uses the adapter, themeData, dataSource and
 * the other injected fields.
 */
public final class ActivityStreamFragmentMembersInjector implements rt.b<ActivityStreamFragment> {
  public static void injectAdapter(ActivityStreamFragment instance, ActivityStreamAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectGalleryPolicy(ActivityStreamFragment instance,
      ReleaseCodename galleryPolicy) {
    instance.galleryPolicy = galleryPolicy;
  }

  public static void injectAnalyticsProvider(ActivityStreamFragment instance,
      gv.a<AnalyticsEventTracker> analyticsProvider) {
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
