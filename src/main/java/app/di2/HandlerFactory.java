package app.di2;

import android.os.Handler;

/**
 * Needs only the AppModule. Each get() calls createMainHandler again, through tt.j.f.
 */
public final class HandlerFactory implements tt.e<Handler> {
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
    return tt.j.f(instance.createMainHandler());
  }
}
