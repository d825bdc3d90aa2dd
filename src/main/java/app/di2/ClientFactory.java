/*
 * Dagger factory that wires the module to a lazily resolved manager dependency; nothing is
 * resolved in the constructor, and every get() makes a new call to the module.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import app.lifecycle.TimedBackgroundObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields a TimedBackgroundObserver from AppModule.provideTimedBackgroundObserver for the
 * ServiceNowManager fetched on each get().
 */
public final class ClientFactory implements Factory<TimedBackgroundObserver> {
  private final AppModule module;

  private final Provider<ServiceNowManager> contextProvider;

  public ClientFactory(AppModule module, Provider<ServiceNowManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimedBackgroundObserver get() {
    // The provider is queried here rather than in the constructor, so the dependency is read at
    // the moment an observer is requested.
    return provideClient(module, contextProvider.get());
  }

  public static ClientFactory create(AppModule module,
      Provider<ServiceNowManager> contextProvider) {
    return new ClientFactory(module, contextProvider);
  }

  public static TimedBackgroundObserver provideClient(AppModule instance, ServiceNowManager context) {
    // Null from provideTimedBackgroundObserver throws NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTimedBackgroundObserver(context));
  }
}
