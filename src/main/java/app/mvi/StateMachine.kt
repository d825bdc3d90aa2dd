/*
 * Exposes observable state and a suspending handler for change events.
 */
package app.mvi

import kotlinx.coroutines.flow.StateFlow

interface StateMachine<State : Any, StateChangeEvent : Any> {
    val state: StateFlow<State>
    suspend fun handleStateChange(event: StateChangeEvent)
}
