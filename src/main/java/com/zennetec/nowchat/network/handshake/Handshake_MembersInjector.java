/*
 * Fills the injectable fields of an already built Handshake from six providers held by this
 * injector. injectMembers runs the static inject methods in a fixed order. Subclass factories such
 * as StartLiveAgentHandshake_Factory call the same static methods after their constructor. Three
 * fields get an object resolved once, at injection. The channel id, session id and chat service
 * fields get the Provider itself, so Handshake code reads a current value each time it calls get.
 */
package com.zennetec.nowchat.network.handshake;

import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class Handshake_MembersInjector implements MembersInjector<Handshake> {
  private final Provider<AMBClient> ambClientProvider;

  /**
   * Channel id and session id share the type Provider<String>, so the compiler cannot catch a
   * swap; the constructor and create both take channel id first.
   */
  private final Provider<String> channelIdProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  public Handshake_MembersInjector(Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider, Provider<String> sessionIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
  }

  public static MembersInjector<Handshake> create(Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider, Provider<String> sessionIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    return new Handshake_MembersInjector(ambClientProvider, channelIdProvider, sessionIdProvider, sessionContextDaoProvider, chatServiceProvider, messageIdentifierProvider);
  }

  @Override
  public void injectMembers(Handshake instance) {
    // The AMB client, DAO and message identifier are resolved here with get, so the Handshake
    // keeps the objects obtained at this moment.
    injectAmbClient(instance, ambClientProvider.get());
    // The Provider is passed unresolved, so each later read in Handshake can see a different
    // channel id.
    injectChannelIdProvider(instance, channelIdProvider);
    injectSessionIdProvider(instance, sessionIdProvider);
    injectSessionContextDao(instance, sessionContextDaoProvider.get());
    injectChatServiceProvider(instance, chatServiceProvider);
    injectMessageIdentifier(instance, messageIdentifierProvider.get());
  }

  public static void injectAmbClient(Handshake instance, AMBClient ambClient) {
    instance.ambClient = ambClient;
  }

  public static void injectChannelIdProvider(Handshake instance,
      Provider<String> channelIdProvider) {
    instance.channelIdProvider = channelIdProvider;
  }

  public static void injectSessionIdProvider(Handshake instance,
      Provider<String> sessionIdProvider) {
    instance.sessionIdProvider = sessionIdProvider;
  }

  public static void injectSessionContextDao(Handshake instance,
      SessionContextDao sessionContextDao) {
    instance.sessionContextDao = sessionContextDao;
  }

  public static void injectChatServiceProvider(Handshake instance,
      Provider<ChatService> chatServiceProvider) {
    instance.chatServiceProvider = chatServiceProvider;
  }

  public static void injectMessageIdentifier(Handshake instance,
      MessageIdentifier messageIdentifier) {
    instance.messageIdentifier = messageIdentifier;
  }
}
