/*
 * Dagger factory that produces a DependencyBundle from a DebugPreferences and a ThemeRepository.
 * get() resolves both providers each time, so every call builds a new bundle.
 */
package com.zennetec.mobilesky.utils;

import app.di.factories.ThemeRepository;
import app.injection2.DebugPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DependencyFactory2 implements Factory<DependencyBundle> {
  private final Provider<DebugPreferences> firstProvider;
  private final Provider<ThemeRepository> secondProvider;

  public DependencyFactory2(Provider<DebugPreferences> provider, Provider<ThemeRepository> provider2) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  public static DependencyFactory2 create(Provider<DebugPreferences> provider, Provider<ThemeRepository> provider2) {
    return new DependencyFactory2(provider, provider2);
  }

  /**
   * Static path that builds the bundle straight from already resolved dependencies, in constructor
   * order.
   */
  public static DependencyBundle newInstance(DebugPreferences debugPreferences, ThemeRepository themeRepository) {
    return new DependencyBundle(debugPreferences, themeRepository);
  }

  @Override
  public DependencyBundle get() {
    return newInstance(this.firstProvider.get(), this.secondProvider.get());
  }
}
