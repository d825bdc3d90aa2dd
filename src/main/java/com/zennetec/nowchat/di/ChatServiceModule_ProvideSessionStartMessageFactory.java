/*
 * Produces the StartSessionInformation by passing the session-information DAO to
 * ChatServiceModule's provideSessionStartMessage.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.repo.SessionInformationDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatServiceModule_ProvideSessionStartMessageFactory implements Factory<StartSessionInformation> {
  private final Provider<SessionInformationDao> sessionInfoDaoProvider;

  public ChatServiceModule_ProvideSessionStartMessageFactory(Provider<SessionInformationDao> sessionInfoDaoProvider) {
    this.sessionInfoDaoProvider = sessionInfoDaoProvider;
  }

  @Override
  public StartSessionInformation get() {
    // The DAO is resolved on every get and nothing is cached, so each injection runs the module
    // method again.
    return provideSessionStartMessage(sessionInfoDaoProvider.get());
  }

  public static ChatServiceModule_ProvideSessionStartMessageFactory create(Provider<SessionInformationDao> sessionInfoDaoProvider) {
    return new ChatServiceModule_ProvideSessionStartMessageFactory(sessionInfoDaoProvider);
  }

  /**
   * No non-null check is applied, so the module may return null, and NetModule's provideChannelId
   * reads this binding as nullable.
   */
  public static StartSessionInformation provideSessionStartMessage(SessionInformationDao sessionInfoDao) {
    return ChatServiceModule.INSTANCE.provideSessionStartMessage(sessionInfoDao);
  }
}
