/*
 * Dagger factory that keeps the module and a manager provider and does all work in get(), calling
 * the module afresh each time.
 */
package app.di2;

import app.servicenow.ServiceNowManager;

import com.zennetec.sdk.properties.UserRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Yields the UserRepo from AppModule.provideUserRepo for the ServiceNowManager fetched on each
 * get().
 */
public final class PropertiesFactory implements Factory<UserRepo> {
  private final AppModule module;

  private final Provider<ServiceNowManager> contextProvider;

  public PropertiesFactory(AppModule module,
      Provider<ServiceNowManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRepo get() {
    return provideProperties(module, contextProvider.get());
  }

  public static PropertiesFactory create(AppModule module,
      Provider<ServiceNowManager> contextProvider) {
    return new PropertiesFactory(module, contextProvider);
  }

  public static UserRepo provideProperties(AppModule instance, ServiceNowManager context) {
    // No null check wraps this call, so a null UserRepo from the module is returned to the caller
    // unchanged.
    return instance.provideUserRepo(context);
  }
}
