package com.zennetec.nowchat.repo;

import androidx.room.InvalidationTracker;

import gv.a;

import tt.e;

/**
 * Builds a ConversationItemTracker from the InvalidationTracker that the provider returns. Every
 * get() call creates a new tracker.
 */
public final class ConversationItemTracker_Factory implements e<ConversationItemTracker> {
  private final a<InvalidationTracker> invalidationTrackerProvider;

  public ConversationItemTracker_Factory(
      a<InvalidationTracker> invalidationTrackerProvider) {
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public ConversationItemTracker get() {
    return newInstance(invalidationTrackerProvider.get());
  }

  public static ConversationItemTracker_Factory create(
      a<InvalidationTracker> invalidationTrackerProvider) {
    return new ConversationItemTracker_Factory(invalidationTrackerProvider);
  }

  public static ConversationItemTracker newInstance(InvalidationTracker invalidationTracker) {
    return new ConversationItemTracker(invalidationTracker);
  }
}
