package app.di;

import android.os.Handler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Handler; every get() asks ApplicationModule.provideHandler again.
 */
public final class HandlerModule implements Factory<Handler> {
  private final ApplicationModule module;

  public HandlerModule(ApplicationModule module) {
    this.module = module;
  }

  public static HandlerModule create(ApplicationModule module) {
    return new HandlerModule(module);
  }

  public static Handler provideHandler(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandler());
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }
}
