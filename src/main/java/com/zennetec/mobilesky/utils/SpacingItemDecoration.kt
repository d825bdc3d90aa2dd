/*
 * Adds a fixed gap after each RecyclerView item: below it in vertical lists, and on the trailing
 * side in horizontal ones, respecting right-to-left layout.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class SpacingItemDecoration(
    context: Context,
    size: Float,
    unit: Int,
    private val orientation: Int,
    val lastItemPaddingEnabled: Boolean = false
) : RecyclerView.ItemDecoration() {
    /**
     * Converted once at construction; for example, size 8 with COMPLEX_UNIT_DIP at density 2.0
     * gives 16px, which toInt later truncates.
     */
    private val spacingPx: Float =
        TypedValue.applyDimension(unit, size, context.resources.displayMetrics)

    protected fun getSpacingPx() = spacingPx

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // The final item gets no gap unless lastItemPaddingEnabled is set; the other sides of
        // outRect are left untouched.
        if (lastItemPaddingEnabled || position != state.itemCount - 1) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.bottom = spacingPx.toInt()
            } else {
                if (parent.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    outRect.right = spacingPx.toInt()
                } else {
                    outRect.left = spacingPx.toInt()
                }
            }
        }
    }

    companion object
}
