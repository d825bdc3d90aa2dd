/*
 * Supplies Resources to the injector by calling the module's provideResources with a Context
 * fetched from its provider on every get().
 */
package app.di3;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  public ResourcesFactory(AppModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // Nothing is cached, so each get() resolves the Context again.
    return provideResources(module, contextProvider.get());
  }

  public static ResourcesFactory create(AppModule2 module, Provider<Context> contextProvider) {
    return new ResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(AppModule2 instance, Context context) {
    // Throws if the module returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
