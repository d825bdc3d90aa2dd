/*
 * Hands out the VisionApi built by the module's createVisionApi, asking the module again on every
 * get.
 */
package app.di2;

import imagerecognition.VisionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<VisionApi> {
  private final AppModule module;

  public StorageFactory(AppModule module) {
    this.module = module;
  }

  public static StorageFactory create(AppModule module) {
    return new StorageFactory(module);
  }

  public static VisionApi proxyProvide(AppModule instance) {
    // A null VisionApi throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.createVisionApi());
  }

  @Override
  public VisionApi get() {
    return proxyProvide(module);
  }
}
