/*
 * Copies the isFocused flag of each focus change into the shared MutableState so composables can
 * read it.
 */
package calendar2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class FocusChangeListener(private val focusedState: MutableState<Boolean>) :
	Function1<FocusState, Unit> {
	override fun invoke(focusState: FocusState) {
		focusedState.value = focusState.isFocused
	}
}
