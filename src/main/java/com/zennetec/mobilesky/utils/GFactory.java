package com.zennetec.mobilesky.utils;

import theme.ThemeColorsLiveData;

import gv.a;

import tt.e;

/**
 * Builds a new LoadingDialogController on every get(), passing whatever ThemeColorsLiveData the
 * provider supplies at that call.
 */
public final class GFactory implements e<LoadingDialogController> {
  private final a<ThemeColorsLiveData> provider;

  public GFactory(a<ThemeColorsLiveData> provider2) {
    this.provider = provider2;
  }

  public static GFactory create(a<ThemeColorsLiveData> provider2) {
    return new GFactory(provider2);
  }

  public static LoadingDialogController newInstance(ThemeColorsLiveData themeColorsLiveData) {
    return new LoadingDialogController(themeColorsLiveData);
  }

  @Override
  public LoadingDialogController get() {
    return newInstance(this.provider.get());
  }
}
