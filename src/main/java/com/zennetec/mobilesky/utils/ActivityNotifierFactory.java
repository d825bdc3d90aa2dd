package com.zennetec.mobilesky.utils;

import android.app.TaskStackBuilder;

import androidx.core.app.NotificationCompat;

import gv.a;

import tt.e;

/**
 * Each get() reads both providers afresh. Here the static create builds an ActivityNotifier, not a
 * factory.
 */
public final class ActivityNotifierFactory implements e<ActivityNotifier> {
  @Override
  public ActivityNotifier get() {
    return create(this.stackBuilderProvider.get(), this.notificationBuilderProvider.get());
  }

  private final a<TaskStackBuilder> stackBuilderProvider;
  private final a<NotificationCompat.Builder> notificationBuilderProvider;

  public ActivityNotifierFactory(a<TaskStackBuilder> stackBuilder,
      a<NotificationCompat.Builder> builder) {
    stackBuilderProvider = stackBuilder;
    notificationBuilderProvider = builder;
  }

  public static ActivityNotifier create(TaskStackBuilder stackBuilder,
      NotificationCompat.Builder builder) {
    return new ActivityNotifier(stackBuilder,  builder);
  }

}
