/*
 * Builds a TemplateViewHolder from three injected providers, making a new instance on every get()
 * call with no caching. ThemeColors and AnalyticsEventTracker are handed over as Provider objects,
 * not resolved here. CompactModeSettings is resolved on each get(), so every instance receives
 * whatever that provider returns at that moment.
 */
package app.factory;

import app.settings.props.CompactModeSettings;
import theme.ThemeColors;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppSessionFactory implements Factory<TemplateViewHolder> {
  private final Provider<ThemeColors> argumentsProvider;

  private final Provider<AnalyticsEventTracker> callerProvider;

  private final Provider<CompactModeSettings> idProvider;

  public AppSessionFactory(Provider<ThemeColors> argumentsProvider,
      Provider<AnalyticsEventTracker> callerProvider, Provider<CompactModeSettings> idProvider) {
    this.argumentsProvider = argumentsProvider;
    this.callerProvider = callerProvider;
    this.idProvider = idProvider;
  }

  public static AppSessionFactory create(Provider<ThemeColors> argumentsProvider,
      Provider<AnalyticsEventTracker> callerProvider, Provider<CompactModeSettings> idProvider) {
    return new AppSessionFactory(argumentsProvider, callerProvider, idProvider);
  }

  /**
   * Callers can build one directly by passing the two providers and a CompactModeSettings object
   * that is already resolved.
   */
  public static TemplateViewHolder newInstance(Provider<ThemeColors> arguments,
      Provider<AnalyticsEventTracker> caller, CompactModeSettings id) {
    return new TemplateViewHolder(arguments, caller, id);
  }

  @Override
  public TemplateViewHolder get() {
    // Only idProvider is called here. The other two fields go in unchanged, which matches the
    // newInstance signature.
    return newInstance(argumentsProvider, callerProvider, idProvider.get());
  }
}
