/*
 * Dagger factory for FileUploadActionRepoImpl, which needs no dependencies; one shared factory
 * serves every caller.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class FileUploadActionRepoImpl_Factory implements Factory<FileUploadActionRepoImpl> {
  @Override
  public FileUploadActionRepoImpl get() {
    return newInstance();
  }

  public static FileUploadActionRepoImpl_Factory create() {
    // Returns the same factory object every time.
    return InstanceHolder.INSTANCE;
  }

  public static FileUploadActionRepoImpl newInstance() {
    return new FileUploadActionRepoImpl();
  }

  /**
   * The JVM builds INSTANCE once, on first use of create(), and class initialization makes that
   * thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final FileUploadActionRepoImpl_Factory INSTANCE = new FileUploadActionRepoImpl_Factory();
  }
}
