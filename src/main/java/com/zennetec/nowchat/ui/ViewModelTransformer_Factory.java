/*
 * Produces ViewModelTransformer objects from nine dependency providers: session DAOs, Android
 * Resources, a map from MessageType to ItemTransformer, and several helpers. The providers are
 * stored untouched at construction, resolved one by one in get, and forwarded to newInstance,
 * which calls the transformer's constructor. Each get therefore returns a new transformer. create
 * wraps the constructor for callers that only hold providers.
 */
package com.zennetec.nowchat.ui;

import android.content.res.Resources;

import com.zennetec.nowchat.helpers.UnreadMessageHelper;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import com.zennetec.nowchat.repo.TopicCategoryRepo;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer;

import javax.inject.Provider;

import java.util.Map;

import dagger.internal.Factory;

public final class ViewModelTransformer_Factory implements Factory<ViewModelTransformer> {
  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  /**
   * Android Resources arrive through injection like any other dependency, so this factory itself
   * needs no Context to obtain them.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * The per-message-type item transformers are injected as a single Map value, so its entries are
   * fixed by whichever binding supplies Map<MessageType, ItemTransformer>; this factory adds,
   * removes and checks no entries.
   */
  private final Provider<Map<MessageType, ItemTransformer>> transformersProvider;

  private final Provider<UnreadMessageHelper> unreadMessageHelperProvider;

  private final Provider<ActionMessageHandler> actionMessageHandlerProvider;

  private final Provider<TopicCategoryRepo> topicCategoryRepoProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  public ViewModelTransformer_Factory(Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider, Provider<Resources> resourcesProvider,
      Provider<Map<MessageType, ItemTransformer>> transformersProvider,
      Provider<UnreadMessageHelper> unreadMessageHelperProvider,
      Provider<ActionMessageHandler> actionMessageHandlerProvider,
      Provider<TopicCategoryRepo> topicCategoryRepoProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<UrlUtils> urlUtilsProvider) {
    // Fields are assigned without validation; a null provider fails only later, inside get.
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.resourcesProvider = resourcesProvider;
    this.transformersProvider = transformersProvider;
    this.unreadMessageHelperProvider = unreadMessageHelperProvider;
    this.actionMessageHandlerProvider = actionMessageHandlerProvider;
    this.topicCategoryRepoProvider = topicCategoryRepoProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.urlUtilsProvider = urlUtilsProvider;
  }

  @Override
  public ViewModelTransformer get() {
    // Arguments are evaluated left to right, so the session-information DAO is requested first and
    // UrlUtils last; an exception from any provider stops the call before the transformer is
    // constructed.
    return newInstance(sessionInformationDaoProvider.get(), sessionContextDaoProvider.get(), resourcesProvider.get(), transformersProvider.get(), unreadMessageHelperProvider.get(), actionMessageHandlerProvider.get(), topicCategoryRepoProvider.get(), longClickMenuManagerProvider.get(), urlUtilsProvider.get());
  }

  public static ViewModelTransformer_Factory create(
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<Resources> resourcesProvider,
      Provider<Map<MessageType, ItemTransformer>> transformersProvider,
      Provider<UnreadMessageHelper> unreadMessageHelperProvider,
      Provider<ActionMessageHandler> actionMessageHandlerProvider,
      Provider<TopicCategoryRepo> topicCategoryRepoProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<UrlUtils> urlUtilsProvider) {
    return new ViewModelTransformer_Factory(sessionInformationDaoProvider, sessionContextDaoProvider, resourcesProvider, transformersProvider, unreadMessageHelperProvider, actionMessageHandlerProvider, topicCategoryRepoProvider, longClickMenuManagerProvider, urlUtilsProvider);
  }

  /**
   * Parameter order mirrors the constructor of ViewModelTransformer; the nine parameters all have
   * different types, so reordering one without the other is a compile error. Tests or manual
   * wiring can call this directly with plain objects, bypassing providers entirely.
   */
  public static ViewModelTransformer newInstance(SessionInformationDao sessionInformationDao,
      SessionContextDao sessionContextDao, Resources resources,
      Map<MessageType, ItemTransformer> transformers,
      UnreadMessageHelper unreadMessageHelper, ActionMessageHandler actionMessageHandler,
      TopicCategoryRepo topicCategoryRepo, LongClickMenuManager longClickMenuManager,
      UrlUtils urlUtils) {
    return new ViewModelTransformer(sessionInformationDao, sessionContextDao, resources, transformers, unreadMessageHelper, actionMessageHandler, topicCategoryRepo, longClickMenuManager, urlUtils);
  }
}
