/*
 * Supplies the application Context to Dagger: get pulls the Application from its provider on each
 * call and passes it, with the stored module, to the static provideContext, which asks
 * AppModule.getAppContext for the context.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
  private final AppModule component;

  private final Provider<Application> applicationProvider;

  public ApplicationContextFactory(AppModule component,
      Provider<Application> applicationProvider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(component, applicationProvider.get());
  }

  public static ApplicationContextFactory create(AppModule component,
      Provider<Application> applicationProvider) {
    return new ApplicationContextFactory(component, applicationProvider);
  }

  /**
   * Static so generated component code can call it without a factory instance;
   * checkNotNullFromProvides throws a NullPointerException if getAppContext returns null.
   */
  public static Context provideContext(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.getAppContext(application));
  }
}
