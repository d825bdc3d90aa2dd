/*
 * Contract for attaching a card row binding and pushing navigation visibility states to it.
 */
package fentelin.topsheet

import app.databinding.CardRowBinding
import app.navigation.NavigationVisibility

interface TopSheetViewManager {
    fun setBinding(binding: CardRowBinding)
    suspend fun setUiState(state: NavigationVisibility)
}
