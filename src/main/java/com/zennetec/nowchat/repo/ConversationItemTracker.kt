/*
 * Registers plain callbacks that run whenever Room invalidates the conversationitem,
 * StartSessionInformation or SessionContext tables. Each callback's Room observer is kept in
 * observers so that it can be removed later.
 */
package com.zennetec.nowchat.repo

import androidx.room.InvalidationTracker

internal class ConversationItemTracker(
  val invalidationTracker: InvalidationTracker,
) {

  val observers: MutableMap<() -> Unit, InvalidationTracker.Observer> = mutableMapOf()

  fun addObserver(observer: () -> Unit) {
    val invalidationTrackerObserver = object : InvalidationTracker.Observer("conversationitem", "StartSessionInformation", "SessionContext") {
      override fun onInvalidated(tables: Set<String>) {
        observer()
      }
    }
    invalidationTracker.addObserver(invalidationTrackerObserver)
    observers[observer] = invalidationTrackerObserver
  }

  /**
   * Removal needs the same function instance that was added; an unknown one is ignored.
   */
  fun removeObserver(observer: () -> Unit) {
    observers[observer]?.let { trackerObserver ->
      invalidationTracker.removeObserver(trackerObserver)
      observers.remove(observer)
    }
  }

}
