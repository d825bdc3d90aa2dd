/*
 * Dagger factory for MoreMultipartInlineControl, whose single dependency is the interaction
 * handler; get() reads that provider and passes the value to newInstance, which calls the
 * constructor.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.ui.UIInteractionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MoreMultipartInlineControl_Factory implements Factory<MoreMultipartInlineControl> {
  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public MoreMultipartInlineControl_Factory(Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  @Override
  public MoreMultipartInlineControl get() {
    // A new control comes back from each call; the factory stores only the provider.
    return newInstance(uiInteractionHandlerProvider.get());
  }

  public static MoreMultipartInlineControl_Factory create(Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new MoreMultipartInlineControl_Factory(uiInteractionHandlerProvider);
  }

  public static MoreMultipartInlineControl newInstance(UIInteractionHandler uiInteractionHandler) {
    return new MoreMultipartInlineControl(uiInteractionHandler);
  }
}
