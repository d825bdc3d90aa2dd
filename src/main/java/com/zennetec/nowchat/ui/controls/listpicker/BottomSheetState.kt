package com.zennetec.nowchat.ui.controls.listpicker

/**
 * [BottomSheetState] Types of bottom sheet states available for the bottom sheet
 */
enum class BottomSheetState {
    /**
     * Observers may also receive null, which clearData posts to reset the state.
     */
    COLLAPSED,
    EXPANDED,
    HALF_EXPANDED
}
