package app.tabs2

import fu.Flowable
import fu.Observable
import navigation.NavigationEvent
import navigation.NavigationState

/**
 * Streams navigation state changes and per-tab stack add and remove events.
 */
interface TabNavigationSource {

    fun observeState(): Observable<NavigationState>

    fun observeStackEvents(): Flowable<NavigationEvent>
}
