/*
 * Makes ApplicationModule.provideIsDebugFlag available as a Boolean binding through a single
 * stateless factory instance.
 */
package com.zennetec.nowchat.di;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideIsDebugFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result. No null check is needed because a boolean cannot be null.
    return provideIsDebugFlag();
  }

  public static ApplicationModule_ProvideIsDebugFlagFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideIsDebugFlag() {
    return ApplicationModule.INSTANCE.provideIsDebugFlag();
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideIsDebugFlagFactory INSTANCE = new ApplicationModule_ProvideIsDebugFlagFactory();
  }
}
