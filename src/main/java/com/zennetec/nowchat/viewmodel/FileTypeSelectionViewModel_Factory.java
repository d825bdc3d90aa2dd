/*
 * Dagger factory for FileTypeSelectionViewModel. The stored provider is asked for a
 * FileUploadControl on each get(), and each call constructs a new view model around it.
 */
package com.zennetec.nowchat.viewmodel;

import com.zennetec.nowchat.ui.controls.inline.FileUploadControl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FileTypeSelectionViewModel_Factory implements Factory<FileTypeSelectionViewModel> {
  private final Provider<FileUploadControl> fileUploadControlProvider;

  public FileTypeSelectionViewModel_Factory(Provider<FileUploadControl> fileUploadControlProvider) {
    this.fileUploadControlProvider = fileUploadControlProvider;
  }

  @Override
  public FileTypeSelectionViewModel get() {
    return newInstance(fileUploadControlProvider.get());
  }

  public static FileTypeSelectionViewModel_Factory create(Provider<FileUploadControl> fileUploadControlProvider) {
    return new FileTypeSelectionViewModel_Factory(fileUploadControlProvider);
  }

  /**
   * Builds from a control already in hand, for callers that do not go through a provider.
   */
  public static FileTypeSelectionViewModel newInstance(FileUploadControl fileUploadControl) {
    return new FileTypeSelectionViewModel(fileUploadControl);
  }
}
