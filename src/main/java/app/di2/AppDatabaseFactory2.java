/*
 * Dagger factory that needs no module instance because the binding comes from a static
 * DatabaseModule method; nothing is cached, so each get() goes through that method again.
 */
package app.di2;

import app.servicenow.ServiceNowManager;

import com.zennetec.mobilesky.database.app.AppTypeConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds no AppModule. Yields the AppTypeConverter from the static
 * DatabaseModule.provideAppTypeConverter, through tt.j.f, for the ServiceNowManager fetched on each
 * get().
 */
public final class AppDatabaseFactory2 implements Factory<AppTypeConverter> {
  private final Provider<ServiceNowManager> contextProvider;

  public AppDatabaseFactory2(Provider<ServiceNowManager> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppTypeConverter get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static AppDatabaseFactory2 create(Provider<ServiceNowManager> contextProvider) {
    return new AppDatabaseFactory2(contextProvider);
  }

  public static AppTypeConverter provideAppDatabase(ServiceNowManager context) {
    // checkNotNullFromProvides throws NullPointerException if the static provider returns null,
    // instead of passing null on to the injected class.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideAppTypeConverter(context));
  }
}
