/*
 * Dagger members injector that hands a ParamsSearchView its theme stream. injectMembers pulls one
 * value from the provider on each call and writes it straight into the view's package-private
 * field, which only works because this class shares the view's package.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ParamsSearchViewMembersInjector implements MembersInjector<ParamsSearchView> {
  private final Provider<LiveData<ThemeColors>> themeLiveDataProvider;

  public ParamsSearchViewMembersInjector(Provider<LiveData<ThemeColors>> themeLiveDataProvider) {
    this.themeLiveDataProvider = themeLiveDataProvider;
  }

  public static MembersInjector<ParamsSearchView> create(Provider<LiveData<ThemeColors>> themeLiveDataProvider) {
    return new ParamsSearchViewMembersInjector(themeLiveDataProvider);
  }

  @Override
  public void injectMembers(ParamsSearchView instance) {
    // Each call asks the provider again; whether the same LiveData comes back depends on how the
    // provider is bound.
    injectThemeLiveData(instance, themeLiveDataProvider.get());
  }


  public static void injectThemeLiveData(ParamsSearchView instance,
      LiveData<ThemeColors> themeLiveData) {
    instance.themeLiveData = themeLiveData;
  }
}
