/*
 * Yields the session id String from ChatServiceModule, giving it the StartSessionInformation
 * provider itself rather than a resolved value.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatServiceModule_ProvideSessionIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionResponseProvider;

  public ChatServiceModule_ProvideSessionIdFactory(Provider<StartSessionInformation> startSessionResponseProvider) {
    this.startSessionResponseProvider = startSessionResponseProvider;
  }

  @Override
  public String get() {
    // The provider is passed unresolved, so the module chooses when, or whether, to read the
    // session information; with no null check here, a null id reaches consumers as null.
    return provideSessionId(startSessionResponseProvider);
  }

  public static ChatServiceModule_ProvideSessionIdFactory create(Provider<StartSessionInformation> startSessionResponseProvider) {
    return new ChatServiceModule_ProvideSessionIdFactory(startSessionResponseProvider);
  }

  public static String provideSessionId(Provider<StartSessionInformation> startSessionResponseProvider) {
    return ChatServiceModule.INSTANCE.provideSessionId(startSessionResponseProvider);
  }
}
