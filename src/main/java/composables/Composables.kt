package composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

/** A lazy row's item as the debug screens lay it out: its content as it is. */
@Composable
fun ItemWrapper(content: @Composable () -> Unit) {
    content()
}

/** Runs [onChanged] with the state's first (or restored) value and again on each change. */
@Composable
fun <T> OnStateChanged(state: State<T>, onChanged: () -> Unit) {
    LaunchedEffect(state.value) { onChanged() }
}
