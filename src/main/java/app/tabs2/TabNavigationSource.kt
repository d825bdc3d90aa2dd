/*
 * Contract exposing navigation state changes as an Observable and stack events as a Flowable.
 */
package app.tabs2

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import navigation.NavigationEvent
import navigation.NavigationState

interface TabNavigationSource {

    fun observeState(): Observable<NavigationState>

    fun observeStackEvents(): Flowable<NavigationEvent>
}
