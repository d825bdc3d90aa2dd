package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.SessionContextDao;

import gv.a;

import hv.n_2;

import java.util.concurrent.TimeUnit;

import tt.e;

/**
 * The delay between messages has its own provider, so it is read on every get() and not fixed when
 * the factory is made.
 */
public final class ViewModelDelayQueue_Factory implements e<ViewModelDelayQueue> {
  private final a<ChatRepo> chatRepoProvider;

  private final a<ViewModelTransformer> viewModelTransformerProvider;

  private final a<SessionContextDao> sessionContextDaoProvider;

  private final a<n_2<Long, TimeUnit>> delayBetweenMessagesProvider;

  public ViewModelDelayQueue_Factory(a<ChatRepo> chatRepoProvider,
      a<ViewModelTransformer> viewModelTransformerProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<n_2<Long, TimeUnit>> delayBetweenMessagesProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.viewModelTransformerProvider = viewModelTransformerProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.delayBetweenMessagesProvider = delayBetweenMessagesProvider;
  }

  @Override
  public ViewModelDelayQueue get() {
    // Every get() builds a separate queue, and this factory never shares one between callers. If a
    // provider throws, the later ones are not asked.
    return newInstance(chatRepoProvider.get(), viewModelTransformerProvider.get(), sessionContextDaoProvider.get(), delayBetweenMessagesProvider.get());
  }

  public static ViewModelDelayQueue_Factory create(a<ChatRepo> chatRepoProvider,
      a<ViewModelTransformer> viewModelTransformerProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<n_2<Long, TimeUnit>> delayBetweenMessagesProvider) {
    return new ViewModelDelayQueue_Factory(chatRepoProvider, viewModelTransformerProvider, sessionContextDaoProvider, delayBetweenMessagesProvider);
  }

  public static ViewModelDelayQueue newInstance(ChatRepo chatRepo,
      ViewModelTransformer viewModelTransformer, SessionContextDao sessionContextDao,
      n_2<Long, TimeUnit> delayBetweenMessages) {
    return new ViewModelDelayQueue(chatRepo, viewModelTransformer, sessionContextDao, delayBetweenMessages);
  }
}
