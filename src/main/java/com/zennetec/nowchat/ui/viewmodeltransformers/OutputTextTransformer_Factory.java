/*
 * Supplies Dagger with OutputTextTransformer instances: one shared factory, and a new transformer
 * for each request.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import dagger.internal.Factory;

public final class OutputTextTransformer_Factory implements Factory<OutputTextTransformer> {
  @Override
  public OutputTextTransformer get() {
    return newInstance();
  }

  public static OutputTextTransformer_Factory create() {
    // The nested holder class is initialised on first use, which gives lazy, one-time creation of
    // the shared factory.
    return InstanceHolder.INSTANCE;
  }

  public static OutputTextTransformer newInstance() {
    return new OutputTextTransformer();
  }

  private static final class InstanceHolder {
    private static final OutputTextTransformer_Factory INSTANCE = new OutputTextTransformer_Factory();
  }
}
