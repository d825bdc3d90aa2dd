/*
 * Dagger factory that builds a new ConversationItemTracker on every get(), each from an
 * InvalidationTracker taken from the provider.
 */
package com.zennetec.nowchat.repo;

import androidx.room.InvalidationTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConversationItemTracker_Factory implements Factory<ConversationItemTracker> {
  private final Provider<InvalidationTracker> invalidationTrackerProvider;

  public ConversationItemTracker_Factory(
      Provider<InvalidationTracker> invalidationTrackerProvider) {
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public ConversationItemTracker get() {
    // The provider is queried on every call, so whether trackers share one InvalidationTracker
    // depends on how that provider is scoped.
    return newInstance(invalidationTrackerProvider.get());
  }

  public static ConversationItemTracker_Factory create(
      Provider<InvalidationTracker> invalidationTrackerProvider) {
    return new ConversationItemTracker_Factory(invalidationTrackerProvider);
  }

  /**
   * Lets callers that already hold an InvalidationTracker skip the provider.
   */
  public static ConversationItemTracker newInstance(InvalidationTracker invalidationTracker) {
    return new ConversationItemTracker(invalidationTracker);
  }
}
