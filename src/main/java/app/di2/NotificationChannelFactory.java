/*
 * Dagger factory with the same shape as the alert channel factory, except that it calls
 * AppModule.createDefaultChannel. The Application and AudioAttributes come from providers and are
 * resolved again on each get(). The static method lets callers that already hold them skip the
 * Factory instance.
 */
package app.di2;

import android.app.Application;
import android.app.NotificationChannel;
import android.media.AudioAttributes;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationChannelFactory implements Factory<NotificationChannel> {
  private final AppModule component;

  private final Provider<Application> applicationProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  public NotificationChannelFactory(AppModule component,
      Provider<Application> applicationProvider,
      Provider<AudioAttributes> audioAttributesProvider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
    this.audioAttributesProvider = audioAttributesProvider;
  }

  public static NotificationChannelFactory create(AppModule component,
      Provider<Application> applicationProvider,
      Provider<AudioAttributes> audioAttributesProvider) {
    return new NotificationChannelFactory(component, applicationProvider, audioAttributesProvider);
  }

  public static NotificationChannel provideNotificationChannel(AppModule instance,
      Application application, AudioAttributes audioAttributes) {
    // checkNotNull throws NullPointerException if the module builds no channel, so injected code
    // never sees null.
    return Preconditions.checkNotNull(instance.createDefaultChannel(application, audioAttributes));
  }

  @Override
  public NotificationChannel get() {
    // Nothing is cached, so each get() call yields whatever createDefaultChannel returns for that
    // call.
    return provideNotificationChannel(component, applicationProvider.get(), audioAttributesProvider.get());
  }
}
