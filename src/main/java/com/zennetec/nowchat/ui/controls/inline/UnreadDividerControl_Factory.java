/*
 * Dagger factory for UnreadDividerControl: get and newInstance each make a new divider control,
 * while create always returns the one factory held by InstanceHolder.
 */
package com.zennetec.nowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class UnreadDividerControl_Factory implements Factory<UnreadDividerControl> {
  @Override
  public UnreadDividerControl get() {
    return newInstance();
  }

  public static UnreadDividerControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnreadDividerControl newInstance() {
    return new UnreadDividerControl();
  }

  private static final class InstanceHolder {
    private static final UnreadDividerControl_Factory INSTANCE = new UnreadDividerControl_Factory();
  }
}
