/*
 * Flow helpers for a state-and-event pattern. One-shot events travel as lists through a
 * MutableSharedFlow, and observeEvent unpacks them item by item. StateFlow state is observed
 * through selected properties only while the owner is STARTED. State is updated atomically through
 * reduceState.
 */
package app.dialogs2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * This flow has no replay and no buffer. emitValues suspends until every subscriber takes the
 * list, and a list emitted while there is no collector is lost.
 */
fun <T> createListFlow(): MutableSharedFlow<List<T>> = MutableSharedFlow()

fun <T> SharedFlow<List<T>>.observeEvent(
    lifecycleOwner: LifecycleOwner,
    action: (T) -> Unit
) {
    // Collection runs in the owner's lifecycleScope and pauses while the owner is below CREATED.
    lifecycleOwner.lifecycleScope.launchWhenCreated {
        collect { list ->
            list.forEach(action)
        }
    }
}

fun <T, A> StateFlow<T>.observeState(
    lifecycleOwner: LifecycleOwner,
    prop1: (T) -> A,
    action: (A) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // distinctUntilChanged drops a wrapper equal to the previous one, so action runs only
            // when the selection changes. repeatOnLifecycle starts a new collection each time the
            // owner reaches STARTED, which delivers the current value again.
            map { state ->
                StateValue(prop1(state))
            }.distinctUntilChanged().collect {
                action(it.value)
            }
        }
    }
}

fun <T, A, B> StateFlow<T>.observeState(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A?>,
    prop2: KProperty1<T, B?>,
    action: (A?, B?) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Both properties are read from the same state snapshot, so action always receives a
            // consistent pair.
            map { state ->
                StateTuple2(
                    a = prop1.get(state),
                    b = prop2.get(state)
                )
            }.distinctUntilChanged().collect {
                action(it.a, it.b)
            }
        }
    }
}

/**
 * Each collector receives all the values as one list, and observeEvent then calls its action once
 * per item, in order.
 */
suspend fun <T> MutableSharedFlow<List<T>>.emitValues(
    vararg values: T
) {
    emit(values.toList())
}

/**
 * Sets the next state from the current one, as reduceState does.
 */
fun <T> MutableStateFlow<T>.setState(reducer: T.() -> T) = reduceState(reducer)

fun <T> MutableStateFlow<T>.reduceState(
    reducer: T.() -> T
) {
    // Retry until no concurrent update slipped in between read and write
    while (true) {
        val currentValue = value
        val newValue = reducer(currentValue)
        // If compareAndSet fails, the reducer runs again on the newer value. It can therefore run
        // several times, so it should only compute from its receiver.
        if (compareAndSet(currentValue, newValue)) {
            break
        }
    }
}
