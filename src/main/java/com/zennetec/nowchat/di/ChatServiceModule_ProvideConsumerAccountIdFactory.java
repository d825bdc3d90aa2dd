/*
 * Supplies the consumer account id string by handing the StartSessionInformation provider itself,
 * not a resolved value, to ChatServiceModule.INSTANCE.provideConsumerAccountId.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatServiceModule_ProvideConsumerAccountIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionResponseProvider;

  public ChatServiceModule_ProvideConsumerAccountIdFactory(Provider<StartSessionInformation> startSessionResponseProvider) {
    this.startSessionResponseProvider = startSessionResponseProvider;
  }

  @Override
  public String get() {
    // Passing the provider lets the module method decide whether and when the session information
    // is resolved, so this factory never calls get() on it.
    return provideConsumerAccountId(startSessionResponseProvider);
  }

  public static ChatServiceModule_ProvideConsumerAccountIdFactory create(Provider<StartSessionInformation> startSessionResponseProvider) {
    return new ChatServiceModule_ProvideConsumerAccountIdFactory(startSessionResponseProvider);
  }

  /**
   * No null check is applied, so the id is null whenever the module method returns null.
   */
  public static String provideConsumerAccountId(Provider<StartSessionInformation> startSessionResponseProvider) {
    return ChatServiceModule.INSTANCE.provideConsumerAccountId(startSessionResponseProvider);
  }
}
