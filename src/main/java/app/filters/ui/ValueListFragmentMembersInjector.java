/*
 * Static setters copy the dependencies a DI component provides into ValueListFragment's
 * package-private fields, so this class has to stay in the app.filters.ui package.
 */
package app.filters.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import javax.inject.Provider;

import theme.ThemeColors;

/**
 * Sets ValueListFragment's package-private fields (the component's injector calls these before onCreateView).
 */
public final class ValueListFragmentMembersInjector {
  private ValueListFragmentMembersInjector() {
  }

  public static void injectAnalyticsProvider(ValueListFragment instance, Provider<AnalyticsEventTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectStateData(ValueListFragment instance, LiveData<ThemeColors> stateData) {
    instance.stateData = stateData;
  }

  /**
   * ValueListFragment.onCreate passes this factory to ViewModelProvider, so it must be set before
   * onCreate runs, not just before onCreateView.
   */
  public static void injectViewModelFactory(ValueListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
