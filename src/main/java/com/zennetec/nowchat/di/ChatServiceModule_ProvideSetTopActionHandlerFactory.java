/*
 * Exposes a SetTopActionHandler as an IncomingMessageHandler through ChatServiceModule's
 * provideSetTopActionHandler, resolving the concrete handler from its provider at each get and
 * injecting whatever the module returns.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatServiceModule_ProvideSetTopActionHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<SetTopActionHandler> setTopActionHandlerProvider;

  public ChatServiceModule_ProvideSetTopActionHandlerFactory(Provider<SetTopActionHandler> setTopActionHandlerProvider) {
    this.setTopActionHandlerProvider = setTopActionHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // Whether repeated gets share one handler depends on the scope of the handler's own binding,
    // not on this class.
    return provideSetTopActionHandler(setTopActionHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideSetTopActionHandlerFactory create(Provider<SetTopActionHandler> setTopActionHandlerProvider) {
    return new ChatServiceModule_ProvideSetTopActionHandlerFactory(setTopActionHandlerProvider);
  }

  /**
   * The module's result must be non-null; a null one raises NullPointerException from
   * checkNotNullFromProvides before any consumer sees it.
   */
  public static IncomingMessageHandler provideSetTopActionHandler(SetTopActionHandler setTopActionHandler) {
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideSetTopActionHandler(setTopActionHandler));
  }
}
