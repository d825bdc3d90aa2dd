/*
 * Dagger factory for the NotificationChannel built by AppModule.createHighChannel, which takes the
 * Application and AudioAttributes from providers on each get(). The static provide method does the
 * work, so code that already holds both values can skip the Factory object; create only mirrors
 * the constructor.
 */
package app.di2;

import android.app.Application;
import android.app.NotificationChannel;
import android.media.AudioAttributes;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertNotificationChannelFactory implements Factory<NotificationChannel> {
  private final AppModule component;

  private final Provider<Application> applicationProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  public AlertNotificationChannelFactory(AppModule component,
      Provider<Application> applicationProvider, Provider<AudioAttributes> audioAttributesProvider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
    this.audioAttributesProvider = audioAttributesProvider;
  }

  public static AlertNotificationChannelFactory create(AppModule component,
      Provider<Application> applicationProvider, Provider<AudioAttributes> audioAttributesProvider) {
    return new AlertNotificationChannelFactory(component, applicationProvider, audioAttributesProvider);
  }

  public static NotificationChannel provideAlertNotificationChannel(AppModule instance,
      Application application, AudioAttributes audioAttributes) {
    // checkNotNull throws NullPointerException if createHighChannel returns null, so callers never
    // get a null channel.
    return Preconditions.checkNotNull(instance.createHighChannel(application, audioAttributes));
  }

  @Override
  public NotificationChannel get() {
    // Both providers are resolved on every call and nothing is cached, so each get() asks the
    // module again.
    return provideAlertNotificationChannel(component, applicationProvider.get(), audioAttributesProvider.get());
  }
}
