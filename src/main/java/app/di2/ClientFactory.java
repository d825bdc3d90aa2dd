package app.di2;

import app.instance.InstanceManager;
import app.lifecycle.TimedBackgroundObserver;

/**
 * Yields a TimedBackgroundObserver from AppModule.provideTimedBackgroundObserver for the
 * InstanceManager fetched on each get().
 */
public final class ClientFactory implements tt.e<TimedBackgroundObserver> {
  private final AppModule module;

  private final gv.a<InstanceManager> contextProvider;

  public ClientFactory(AppModule module, gv.a<InstanceManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimedBackgroundObserver get() {
    return provideClient(module, contextProvider.get());
  }

  public static ClientFactory create(AppModule module,
      gv.a<InstanceManager> contextProvider) {
    return new ClientFactory(module, contextProvider);
  }

  /**
   * The result passes through tt.j.f before return.
   */
  public static TimedBackgroundObserver provideClient(AppModule instance, InstanceManager context) {
    return tt.j.f(instance.provideTimedBackgroundObserver(context));
  }
}
