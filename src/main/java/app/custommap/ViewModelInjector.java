package app.custommap;

import androidx.lifecycle.LiveData;

import app.mapsupport.CustomMapPerformanceTracker;

import app.maplifecycle.MapTabEventHandler;

import theme.ThemeColors;

import dagger.MembersInjector;

/**
 * Injector for CustomMapFragment.
 */

public final class ViewModelInjector implements MembersInjector<CustomMapFragment> {

  /**
   * The parameter is named mapNavigator but is the MapTabEventHandler stored as
   * lifecycleEventHandler.
   */
  public static void injectLifecycleEventHandler(CustomMapFragment fragment, MapTabEventHandler mapNavigator) {
    fragment.lifecycleEventHandler = mapNavigator;
  }

  public static void injectPerformanceTracker(CustomMapFragment fragment, CustomMapPerformanceTracker performanceTracker) {
    fragment.performanceTracker = performanceTracker;
  }

  /**
   * Stores the LiveData itself rather than a current value, so the fragment can observe later
   * theme changes.
   */
  public static void injectThemeColorsLiveData(CustomMapFragment fragment, LiveData<ThemeColors> themeLiveData) {
    fragment.themeColorsLiveData = themeLiveData;
  }
}
