/*
 * LaunchedEffect wrappers keyed on State values, so the effect restarts only when a keyed value
 * changes; the single-state form passes the value read at launch into the effect.
 */
package ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
fun LaunchedEffectAvoidRecomposition(
    state: State<Any>,
    state1: State<Any>,
    effect: suspend () -> Unit
) = LaunchedEffect(state.value, state1.value) {
    effect()
}

@Composable
fun <VALUE_TYPE> LaunchedEffectAvoidRecomposition(
    state: State<VALUE_TYPE>,
    effect: suspend (VALUE_TYPE) -> Unit
) = LaunchedEffect(state.value) {
    effect(state.value)
}
