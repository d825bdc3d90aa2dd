/*
 * Dagger factory for an Android Handler taken from the module's createMainHandler each time get()
 * runs.
 */
package app.di2;

import android.os.Handler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerFactory implements Factory<Handler> {
  private final AppModule module;

  public HandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static HandlerFactory create(AppModule module) {
    return new HandlerFactory(module);
  }

  public static Handler provideHandler(AppModule instance) {
    // Null from createMainHandler throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.createMainHandler());
  }
}
