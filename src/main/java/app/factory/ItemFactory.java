package app.factory;

import app.settings.props.CompactModeSettings;
import theme.ThemeColors;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

/**
 * Each get() call builds a new BottomSheetContentDescriber. ThemeColors and AnalyticsEventTracker
 * arrive as the gv.a wrappers themselves.
 */
public final class ItemFactory implements tt.e<BottomSheetContentDescriber> {
  private final gv.a<ThemeColors> bundleProvider;

  private final gv.a<AnalyticsEventTracker> fooProvider;

  private final gv.a<CompactModeSettings> propsProvider;

  public ItemFactory(gv.a<ThemeColors> bundleProvider,
      gv.a<AnalyticsEventTracker> fooProvider, gv.a<CompactModeSettings> propsProvider) {
    this.bundleProvider = bundleProvider;
    this.fooProvider = fooProvider;
    this.propsProvider = propsProvider;
  }

  public static ItemFactory create(gv.a<ThemeColors> bundleProvider,
      gv.a<AnalyticsEventTracker> fooProvider, gv.a<CompactModeSettings> propsProvider) {
    return new ItemFactory(bundleProvider, fooProvider, propsProvider);
  }

  public static BottomSheetContentDescriber newInstance(gv.a<ThemeColors> bundle,
      gv.a<AnalyticsEventTracker> foo, CompactModeSettings props) {
    return new BottomSheetContentDescriber(bundle, foo, props);
  }

  @Override
  public BottomSheetContentDescriber get() {
    // Only the CompactModeSettings is resolved here. The other two wrappers are passed on without
    // calling get().
    return newInstance(bundleProvider, fooProvider, propsProvider.get());
  }
}
