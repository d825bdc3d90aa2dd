/*
 * Models the six BottomSheetBehavior states as a sealed hierarchy and converts both ways between
 * them and the behavior's integer constants. The two conversions are inverse for these six values.
 * Any other integer makes fromStateValue throw IllegalArgumentException, which also escapes the
 * controller's callback and applyState.
 */
package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING

sealed class BottomSheetState {

    object Collapsed : BottomSheetState()

    object Dragging : BottomSheetState()

    object Expanded : BottomSheetState()

    object HalfExpanded : BottomSheetState()

    object Hidden : BottomSheetState()

    object Settling : BottomSheetState()

    companion object {
        /**
         * Maps a native constant to its object, so STATE_HALF_EXPANDED gives HalfExpanded; the
         * else branch is not checked by the compiler.
         */
        fun fromStateValue(
            value: Int
        ): BottomSheetState = when (value) {
            STATE_COLLAPSED -> Collapsed
            STATE_DRAGGING -> Dragging
            STATE_EXPANDED -> Expanded
            STATE_HALF_EXPANDED -> HalfExpanded
            STATE_HIDDEN -> Hidden
            STATE_SETTLING -> Settling
            else -> throw IllegalArgumentException(
                "Unsupported state when converting from BottomSheetBehavior.State to local BottomSheetState"
            )
        }
    }

    /**
     * The when is exhaustive over the sealed subclasses, so a new subclass fails compilation until
     * it gets a constant here.
     */
    fun toStateValue(): Int = when (this) {
        Collapsed -> STATE_COLLAPSED
        Dragging -> STATE_DRAGGING
        Expanded -> STATE_EXPANDED
        HalfExpanded -> STATE_HALF_EXPANDED
        Hidden -> STATE_HIDDEN
        Settling -> STATE_SETTLING
    }
}
