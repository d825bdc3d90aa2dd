/*
 * Creates TopicCancel objects. get calls the no-argument constructor, then sets all four lateinit
 * fields through TopicCancel_MembersInjector's static methods before returning. The DAO and AMB
 * client are resolved once per instance. The session id and channel id fields receive the
 * providers themselves.
 */
package com.zennetec.nowchat.network.handshake;

import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopicCancel_Factory implements Factory<TopicCancel> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<String> channelIdProvider;

  public TopicCancel_Factory(Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<String> sessionIdProvider, Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
  }

  @Override
  public TopicCancel get() {
    // The instance has no usable fields until the four inject calls below run. Touching any of
    // them earlier throws UninitializedPropertyAccessException, since they are lateinit.
    TopicCancel instance = newInstance();
    TopicCancel_MembersInjector.injectSessionContextDao(instance, sessionContextDaoProvider.get());
    TopicCancel_MembersInjector.injectSessionIdProvider(instance, sessionIdProvider);
    TopicCancel_MembersInjector.injectAmbClient(instance, ambClientProvider.get());
    TopicCancel_MembersInjector.injectChannelIdProvider(instance, channelIdProvider);
    return instance;
  }

  /**
   * Both Provider<String> parameters share a type. Here session id comes before channel id, the
   * reverse of the Handshake factories.
   */
  public static TopicCancel_Factory create(Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<String> sessionIdProvider, Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider) {
    return new TopicCancel_Factory(sessionContextDaoProvider, sessionIdProvider, ambClientProvider, channelIdProvider);
  }

  public static TopicCancel newInstance() {
    return new TopicCancel();
  }
}
