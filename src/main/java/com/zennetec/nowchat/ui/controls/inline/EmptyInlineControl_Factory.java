/*
 * Dagger factory for EmptyInlineControl, which takes no dependencies, so one factory instance
 * serves every caller.
 */
package com.zennetec.nowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class EmptyInlineControl_Factory implements Factory<EmptyInlineControl> {
  @Override
  public EmptyInlineControl get() {
    return newInstance();
  }

  public static EmptyInlineControl_Factory create() {
    // The holder class is initialised on first use, so the JVM builds the shared factory lazily
    // and once.
    return InstanceHolder.INSTANCE;
  }

  public static EmptyInlineControl newInstance() {
    return new EmptyInlineControl();
  }

  private static final class InstanceHolder {
    private static final EmptyInlineControl_Factory INSTANCE = new EmptyInlineControl_Factory();
  }
}
