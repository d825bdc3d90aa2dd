package com.zennetec.nowchat.ui.controls;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.ListPickerRepo;

import gv.a;

import tt.e;

/**
 * ThemingManager and ListPickerRepo are fetched on every get(), in that order. If the theming
 * provider throws, ListPickerRepo is never asked and no control is made.
 */
public final class PickerAnchoredButtonsControl_Factory implements e<PickerAnchoredButtonsControl> {
  private final a<ThemingManager> themingManagerProvider;

  private final a<ListPickerRepo> listPickerRepoProvider;

  public PickerAnchoredButtonsControl_Factory(a<ThemingManager> themingManagerProvider,
      a<ListPickerRepo> listPickerRepoProvider) {
    this.themingManagerProvider = themingManagerProvider;
    this.listPickerRepoProvider = listPickerRepoProvider;
  }

  @Override
  public PickerAnchoredButtonsControl get() {
    return newInstance(themingManagerProvider.get(), listPickerRepoProvider.get());
  }

  public static PickerAnchoredButtonsControl_Factory create(
      a<ThemingManager> themingManagerProvider,
      a<ListPickerRepo> listPickerRepoProvider) {
    return new PickerAnchoredButtonsControl_Factory(themingManagerProvider, listPickerRepoProvider);
  }

  /**
   * Used both by get() and by callers that build the control without providers.
   */
  public static PickerAnchoredButtonsControl newInstance(ThemingManager themingManager,
      ListPickerRepo listPickerRepo) {
    return new PickerAnchoredButtonsControl(themingManager, listPickerRepo);
  }
}
