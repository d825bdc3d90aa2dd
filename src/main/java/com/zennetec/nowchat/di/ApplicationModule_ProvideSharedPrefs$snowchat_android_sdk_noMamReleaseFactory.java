/*
 * A Dagger factory for the SharedPreferences binding. Each get passes the Application from its
 * provider to the module's preferences method.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Delegates on every get with a freshly fetched Application; the factory stores no preferences
    // object.
    return provideSharedPrefs$snowchat_android_sdk_noMamRelease(applicationProvider.get());
  }

  public static ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory create(Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory(applicationProvider);
  }

  /**
   * Calls the module's provideSharedPrefs$mobilesky_app and null-checks its result, throwing a
   * NullPointerException if it is null.
   */
  public static SharedPreferences provideSharedPrefs$snowchat_android_sdk_noMamRelease(Application application) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSharedPrefs$mobilesky_app(application));
  }
}
