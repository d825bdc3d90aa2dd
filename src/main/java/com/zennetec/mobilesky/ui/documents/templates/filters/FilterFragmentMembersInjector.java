package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import theme.ThemeColors;

import dagger.MembersInjector;

/**
 * Assigns BackendFilterFragment fields directly, so those fields must stay non-private and in this
 * package.
 */
public final class FilterFragmentMembersInjector implements MembersInjector<BackendFilterFragment> {

  public static void injectViewModelFactory(final BackendFilterFragment instance,
      final ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Despite its name, this stores the LiveData in configLiveData.
   */
  public static void injectThemeColors(final BackendFilterFragment instance,
      final LiveData<ThemeColors> configLiveData) {
    instance.configLiveData = configLiveData;
  }
}
