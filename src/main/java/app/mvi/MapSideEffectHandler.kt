/*
 * Exposes a state machine's state alongside a hot stream of one-off side effects.
 */
package app.mvi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class MapSideEffectHandler<State : Any, Action : Any, SideEffect : Any>(stateProvider: StateMachine<State, *>) {

    val state: StateFlow<State> = stateProvider.state

    /**
     * With no replay, effects emitted while nobody collects are lost, and the one extra buffer
     * slot lets an emit proceed past a slow collector.
     */
    val mutableSideEffects = MutableSharedFlow<SideEffect>(extraBufferCapacity = 1)
    val sideEffects: SharedFlow<SideEffect> = mutableSideEffects

    suspend fun emitEffect(effect: SideEffect) = withContext(Dispatchers.IO) {
        mutableSideEffects.emit(effect)
    }
}
