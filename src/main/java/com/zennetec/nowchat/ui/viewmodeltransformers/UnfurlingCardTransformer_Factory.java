package com.zennetec.nowchat.ui.viewmodeltransformers;

import dagger.internal.Factory;

public final class UnfurlingCardTransformer_Factory implements Factory<UnfurlingCardTransformer> {
  @Override
  public UnfurlingCardTransformer get() {
    return newInstance();
  }

  public static UnfurlingCardTransformer_Factory create() {
    // Returns the one factory held by the holder class, which Java creates lazily on first access.
    return InstanceHolder.INSTANCE;
  }

  public static UnfurlingCardTransformer newInstance() {
    return new UnfurlingCardTransformer();
  }

  private static final class InstanceHolder {
    private static final UnfurlingCardTransformer_Factory INSTANCE = new UnfurlingCardTransformer_Factory();
  }
}
