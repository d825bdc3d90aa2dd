/*
 * Dagger factory for DurationTracker: its static provideSettingsStore calls
 * AppModule.provideDurationTracker with the DebugDrawerRepository resolved from its provider. A
 * null result throws NullPointerException through checkNotNull. get() resolves the repository anew
 * on every call, so nothing is held between calls.
 */
package app.di2;

import app.injection3.DebugDrawerRepository;
import app.servicenow.DurationTracker;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceFactory implements Factory<DurationTracker> {
  private final AppModule component;

  private final Provider<DebugDrawerRepository> preferenceSourceProvider;

  public CoreServiceFactory(AppModule component,
      Provider<DebugDrawerRepository> preferenceSourceProvider) {
    this.component = component;
    this.preferenceSourceProvider = preferenceSourceProvider;
  }

  public static CoreServiceFactory create(AppModule component,
      Provider<DebugDrawerRepository> preferenceSourceProvider) {
    return new CoreServiceFactory(component, preferenceSourceProvider);
  }

  public static DurationTracker provideSettingsStore(AppModule instance,
      DebugDrawerRepository preferenceSource) {
    return Preconditions.checkNotNull(instance.provideDurationTracker(preferenceSource));
  }

  @Override
  public DurationTracker get() {
    return provideSettingsStore(component, preferenceSourceProvider.get());
  }
}
