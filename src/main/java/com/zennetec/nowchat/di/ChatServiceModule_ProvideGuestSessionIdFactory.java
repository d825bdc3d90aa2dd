/*
 * Supplies the guest session id string by passing the StartSessionInformation provider unresolved
 * to ChatServiceModule.INSTANCE.provideGuestSessionId.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Another factory in this package also yields a String, so the module bindings must carry
 * qualifiers for Dagger to tell the two ids apart.
 */
public final class ChatServiceModule_ProvideGuestSessionIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionResponseProvider;

  public ChatServiceModule_ProvideGuestSessionIdFactory(Provider<StartSessionInformation> startSessionResponseProvider) {
    this.startSessionResponseProvider = startSessionResponseProvider;
  }

  @Override
  public String get() {
    // The provider, not its value, is forwarded, so resolving the session information is left to
    // the module method at the time of this call.
    return provideGuestSessionId(startSessionResponseProvider);
  }

  public static ChatServiceModule_ProvideGuestSessionIdFactory create(Provider<StartSessionInformation> startSessionResponseProvider) {
    return new ChatServiceModule_ProvideGuestSessionIdFactory(startSessionResponseProvider);
  }

  /**
   * The string is returned without a null check.
   */
  public static String provideGuestSessionId(Provider<StartSessionInformation> startSessionResponseProvider) {
    return ChatServiceModule.INSTANCE.provideGuestSessionId(startSessionResponseProvider);
  }
}
