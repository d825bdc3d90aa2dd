package app.di2;

import android.media.AudioAttributes;

/**
 * Needs only the AppModule. Each get() calls createNotificationAttributes again and passes the
 * result through tt.j.f.
 */
public final class AudioAttributesFactory implements tt.e<AudioAttributes> {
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
    return tt.j.f(instance.createNotificationAttributes());
  }
}
