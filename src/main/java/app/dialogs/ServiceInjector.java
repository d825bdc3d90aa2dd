/*
 * Sets the feedback-manager field of a FeedbackDialog from a Dagger provider, calling get() once
 * per injectMembers call.
 */
package app.dialogs;

import com.zennetec.mobilesky.utils.AppFeedbackManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceInjector implements MembersInjector<FeedbackDialog> {

  private final Provider<AppFeedbackManager> serviceProvider;

  public ServiceInjector(Provider<AppFeedbackManager> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FeedbackDialog> create(Provider<AppFeedbackManager> serviceProvider) {
    return new ServiceInjector(serviceProvider);
  }

  @Override
  public void injectMembers(FeedbackDialog instance) {
    injectService(instance, serviceProvider.get());
  }

  /**
   * Only assigns the field; it can be called directly with a ready AppFeedbackManager.
   */
  public static void injectService(
      FeedbackDialog instance, AppFeedbackManager service) {
    instance.feedbackManager = service;
  }
}
