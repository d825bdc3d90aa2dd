/*
 * Keeps a set of screens for each tab, keyed by the tab's screen id, and keeps it in step with
 * NavigationStackManager. observeStackEvents rebuilds the map on each tab-set change, merges every
 * current tab's screen-change stream and applies added or removed screens to that tab's set.
 * observeState passes pop states through but wraps a push state's events so they update the pushed
 * tab's stack too. Both paths write the map under a lock on it, and tabStacks and currentStack
 * read it.
 */
package app.tabs2

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import navigation.NavigationEvent
import navigation.NavigationEvent.StackItemAdded
import navigation.NavigationEvent.StackItemRemoved
import navigation.NavigationStackManager
import navigation.NavigationState
import navigation.NavigationState.PopState
import navigation.NavigationState.PushState
import id.Screen
import id.Screen.AlpScreen
import id.TabNavigationModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class TabStackController(
    private val navigationStackManager: NavigationStackManager
) : TabStateSource {

    /**
     * Concurrent map and copy-on-write sets let readers iterate while handlers write. Writers also
     * lock the map so that multi-step updates stay together.
     */
    private val stacksByTab = ConcurrentHashMap<String, MutableSet<Screen>>()

    /**
     * Returns the live map rather than a snapshot, so callers see later changes.
     */
    override val tabStacks: Map<String, Set<Screen>>
        get() = stacksByTab

    override fun currentState(): Result<NavigationState> {
        return navigationStackManager.currentState()
    }

    override fun observeState(): Observable<NavigationState> {
        return navigationStackManager.observeState().map {
            when (it) {
                is PushState -> handleDeepLink(it)
                is PopState -> handlePopState(it)
            }
        }
    }

    /**
     * Inserts an empty set for a tab with no entry. mapCatching turns an exception thrown by
     * tabId() into a failed Result.
     */
    override fun currentStack(): Result<Set<Screen>> {
        return currentState()
            .mapCatching {
                stacksByTab.getOrPut(it.tabId()) { CopyOnWriteArraySet<Screen>() }
            }
    }

    override fun observeStackEvents(): Flowable<NavigationEvent> {
        // The stack map only changes while this Flowable is subscribed, and each subscription
        // applies every event again.
        return navigationStackManager.observeTabModels()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .doOnNext(::handleOnTabSetUpdated)
            .mergeTabEvents()
            .map { it.second }
    }

    private fun handleDeepLink(pushState: PushState): NavigationState {
        return pushState.withEvents(
            pushState.events().doOnNext {
                handleStackEvent(AlpScreen(pushState.tabId()) to it)
            }
        )
    }

    /**
     * Resets stacks to each tab's root screen. Example: the map holds A→{A,X} and C→{C}, and the
     * tab set has A and B. Afterwards it holds A→{A} and B→{B}: C is dropped and X is lost. With
     * duplicate screen ids, the first tab wins.
     */
    private fun handleOnTabSetUpdated(tabSet: Set<TabNavigationModel>) {
        val fresh = LinkedHashMap<String, MutableSet<Screen>>()
        tabSet.map { it.alp }
            .forEach { fresh.putIfAbsent(it.screenId, CopyOnWriteArraySet<Screen>(listOf(it))) }
        synchronized(stacksByTab) {
            stacksByTab.keys.retainAll(fresh.keys)
            stacksByTab.putAll(fresh)
        }
    }

    private fun handleStackEvent(event: Pair<AlpScreen, NavigationEvent>) {
        val (screen, navigationEvent) = event
        // One lock around both the update and the prune keeps them from interleaving with a
        // tab-set rebuild. Removing a tab's last screen deletes its entry.
        synchronized(stacksByTab) {
            updateStack(screen, navigationEvent)
            // Drop stacks that became empty
            stacksByTab.values.removeIf { it.isEmpty() }
        }
    }

    private fun updateStack(screen: AlpScreen, navigationEvent: NavigationEvent) {
        // getOrPut creates a set for an unknown tab id, so an event can add a tab missing from the
        // last tab set.
        stacksByTab.getOrPut(screen.screenId) { CopyOnWriteArraySet<Screen>() }.apply {
            when (navigationEvent) {
                is StackItemAdded -> this.add(navigationEvent.screen)
                is StackItemRemoved -> this.remove(navigationEvent.removedScreen)
            }
        }

    }

    private fun handlePopState(state: PopState): NavigationState {
        return state
    }

    /**
     * Each event is paired with its tab's alp screen so handleStackEvent knows which stack to
     * change.
     */
    private fun Observable<Set<TabNavigationModel>>.mergeTabEvents(): Flowable<Pair<AlpScreen, NavigationEvent>> {
        return this.map { tabModels ->
            tabModels.map { tab ->
                tab.screenChangeObserver.screenChangeObservable.map { event ->
                    tab.alp to event
                }
            }
        }.flattenTabEvents()
    }

    /**
     * mergeArray interleaves events from all tabs, and an error from any tab stream ends the
     * merged stream.
     */
    private fun Observable<List<Flowable<Pair<AlpScreen, NavigationEvent>>>>.flattenTabEvents(): Flowable<Pair<AlpScreen, NavigationEvent>> {
        // BUFFER keeps every tab-set emission. switchMap drops streams from earlier tab sets
        // when a new one arrives, so only current tabs reach handleStackEvent.
        return this.toFlowable(BackpressureStrategy.BUFFER).switchMap { observableAlpScreenPairs ->
            Flowable.mergeArray(*observableAlpScreenPairs.toTypedArray())
                .doOnNext(::handleStackEvent)
        }
    }
}
