/*
 * Turns an incoming Event into a map from tab keys to the ScreenEvents that should refresh them.
 * Online events always go through buildScreenLinks. Every other event is routed by the refresh
 * scope read from the ChangeStream at call time: NoneScope yields an empty map, CurrentTabScope
 * covers only the tab named by the current NavigationState, and AllTabsScope walks every tab
 * stack. Screens come from the TabStateSource, using the live current stack for the active tab and
 * the stored tabStacks entry for any other tab.
 */
package app.event

import navigation.NavigationState
import omission.RefreshCurrentScreenOmission
import app.refresh.ChangeStream
import app.refresh.RefreshConfig
import app.refresh.RefreshScope
import app.refreshevent.Event
import id.Screen
import screenevents.ScreenEvent
import app.tabs2.TabStateSource
import clientrefresh.ClientRefreshEvent
import clientrefresh.ClientRefreshListener

class ScreenEventProcessor(
  private val clientRefreshConfigurationObserver: ChangeStream,
  private val staleScreenManager: TabStateSource,
  private val currentScreenOmission: RefreshCurrentScreenOmission,
  private val logger: ClientRefreshListener,

  ) : EventHandler {

  private fun getClientRefreshConfig(): RefreshConfig {
    return clientRefreshConfigurationObserver.currentConfig
  }

  private fun getStaleScreens(): Result<NavigationState> = staleScreenManager.currentState()

  private fun getCurrentScreens(): Result<List<Screen>> =
    staleScreenManager.currentStack().mapCatching { stack ->
      stack.toList()
    }

  /**
   * The returned set holds the same screens as the input, as a new mutable copy.
   */
  private fun filterScreens(screens: Set<Screen>, event: Event): Set<Screen> {
    val filteredScreens: MutableSet<Screen> = screens.toMutableSet()
    // Throws on an empty set, which the callers turn into a failed result.
    val lastScreen: Screen = screens.last()

    return filteredScreens
  }

  /**
   * If the navigation state fails, staleScreens is null and no key matches, so every tab falls
   * back to its stored stack. A missing stack becomes an empty set, which later makes
   * filterScreens throw.
   */
  private fun getScreensForKey(key: String): Result<Set<Screen>> {
    val staleScreens = getStaleScreens().getOrNull()
    val screens = if (key == staleScreens?.tabId()) {
      getCurrentScreens().mapCatching { it.toSet() }
    } else {
      val stack = staleScreenManager.tabStacks[key]
      Result.success(stack ?: emptySet())
    }
    return screens
  }

  /**
   * Online events keep the whole event object, while every other kind is reduced to its key().
   */
  private fun toRefreshEvent(event: Event, screenId: String): ScreenEvent {
    return if (event is Event.Online) {
      ScreenEvent.Online(screenId, event)
    } else {
      ScreenEvent.Generic(screenId, event.key())
    }
  }

  private fun emptyResult() = Result.success<Map<String, Set<ScreenEvent>>>(emptyMap())

  /**
   * Builds a map of screen IDs to Set<Event> for use in triggering screen refreshing.
   * Every tab stack is included; for online events, screens without offline support are skipped.
   */
  private fun buildScreenLinks(event: Event): Result<Map<String, Set<ScreenEvent>>> {
    // Keyed by tab key; each set mixes the tab-level event with the events for that tab's screens.
    val screenEvents = mutableMapOf<String, MutableSet<ScreenEvent>>()

    staleScreenManager.tabStacks.keys.forEach { key ->

      if (key != "Deep_Link_Id") {
        screenEvents.getOrPut(key) { mutableSetOf() }.add(toRefreshEvent(event, key))
      }

      // An empty or missing stack fails here, so that tab keeps only its tab-level event.
      val screenIds = getScreensForKey(key).mapCatching { screenIds -> filterScreens(screenIds, event) }
      if (screenIds.isSuccess) {
        screenIds.getOrThrow()
          .filterNot { screen -> event is Event.Online && screen.isOfflineSupported == false }
          .forEach { screen ->
            val event = toRefreshEvent(event, screen.screenId)
            screenEvents.getOrPut(key) { mutableSetOf() }.add(event)
          }
      }
      // A failed tab is reported to the listener and the loop goes on, so one bad tab never fails
      // the whole result.
      screenIds.exceptionOrNull()?.let { error -> logger.onEvent(ClientRefreshEvent.GenericException(error)) }
    }
    // Always a success; per-tab failures surface only through the listener.
    return Result.success(screenEvents)
  }

  /**
   * Fails only when the navigation state cannot be read. A failure while loading the current
   * screens is dropped without being reported, leaving just the tab-level entry.
   */
  private fun handleClientRefresh(event: Event): Result<Map<String, Set<ScreenEvent>>> {
    val staleScreenIds = getStaleScreens().mapCatching { stale ->
      val screenEvents = mutableMapOf<String, MutableSet<ScreenEvent>>()
      // Created before the PushState check, so the active tab's key is present even when it gets
      // no tab-level event.
      val set = screenEvents.getOrPut(stale.tabId()) { mutableSetOf() }
      // For a PushState the tab itself gets no event; only its screens do.
      if (stale !is NavigationState.PushState) {
        screenEvents.getOrPut(stale.tabId()) { mutableSetOf() }.add(toRefreshEvent(event, stale.tabId()))
      }
      getCurrentScreens().mapCatching { screens -> filterScreens(screens.toSet(), event) }.mapCatching { screens ->
        screens.forEach { screenId ->
          set.add(toRefreshEvent(event, screenId.screenId))
        }
      }
      return@mapCatching screenEvents as Map<String, Set<ScreenEvent>>
    }
    return staleScreenIds
  }

  override fun handleEvent(event: Event): Result<Map<String, Set<ScreenEvent>>> {
    when {
      // Online events ignore the configured scope.
      event is Event.Online -> return buildScreenLinks(event)
    }

    return when (getClientRefreshConfig().refreshScope) {

      RefreshScope.NoneScope -> {
        emptyResult()
      }
      RefreshScope.CurrentTabScope ->
        handleClientRefresh(event)

      RefreshScope.AllTabsScope ->
        buildScreenLinks(event)
    }
  }


}
