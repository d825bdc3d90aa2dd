package com.zennetec.mobilesky.ui.dynamic_menu.core;

import app.tabs.TabTitleResolver;

/**
 * Builds a new TabBarState on every get(), resolving the TabTitleResolver at that moment; nothing
 * is cached.
 */
@SuppressWarnings("all")
public final class TabBarStateFactory implements tt.e<TabBarState> {
  private final gv.a<TabTitleResolver> provider;

  public TabBarStateFactory(gv.a<TabTitleResolver> provider) {
    this.provider = provider;
  }

  @Override
  public TabBarState get() {
    return newInstance(provider.get());
  }

  public static TabBarStateFactory create(gv.a<TabTitleResolver> provider) {
    return new TabBarStateFactory(provider);
  }

  public static TabBarState newInstance(TabTitleResolver titleResolver) {
    return new TabBarState(titleResolver);
  }
}
