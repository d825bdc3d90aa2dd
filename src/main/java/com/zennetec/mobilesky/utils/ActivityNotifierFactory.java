/*
 * Supplies ActivityNotifier instances to Dagger. Each get() call resolves one TaskStackBuilder and
 * one NotificationCompat.Builder from the providers and hands them to the static create, which
 * calls the package-private constructor.
 */
package com.zennetec.mobilesky.utils;

import android.app.TaskStackBuilder;

import androidx.core.app.NotificationCompat;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class ActivityNotifierFactory implements Factory<ActivityNotifier> {
  @Override
  public ActivityNotifier get() {
    // Both providers are resolved again on every call, so each notifier holds whatever builders
    // the providers hand out at that moment.
    return create(this.stackBuilderProvider.get(), this.notificationBuilderProvider.get());
  }

  private final Provider<TaskStackBuilder> stackBuilderProvider;
  private final Provider<NotificationCompat.Builder> notificationBuilderProvider;

  public ActivityNotifierFactory(Provider<TaskStackBuilder> stackBuilder,
      Provider<NotificationCompat.Builder> builder) {
    stackBuilderProvider = stackBuilder;
    notificationBuilderProvider = builder;
  }

  /**
   * Static path for callers that already hold resolved builders; it lets them skip the provider
   * lookups.
   */
  public static ActivityNotifier create(TaskStackBuilder stackBuilder,
      NotificationCompat.Builder builder) {
    return new ActivityNotifier(stackBuilder,  builder);
  }

}
