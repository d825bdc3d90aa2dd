/*
 * Dagger factory for SkipQuestionButtonControl, built from the same pair as the all-topics button:
 * an interaction handler and a theming manager. get() reads both providers on each call and passes
 * them to newInstance, which calls the constructor; create() wraps this factory's constructor.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SkipQuestionButtonControl_Factory implements Factory<SkipQuestionButtonControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public SkipQuestionButtonControl_Factory(Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ThemingManager> themingManagerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public SkipQuestionButtonControl get() {
    // The two types differ, so the compiler checks this order; each call returns a new control.
    return newInstance(uiInteractionHandlerProvider.get(), themingManagerProvider.get());
  }

  public static SkipQuestionButtonControl_Factory create(Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ThemingManager> themingManagerProvider) {
    return new SkipQuestionButtonControl_Factory(uiInteractionHandlerProvider, themingManagerProvider);
  }

  public static SkipQuestionButtonControl newInstance(UIInteractionHandler uiInteractionHandler, ThemingManager themingManager) {
    return new SkipQuestionButtonControl(uiInteractionHandler, themingManager);
  }
}
