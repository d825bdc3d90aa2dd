/*
 * Exposes a RichControlHandler as an IncomingMessageHandler through ChatServiceModule's
 * provideRichControlMessageHandler. The concrete handler is fetched from its provider at each get,
 * and the module's result is what gets injected, so the module decides whether it returns the
 * handler itself or something built around it.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.RichControlHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatServiceModule_ProvideRichControlMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<RichControlHandler> richControlHandlerProvider;

  public ChatServiceModule_ProvideRichControlMessageHandlerFactory(Provider<RichControlHandler> richControlHandlerProvider) {
    this.richControlHandlerProvider = richControlHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    return provideRichControlMessageHandler(richControlHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideRichControlMessageHandlerFactory create(Provider<RichControlHandler> richControlHandlerProvider) {
    return new ChatServiceModule_ProvideRichControlMessageHandlerFactory(richControlHandlerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so the handler binding is never null.
   */
  public static IncomingMessageHandler provideRichControlMessageHandler(RichControlHandler richControlHandler) {
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideRichControlMessageHandler(richControlHandler));
  }
}
