/*
 * Dagger factory for a Gson instance produced by the module's createEnvironmentGson on each get(),
 * with no caching here.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<com.google.gson.Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public com.google.gson.Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }

  public static com.google.gson.Gson provideGson(AppModule instance) {
    // A null Gson throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createEnvironmentGson());
  }
}
