package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [content] in its own composable function, so a state read inside it recomposes only this
 * scope and not its caller.
 */
@Composable
fun IsolatedScope(content: @Composable () -> Unit) {
    content()
}

/**
 * Runs [onChange] with the state's value when it enters the composition and again each time the
 * value changes; a change while it runs cancels it.
 */
@Composable
fun <T> StateChangedEffect(state: State<T>, onChange: suspend CoroutineScope.(T) -> Unit) {
    val value = state.value
    LaunchedEffect(value) { onChange(this, value) }
}

/**
 * Like [StateChangedEffect] for two states: runs when either value changes.
 */
@Composable
fun <A, B> StatesChangedEffect(first: State<A>, second: State<B>, onChange: suspend CoroutineScope.(A, B) -> Unit) {
    val a = first.value
    val b = second.value
    LaunchedEffect(a, b) { onChange(this, a, b) }
}

/**
 * A text size of [size] that keeps its size on screen whatever the user's font scale.
 */
@Composable
fun spacing(size: Dp): TextUnit = (size.value / LocalDensity.current.fontScale).sp
