/*
 * Wraps the module's createActionGson call in Dagger's Factory interface, running it anew on each
 * get.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the com.google.gson.Gson from createActionGson; only the module is needed.
 */
public final class GsonFactory2 implements Factory<com.google.gson.Gson> {
  private final AppModule module;

  /**
   * Stores the module used by every later call.
   */
  public GsonFactory2(AppModule module) {
    this.module = module;
  }

  public static GsonFactory2 create(AppModule module) {
    return new GsonFactory2(module);
  }

  /**
   * A null Gson from the module throws NullPointerException here instead of being returned.
   */
  public static com.google.gson.Gson proxyProvide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createActionGson());
  }

  @Override
  public com.google.gson.Gson get() {
    return proxyProvide(module);
  }
}
