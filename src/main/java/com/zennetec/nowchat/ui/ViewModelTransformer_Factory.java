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

import gv.a;

import java.util.Map;

import tt.e;

/**
 * The map from message type to ItemTransformer arrives as a single provided value. This factory
 * passes it on as received and checks none of its entries.
 */
public final class ViewModelTransformer_Factory implements e<ViewModelTransformer> {
  private final a<SessionInformationDao> sessionInformationDaoProvider;

  private final a<SessionContextDao> sessionContextDaoProvider;

  private final a<Resources> resourcesProvider;

  private final a<Map<MessageType, ItemTransformer>> transformersProvider;

  private final a<UnreadMessageHelper> unreadMessageHelperProvider;

  private final a<ActionMessageHandler> actionMessageHandlerProvider;

  private final a<TopicCategoryRepo> topicCategoryRepoProvider;

  private final a<LongClickMenuManager> longClickMenuManagerProvider;

  private final a<UrlUtils> urlUtilsProvider;

  public ViewModelTransformer_Factory(a<SessionInformationDao> sessionInformationDaoProvider,
      a<SessionContextDao> sessionContextDaoProvider, a<Resources> resourcesProvider,
      a<Map<MessageType, ItemTransformer>> transformersProvider,
      a<UnreadMessageHelper> unreadMessageHelperProvider,
      a<ActionMessageHandler> actionMessageHandlerProvider,
      a<TopicCategoryRepo> topicCategoryRepoProvider,
      a<LongClickMenuManager> longClickMenuManagerProvider,
      a<UrlUtils> urlUtilsProvider) {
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
    // The nine providers are asked in argument order on each call. An exception from any of them
    // stops the call before a ViewModelTransformer is created.
    return newInstance(sessionInformationDaoProvider.get(), sessionContextDaoProvider.get(), resourcesProvider.get(), transformersProvider.get(), unreadMessageHelperProvider.get(), actionMessageHandlerProvider.get(), topicCategoryRepoProvider.get(), longClickMenuManagerProvider.get(), urlUtilsProvider.get());
  }

  public static ViewModelTransformer_Factory create(
      a<SessionInformationDao> sessionInformationDaoProvider,
      a<SessionContextDao> sessionContextDaoProvider,
      a<Resources> resourcesProvider,
      a<Map<MessageType, ItemTransformer>> transformersProvider,
      a<UnreadMessageHelper> unreadMessageHelperProvider,
      a<ActionMessageHandler> actionMessageHandlerProvider,
      a<TopicCategoryRepo> topicCategoryRepoProvider,
      a<LongClickMenuManager> longClickMenuManagerProvider,
      a<UrlUtils> urlUtilsProvider) {
    return new ViewModelTransformer_Factory(sessionInformationDaoProvider, sessionContextDaoProvider, resourcesProvider, transformersProvider, unreadMessageHelperProvider, actionMessageHandlerProvider, topicCategoryRepoProvider, longClickMenuManagerProvider, urlUtilsProvider);
  }

  /**
   * Lets callers holding the dependencies build a transformer without providers. Keep this
   * parameter order in step with get() and with the constructor call below.
   */
  public static ViewModelTransformer newInstance(SessionInformationDao sessionInformationDao,
      SessionContextDao sessionContextDao, Resources resources,
      Map<MessageType, ItemTransformer> transformers,
      UnreadMessageHelper unreadMessageHelper, ActionMessageHandler actionMessageHandler,
      TopicCategoryRepo topicCategoryRepo, LongClickMenuManager longClickMenuManager,
      UrlUtils urlUtils) {
    // Nothing is cached in this factory. Two calls can receive different dependency objects if a
    // provider returns a different one each time.
    return new ViewModelTransformer(sessionInformationDao, sessionContextDao, resources, transformers, unreadMessageHelper, actionMessageHandler, topicCategoryRepo, longClickMenuManager, urlUtils);
  }
}
