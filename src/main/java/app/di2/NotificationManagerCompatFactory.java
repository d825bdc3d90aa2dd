package app.di2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationManagerCompatFactory implements tt.e<NotificationManagerCompat> {
  /**
   * Static only: takes the module and the context on each call and keeps no state.
   */
  public static NotificationManagerCompat provideNotificationManagerCompat(AppModule instance,
      Context context) {
    return tt.j.f(instance.getNotificationManagerCompat(context));
  }
}
