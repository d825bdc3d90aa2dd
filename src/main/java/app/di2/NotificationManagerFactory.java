package app.di2;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Supplies the NotificationManager through AppModule.getNotificationManager and the injected
 * context; nothing is cached here.
 */
public final class NotificationManagerFactory implements tt.e<NotificationManager> {
  private final AppModule module;

  private final gv.a<Context> contextProvider;

  public NotificationManagerFactory(AppModule module, gv.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NotificationManagerFactory create(AppModule module,
      gv.a<Context> contextProvider) {
    return new NotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager proxyProvide(AppModule instance, Context context) {
    return tt.j.f(instance.getNotificationManager(context));
  }

  @Override
  public NotificationManager get() {
    return proxyProvide(module, contextProvider.get());
  }
}
