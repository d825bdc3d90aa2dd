/*
 * A Dagger factory for Picasso's Cache type. ApplicationModule.providePicassoCache produces the
 * cache from the Application that this factory's provider supplies.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import com.squareup.picasso.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvidePicassoCacheFactory implements Factory<Cache> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidePicassoCacheFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // Each call fetches the Application and runs the module method again; this class holds no
    // cache instance of its own.
    return providePicassoCache(applicationProvider.get());
  }

  public static ApplicationModule_ProvidePicassoCacheFactory create(Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidePicassoCacheFactory(applicationProvider);
  }

  public static Cache providePicassoCache(Application application) {
    // A null cache from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providePicassoCache(application));
  }
}
