/*
 * Supplies FileUploadActionRepo through ApplicationModule.providesFileUploadRepo. That method
 * takes no arguments, so one shared, stateless factory instance serves all requests.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.FileUploadActionRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesFileUploadRepoFactory implements Factory<FileUploadActionRepo> {
  @Override
  public FileUploadActionRepo get() {
    // Each get calls the module method again; this factory holds no repo of its own.
    return providesFileUploadRepo();
  }

  public static ApplicationModule_ProvidesFileUploadRepoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUploadActionRepo providesFileUploadRepo() {
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providesFileUploadRepo());
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_ProvidesFileUploadRepoFactory INSTANCE = new ApplicationModule_ProvidesFileUploadRepoFactory();
  }
}
