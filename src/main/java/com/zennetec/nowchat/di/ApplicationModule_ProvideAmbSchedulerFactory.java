/*
 * Supplies an RxJava Scheduler from ApplicationModule.provideAmbScheduler. The factory keeps no
 * state, so one shared instance serves every caller.
 */
package com.zennetec.nowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;

public final class ApplicationModule_ProvideAmbSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideAmbScheduler();
  }

  public static ApplicationModule_ProvideAmbSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideAmbScheduler() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAmbScheduler());
  }

  /**
   * The holder class defers creating the shared factory until create is first called. It relies on
   * JVM class initialization to make that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideAmbSchedulerFactory INSTANCE = new ApplicationModule_ProvideAmbSchedulerFactory();
  }
}
