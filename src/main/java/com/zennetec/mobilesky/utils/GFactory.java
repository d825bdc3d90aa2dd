/*
 * Dagger factory that builds a LoadingDialogController from the ThemeColorsLiveData its provider
 * returns.
 */
package com.zennetec.mobilesky.utils;

import theme.ThemeColorsLiveData;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GFactory implements Factory<LoadingDialogController> {
  private final Provider<ThemeColorsLiveData> provider;

  public GFactory(Provider<ThemeColorsLiveData> provider2) {
    this.provider = provider2;
  }

  public static GFactory create(Provider<ThemeColorsLiveData> provider2) {
    return new GFactory(provider2);
  }

  public static LoadingDialogController newInstance(ThemeColorsLiveData themeColorsLiveData) {
    return new LoadingDialogController(themeColorsLiveData);
  }

  @Override
  public LoadingDialogController get() {
    // A new controller is built on every call.
    return newInstance(this.provider.get());
  }
}
