/*
 * Obtains a NotificationManagerCompat from the module's getNotificationManagerCompat, using a
 * Context from the injected provider; get fetches the context and passes both through the static
 * helper, which checks the result for null.
 */
package app.di2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public NotificationManagerCompatFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // The context is requested anew on each call, so the module receives whichever Context the
    // provider currently yields.
    return provideNotificationManagerCompat(module, contextProvider.get());
  }

  public static NotificationManagerCompatFactory create(AppModule module, Provider<Context> contextProvider) {
    return new NotificationManagerCompatFactory(module, contextProvider);
  }

  /**
   * Takes the module and the context on each call and keeps no state.
   */
  public static NotificationManagerCompat provideNotificationManagerCompat(AppModule instance,
      Context context) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getNotificationManagerCompat(context));
  }
}
