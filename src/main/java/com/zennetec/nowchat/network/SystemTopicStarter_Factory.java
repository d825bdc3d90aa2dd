/*
 * Dagger factory for SystemTopicStarter, which needs a session-context store, a topic canceller,
 * the live agent handshake and the chat repository. The providers are stored at construction and
 * resolved only inside get, once each per call. get then passes them to newInstance, the single
 * place that calls the constructor.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.nowchat.network.handshake.TopicCancel;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SystemTopicStarter_Factory implements Factory<SystemTopicStarter> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<TopicCancel> topicCancelProvider;

  private final Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  public SystemTopicStarter_Factory(Provider<SessionContextDao> sessionContextDaoProvider, Provider<TopicCancel> topicCancelProvider, Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider, Provider<ChatRepo> chatRepoProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.topicCancelProvider = topicCancelProvider;
    this.startLiveAgentHandshakeProvider = startLiveAgentHandshakeProvider;
    this.chatRepoProvider = chatRepoProvider;
  }

  @Override
  public SystemTopicStarter get() {
    // Each call resolves all four providers and builds a fresh SystemTopicStarter; any sharing of
    // the dependencies is up to the providers.
    return newInstance(sessionContextDaoProvider.get(), topicCancelProvider.get(), startLiveAgentHandshakeProvider.get(), chatRepoProvider.get());
  }

  /**
   * Allocates a new factory each time; nothing is resolved yet.
   */
  public static SystemTopicStarter_Factory create(Provider<SessionContextDao> sessionContextDaoProvider, Provider<TopicCancel> topicCancelProvider, Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider, Provider<ChatRepo> chatRepoProvider) {
    return new SystemTopicStarter_Factory(sessionContextDaoProvider, topicCancelProvider, startLiveAgentHandshakeProvider, chatRepoProvider);
  }

  /**
   * Parameter order mirrors the SystemTopicStarter constructor; keep them aligned when a
   * dependency is added or removed.
   */
  public static SystemTopicStarter newInstance(SessionContextDao sessionContextDao, TopicCancel topicCancel, StartLiveAgentHandshake startLiveAgentHandshake, ChatRepo chatRepo) {
    return new SystemTopicStarter(sessionContextDao, topicCancel, startLiveAgentHandshake, chatRepo);
  }
}
