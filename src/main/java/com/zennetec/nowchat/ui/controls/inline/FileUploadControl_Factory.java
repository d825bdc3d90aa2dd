/*
 * Dagger factory for FileUploadControl, which has seven providers, one per constructor argument.
 * get() reads each provider once and passes the values, in constructor order, to newInstance,
 * which calls the control's constructor; create() wraps this factory's constructor. The file
 * handler arrives as a finished object from its own provider rather than being assembled here, so
 * its dependencies are resolved wherever that provider gets them.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.network.PermissionHelper;
import com.zennetec.nowchat.repo.FileOperationRepo;
import com.zennetec.nowchat.repo.FileUploadActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepo;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FileUploadControl_Factory implements Factory<FileUploadControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  /**
   * FileUploadActionRepo and FileUploadUIActionRepo are separate types with close names; this
   * field holds the former, and the next one holds the latter.
   */
  private final Provider<FileUploadActionRepo> fileUploadActionRepoProvider;

  private final Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;

  private final Provider<FileOperationRepo> fileRepoProvider;

  private final Provider<NowChatOperationRepo> nowChatOperationRepoProvider;

  /**
   * Supplies a finished FileUploadControlFileHandler; the repository providers above are read
   * separately from it, so any sharing with the handler's own repositories depends on provider
   * scoping.
   */
  private final Provider<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider;

  /**
   * create() and newInstance both pass the seven values by position; since all seven types differ,
   * a mismatch in order fails to compile.
   */
  public FileUploadControl_Factory(Provider<UIInteractionHandler> interactionHandlerProvider, Provider<PermissionHelper> permissionHelperProvider, Provider<FileUploadActionRepo> fileUploadActionRepoProvider, Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider, Provider<FileOperationRepo> fileRepoProvider, Provider<NowChatOperationRepo> nowChatOperationRepoProvider, Provider<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.fileUploadActionRepoProvider = fileUploadActionRepoProvider;
    this.fileUploadUIActionRepoProvider = fileUploadUIActionRepoProvider;
    this.fileRepoProvider = fileRepoProvider;
    this.nowChatOperationRepoProvider = nowChatOperationRepoProvider;
    this.fileUploadControlFileHandlerProvider = fileUploadControlFileHandlerProvider;
  }

  @Override
  public FileUploadControl get() {
    // Each get() reads all seven providers and builds a new control, so repeated calls never share
    // a control instance.
    return newInstance(interactionHandlerProvider.get(), permissionHelperProvider.get(), fileUploadActionRepoProvider.get(), fileUploadUIActionRepoProvider.get(), fileRepoProvider.get(), nowChatOperationRepoProvider.get(), fileUploadControlFileHandlerProvider.get());
  }

  public static FileUploadControl_Factory create(Provider<UIInteractionHandler> interactionHandlerProvider, Provider<PermissionHelper> permissionHelperProvider, Provider<FileUploadActionRepo> fileUploadActionRepoProvider, Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider, Provider<FileOperationRepo> fileRepoProvider, Provider<NowChatOperationRepo> nowChatOperationRepoProvider, Provider<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider) {
    return new FileUploadControl_Factory(interactionHandlerProvider, permissionHelperProvider, fileUploadActionRepoProvider, fileUploadUIActionRepoProvider, fileRepoProvider, nowChatOperationRepoProvider, fileUploadControlFileHandlerProvider);
  }

  /**
   * Gives callers that already hold all seven dependencies the same construction path that get()
   * uses.
   */
  public static FileUploadControl newInstance(UIInteractionHandler interactionHandler, PermissionHelper permissionHelper, FileUploadActionRepo fileUploadActionRepo, FileUploadUIActionRepo fileUploadUIActionRepo, FileOperationRepo fileRepo, NowChatOperationRepo nowChatOperationRepo, FileUploadControlFileHandler fileUploadControlFileHandler) {
    return new FileUploadControl(interactionHandler, permissionHelper, fileUploadActionRepo, fileUploadUIActionRepo, fileRepo, nowChatOperationRepo, fileUploadControlFileHandler);
  }
}
