/*
 * Dagger factory for LinkTransformer, which needs no dependencies. create always returns one
 * shared factory held in a lazily loaded nested class, while get builds a new transformer on each
 * call.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import dagger.internal.Factory;

public final class LinkTransformer_Factory implements Factory<LinkTransformer> {
  @Override
  public LinkTransformer get() {
    return newInstance();
  }

  public static LinkTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinkTransformer newInstance() {
    return new LinkTransformer();
  }

  private static final class InstanceHolder {
    private static final LinkTransformer_Factory INSTANCE = new LinkTransformer_Factory();
  }
}
