/*
 * Tracks, per tab id, the screen events currently loaded and emits them through the screen event
 * provider when a screen leaves the stack, the tab is trimmed or a refresh is requested. Incoming
 * refresh events go to the event handler, whose returned map replaces all tracked state before the
 * current tab is trimmed. Lookup failures are reported to the listener rather than thrown, and
 * refreshScreen also returns them as an error Completable.
 */
package screen.refresh

import app.event.EventHandler
import app.refresh.ConfigProvider
import app.refresh.RefreshConfig
import app.tabs2.NavigationStateHolder
import clientrefresh.ClientRefreshEvent
import clientrefresh.ClientRefreshListener
import io.reactivex.rxjava3.core.Completable as b
import io.reactivex.rxjava3.core.Flowable as i_2
import navigation.NavigationEvent
import omission.RefreshCurrentScreenOmission
import refreshevents.Event2
import screenevents.ScreenEvent
import screenevents.ScreenEventProvider
import id.Screen

/**
 * Handles refresh-related business logic. Emits refresh events when appropriate.
 */
class RefreshScreenController(
    private val staleScreenStatusProvider: NavigationStateHolder,
    private val refreshMapProvider: EventHandler,
    private val refreshScreenEventProvider: ScreenEventProvider,
    private val clientConfigurationStatusProvider: ConfigProvider,
    private val refreshCurrentScreenOmission: RefreshCurrentScreenOmission,
    private val logger: ClientRefreshListener,
) : RefreshEventHandler {
    /**
     * Read on every call, so each trim uses the prefetchCount current at that moment.
     */
    private fun getClientConfiguration(): RefreshConfig {
        return clientConfigurationStatusProvider.currentConfig
    }

    /**
     * This map's key represents the stack key that hosts the screens. The values in the map
     * are of screens that are currently loaded inside that stack key
     */
    private var screenStates: MutableMap<String, MutableSet<ScreenEvent>> = mutableMapOf()

    /**
     * Gets the current [ScreenEvent]s loaded for this stack key. Defaults to an empty set
     * if nothing is within the stack key
     */
    private fun getScreenStates(): Result<MutableSet<ScreenEvent>> {
        // mapCatching turns an exception thrown while creating the entry into a failure as well;
        // the set returned is the live entry in screenStates, so removals by callers change the
        // tracked state directly.
        return staleScreenStatusProvider.currentState()
            .mapCatching { state ->
                screenStates.getOrPut(state.tabId()) { mutableSetOf() }
            }
    }

    /**
     * Emits a [ScreenEvent.Refresh] and removes the [ScreenEvent] from this [screenStates].
     */
    private fun refreshAndRemoveScreen(screenId: String): b {
        // fromAction runs the lookup, emit and removal only when subscribed, and again on each
        // subscription; a failed lookup is reported rather than rethrown, so the Completable still
        // completes.
        return b.fromAction {
            getScreenStates()
                .onSuccess { screenEvents ->
                    refreshScreenEventProvider.emit(
                        ScreenEvent.Refresh(
                            screenId = screenId,
                        ),
                    )
                    // Runs after the emit and drops every event with this id.
                    screenEvents.removeIf { it.screenId == screenId }
                }.onFailure {
                    reportError(it)
                }
        }
    }

    private fun emitRefresh(screenId: String): b {
        return b.complete()
    }

    /**
     * The handler's map replaces screenStates as a whole, so tabs missing from it lose their
     * tracked events; the trim that follows touches only the current tab.
     */
    private fun handleMapResult(result: Result<Map<String, Set<ScreenEvent>>>) {
        result
            .onSuccess { map ->
                screenStates = map.mapValues { it.value as MutableSet<ScreenEvent> }.toMutableMap()
                trimOldScreens()
            }.onFailure { reportError(it) }
    }

    private fun reportError(throwable: Throwable) {
        logger.onEvent(ClientRefreshEvent.GenericException(throwable))
    }

    /**
     * The four handle*Event functions differ only in event subtype: each passes its event to the
     * same EventHandler call and feeds the Result to handleMapResult.
     */
    private fun handleLoadedEvent(event: Event2.Loaded) {
        handleMapResult(refreshMapProvider.handleEvent(event))
    }

    private fun handleDeletedEvent(event: Event2.Deleted) {
        handleMapResult(refreshMapProvider.handleEvent(event))
    }

    private fun handleUpdatedEvent(event: Event2.Updated) {
        handleMapResult(refreshMapProvider.handleEvent(event))
    }

    private fun handleFailedEvent(event: Event2.Failed) {
        handleMapResult(refreshMapProvider.handleEvent(event))
    }

    private fun onScreenEntered(screen: Screen) {
    }

    /**
     * For the removed screen and then the optional previous one, the first tracked event with that
     * id is emitted and then dropped.
     */
    private fun handleScreenChange(
        currentScreen: Screen,
        removedScreen: Screen,
        previousScreen: Screen?,
    ) {
        getScreenStates().onSuccess { screenEvents ->
            screenEvents.firstOrNull { it.screenId == removedScreen.screenId }?.let { screenEvent ->
                refreshScreenEventProvider.emit(
                    screenEvent,
                )
                screenEvents.remove(screenEvent)
            }

            previousScreen?.let {
                screenEvents.firstOrNull { it.screenId == previousScreen.screenId }?.let { screenEvent ->
                    refreshScreenEventProvider.emit(screenEvent)
                    screenEvents.remove(screenEvent)
                }
            }
        }.onFailure { reportError(it) }
    }

    private fun trimOldScreens() {
        getScreenStates().onSuccess { screenEvents ->
            if (screenEvents.isNotEmpty()) {
                // Emits and drops up to prefetchCount + 1 screens from the front of the set.
                val originalEventList = screenEvents.toList()
                // Example: prefetchCount 2 gives 3; with 5 tracked events the first 3 in iteration
                // order are emitted and removed, leaving 2, while with 2 tracked events both are
                // emitted and removed, leaving none.
                val numberOfScreensToKeep = getClientConfiguration().prefetchCount + 1
                val trimmedEventList =
                    if (originalEventList.size >= numberOfScreensToKeep) {
                        originalEventList.take(numberOfScreensToKeep)
                    } else {
                        originalEventList
                    }

                // The loop walks the copied list, so removing from screenEvents does not disturb
                // iteration; each entry is looked up again by id before it is emitted.
                trimmedEventList.forEach {
                    screenEvents.firstOrNull { screenEvent -> screenEvent.screenId == it.screenId }
                        ?.let { toMoveOut ->
                            refreshScreenEventProvider.emit(toMoveOut)
                            screenEvents.remove(toMoveOut)
                        }
                }
            }
        }.onFailure { reportError(it) }
    }

    override fun observeRefreshEvents(): i_2<ScreenEvent> {
        return refreshScreenEventProvider.observe()
    }

    /**
     * Empties the map held now; the next event through handleMapResult swaps in a new map
     * regardless.
     */
    override fun clearScreenStates() {
        screenStates.clear()
    }

    /**
     * Additions go to onScreenEntered; only removals emit tracked events.
     */
    override fun onScreenChanged(screenChangeEvent: NavigationEvent) {
        when (screenChangeEvent) {
            is NavigationEvent.StackItemAdded -> {
                onScreenEntered(screenChangeEvent.screen)
            }

            is NavigationEvent.StackItemRemoved -> {
                handleScreenChange(
                    currentScreen = screenChangeEvent.currentScreen,
                    removedScreen = screenChangeEvent.removedScreen,
                    previousScreen = screenChangeEvent.previousScreen,
                )
            }
        }
    }

    /**
     * The tab argument is not read; the trim applies to whichever tab the navigation holder
     * reports as current when this runs.
     */
    override fun onTabChanged(tab: Screen.AlpScreen) {
        trimOldScreens()
    }

    override fun onRefreshEvent(event: Event2) {
        when (event) {
            is Event2.Loaded -> {
                handleLoadedEvent(event)
            }

            is Event2.Failed -> {
                handleFailedEvent(event)
            }

            is Event2.Updated -> {
                handleUpdatedEvent(event)
            }

            is Event2.Deleted -> {
                handleDeletedEvent(event)
            }
        }
    }

    override fun refreshScreen(screenId: String): b {
        // defer runs the membership check at subscription, not at this call; a failed lookup is
        // reported and also returned as an error Completable, unlike in refreshAndRemoveScreen.
        return b.defer {
            // If this screen-to-be-refreshed isn't present then just emit `complete`.
            // Said screen didn't exist so no need to refresh it.
            getScreenStates().map { screenEvents ->
                if (screenEvents.map { it.screenId }
                        .contains(screenId)
                ) {
                    // refreshAndRemoveScreen looks the states up again when subscribed, so this
                    // check and its removal are two separate lookups.
                    refreshAndRemoveScreen(screenId)
                } else {
                    emitRefresh(screenId)
                }
            }.getOrElse { exception ->
                reportError(exception)
                b.error(exception)
            }
        }
    }
}
