/*
 * Creates PickerAnchoredButtonsControl objects from a ThemingManager and a ListPickerRepo, both
 * pulled from stored providers on each get call and handed to the control's constructor.
 */
package com.zennetec.nowchat.ui.controls;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.ListPickerRepo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PickerAnchoredButtonsControl_Factory implements Factory<PickerAnchoredButtonsControl> {
  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<ListPickerRepo> listPickerRepoProvider;

  /**
   * Providers are stored as given, without null checks, and are not resolved until get.
   */
  public PickerAnchoredButtonsControl_Factory(Provider<ThemingManager> themingManagerProvider,
      Provider<ListPickerRepo> listPickerRepoProvider) {
    this.themingManagerProvider = themingManagerProvider;
    this.listPickerRepoProvider = listPickerRepoProvider;
  }

  @Override
  public PickerAnchoredButtonsControl get() {
    // Theming is resolved first, then the list-picker repository; each call yields a new control,
    // and whether controls share a repository depends only on its binding's scope.
    return newInstance(themingManagerProvider.get(), listPickerRepoProvider.get());
  }

  public static PickerAnchoredButtonsControl_Factory create(
      Provider<ThemingManager> themingManagerProvider,
      Provider<ListPickerRepo> listPickerRepoProvider) {
    return new PickerAnchoredButtonsControl_Factory(themingManagerProvider, listPickerRepoProvider);
  }

  public static PickerAnchoredButtonsControl newInstance(ThemingManager themingManager,
      ListPickerRepo listPickerRepo) {
    return new PickerAnchoredButtonsControl(themingManager, listPickerRepo);
  }
}
