package calendar2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import java.time.YearMonth

// After a short delay, stores whether the current month is one of the listed months.
internal suspend fun updateContainsCurrentMonth(
	result: MutableState<Boolean>,
	state: State<Collection<YearMonth>?>,
	currentMonth: State<YearMonth>,
) {
	// Waits 1500 ms first; if cancelled during the wait, result keeps its old value.
	delay(1500)
	// A null collection yields false.
	result.value = state.value?.any { it == currentMonth.value } == true
}
