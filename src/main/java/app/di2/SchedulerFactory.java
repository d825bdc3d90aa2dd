package app.di2;

import app.scheduling.IoScheduler;

/**
 * Needs only the AppModule. Each get() calls provideIoScheduler again and passes the result
 * through tt.j.f.
 */
public final class SchedulerFactory implements tt.e<IoScheduler> {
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
    return tt.j.f(instance.provideIoScheduler());
  }
}
