package app.di2;

import app.scheduling.IoScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs only the AppModule. Each get() calls provideIoScheduler again and passes the result
 * through tt.j.f.
 */
public final class SchedulerFactory implements Factory<IoScheduler> {
  private final AppModule module;

  public SchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IoScheduler get() {
    return provideScheduler(module);
  }

  public static SchedulerFactory create(AppModule module) {
    return new SchedulerFactory(module);
  }

  public static IoScheduler provideScheduler(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
