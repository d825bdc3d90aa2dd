package app.permissions;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PermissionFacade_Factory implements Factory<PermissionFacade> {
  private final Provider<Context> contextProvider;

  public PermissionFacade_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionFacade get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionFacade_Factory create(Provider<Context> contextProvider) {
    return new PermissionFacade_Factory(contextProvider);
  }

  public static PermissionFacade newInstance(Context context) {
    return new PermissionFacade(context);
  }
}
