package app.di2;

import api.mobile.PreAuthRestClient;
import app.instance.InstanceManager;

/**
 * Yields a PreAuthRestClient from AppModule.providePreAuthRestClient for the InstanceManager
 * fetched on each get().
 */
public final class SettingsFactory implements tt.e<PreAuthRestClient> {
  private final AppModule module;

  private final gv.a<InstanceManager> contextProvider;

  public SettingsFactory(AppModule module, gv.a<InstanceManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreAuthRestClient get() {
    return provideSettings(module, contextProvider.get());
  }

  public static SettingsFactory create(AppModule module,
      gv.a<InstanceManager> contextProvider) {
    return new SettingsFactory(module, contextProvider);
  }

  /**
   * The result passes through tt.j.f before return.
   */
  public static PreAuthRestClient provideSettings(AppModule instance, InstanceManager context) {
    return tt.j.f(instance.providePreAuthRestClient(context));
  }
}
