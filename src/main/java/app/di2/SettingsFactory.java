package app.di2;

import api.mobile.PreAuthRestClient;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields a PreAuthRestClient from AppModule.providePreAuthRestClient for the ServiceNowManager
 * fetched on each get().
 */
public final class SettingsFactory implements Factory<PreAuthRestClient> {
  private final AppModule module;

  private final Provider<ServiceNowManager> contextProvider;

  public SettingsFactory(AppModule module, Provider<ServiceNowManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreAuthRestClient get() {
    return provideSettings(module, contextProvider.get());
  }

  public static SettingsFactory create(AppModule module,
      Provider<ServiceNowManager> contextProvider) {
    return new SettingsFactory(module, contextProvider);
  }

  /**
   * The result passes through tt.j.f before return.
   */
  public static PreAuthRestClient provideSettings(AppModule instance, ServiceNowManager context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreAuthRestClient(context));
  }
}
