/*
 * Contract for writing a hidden or visible navigation state onto a card row binding, which must be
 * set first.
 */
package fentelin.topsheet

import app.databinding.CardRowBinding
import app.navigation.NavigationVisibility

interface TopSheetViewBinder {
    fun setBinding(binding: CardRowBinding)
    suspend fun bindHiddenState(state: NavigationVisibility.Hidden): Result<Unit>
    suspend fun bindVisibleState(state: NavigationVisibility.Visible): Result<Unit>
}
