package app.di3;

import android.content.Context;
import android.content.res.Resources;

/**
 * Factory that asks AppModule2 for Resources on every get(), using a Context freshly taken from
 * the provider.
 */
public final class ResourcesFactory implements tt.e<Resources> {
  private final AppModule2 module;

  private final gv.a<Context> contextProvider;

  public ResourcesFactory(AppModule2 module, gv.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, contextProvider.get());
  }

  public static ResourcesFactory create(AppModule2 module, gv.a<Context> contextProvider) {
    return new ResourcesFactory(module, contextProvider);
  }

  /**
   * Static entry point so the module call can be made without a factory instance.
   */
  public static Resources provideResources(AppModule2 instance, Context context) {
    return tt.j.f(instance.provideResources(context));
  }
}
