/*
 * Makes a new TabBarState on every get(), using a TabTitleResolver taken from the held provider at
 * call time. create() wraps a provider into this factory, and newInstance() builds the state from
 * a resolver the caller already holds.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.tabs.TabTitleResolver;

@SuppressWarnings("all")
public final class TabBarStateFactory implements Factory<TabBarState> {
  private final Provider<TabTitleResolver> provider;

  public TabBarStateFactory(Provider<TabTitleResolver> provider) {
    this.provider = provider;
  }

  @Override
  public TabBarState get() {
    return newInstance(provider.get());
  }

  public static TabBarStateFactory create(Provider<TabTitleResolver> provider) {
    return new TabBarStateFactory(provider);
  }

  public static TabBarState newInstance(TabTitleResolver titleResolver) {
    return new TabBarState(titleResolver);
  }
}
