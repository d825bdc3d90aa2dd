/*
 * Supplies clip-data builder proxies that take no dependencies; create hands out one shared
 * factory, while get builds a new proxy on each call.
 */
package com.zennetec.nowchat.ui.menu;

import dagger.internal.Factory;

public final class ClipDataBuilderProxy_Factory implements Factory<ClipDataBuilderProxy> {
  @Override
  public ClipDataBuilderProxy get() {
    return newInstance();
  }

  public static ClipDataBuilderProxy_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClipDataBuilderProxy newInstance() {
    return new ClipDataBuilderProxy();
  }

  /**
   * Loaded only when create first reads INSTANCE, so the shared factory is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final ClipDataBuilderProxy_Factory INSTANCE = new ClipDataBuilderProxy_Factory();
  }
}
