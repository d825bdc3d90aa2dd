/*
 * Exposes a SystemErrorHandler as an IncomingMessageHandler via ChatServiceModule's
 * provideSystemErrorHandler; each get asks the provider for the concrete handler and returns the
 * module's result.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatServiceModule_ProvideSystemErrorHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<SystemErrorHandler> systemErrorHandlerProvider;

  public ChatServiceModule_ProvideSystemErrorHandlerFactory(Provider<SystemErrorHandler> systemErrorHandlerProvider) {
    this.systemErrorHandlerProvider = systemErrorHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // No instance is kept here, so a second get again resolves the handler and calls the module.
    return provideSystemErrorHandler(systemErrorHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideSystemErrorHandlerFactory create(Provider<SystemErrorHandler> systemErrorHandlerProvider) {
    return new ChatServiceModule_ProvideSystemErrorHandlerFactory(systemErrorHandlerProvider);
  }

  /**
   * A null return from the module fails fast with NullPointerException.
   */
  public static IncomingMessageHandler provideSystemErrorHandler(SystemErrorHandler systemErrorHandler) {
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideSystemErrorHandler(systemErrorHandler));
  }
}
