/*
 * Dagger factory for SystemErrorHandler, which takes the session-context store and a
 * SystemTopicStarter. get resolves both providers once per call and builds a new handler through
 * newInstance. create wraps the providers in a new factory.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SystemErrorHandler_Factory implements Factory<SystemErrorHandler> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<SystemTopicStarter> systemTopicStarterProvider;

  public SystemErrorHandler_Factory(Provider<SessionContextDao> sessionContextDaoProvider, Provider<SystemTopicStarter> systemTopicStarterProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.systemTopicStarterProvider = systemTopicStarterProvider;
  }

  @Override
  public SystemErrorHandler get() {
    // Session store first, then topic starter, the constructor's parameter order.
    return newInstance(sessionContextDaoProvider.get(), systemTopicStarterProvider.get());
  }

  public static SystemErrorHandler_Factory create(Provider<SessionContextDao> sessionContextDaoProvider, Provider<SystemTopicStarter> systemTopicStarterProvider) {
    return new SystemErrorHandler_Factory(sessionContextDaoProvider, systemTopicStarterProvider);
  }

  /**
   * Single call site of the SystemErrorHandler constructor, shared by get and direct callers.
   */
  public static SystemErrorHandler newInstance(SessionContextDao sessionContextDao, SystemTopicStarter systemTopicStarter) {
    return new SystemErrorHandler(sessionContextDao, systemTopicStarter);
  }
}
