/*
 * Sets TopicCancel's four injected fields on an existing object, either through injectMembers or
 * through the static per-field methods that TopicCancel_Factory calls. Kotlin exposes a lateinit
 * property's backing field with the property's visibility, which is why Java can assign the fields
 * directly.
 */
package com.zennetec.nowchat.network.handshake;

import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopicCancel_MembersInjector implements MembersInjector<TopicCancel> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<String> channelIdProvider;

  public TopicCancel_MembersInjector(Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<String> sessionIdProvider, Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
  }

  /**
   * Returns the interface type; each call wraps the given providers in a new injector.
   */
  public static MembersInjector<TopicCancel> create(
      Provider<SessionContextDao> sessionContextDaoProvider, Provider<String> sessionIdProvider,
      Provider<AMBClient> ambClientProvider, Provider<String> channelIdProvider) {
    return new TopicCancel_MembersInjector(sessionContextDaoProvider, sessionIdProvider, ambClientProvider, channelIdProvider);
  }

  @Override
  public void injectMembers(TopicCancel instance) {
    // The order matches TopicCancel_Factory.get. The DAO and AMB client are resolved now, while
    // the two ids stay as providers so cancelTopic fetches current values at subscription.
    injectSessionContextDao(instance, sessionContextDaoProvider.get());
    injectSessionIdProvider(instance, sessionIdProvider);
    injectAmbClient(instance, ambClientProvider.get());
    injectChannelIdProvider(instance, channelIdProvider);
  }

  public static void injectSessionContextDao(TopicCancel instance,
      SessionContextDao sessionContextDao) {
    instance.sessionContextDao = sessionContextDao;
  }

  public static void injectSessionIdProvider(TopicCancel instance,
      Provider<String> sessionIdProvider) {
    instance.sessionIdProvider = sessionIdProvider;
  }

  public static void injectAmbClient(TopicCancel instance, AMBClient ambClient) {
    instance.ambClient = ambClient;
  }

  public static void injectChannelIdProvider(TopicCancel instance,
      Provider<String> channelIdProvider) {
    instance.channelIdProvider = channelIdProvider;
  }
}
