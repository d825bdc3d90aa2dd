package app.custommap;

import android.content.res.Resources;

import app.mapsupport.CustomMapPerformanceTracker;

import theme.ThemeColors;

import dagger.internal.Factory;

/**
 * Factory for CustomMapViewModel injection.
 */

public final class ResourceHelperFactory implements Factory<CustomMapViewModel> {

  private final gv.a<Resources> resourceHelperProvider;
  /**
   * floorManagerProvider supplies the CustomMapIconFactory, and resourceHelperProvider supplies
   * Resources. The names do not match the types.
   */
  private final gv.a<CustomMapIconFactory> floorManagerProvider;
  private final gv.a<CustomMapPerformanceTracker> performanceTrackerProvider;
  private final gv.a<ThemeColors> themeColorsProvider;

  public ResourceHelperFactory(gv.a<Resources> resourceHelperProvider,
      gv.a<CustomMapIconFactory> floorManagerProvider,
      gv.a<CustomMapPerformanceTracker> performanceTrackerProvider,
      gv.a<ThemeColors> themeColorsProvider) {

    this.resourceHelperProvider = resourceHelperProvider;
    this.floorManagerProvider = floorManagerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public CustomMapViewModel get() {
    // All four inputs are resolved on each call, so every get() builds a new CustomMapViewModel.
    return provide(resourceHelperProvider.get(),
        floorManagerProvider.get(),
        performanceTrackerProvider.get(),
        themeColorsProvider.get());
  }

  public static ResourceHelperFactory create(gv.a<Resources> resourceHelperProvider,
      gv.a<CustomMapIconFactory> floorManagerProvider,
      gv.a<CustomMapPerformanceTracker> performanceTrackerProvider,
      gv.a<ThemeColors> themeColorsProvider) {

    return new ResourceHelperFactory(resourceHelperProvider,
        floorManagerProvider,
        performanceTrackerProvider,
        themeColorsProvider);
  }

  /**
   * Static, so a caller holding the four instances can build the view model directly. Its
   * parameters follow the constructor's argument order.
   */
  public static CustomMapViewModel provide(Resources resourceHelper, CustomMapIconFactory floorManager, CustomMapPerformanceTracker performanceTracker, ThemeColors themeColors) {

    return new CustomMapViewModel(resourceHelper, floorManager, performanceTracker, themeColors);
  }
}
