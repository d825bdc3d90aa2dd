/*
 * Produces an IncomingMessageHandler from an AMBAckHandler by calling
 * ChatServiceModule.INSTANCE.provideAMBReflectMessageHandler, so consumers typed to the handler
 * interface receive whatever that module method returns for the given ack handler.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.AMBAckHandler;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatServiceModule_ProvideAMBReflectMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * The provider is resolved on each get(), so an ack handler is requested whenever this binding
   * is resolved, subject to that handler's own scope.
   */
  private final Provider<AMBAckHandler> ackHandlerProvider;

  public ChatServiceModule_ProvideAMBReflectMessageHandlerFactory(Provider<AMBAckHandler> ackHandlerProvider) {
    this.ackHandlerProvider = ackHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    return provideAMBReflectMessageHandler(ackHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideAMBReflectMessageHandlerFactory create(Provider<AMBAckHandler> ackHandlerProvider) {
    return new ChatServiceModule_ProvideAMBReflectMessageHandlerFactory(ackHandlerProvider);
  }

  public static IncomingMessageHandler provideAMBReflectMessageHandler(AMBAckHandler ackHandler) {
    // A null handler from the module method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideAMBReflectMessageHandler(ackHandler));
  }
}
