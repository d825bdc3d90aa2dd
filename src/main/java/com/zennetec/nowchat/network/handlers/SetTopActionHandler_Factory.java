/*
 * Dagger factory for SetTopActionHandler, which needs the session-context store and a Moshi
 * instance. Each get resolves both providers and builds a new handler via newInstance. create only
 * stores the providers in a new factory.
 */
package com.zennetec.nowchat.network.handlers;

import com.squareup.moshi.Moshi;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetTopActionHandler_Factory implements Factory<SetTopActionHandler> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<Moshi> moshiProvider;

  public SetTopActionHandler_Factory(Provider<SessionContextDao> sessionContextDaoProvider, Provider<Moshi> moshiProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SetTopActionHandler get() {
    // Both providers are resolved on each call, so each get returns a distinct handler.
    return newInstance(sessionContextDaoProvider.get(), moshiProvider.get());
  }

  public static SetTopActionHandler_Factory create(Provider<SessionContextDao> sessionContextDaoProvider, Provider<Moshi> moshiProvider) {
    return new SetTopActionHandler_Factory(sessionContextDaoProvider, moshiProvider);
  }

  public static SetTopActionHandler newInstance(SessionContextDao sessionContextDao, Moshi moshi) {
    return new SetTopActionHandler(sessionContextDao, moshi);
  }
}
