/*
 * Builds StartLiveAgentHandshake objects. get passes Resources to the constructor, then fills the
 * fields inherited from Handshake through Handshake_MembersInjector's static methods, in the same
 * order injectMembers uses. The instance is returned only after every field is set. This matters
 * because reading initialMessage uses the session id provider and the session context DAO.
 */
package com.zennetec.nowchat.network.handshake;

import android.content.res.Resources;
import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StartLiveAgentHandshake_Factory implements Factory<StartLiveAgentHandshake> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<String> channelIdProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  public StartLiveAgentHandshake_Factory(Provider<Resources> resourcesProvider,
      Provider<AMBClient> ambClientProvider, Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider, Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    this.resourcesProvider = resourcesProvider;
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
  }

  @Override
  public StartLiveAgentHandshake get() {
    // resourcesProvider is the only provider used by the constructor; the other six feed the
    // inherited fields.
    StartLiveAgentHandshake instance = newInstance(resourcesProvider.get());
    Handshake_MembersInjector.injectAmbClient(instance, ambClientProvider.get());
    // Channel id, session id and chat service go in as unresolved providers, while the AMB client,
    // DAO and message identifier are resolved once here.
    Handshake_MembersInjector.injectChannelIdProvider(instance, channelIdProvider);
    Handshake_MembersInjector.injectSessionIdProvider(instance, sessionIdProvider);
    Handshake_MembersInjector.injectSessionContextDao(instance, sessionContextDaoProvider.get());
    Handshake_MembersInjector.injectChatServiceProvider(instance, chatServiceProvider);
    Handshake_MembersInjector.injectMessageIdentifier(instance, messageIdentifierProvider.get());
    return instance;
  }

  /**
   * create and the constructor take the same seven providers in the same order. The two
   * Provider<String> parameters, channel id before session id, must not be swapped.
   */
  public static StartLiveAgentHandshake_Factory create(Provider<Resources> resourcesProvider,
      Provider<AMBClient> ambClientProvider, Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider, Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    return new StartLiveAgentHandshake_Factory(resourcesProvider, ambClientProvider, channelIdProvider, sessionIdProvider, sessionContextDaoProvider, chatServiceProvider, messageIdentifierProvider);
  }

  public static StartLiveAgentHandshake newInstance(Resources resources) {
    return new StartLiveAgentHandshake(resources);
  }
}
