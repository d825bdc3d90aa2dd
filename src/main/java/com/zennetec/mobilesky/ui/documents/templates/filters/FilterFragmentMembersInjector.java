/*
 * Sets BackendFilterFragment's two package-private fields from providers: a
 * ViewModelProvider.Factory and a LiveData of ThemeColors. injectMembers resolves each provider
 * once per call, and the static methods set one field each.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import theme.ThemeColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFragmentMembersInjector implements MembersInjector<BackendFilterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies a LiveData, not the colours themselves, so the fragment can observe theme changes.
   */
  private final Provider<LiveData<ThemeColors>> configLiveDataProvider;

  public FilterFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LiveData<ThemeColors>> configLiveDataProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configLiveDataProvider = configLiveDataProvider;
  }

  public static MembersInjector<BackendFilterFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LiveData<ThemeColors>> configLiveDataProvider) {
    return new FilterFragmentMembersInjector(viewModelFactoryProvider, configLiveDataProvider);
  }

  @Override
  public void injectMembers(BackendFilterFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Despite its name, this method writes the configLiveData field.
    injectThemeColors(instance, configLiveDataProvider.get());
  }

  public static void injectViewModelFactory(final BackendFilterFragment instance,
      final ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeColors(final BackendFilterFragment instance,
      final LiveData<ThemeColors> configLiveData) {
    instance.configLiveData = configLiveData;
  }
}
