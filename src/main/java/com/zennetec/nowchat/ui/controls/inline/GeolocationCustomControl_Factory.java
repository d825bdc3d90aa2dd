/*
 * Dagger factory for GeolocationCustomControl. Unlike the other factories here, it also needs a
 * ChatActivity, so the control can only be built where the object graph can supply that activity.
 * get() reads all five providers on each call and passes them, in constructor order, to
 * newInstance; create() wraps this factory's constructor.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeolocationCustomControl_Factory implements Factory<GeolocationCustomControl> {
  /**
   * This provider is read on every get(), so each control receives whatever activity the provider
   * gives at that moment.
   */
  private final Provider<ChatActivity> activityProvider;

  /**
   * Provides a SessionContextDao, which the control receives as its sessionContext argument.
   */
  private final Provider<SessionContextDao> sessionContextProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public GeolocationCustomControl_Factory(Provider<ChatActivity> activityProvider, Provider<SessionContextDao> sessionContextProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<NowChat> nowChatProvider, Provider<ThemingManager> themingManagerProvider) {
    this.activityProvider = activityProvider;
    this.sessionContextProvider = sessionContextProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.nowChatProvider = nowChatProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public GeolocationCustomControl get() {
    // Five distinct types in a fixed order; each call results in a new control.
    return newInstance(activityProvider.get(), sessionContextProvider.get(), uiInteractionHandlerProvider.get(), nowChatProvider.get(), themingManagerProvider.get());
  }

  public static GeolocationCustomControl_Factory create(Provider<ChatActivity> activityProvider, Provider<SessionContextDao> sessionContextProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<NowChat> nowChatProvider, Provider<ThemingManager> themingManagerProvider) {
    return new GeolocationCustomControl_Factory(activityProvider, sessionContextProvider, uiInteractionHandlerProvider, nowChatProvider, themingManagerProvider);
  }

  /**
   * Builds the control straight from ready dependencies, skipping the providers.
   */
  public static GeolocationCustomControl newInstance(ChatActivity activity, SessionContextDao sessionContext, UIInteractionHandler uiInteractionHandler, NowChat nowChat, ThemingManager themingManager) {
    return new GeolocationCustomControl(activity, sessionContext, uiInteractionHandler, nowChat, themingManager);
  }
}
