/*
 * Dagger factory for TypingIndicatorControl. It holds providers for the session context DAO and
 * the session information DAO, and passes them to the constructor in that order.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TypingIndicatorControl_Factory implements Factory<TypingIndicatorControl> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  public TypingIndicatorControl_Factory(Provider<SessionContextDao> sessionContextDaoProvider, Provider<SessionInformationDao> sessionInformationDaoProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
  }

  @Override
  public TypingIndicatorControl get() {
    // Both providers are read on each get, so each call builds a new control; whether the DAOs are
    // shared follows from those providers.
    return newInstance(sessionContextDaoProvider.get(), sessionInformationDaoProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static TypingIndicatorControl_Factory create(Provider<SessionContextDao> sessionContextDaoProvider, Provider<SessionInformationDao> sessionInformationDaoProvider) {
    return new TypingIndicatorControl_Factory(sessionContextDaoProvider, sessionInformationDaoProvider);
  }

  public static TypingIndicatorControl newInstance(SessionContextDao sessionContextDao, SessionInformationDao sessionInformationDao) {
    return new TypingIndicatorControl(sessionContextDao, sessionInformationDao);
  }
}
