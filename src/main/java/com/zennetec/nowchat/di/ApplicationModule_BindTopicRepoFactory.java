/*
 * Produces TopicRepo instances for Dagger. get pulls a TopicRepoImpl from the injected provider,
 * hands it to ApplicationModule.bindTopicRepo and returns that result as the interface type.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.TopicRepo;
import com.zennetec.nowchat.repo.TopicRepoImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_BindTopicRepoFactory implements Factory<TopicRepo> {
  private final Provider<TopicRepoImpl> topicRepoProvider;

  public ApplicationModule_BindTopicRepoFactory(Provider<TopicRepoImpl> topicRepoProvider) {
    this.topicRepoProvider = topicRepoProvider;
  }

  @Override
  public TopicRepo get() {
    return bindTopicRepo(topicRepoProvider.get());
  }

  public static ApplicationModule_BindTopicRepoFactory create(Provider<TopicRepoImpl> topicRepoProvider) {
    return new ApplicationModule_BindTopicRepoFactory(topicRepoProvider);
  }

  /**
   * A static entry point that works without a factory instance. A null result from the module is
   * rejected with a NullPointerException.
   */
  public static TopicRepo bindTopicRepo(TopicRepoImpl topicRepo) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.bindTopicRepo(topicRepo));
  }
}
