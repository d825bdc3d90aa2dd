/*
 * Exposes ApplicationModule.provideCurrentMilliseconds as a Dagger Long binding, through one
 * stateless shared factory instance.
 */
package com.zennetec.nowchat.di;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideCurrentMillisecondsFactory implements Factory<Long> {
  @Override
  public Long get() {
    // The primitive long is boxed here to satisfy Factory<Long>. The primitive path has no null
    // check because a long cannot be null.
    return provideCurrentMilliseconds();
  }

  public static ApplicationModule_ProvideCurrentMillisecondsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static long provideCurrentMilliseconds() {
    return ApplicationModule.INSTANCE.provideCurrentMilliseconds();
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideCurrentMillisecondsFactory INSTANCE = new ApplicationModule_ProvideCurrentMillisecondsFactory();
  }
}
