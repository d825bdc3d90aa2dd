package app.reports;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import theme.ThemeColors;

import javax.inject.Provider;

import rt.b;

import app.resources2.OfflineModeController;

public final class ReportsFragment_MembersInjector implements b<ReportsFragment> {
  public static void injectAnalytics(ReportsFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectPropertiesProvider(ReportsFragment instance,
                                              Provider<ServerPropertiesPreferences> propertiesProvider) {
    instance.propertiesProvider = propertiesProvider;
  }

  public static void injectFolderLiveData(ReportsFragment instance,
                                          LiveData<ThemeColors> folderLiveData) {
    instance.folderLiveData = folderLiveData;
  }

  public static void injectFeatureFlags(ReportsFragment instance,
                                        OfflineModeController featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectViewModelFactory(ReportsFragment instance,
                                            ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
