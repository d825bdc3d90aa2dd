/*
 * Dagger factory for TableOutputControl, which has no dependencies, so create() returns one shared
 * factory.
 */
package com.zennetec.nowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class TableOutputControl_Factory implements Factory<TableOutputControl> {
  @Override
  public TableOutputControl get() {
    return newInstance();
  }

  public static TableOutputControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TableOutputControl newInstance() {
    return new TableOutputControl();
  }

  /**
   * The holder is loaded only when create() first reads INSTANCE, which builds the shared factory
   * lazily.
   */
  private static final class InstanceHolder {
    private static final TableOutputControl_Factory INSTANCE = new TableOutputControl_Factory();
  }
}
