/*
 * Dagger factory for SystemActionMessageControl, which takes no dependencies, so a single factory
 * instance in a nested holder serves every create().
 */
package com.zennetec.nowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class SystemActionMessageControl_Factory implements Factory<SystemActionMessageControl> {
  @Override
  public SystemActionMessageControl get() {
    return newInstance();
  }

  public static SystemActionMessageControl_Factory create() {
    // The holder is initialised on first access, so the shared factory is made lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static SystemActionMessageControl newInstance() {
    return new SystemActionMessageControl();
  }

  private static final class InstanceHolder {
    private static final SystemActionMessageControl_Factory INSTANCE = new SystemActionMessageControl_Factory();
  }
}
