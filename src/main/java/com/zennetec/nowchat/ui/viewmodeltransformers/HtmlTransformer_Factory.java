/*
 * Dagger factory for HtmlTransformer, which needs no dependencies. create always returns one
 * shared factory held in a lazily loaded nested class, while get builds a new transformer on each
 * call.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import dagger.internal.Factory;

public final class HtmlTransformer_Factory implements Factory<HtmlTransformer> {
  @Override
  public HtmlTransformer get() {
    return newInstance();
  }

  public static HtmlTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HtmlTransformer newInstance() {
    return new HtmlTransformer();
  }

  private static final class InstanceHolder {
    private static final HtmlTransformer_Factory INSTANCE = new HtmlTransformer_Factory();
  }
}
