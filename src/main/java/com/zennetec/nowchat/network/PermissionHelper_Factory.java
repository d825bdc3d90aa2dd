/*
 * Dagger factory for PermissionHelper. get reads the Context provider on every call and passes it
 * to newInstance, which builds a new PermissionHelper. create just wraps the provider in a new
 * factory without resolving it.
 */
package com.zennetec.nowchat.network;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PermissionHelper_Factory implements Factory<PermissionHelper> {
  private final Provider<Context> contextProvider;

  public PermissionHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionHelper get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionHelper_Factory create(Provider<Context> contextProvider) {
    return new PermissionHelper_Factory(contextProvider);
  }

  public static PermissionHelper newInstance(Context context) {
    return new PermissionHelper(context);
  }
}
