/*
 * Exposes ActionMessageHandler as an IncomingMessageHandler by resolving it from its provider and
 * passing it through ChatServiceModule.INSTANCE.provideActionMessageHandler.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.ActionMessageHandler;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatServiceModule_ProvideActionMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * Several factories in this package return an IncomingMessageHandler, so their module bindings
   * must be told apart by a qualifier or a multibinding, or Dagger would report duplicate
   * bindings.
   */
  private final Provider<ActionMessageHandler> actionMessageHandlerProvider;

  public ChatServiceModule_ProvideActionMessageHandlerFactory(Provider<ActionMessageHandler> actionMessageHandlerProvider) {
    this.actionMessageHandlerProvider = actionMessageHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    return provideActionMessageHandler(actionMessageHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideActionMessageHandlerFactory create(Provider<ActionMessageHandler> actionMessageHandlerProvider) {
    return new ChatServiceModule_ProvideActionMessageHandlerFactory(actionMessageHandlerProvider);
  }

  public static IncomingMessageHandler provideActionMessageHandler(ActionMessageHandler actionMessageHandler) {
    // A null return from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideActionMessageHandler(actionMessageHandler));
  }
}
