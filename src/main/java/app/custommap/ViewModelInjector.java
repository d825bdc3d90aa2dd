/*
 * Fills three package-visible fields of a CustomMapFragment: a MapTabEventHandler, a
 * CustomMapPerformanceTracker and a LiveData of ThemeColors. injectMembers resolves each provider
 * once per call, in field order, and assigns through static setters.
 */
package app.custommap;

import androidx.lifecycle.LiveData;

import app.mapsupport.CustomMapPerformanceTracker;

import app.maplifecycle.MapTabEventHandler;

import theme.ThemeColors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for CustomMapFragment.
 */

public final class ViewModelInjector implements MembersInjector<CustomMapFragment> {
  private final Provider<MapTabEventHandler> lifecycleEventHandlerProvider;
  private final Provider<CustomMapPerformanceTracker> performanceTrackerProvider;
  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  public ViewModelInjector(Provider<MapTabEventHandler> lifecycleEventHandlerProvider,
      Provider<CustomMapPerformanceTracker> performanceTrackerProvider,
      Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    this.lifecycleEventHandlerProvider = lifecycleEventHandlerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
  }

  @Override
  public void injectMembers(CustomMapFragment instance) {
    // No null checks: whatever each provider returns is assigned, and a repeat call overwrites all
    // three fields.
    injectLifecycleEventHandler(instance, lifecycleEventHandlerProvider.get());
    injectPerformanceTracker(instance, performanceTrackerProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
  }

  /**
   * The parameter is named mapNavigator but is a MapTabEventHandler, stored in the
   * lifecycleEventHandler field.
   */
  public static void injectLifecycleEventHandler(CustomMapFragment fragment, MapTabEventHandler mapNavigator) {
    fragment.lifecycleEventHandler = mapNavigator;
  }

  public static void injectPerformanceTracker(CustomMapFragment fragment, CustomMapPerformanceTracker performanceTracker) {
    fragment.performanceTracker = performanceTracker;
  }

  /**
   * Stores the LiveData object itself, so the fragment can observe later theme changes.
   */
  public static void injectThemeColorsLiveData(CustomMapFragment fragment, LiveData<ThemeColors> themeLiveData) {
    fragment.themeColorsLiveData = themeLiveData;
  }
}
