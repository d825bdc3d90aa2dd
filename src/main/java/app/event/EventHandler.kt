package app.event

import app.refreshevent.Event
import screenevents.ScreenEvent

interface EventHandler {
  /**
   * Processes an event and returns a map of Screen IDs to Events.
   */
  fun handleEvent(event: Event): Result<Map<String, Set<ScreenEvent>>>
}
