/*
 * Two static setters write a theme-colour LiveData and a ViewModelProvider.Factory directly into a
 * BackendFilterFragment, reaching its package-private fields from the same package.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import theme.ThemeColors;

/**
 * Sets BackendFilterFragment's package-private fields (the component's injector calls these before onCreate).
 */
public final class BackendFilterFragmentMembersInjector {
  /**
   * Private, so this class, which holds only static methods, is never instantiated.
   */
  private BackendFilterFragmentMembersInjector() {
  }

  public static void injectConfigLiveData(BackendFilterFragment instance, LiveData<ThemeColors> configLiveData) {
    instance.configLiveData = configLiveData;
  }

  public static void injectViewModelFactory(BackendFilterFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
