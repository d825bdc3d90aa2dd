/*
 * Dagger factory for ListPickerRepo, which takes no dependencies.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class ListPickerRepo_Factory implements Factory<ListPickerRepo> {
  @Override
  public ListPickerRepo get() {
    return newInstance();
  }

  public static ListPickerRepo_Factory create() {
    // The same shared factory is returned every time.
    return InstanceHolder.INSTANCE;
  }

  public static ListPickerRepo newInstance() {
    return new ListPickerRepo();
  }

  /**
   * Lazy, thread-safe holder initialized by the JVM on first access.
   */
  private static final class InstanceHolder {
    private static final ListPickerRepo_Factory INSTANCE = new ListPickerRepo_Factory();
  }
}
