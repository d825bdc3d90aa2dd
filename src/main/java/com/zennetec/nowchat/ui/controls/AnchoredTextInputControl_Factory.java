/*
 * Creates AnchoredTextInputControl objects by fetching a ThemingManager and a TopicCategoryRepo
 * from their providers each time get is called, then passing both to the control's constructor.
 */
package com.zennetec.nowchat.ui.controls;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.TopicCategoryRepo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnchoredTextInputControl_Factory implements Factory<AnchoredTextInputControl> {
  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<TopicCategoryRepo> topicCategoryRepoProvider;

  public AnchoredTextInputControl_Factory(Provider<ThemingManager> themingManagerProvider,
      Provider<TopicCategoryRepo> topicCategoryRepoProvider) {
    this.themingManagerProvider = themingManagerProvider;
    this.topicCategoryRepoProvider = topicCategoryRepoProvider;
  }

  @Override
  public AnchoredTextInputControl get() {
    // Left-to-right argument evaluation resolves theming before the topic-category repository, so
    // a failure in the first provider means the second is never asked.
    return newInstance(themingManagerProvider.get(), topicCategoryRepoProvider.get());
  }

  public static AnchoredTextInputControl_Factory create(
      Provider<ThemingManager> themingManagerProvider,
      Provider<TopicCategoryRepo> topicCategoryRepoProvider) {
    return new AnchoredTextInputControl_Factory(themingManagerProvider, topicCategoryRepoProvider);
  }

  public static AnchoredTextInputControl newInstance(ThemingManager themingManager,
      TopicCategoryRepo topicCategoryRepo) {
    // Parameter order must match the control's constructor; the two types differ, so a swap will
    // not compile.
    return new AnchoredTextInputControl(themingManager, topicCategoryRepo);
  }
}
