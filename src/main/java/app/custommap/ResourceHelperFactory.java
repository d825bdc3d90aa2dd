/*
 * Builds a CustomMapViewModel from four resolved inputs. get() calls each provider once, in field
 * order, and hands the results to provide, which only calls the constructor. Each get() therefore
 * returns a new view model, and create is the static equivalent of the constructor.
 */
package app.custommap;

import javax.inject.Provider;

import android.content.res.Resources;

import app.mapsupport.CustomMapPerformanceTracker;

import theme.ThemeColors;

import dagger.internal.Factory;

/**
 * Factory for CustomMapViewModel injection.
 */

public final class ResourceHelperFactory implements Factory<CustomMapViewModel> {

  /**
   * Yields Android Resources, passed as the constructor's first argument.
   */
  private final Provider<Resources> resourceHelperProvider;
  /**
   * Yields a CustomMapIconFactory, the constructor's second argument.
   */
  private final Provider<CustomMapIconFactory> floorManagerProvider;
  private final Provider<CustomMapPerformanceTracker> performanceTrackerProvider;
  private final Provider<ThemeColors> themeColorsProvider;

  public ResourceHelperFactory(Provider<Resources> resourceHelperProvider,
      Provider<CustomMapIconFactory> floorManagerProvider,
      Provider<CustomMapPerformanceTracker> performanceTrackerProvider,
      Provider<ThemeColors> themeColorsProvider) {

    this.resourceHelperProvider = resourceHelperProvider;
    this.floorManagerProvider = floorManagerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public CustomMapViewModel get() {
    return provide(resourceHelperProvider.get(),
        floorManagerProvider.get(),
        performanceTrackerProvider.get(),
        themeColorsProvider.get());
  }

  public static ResourceHelperFactory create(Provider<Resources> resourceHelperProvider,
      Provider<CustomMapIconFactory> floorManagerProvider,
      Provider<CustomMapPerformanceTracker> performanceTrackerProvider,
      Provider<ThemeColors> themeColorsProvider) {

    return new ResourceHelperFactory(resourceHelperProvider,
        floorManagerProvider,
        performanceTrackerProvider,
        themeColorsProvider);
  }

  /**
   * Unlike the CustomMapViewModel2 and CustomMapViewModel3 factories, no setters run after this
   * constructor call.
   */
  public static CustomMapViewModel provide(Resources resourceHelper, CustomMapIconFactory floorManager, CustomMapPerformanceTracker performanceTracker, ThemeColors themeColors) {

    return new CustomMapViewModel(resourceHelper, floorManager, performanceTracker, themeColors);
  }
}
