package app.injection2;

import android.content.Context;

import app.storage.EnvironmentPreferencesProvider;

/**
 * Both providers are read only inside get(). Each call builds a new DebugPreferences from the data
 * source and Context current at that moment.
 */
public final class ContextBoundFactory implements tt.e<DebugPreferences> {
  private final gv.a<EnvironmentPreferencesProvider> dataSourceProvider;

  private final gv.a<Context> contextProvider;

  public ContextBoundFactory(gv.a<EnvironmentPreferencesProvider> dataSourceProvider,
      gv.a<Context> contextProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.contextProvider = contextProvider;
  }

  public static ContextBoundFactory create(
      gv.a<EnvironmentPreferencesProvider> dataSourceProvider,
      gv.a<Context> contextProvider) {
    return new ContextBoundFactory(dataSourceProvider, contextProvider);
  }

  public static DebugPreferences newInstance(EnvironmentPreferencesProvider dataSource,
      Context context) {
    return new DebugPreferences(dataSource, context);
  }

  @Override
  public DebugPreferences get() {
    // Argument order follows the DebugPreferences constructor: data source first, then context.
    return newInstance(dataSourceProvider.get(), contextProvider.get());
  }
}
