package app.factory;

import app.settings.props.CompactModeSettings;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import javax.inject.Provider;
import theme.ThemeColors;

/**
 * One of ActionDestinationScreenLoader's helpers (AppSessionFactory builds it): the theme colours
 * and analytics tracker as providers, and the compact mode settings. No caller reads anything from
 * it.
 */
public class TemplateViewHolder {
  private final Provider<ThemeColors> arguments;

  private final Provider<AnalyticsEventTracker> caller;

  private final CompactModeSettings id;

  public TemplateViewHolder(Provider<ThemeColors> arguments,
      Provider<AnalyticsEventTracker> caller, CompactModeSettings id) {
    this.arguments = arguments;
    this.caller = caller;
    this.id = id;
  }
}
