package app.di2;

import app.instance.InstanceManager;

import com.zennetec.sdk.properties.UserRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Yields the UserRepo from AppModule.provideUserRepo for the InstanceManager fetched on each
 * get().
 */
public final class PropertiesFactory implements Factory<UserRepo> {
  private final AppModule module;

  private final Provider<InstanceManager> contextProvider;

  public PropertiesFactory(AppModule module,
      Provider<InstanceManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRepo get() {
    return provideProperties(module, contextProvider.get());
  }

  public static PropertiesFactory create(AppModule module,
      Provider<InstanceManager> contextProvider) {
    return new PropertiesFactory(module, contextProvider);
  }

  /**
   * Returned as is, without the tt.j.f pass most factories in this package apply.
   */
  public static UserRepo provideProperties(AppModule instance, InstanceManager context) {
    return instance.provideUserRepo(context);
  }
}
