package app.dialogs;

import com.zennetec.mobilesky.utils.AppFeedbackManager;

import dagger.MembersInjector;

/**
 * Assigns the given manager to FeedbackDialog's feedbackManager field. Nothing is checked.
 */
public final class ServiceInjector implements MembersInjector<FeedbackDialog> {

  public static void injectService(
      FeedbackDialog instance, AppFeedbackManager service) {
    instance.feedbackManager = service;
  }
}
