/*
 * Applies navigation visibility states to a card row binding. Hidden collapses the root and the
 * footer. Visible shows the root, fills the icon, title and subtitle from the first direction, and
 * then applies the theme.
 */
package fentelin.topsheet

import android.view.View
import app.databinding.CardRowBinding
import app.navigation.NavigationVisibility
import app.theme2.ThemeBinder

class TopSheetViewBinderImpl(
    private val topSheetThemingManager: ThemeBinder,
) : TopSheetViewBinder {
    private var binding: CardRowBinding? = null
    /**
     * Throws NullPointerException if any bind method runs before setBinding has been called.
     */
    private fun requireBinding() = binding!!

    override fun setBinding(binding: CardRowBinding) {
        this.binding = binding
    }

    override suspend fun bindHiddenState(state: NavigationVisibility.Hidden): Result<Unit> {
        requireBinding().root.visibility = View.GONE

        requireBinding().footerLayout.visibility = View.GONE

        return Result.success(Unit)
    }

    override suspend fun bindVisibleState(state: NavigationVisibility.Visible): Result<Unit> {
        requireBinding().root.visibility = View.VISIBLE

        // If the directions list is empty, the icon and texts keep whatever they showed before,
        // and only visibility and theme change.
        val firstStep = state.navigationDataUiModel.directions.getOrNull(0)
        if (firstStep != null) {
            requireBinding().iconView.setImageBitmap(firstStep.stepIcon)
            requireBinding().titleView.text = state.navigationDataUiModel.remainingDistance
            requireBinding().subtitleView.text = firstStep.shortInstruction
        }
        requireBinding().footerLayout.visibility = View.GONE

        topSheetThemingManager.applyTheme(requireBinding())
        return Result.success(Unit)
    }
}
