/*
 * Dagger factory for an RxJava Scheduler returned by the module's provideIoScheduler on every
 * get().
 */
package app.di2;

import io.reactivex.rxjava3.core.Scheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public SchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideScheduler(module);
  }

  public static SchedulerFactory create(AppModule module) {
    return new SchedulerFactory(module);
  }

  public static Scheduler provideScheduler(AppModule instance) {
    // A null scheduler throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
