package app.factory;

import app.settings.props.CompactModeSettings;
import theme.ThemeColors;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

/**
 * Each get() call builds a new TemplateViewHolder. ThemeColors and AnalyticsEventTracker arrive as
 * the gv.a wrappers themselves. Only CompactModeSettings is resolved.
 */
public final class AppSessionFactory implements tt.e<TemplateViewHolder> {
  private final gv.a<ThemeColors> argumentsProvider;

  private final gv.a<AnalyticsEventTracker> callerProvider;

  private final gv.a<CompactModeSettings> idProvider;

  public AppSessionFactory(gv.a<ThemeColors> argumentsProvider,
      gv.a<AnalyticsEventTracker> callerProvider, gv.a<CompactModeSettings> idProvider) {
    this.argumentsProvider = argumentsProvider;
    this.callerProvider = callerProvider;
    this.idProvider = idProvider;
  }

  public static AppSessionFactory create(gv.a<ThemeColors> argumentsProvider,
      gv.a<AnalyticsEventTracker> callerProvider, gv.a<CompactModeSettings> idProvider) {
    return new AppSessionFactory(argumentsProvider, callerProvider, idProvider);
  }

  public static TemplateViewHolder newInstance(gv.a<ThemeColors> arguments,
      gv.a<AnalyticsEventTracker> caller, CompactModeSettings id) {
    return new TemplateViewHolder(arguments, caller, id);
  }

  @Override
  public TemplateViewHolder get() {
    // The first two wrappers are passed through without calling get(). Only CompactModeSettings is
    // resolved at this point.
    return newInstance(argumentsProvider, callerProvider, idProvider.get());
  }
}
