/*
 * Dagger factory that builds ChatRepoImpl from eight providers. The constructor only stores the
 * providers, and nothing is resolved until get() runs. Each get() builds a new ChatRepoImpl,
 * resolving six dependencies at that moment and passing the base URL and clock providers on
 * unresolved. create wraps providers into a factory, and newInstance is the plain constructor call
 * that get() uses and that can also take values already resolved.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.network.ConversationHistoryTransformer;
import com.zennetec.nowchat.network.ConversationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatRepoImpl_Factory implements Factory<ChatRepoImpl> {
  private final Provider<ConversationItemDao> daoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  /**
   * The injected value is itself a Provider<String>; this factory never calls get() on it and only
   * forwards it.
   */
  private final Provider<String> baseUrlProviderProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<ConversationHistoryTransformer> historyTransformerProvider;

  private final Provider<Long> currentTimeMillisProviderProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ChatRepoImpl_Factory(Provider<ConversationItemDao> daoProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<SessionInformationDao> sessionInformationDaoProvider, Provider<String> baseUrlProviderProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<ConversationHistoryTransformer> historyTransformerProvider, Provider<Long> currentTimeMillisProviderProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.daoProvider = daoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.historyTransformerProvider = historyTransformerProvider;
    this.currentTimeMillisProviderProvider = currentTimeMillisProviderProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public ChatRepoImpl get() {
    // The base URL and clock providers are handed over unresolved, so ChatRepoImpl can read a
    // fresh string or time whenever it calls them. The other six values are fixed when the
    // instance is built.
    return newInstance(daoProvider.get(), sessionContextDaoProvider.get(), sessionInformationDaoProvider.get(), baseUrlProviderProvider, conversationRepositoryProvider.get(), historyTransformerProvider.get(), currentTimeMillisProviderProvider, coroutineDispatcherProvider.get());
  }

  public static ChatRepoImpl_Factory create(Provider<ConversationItemDao> daoProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<SessionInformationDao> sessionInformationDaoProvider, Provider<String> baseUrlProviderProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<ConversationHistoryTransformer> historyTransformerProvider, Provider<Long> currentTimeMillisProviderProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ChatRepoImpl_Factory(daoProvider, sessionContextDaoProvider, sessionInformationDaoProvider, baseUrlProviderProvider, conversationRepositoryProvider, historyTransformerProvider, currentTimeMillisProviderProvider, coroutineDispatcherProvider);
  }

  /**
   * Calls the constructor directly with resolved values, with no provider lookup of its own.
   */
  public static ChatRepoImpl newInstance(ConversationItemDao dao, SessionContextDao sessionContextDao, SessionInformationDao sessionInformationDao, Provider<String> baseUrlProvider, ConversationRepository conversationRepository, ConversationHistoryTransformer historyTransformer, Provider<Long> currentTimeMillisProvider, CoroutineDispatcher coroutineDispatcher) {
    return new ChatRepoImpl(dao, sessionContextDao, sessionInformationDao, baseUrlProvider, conversationRepository, historyTransformer, currentTimeMillisProvider, coroutineDispatcher);
  }
}
