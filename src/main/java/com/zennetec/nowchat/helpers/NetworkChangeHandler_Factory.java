/*
 * Dagger factory for NetworkChangeHandler. The notifier and the DAO are resolved once when get()
 * runs. The ChatService provider itself is handed over, so the handler looks the service up only
 * when a network event needs it.
 */
package com.zennetec.nowchat.helpers;

import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkChangeHandler_Factory implements Factory<NetworkChangeHandler> {
  private final Provider<NetworkChangeNotifier> networkChangeNotifierProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ChatService> chatServiceProvider;

  public NetworkChangeHandler_Factory(Provider<NetworkChangeNotifier> networkChangeNotifierProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<ChatService> chatServiceProvider) {
    this.networkChangeNotifierProvider = networkChangeNotifierProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public NetworkChangeHandler get() {
    // chatServiceProvider is passed without get(), matching the constructor's
    // Provider<ChatService> parameter. Every chatService.get() inside the handler goes back to
    // this binding.
    return newInstance(networkChangeNotifierProvider.get(), sessionContextDaoProvider.get(), chatServiceProvider);
  }

  public static NetworkChangeHandler_Factory create(Provider<NetworkChangeNotifier> networkChangeNotifierProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<ChatService> chatServiceProvider) {
    return new NetworkChangeHandler_Factory(networkChangeNotifierProvider, sessionContextDaoProvider, chatServiceProvider);
  }

  /**
   * Takes a provider rather than a ChatService, so callers that build the handler directly must
   * also supply a lookup.
   */
  public static NetworkChangeHandler newInstance(NetworkChangeNotifier networkChangeNotifier, SessionContextDao sessionContextDao, Provider<ChatService> chatService) {
    return new NetworkChangeHandler(networkChangeNotifier, sessionContextDao, chatService);
  }
}
