/*
 * Dagger factory that builds a TopicPickerDialogViewModel from a TopicCategoryRepo provider. get
 * asks the provider for a repo and passes it to newInstance, so each call returns a new view
 * model.
 */
package com.zennetec.nowchat.ui.models;

import com.zennetec.nowchat.repo.TopicCategoryRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopicPickerDialogViewModel_Factory implements Factory<TopicPickerDialogViewModel> {
  private final Provider<TopicCategoryRepo> topicCategoryRepoProvider;

  public TopicPickerDialogViewModel_Factory(Provider<TopicCategoryRepo> topicCategoryRepoProvider) {
    this.topicCategoryRepoProvider = topicCategoryRepoProvider;
  }

  @Override
  public TopicPickerDialogViewModel get() {
    // The provider is asked at every get, so whether view models share one repo depends on how the
    // repo is bound.
    return newInstance(topicCategoryRepoProvider.get());
  }

  public static TopicPickerDialogViewModel_Factory create(Provider<TopicCategoryRepo> topicCategoryRepoProvider) {
    return new TopicPickerDialogViewModel_Factory(topicCategoryRepoProvider);
  }

  public static TopicPickerDialogViewModel newInstance(TopicCategoryRepo topicCategoryRepo) {
    return new TopicPickerDialogViewModel(topicCategoryRepo);
  }
}
