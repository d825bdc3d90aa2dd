package com.zennetec.nowchat.ui.controls;

import com.zennetec.nowchat.network.ThemingManager;

import gv.a;

import tt.e;

/**
 * Makes a new AnchoredButtonControl on every get(), taking the ThemingManager from its provider at
 * that moment rather than at construction.
 */
public final class AnchoredButtonControl_Factory implements e<AnchoredButtonControl> {
  private final a<ThemingManager> themingManagerProvider;

  public AnchoredButtonControl_Factory(a<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public AnchoredButtonControl get() {
    return newInstance(themingManagerProvider.get());
  }

  public static AnchoredButtonControl_Factory create(
      a<ThemingManager> themingManagerProvider) {
    return new AnchoredButtonControl_Factory(themingManagerProvider);
  }

  public static AnchoredButtonControl newInstance(ThemingManager themingManager) {
    return new AnchoredButtonControl(themingManager);
  }
}
