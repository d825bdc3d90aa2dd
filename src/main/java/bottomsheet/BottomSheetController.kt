/*
 * Declares how callers drive one bottom sheet and observe its state as a StateFlow.
 */
package bottomsheet

import kotlinx.coroutines.flow.StateFlow

interface BottomSheetController {
    fun setHideable(hideable: Boolean)

    fun setState(state: BottomSheetState)

    fun lock()

    fun unlock()

    fun setPeekHeight(peekHeight: Int)

    fun getState(): StateFlow<BottomSheetState>

}
