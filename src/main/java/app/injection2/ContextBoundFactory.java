/*
 * Creates a new DebugPreferences from an EnvironmentPreferencesProvider and a Context on every
 * get(), resolving both providers at that moment. newInstance does the same for callers that
 * already hold the two objects.
 */
package app.injection2;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.content.Context;

import app.storage.EnvironmentPreferencesProvider;

public final class ContextBoundFactory implements Factory<DebugPreferences> {
  private final Provider<EnvironmentPreferencesProvider> dataSourceProvider;

  private final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<EnvironmentPreferencesProvider> dataSourceProvider,
      Provider<Context> contextProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.contextProvider = contextProvider;
  }

  public static ContextBoundFactory create(
      Provider<EnvironmentPreferencesProvider> dataSourceProvider,
      Provider<Context> contextProvider) {
    return new ContextBoundFactory(dataSourceProvider, contextProvider);
  }

  public static DebugPreferences newInstance(EnvironmentPreferencesProvider dataSource,
      Context context) {
    return new DebugPreferences(dataSource, context);
  }

  @Override
  public DebugPreferences get() {
    // The data source is resolved before the context, matching the constructor's parameter order.
    return newInstance(dataSourceProvider.get(), contextProvider.get());
  }
}
