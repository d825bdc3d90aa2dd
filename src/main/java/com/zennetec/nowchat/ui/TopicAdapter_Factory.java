/*
 * Builds TopicAdapter instances for dependency injection, pulling a ThemingManager from the stored
 * provider on each get call and passing it to the adapter's constructor.
 */
package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.network.ThemingManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TopicAdapter_Factory implements Factory<TopicAdapter> {
  private final Provider<ThemingManager> themingManagerProvider;

  public TopicAdapter_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public TopicAdapter get() {
    // A new adapter is created on every call, and whether adapters share a ThemingManager depends
    // only on the provider's binding.
    return newInstance(themingManagerProvider.get());
  }

  public static TopicAdapter_Factory create(Provider<ThemingManager> themingManagerProvider) {
    return new TopicAdapter_Factory(themingManagerProvider);
  }

  public static TopicAdapter newInstance(ThemingManager themingManager) {
    return new TopicAdapter(themingManager);
  }
}
