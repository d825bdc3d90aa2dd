/*
 * Creates ViewModelDelayQueue objects by resolving a chat repository, a view-model transformer, a
 * session-context DAO and a delay setting from stored providers on each get call, then passing
 * them to the queue constructor.
 */
package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import kotlin.Pair;

import java.util.concurrent.TimeUnit;

import dagger.internal.Factory;

public final class ViewModelDelayQueue_Factory implements Factory<ViewModelDelayQueue> {
  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<ViewModelTransformer> viewModelTransformerProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  /**
   * The delay is a Kotlin Pair of an amount and its TimeUnit, for example 300L with
   * TimeUnit.MILLISECONDS; the full generic type Pair<Long, TimeUnit> is what the injector
   * matches, so the binding must be declared with exactly that type.
   */
  private final Provider<Pair<Long, TimeUnit>> delayBetweenMessagesProvider;

  public ViewModelDelayQueue_Factory(Provider<ChatRepo> chatRepoProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<Pair<Long, TimeUnit>> delayBetweenMessagesProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.viewModelTransformerProvider = viewModelTransformerProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.delayBetweenMessagesProvider = delayBetweenMessagesProvider;
  }

  @Override
  public ViewModelDelayQueue get() {
    // Each call resolves all four providers in argument order and builds a new queue; the delay
    // pair is passed on as one object and is not split or checked here.
    return newInstance(chatRepoProvider.get(), viewModelTransformerProvider.get(), sessionContextDaoProvider.get(), delayBetweenMessagesProvider.get());
  }

  public static ViewModelDelayQueue_Factory create(Provider<ChatRepo> chatRepoProvider,
      Provider<ViewModelTransformer> viewModelTransformerProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<Pair<Long, TimeUnit>> delayBetweenMessagesProvider) {
    return new ViewModelDelayQueue_Factory(chatRepoProvider, viewModelTransformerProvider, sessionContextDaoProvider, delayBetweenMessagesProvider);
  }

  public static ViewModelDelayQueue newInstance(ChatRepo chatRepo,
      ViewModelTransformer viewModelTransformer, SessionContextDao sessionContextDao,
      Pair<Long, TimeUnit> delayBetweenMessages) {
    return new ViewModelDelayQueue(chatRepo, viewModelTransformer, sessionContextDao, delayBetweenMessages);
  }
}
