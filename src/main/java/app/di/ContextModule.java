package app.di;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the application Context: each get() resolves the Application again and hands it to
 * ApplicationModule.provideContext.
 */
public final class ContextModule implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ContextModule(ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ContextModule create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ContextModule(module, applicationProvider);
  }

  /**
   * Static so callers can build a Context from a module and Application without a factory
   * instance.
   */
  public static Context provideContext(ApplicationModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }
}
