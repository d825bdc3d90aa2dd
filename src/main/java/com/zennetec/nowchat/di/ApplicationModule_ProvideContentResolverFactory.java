/*
 * A factory that yields the ContentResolver binding by passing the Application obtained from its
 * provider to ApplicationModule.provideContentResolver.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.ContentResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideContentResolverFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContentResolver get() {
    // The provider is queried on every call, so this factory returns whatever the module computes
    // each time, with no caching of its own.
    return provideContentResolver(applicationProvider.get());
  }

  public static ApplicationModule_ProvideContentResolverFactory create(Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideContentResolverFactory(applicationProvider);
  }

  public static ContentResolver provideContentResolver(Application application) {
    // Null results are rejected by checkNotNullFromProvides with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideContentResolver(application));
  }
}
