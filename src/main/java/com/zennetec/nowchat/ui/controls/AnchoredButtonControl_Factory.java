/*
 * Builds an AnchoredButtonControl from a single ThemingManager provider, resolving the provider on
 * every get so each call returns a new control.
 */
package com.zennetec.nowchat.ui.controls;

import com.zennetec.nowchat.network.ThemingManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnchoredButtonControl_Factory implements Factory<AnchoredButtonControl> {
  private final Provider<ThemingManager> themingManagerProvider;

  public AnchoredButtonControl_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public AnchoredButtonControl get() {
    // The provider's value is not cached, so its binding's scope alone decides whether controls
    // share a ThemingManager.
    return newInstance(themingManagerProvider.get());
  }

  public static AnchoredButtonControl_Factory create(
      Provider<ThemingManager> themingManagerProvider) {
    return new AnchoredButtonControl_Factory(themingManagerProvider);
  }

  public static AnchoredButtonControl newInstance(ThemingManager themingManager) {
    return new AnchoredButtonControl(themingManager);
  }
}
