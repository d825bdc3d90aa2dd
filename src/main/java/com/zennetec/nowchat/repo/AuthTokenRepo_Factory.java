/*
 * The factory holds no state, so create returns one shared factory, made the first time
 * InstanceHolder is loaded. get still builds a new AuthTokenRepo on every call.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class AuthTokenRepo_Factory implements Factory<AuthTokenRepo> {
  @Override
  public AuthTokenRepo get() {
    return newInstance();
  }

  public static AuthTokenRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthTokenRepo newInstance() {
    return new AuthTokenRepo();
  }

  private static final class InstanceHolder {
    private static final AuthTokenRepo_Factory INSTANCE = new AuthTokenRepo_Factory();
  }
}
