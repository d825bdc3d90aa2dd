package app.factory;

import app.settings.props.CompactModeSettings;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import javax.inject.Provider;
import theme.ThemeColors;

/**
 * One of ActionDestinationScreenLoader's helpers (ItemFactory builds it): the theme colours and
 * analytics tracker as providers, and the compact mode settings. No caller reads anything from it.
 */
public class BottomSheetContentDescriber {
  private final Provider<ThemeColors> bundle;

  private final Provider<AnalyticsEventTracker> foo;

  private final CompactModeSettings props;

  public BottomSheetContentDescriber(Provider<ThemeColors> bundle,
      Provider<AnalyticsEventTracker> foo, CompactModeSettings props) {
    this.bundle = bundle;
    this.foo = foo;
    this.props = props;
  }
}
