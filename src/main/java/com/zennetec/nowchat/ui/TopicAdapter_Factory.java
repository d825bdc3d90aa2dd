package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.network.ThemingManager;

import gv.a;

import tt.e;

/**
 * Builds TopicAdapter from one ThemingManager, which is fetched on each get() rather than when the
 * factory is made.
 */
public final class TopicAdapter_Factory implements e<TopicAdapter> {
  private final a<ThemingManager> themingManagerProvider;

  public TopicAdapter_Factory(a<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public TopicAdapter get() {
    return newInstance(themingManagerProvider.get());
  }

  public static TopicAdapter_Factory create(a<ThemingManager> themingManagerProvider) {
    return new TopicAdapter_Factory(themingManagerProvider);
  }

  public static TopicAdapter newInstance(ThemingManager themingManager) {
    return new TopicAdapter(themingManager);
  }
}
