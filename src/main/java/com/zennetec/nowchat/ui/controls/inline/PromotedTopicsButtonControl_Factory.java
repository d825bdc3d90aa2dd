/*
 * Dagger factory for PromotedTopicsButtonControl. It takes an interaction handler and a
 * ThemeColorSupplier, while the all-topics and skip-question button factories take a
 * ThemingManager instead. get() reads both providers on each call and passes them to newInstance;
 * create() wraps this factory's constructor.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromotedTopicsButtonControl_Factory implements Factory<PromotedTopicsButtonControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemeColorSupplier> themeColorSupplierProvider;

  public PromotedTopicsButtonControl_Factory(Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ThemeColorSupplier> themeColorSupplierProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themeColorSupplierProvider = themeColorSupplierProvider;
  }

  @Override
  public PromotedTopicsButtonControl get() {
    // Handler first and colour supplier second, in the control's constructor order; each call
    // results in a new control.
    return newInstance(uiInteractionHandlerProvider.get(), themeColorSupplierProvider.get());
  }

  public static PromotedTopicsButtonControl_Factory create(Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ThemeColorSupplier> themeColorSupplierProvider) {
    return new PromotedTopicsButtonControl_Factory(uiInteractionHandlerProvider, themeColorSupplierProvider);
  }

  public static PromotedTopicsButtonControl newInstance(UIInteractionHandler uiInteractionHandler, ThemeColorSupplier themeColorSupplier) {
    return new PromotedTopicsButtonControl(uiInteractionHandler, themeColorSupplier);
  }
}
