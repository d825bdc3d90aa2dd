/*
 * Assigns the five injected fields of a ReportsFragment. The constructor holds one provider per
 * field. injectMembers calls get once per fragment on four of them and stores the results. For
 * ServerPropertiesPreferences it hands over the provider itself, so the fragment fetches the
 * properties later when its view is created. The static inject methods write the package-visible
 * fields directly, so this class must stay in the fragment's package and match its field names.
 */
package app.reports;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import theme.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.resources2.OfflineModeController;

public final class ReportsFragment_MembersInjector implements MembersInjector<ReportsFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<ServerPropertiesPreferences> propertiesProviderProvider;
  private final Provider<LiveData<ThemeColors>> folderLiveDataProvider;
  private final Provider<OfflineModeController> featureFlagsProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Providers are kept unresolved here; values are taken only when injectMembers runs.
   */
  public ReportsFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider, Provider<ServerPropertiesPreferences> propertiesProviderProvider, Provider<LiveData<ThemeColors>> folderLiveDataProvider, Provider<OfflineModeController> featureFlagsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.propertiesProviderProvider = propertiesProviderProvider;
    this.folderLiveDataProvider = folderLiveDataProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReportsFragment> create(Provider<AnalyticsTracker> analyticsProvider, Provider<ServerPropertiesPreferences> propertiesProviderProvider, Provider<LiveData<ThemeColors>> folderLiveDataProvider, Provider<OfflineModeController> featureFlagsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReportsFragment_MembersInjector(analyticsProvider, propertiesProviderProvider, folderLiveDataProvider, featureFlagsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReportsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    // Passes the provider itself rather than a value, matching the fragment's Provider field.
    injectPropertiesProvider(instance, propertiesProviderProvider);
    injectFolderLiveData(instance, folderLiveDataProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter assigns one field, so a caller can inject a single member without the full
   * injector.
   */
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
