/*
 * Provides ConnectivityManager to the dependency graph. It takes the Application from its provider
 * and lets ApplicationModule.provideConnetivityManager derive the manager from it.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.net.ConnectivityManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideConnetivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideConnetivityManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    // Fetches the Application on each call and delegates to the module; the factory keeps no
    // cached manager.
    return provideConnetivityManager(applicationProvider.get());
  }

  public static ApplicationModule_ProvideConnetivityManagerFactory create(Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideConnetivityManagerFactory(applicationProvider);
  }

  public static ConnectivityManager provideConnetivityManager(Application application) {
    // The module's result is null-checked, so a null manager fails at injection time with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideConnetivityManager(application));
  }
}
