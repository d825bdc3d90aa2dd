/*
 * Dagger factory for FileUploadControlFileHandler. It stores providers for the Application, the
 * file operation repository and the file-upload UI action repository, reads all three on each
 * get(), and builds the handler through newInstance. create() wraps this factory's constructor,
 * and newInstance calls the handler's constructor directly.
 */
package com.zennetec.nowchat.ui.controls.inline;

import android.app.Application;
import com.zennetec.nowchat.repo.FileOperationRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FileUploadControlFileHandler_Factory implements Factory<FileUploadControlFileHandler> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileOperationRepo> fileRepoProvider;

  private final Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;

  public FileUploadControlFileHandler_Factory(Provider<Application> applicationProvider, Provider<FileOperationRepo> fileRepoProvider, Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.fileRepoProvider = fileRepoProvider;
    this.fileUploadUIActionRepoProvider = fileUploadUIActionRepoProvider;
  }

  @Override
  public FileUploadControlFileHandler get() {
    // FileUploadControl_Factory asks for the same two repository types, so whether the handler and
    // the control share repository instances rests on how those providers are scoped.
    return newInstance(applicationProvider.get(), fileRepoProvider.get(), fileUploadUIActionRepoProvider.get());
  }

  public static FileUploadControlFileHandler_Factory create(Provider<Application> applicationProvider, Provider<FileOperationRepo> fileRepoProvider, Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {
    return new FileUploadControlFileHandler_Factory(applicationProvider, fileRepoProvider, fileUploadUIActionRepoProvider);
  }

  /**
   * Callers that already hold the three dependencies can build the handler here without any
   * provider.
   */
  public static FileUploadControlFileHandler newInstance(Application application, FileOperationRepo fileRepo, FileUploadUIActionRepo fileUploadUIActionRepo) {
    return new FileUploadControlFileHandler(application, fileRepo, fileUploadUIActionRepo);
  }
}
