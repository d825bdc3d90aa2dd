/*
 * Dagger factory for the dependency-free AMBAckHandler. create hands out one shared factory held
 * lazily in InstanceHolder, while get builds a new handler on each call.
 */
package com.zennetec.nowchat.network.handlers;

import dagger.internal.Factory;

public final class AMBAckHandler_Factory implements Factory<AMBAckHandler> {
  @Override
  public AMBAckHandler get() {
    return newInstance();
  }

  public static AMBAckHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AMBAckHandler newInstance() {
    return new AMBAckHandler();
  }

  private static final class InstanceHolder {
    private static final AMBAckHandler_Factory INSTANCE = new AMBAckHandler_Factory();
  }
}
