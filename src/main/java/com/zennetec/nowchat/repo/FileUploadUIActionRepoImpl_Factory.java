/*
 * Dagger factory for FileUploadUIActionRepoImpl, which takes no dependencies; create() always
 * hands out a single shared factory object.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class FileUploadUIActionRepoImpl_Factory implements Factory<FileUploadUIActionRepoImpl> {
  @Override
  public FileUploadUIActionRepoImpl get() {
    // Builds a fresh repo on each call.
    return newInstance();
  }

  public static FileUploadUIActionRepoImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUploadUIActionRepoImpl newInstance() {
    return new FileUploadUIActionRepoImpl();
  }

  /**
   * The JVM builds INSTANCE lazily, on first access, and class initialization makes it
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final FileUploadUIActionRepoImpl_Factory INSTANCE = new FileUploadUIActionRepoImpl_Factory();
  }
}
