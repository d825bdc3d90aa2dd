/*
 * Yields the Resources binding by calling ApplicationModule.provideResources with the Context
 * obtained from its provider.
 */
package com.zennetec.nowchat.di;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // Resolves the Context lazily on each call and keeps no reference to the Resources it returns.
    return provideResources(contextProvider.get());
  }

  public static ApplicationModule_ProvideResourcesFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideResourcesFactory(contextProvider);
  }

  public static Resources provideResources(Context context) {
    // A null result from the module is turned into a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideResources(context));
  }
}
