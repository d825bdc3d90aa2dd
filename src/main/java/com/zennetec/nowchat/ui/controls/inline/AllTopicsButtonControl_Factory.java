/*
 * Dagger factory for AllTopicsButtonControl. It holds one provider per constructor argument, an
 * interaction handler and a theming manager. get() reads both and passes them to newInstance,
 * which calls the constructor. create() only wraps this factory's constructor, and newInstance
 * lets a caller that already holds the two dependencies skip the providers.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AllTopicsButtonControl_Factory implements Factory<AllTopicsButtonControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public AllTopicsButtonControl_Factory(Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ThemingManager> themingManagerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public AllTopicsButtonControl get() {
    // Each call reads both providers again and builds a new control, so the factory keeps no
    // control between calls.
    return newInstance(uiInteractionHandlerProvider.get(), themingManagerProvider.get());
  }

  public static AllTopicsButtonControl_Factory create(Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ThemingManager> themingManagerProvider) {
    return new AllTopicsButtonControl_Factory(uiInteractionHandlerProvider, themingManagerProvider);
  }

  public static AllTopicsButtonControl newInstance(UIInteractionHandler uiInteractionHandler, ThemingManager themingManager) {
    return new AllTopicsButtonControl(uiInteractionHandler, themingManager);
  }
}
