package app.di2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  /**
   * Static only: takes the module and the context on each call and keeps no state.
   */
  public static NotificationManagerCompat provideNotificationManagerCompat(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getNotificationManagerCompat(context));
  }
}
