/*
 * Builds DebugDrawerRepository instances for Dagger.
 */
package app.injection3;

import app.servicenow.RestClient;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class SessionFactory implements Factory<DebugDrawerRepository> {
  private final Provider<RestClient> restClientProvider;
  private final Provider<Boolean> flagProvider;

  public SessionFactory(Provider<RestClient> restClientProvider, Provider<Boolean> flagProvider) {
    this.restClientProvider = restClientProvider;
    this.flagProvider = flagProvider;
  }

  public static SessionFactory create(Provider<RestClient> restClientProvider, Provider<Boolean> flagProvider) {
    return new SessionFactory(restClientProvider, flagProvider);
  }

  public static DebugDrawerRepository newInstance(Provider<RestClient> restClientProvider, Provider<Boolean> flagProvider) {
    return new DebugDrawerRepository(restClientProvider, flagProvider);
  }

  @Override // Factory, Provider
  public DebugDrawerRepository get() {
    // Both the RestClient and the Boolean flag are passed on as unresolved providers, so the
    // repository gets a client and reads the flag only when it calls them. Every call builds a new
    // repository.
    return newInstance(restClientProvider, flagProvider);
  }
}
