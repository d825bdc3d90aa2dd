/*
 * Contract for a component that binds the bottom sheet views, applies app state to them and
 * publishes button presses as a flow of actions.
 */
package fentelin.bottomsheet

import androidx.lifecycle.LifecycleCoroutineScope
import bottomsheet.BottomSheetState
import app.databinding.ContentBinding
import kotlinx.coroutines.flow.Flow
import indoormap.fentelin.state.FentelinState

interface BottomSheetViewManager {
    val actions: Flow<BottomSheetAction>

    suspend fun handleUiState(
        state: FentelinState,
        bottomSheetState: BottomSheetState
    )

    fun setBottomSheetState(state: BottomSheetState)

    fun bind(
        coroutineScope: LifecycleCoroutineScope,
        binding: ContentBinding
    )
}
