/*
 * Builds UnknownRichControlHandler objects for Dagger from two providers, one for the session
 * context DAO and one for SystemTopicStarter. create wraps the providers in a factory. Each get
 * call then reads both providers and passes the values to newInstance, which calls the constructor
 * directly.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UnknownRichControlHandler_Factory implements Factory<UnknownRichControlHandler> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<SystemTopicStarter> systemTopicStarterProvider;

  public UnknownRichControlHandler_Factory(Provider<SessionContextDao> sessionContextDaoProvider, Provider<SystemTopicStarter> systemTopicStarterProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.systemTopicStarterProvider = systemTopicStarterProvider;
  }

  @Override
  public UnknownRichControlHandler get() {
    // Both providers are read on every call, so how those providers are scoped decides whether
    // handlers share a DAO or starter.
    return newInstance(sessionContextDaoProvider.get(), systemTopicStarterProvider.get());
  }

  public static UnknownRichControlHandler_Factory create(Provider<SessionContextDao> sessionContextDaoProvider, Provider<SystemTopicStarter> systemTopicStarterProvider) {
    return new UnknownRichControlHandler_Factory(sessionContextDaoProvider, systemTopicStarterProvider);
  }

  public static UnknownRichControlHandler newInstance(SessionContextDao sessionContextDao, SystemTopicStarter systemTopicStarter) {
    return new UnknownRichControlHandler(sessionContextDao, systemTopicStarter);
  }
}
