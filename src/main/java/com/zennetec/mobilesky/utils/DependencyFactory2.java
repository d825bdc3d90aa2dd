package com.zennetec.mobilesky.utils;

import app.di.factories.ThemeRepository;
import app.injection2.DebugPreferences;

import gv.a;

import tt.e;

/**
 * Builds a new DependencyBundle on every get(), from the debug preferences and theme repository
 * the providers supply at that call.
 */
public final class DependencyFactory2 implements e<DependencyBundle> {
  private final a<DebugPreferences> firstProvider;
  private final a<ThemeRepository> secondProvider;

  public DependencyFactory2(a<DebugPreferences> provider, a<ThemeRepository> provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static DependencyFactory2 create(a<DebugPreferences> provider, a<ThemeRepository> provider2) {
    return new DependencyFactory2(provider, provider2);
  }

  public static DependencyBundle newInstance(DebugPreferences debugPreferences, ThemeRepository themeRepository) {
    return new DependencyBundle(debugPreferences, themeRepository);
  }

  @Override
  public DependencyBundle get() {
    return newInstance(this.firstProvider.get(), this.secondProvider.get());
  }
}
