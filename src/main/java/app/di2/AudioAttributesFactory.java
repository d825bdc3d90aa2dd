/*
 * Dagger factory for AudioAttributes that needs only the module, calling
 * createNotificationAttributes on every get() with no caching.
 */
package app.di2;

import android.media.AudioAttributes;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioAttributesFactory implements Factory<AudioAttributes> {
  private final AppModule module;

  public AudioAttributesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AudioAttributes get() {
    return provideAudioAttributes(module);
  }

  public static AudioAttributesFactory create(AppModule module) {
    return new AudioAttributesFactory(module);
  }

  public static AudioAttributes provideAudioAttributes(AppModule instance) {
    // A null from the module fails here with NullPointerException rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.createNotificationAttributes());
  }
}
