package app.permissions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PermissionManager_Factory implements Factory<PermissionManager> {
  private final Provider<PermissionFacade> permissionFacadeProvider;

  public PermissionManager_Factory(Provider<PermissionFacade> permissionFacadeProvider) {
    this.permissionFacadeProvider = permissionFacadeProvider;
  }

  @Override
  public PermissionManager get() {
    return newInstance(permissionFacadeProvider.get());
  }

  public static PermissionManager_Factory create(
      Provider<PermissionFacade> permissionFacadeProvider) {
    return new PermissionManager_Factory(permissionFacadeProvider);
  }

  public static PermissionManager newInstance(PermissionFacade permissionFacade) {
    return new PermissionManager(permissionFacade);
  }
}
