/*
 * Exposes an UnknownRichControlHandler under the IncomingMessageHandler type through
 * ChatServiceModule's provideUnknownRichControlHandler. Each get resolves the concrete handler and
 * hands it to the static method, and create wires the factory up from that single provider.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatServiceModule_ProvideUnknownRichControlHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider;

  public ChatServiceModule_ProvideUnknownRichControlHandlerFactory(Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider) {
    this.unknownRichControlHandlerProvider = unknownRichControlHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // The handler is resolved before the module is called, so a failure while building it surfaces
    // from this get.
    return provideUnknownRichControlHandler(unknownRichControlHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideUnknownRichControlHandlerFactory create(Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider) {
    return new ChatServiceModule_ProvideUnknownRichControlHandlerFactory(unknownRichControlHandlerProvider);
  }

  /**
   * Null from the module is turned into NullPointerException here.
   */
  public static IncomingMessageHandler provideUnknownRichControlHandler(UnknownRichControlHandler unknownRichControlHandler) {
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideUnknownRichControlHandler(unknownRichControlHandler));
  }
}
