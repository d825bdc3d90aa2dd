/*
 * Supplies Dagger with MultiLinkTransformer instances: one shared factory, and a new transformer
 * for each request.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import dagger.internal.Factory;

public final class MultiLinkTransformer_Factory implements Factory<MultiLinkTransformer> {
  @Override
  public MultiLinkTransformer get() {
    return newInstance();
  }

  public static MultiLinkTransformer_Factory create() {
    // The holder class loads on the first call, so the single factory is created lazily and only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static MultiLinkTransformer newInstance() {
    return new MultiLinkTransformer();
  }

  private static final class InstanceHolder {
    private static final MultiLinkTransformer_Factory INSTANCE = new MultiLinkTransformer_Factory();
  }
}
