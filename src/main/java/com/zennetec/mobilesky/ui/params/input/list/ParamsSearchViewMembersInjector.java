package com.zennetec.mobilesky.ui.params.input.list;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import dagger.MembersInjector;

public final class ParamsSearchViewMembersInjector implements MembersInjector<ParamsSearchView> {

  /**
   * Must run before the view is attached or opened, since both of those read themeLiveData.
   */
  public static void injectThemeLiveData(ParamsSearchView instance,
      LiveData<ThemeColors> themeLiveData) {
    instance.themeLiveData = themeLiveData;
  }
}
