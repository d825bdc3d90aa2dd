/*
 * Mirrors the integer state constants of BottomSheetBehavior as an enum, so listeners can switch
 * on named values.
 */
package app.custommap

import com.google.android.material.bottomsheet.BottomSheetBehavior

enum class SheetState {
    StateDragging,
    StateSettling,
    StateExpanded,
    StateCollapsed,
    StateHidden,
    StateHalfExpanded,
    /**
     * fromValue returns this for any int it does not list, so it never returns null.
     */
    StateUnknown;

    companion object {
        fun fromValue(state: Int): SheetState {
            return when (state) {
                BottomSheetBehavior.STATE_COLLAPSED -> StateCollapsed
                BottomSheetBehavior.STATE_EXPANDED -> StateExpanded
                BottomSheetBehavior.STATE_HALF_EXPANDED -> StateHalfExpanded
                BottomSheetBehavior.STATE_DRAGGING -> StateDragging
                BottomSheetBehavior.STATE_HIDDEN -> StateHidden
                BottomSheetBehavior.STATE_SETTLING -> StateSettling
                else -> StateUnknown
            }
        }
    }
}
