/*
 * Dagger factory for WaitingForAgentControl. Each get reads the Resources provider and builds a
 * new control with it, and create only wraps that provider.
 */
package com.zennetec.nowchat.ui.controls.inline;

import android.content.res.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WaitingForAgentControl_Factory implements Factory<WaitingForAgentControl> {
  private final Provider<Resources> resourcesProvider;

  public WaitingForAgentControl_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public WaitingForAgentControl get() {
    return newInstance(resourcesProvider.get());
  }

  public static WaitingForAgentControl_Factory create(Provider<Resources> resourcesProvider) {
    return new WaitingForAgentControl_Factory(resourcesProvider);
  }

  public static WaitingForAgentControl newInstance(Resources resources) {
    return new WaitingForAgentControl(resources);
  }
}
