/*
 * Supplies the delay Pair from NowChatModule, a millisecond count with TimeUnit.MILLISECONDS.
 */
package com.zennetec.nowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;

public final class NowChatModule_ProvideMessageDelayIntervalFactory implements Factory<Pair<Long, TimeUnit>> {
  @Override
  public Pair<Long, TimeUnit> get() {
    return provideMessageDelayInterval();
  }

  public static NowChatModule_ProvideMessageDelayIntervalFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Pair<Long, TimeUnit> provideMessageDelayInterval() {
    return Preconditions.checkNotNullFromProvides(NowChatModule.INSTANCE.provideMessageDelayInterval());
  }

  /**
   * The factory takes no inputs, so the one instance held here serves every create call; each get
   * still asks the module, which builds a new Pair.
   */
  private static final class InstanceHolder {
    private static final NowChatModule_ProvideMessageDelayIntervalFactory INSTANCE = new NowChatModule_ProvideMessageDelayIntervalFactory();
  }
}
