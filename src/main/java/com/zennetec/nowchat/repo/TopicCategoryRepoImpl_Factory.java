/*
 * Dagger factory for TopicCategoryRepoImpl, which needs no dependencies; one factory object is
 * shared.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class TopicCategoryRepoImpl_Factory implements Factory<TopicCategoryRepoImpl> {
  @Override
  public TopicCategoryRepoImpl get() {
    // Builds a fresh repo on each call.
    return newInstance();
  }

  public static TopicCategoryRepoImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TopicCategoryRepoImpl newInstance() {
    return new TopicCategoryRepoImpl();
  }

  /**
   * Lazy, thread-safe holder initialized by the JVM on first use of create().
   */
  private static final class InstanceHolder {
    private static final TopicCategoryRepoImpl_Factory INSTANCE = new TopicCategoryRepoImpl_Factory();
  }
}
