/*
 * Dagger factory for SeparatorControl, which has no dependencies, so one factory instance is
 * shared by all callers.
 */
package com.zennetec.nowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class SeparatorControl_Factory implements Factory<SeparatorControl> {
  @Override
  public SeparatorControl get() {
    return newInstance();
  }

  public static SeparatorControl_Factory create() {
    // The holder builds the shared factory on first use, and get() still makes a new control on
    // each call.
    return InstanceHolder.INSTANCE;
  }

  public static SeparatorControl newInstance() {
    return new SeparatorControl();
  }

  private static final class InstanceHolder {
    private static final SeparatorControl_Factory INSTANCE = new SeparatorControl_Factory();
  }
}
