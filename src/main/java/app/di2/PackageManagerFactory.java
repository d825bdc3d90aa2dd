/*
 * Dagger factory that returns AppModule.getPackageManager for the Context, which it resolves from
 * its provider on every get(); create only mirrors the constructor.
 */
package app.di2;

import android.content.Context;
import android.content.pm.PackageManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PackageManagerFactory implements Factory<PackageManager> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public PackageManagerFactory(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static PackageManagerFactory create(AppModule component,
      Provider<Context> contextProvider) {
    return new PackageManagerFactory(component, contextProvider);
  }

  public static PackageManager providePackageManager(AppModule instance, Context context) {
    // A null PackageManager from the module is turned into a NullPointerException here instead of
    // a later failure.
    return Preconditions.checkNotNull(instance.getPackageManager(context));
  }

  @Override
  public PackageManager get() {
    return providePackageManager(component, contextProvider.get());
  }
}
