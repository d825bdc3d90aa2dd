package com.zennetec.nowchat.amb;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

public final class AMBClient_Factory implements Factory<AMBClient> {
  private final Provider<BayeuxClientProvider> bayeuxClientProviderProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<Scheduler> ambSchedulerProvider;

  public AMBClient_Factory(Provider<BayeuxClientProvider> bayeuxClientProviderProvider, Provider<NowChat> nowChatProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<Scheduler> ambSchedulerProvider) {
    this.bayeuxClientProviderProvider = bayeuxClientProviderProvider;
    this.nowChatProvider = nowChatProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.ambSchedulerProvider = ambSchedulerProvider;
  }

  @Override
  public AMBClient get() {
    return newInstance(bayeuxClientProviderProvider.get(), nowChatProvider.get(), sessionContextDaoProvider.get(), ambSchedulerProvider.get());
  }

  public static AMBClient_Factory create(Provider<BayeuxClientProvider> bayeuxClientProviderProvider, Provider<NowChat> nowChatProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<Scheduler> ambSchedulerProvider) {
    return new AMBClient_Factory(bayeuxClientProviderProvider, nowChatProvider, sessionContextDaoProvider, ambSchedulerProvider);
  }

  public static AMBClient newInstance(BayeuxClientProvider bayeuxClientProvider, NowChat nowChat, SessionContextDao sessionContextDao, Scheduler ambScheduler) {
    return new AMBClient(bayeuxClientProvider, nowChat, sessionContextDao, ambScheduler);
  }
}
