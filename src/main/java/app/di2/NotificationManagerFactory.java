/*
 * Supplies android.app.NotificationManager by passing a Context from the injected provider to the
 * module's getNotificationManager.
 */
package app.di2;

import android.app.NotificationManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NotificationManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new NotificationManagerFactory(module, contextProvider);
  }

  /**
   * Static path taking the context directly; rejects a null manager with NullPointerException.
   */
  public static NotificationManager proxyProvide(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getNotificationManager(context));
  }

  @Override
  public NotificationManager get() {
    // The Context is read from its provider on every call, not at construction, so building the
    // factory does not touch the context.
    return proxyProvide(module, contextProvider.get());
  }
}
