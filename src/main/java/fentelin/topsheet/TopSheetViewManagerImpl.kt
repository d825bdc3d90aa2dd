/*
 * Forwards the binding to the binder and sends each visibility state to the matching bind method.
 */
package fentelin.topsheet

import app.databinding.CardRowBinding
import app.navigation.NavigationVisibility

class TopSheetViewManagerImpl(
    private val topSheetViewBinder: TopSheetViewBinder,
) : TopSheetViewManager {
    
    override fun setBinding(binding: CardRowBinding) {
        topSheetViewBinder.setBinding(binding)
    }

    override suspend fun setUiState(state: NavigationVisibility) {
        // The Result from the binder is not passed on, and callers get Unit either way.
        when (state) {
            is NavigationVisibility.Hidden -> topSheetViewBinder.bindHiddenState(state)
            is NavigationVisibility.Visible -> topSheetViewBinder.bindVisibleState(state)
        }
    }
}
