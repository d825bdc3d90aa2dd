/*
 * Builds a BottomSheetContentDescriber from three injected providers, making a new instance on
 * every get() call with no caching. ThemeColors and AnalyticsEventTracker are passed on as
 * Provider objects, so resolving them is left to the built object. CompactModeSettings is resolved
 * on each get() and passed as a plain value.
 */
package app.factory;

import app.settings.props.CompactModeSettings;
import theme.ThemeColors;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemFactory implements Factory<BottomSheetContentDescriber> {
  private final Provider<ThemeColors> bundleProvider;

  private final Provider<AnalyticsEventTracker> fooProvider;

  private final Provider<CompactModeSettings> propsProvider;

  public ItemFactory(Provider<ThemeColors> bundleProvider,
      Provider<AnalyticsEventTracker> fooProvider, Provider<CompactModeSettings> propsProvider) {
    this.bundleProvider = bundleProvider;
    this.fooProvider = fooProvider;
    this.propsProvider = propsProvider;
  }

  public static ItemFactory create(Provider<ThemeColors> bundleProvider,
      Provider<AnalyticsEventTracker> fooProvider, Provider<CompactModeSettings> propsProvider) {
    return new ItemFactory(bundleProvider, fooProvider, propsProvider);
  }

  /**
   * Callers can build one directly by supplying two providers and a CompactModeSettings object
   * that is already resolved.
   */
  public static BottomSheetContentDescriber newInstance(Provider<ThemeColors> bundle,
      Provider<AnalyticsEventTracker> foo, CompactModeSettings props) {
    return new BottomSheetContentDescriber(bundle, foo, props);
  }

  @Override
  public BottomSheetContentDescriber get() {
    // propsProvider is the only provider called, and it is called once per get(). bundleProvider
    // and fooProvider are passed through as they are.
    return newInstance(bundleProvider, fooProvider, propsProvider.get());
  }
}
