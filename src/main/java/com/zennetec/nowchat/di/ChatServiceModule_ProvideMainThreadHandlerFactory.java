/*
 * Supplies an android.os.Handler from ChatServiceModule.INSTANCE.provideMainThreadHandler, taking
 * no inputs and checking the result for null.
 */
package com.zennetec.nowchat.di;

import android.os.Handler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideMainThreadHandlerFactory implements Factory<Handler> {
  @Override
  public Handler get() {
    return provideMainThreadHandler();
  }

  public static ChatServiceModule_ProvideMainThreadHandlerFactory create() {
    // Returns one shared factory from the lazily initialized holder, because a factory with no
    // dependencies needs no per-component state.
    return InstanceHolder.INSTANCE;
  }

  public static Handler provideMainThreadHandler() {
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideMainThreadHandler());
  }

  private static final class InstanceHolder {
    private static final ChatServiceModule_ProvideMainThreadHandlerFactory INSTANCE = new ChatServiceModule_ProvideMainThreadHandlerFactory();
  }
}
