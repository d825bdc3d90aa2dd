/*
 * Wraps the Material BottomSheetBehavior attached to one view and mirrors its state into a
 * StateFlow of BottomSheetState. Construction fetches the behavior, makes it hideable and hidden,
 * and registers a callback that writes each native state change into the flow. It then seeds the
 * flow from the behavior's current state. Caller requests go through applyState, which sets the
 * behavior and at once republishes what the behavior reports. Lock and unlock toggle user
 * dragging, and peek height and hideability are passed straight to the behavior.
 */
package bottomsheet

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.MutableStateFlow

internal class BottomSheetControllerImpl<BottomSheetView : View>(
    bottomSheetView: BottomSheetView,
) : BottomSheetController {

    /**
     * Declared before behavior because properties initialise in order and createBehavior registers
     * a callback that writes this flow.
     */
    private val stateFlow = MutableStateFlow<BottomSheetState>(BottomSheetState.Hidden)
    private val behavior = createBehavior(bottomSheetView)
    private var locked = false


    init {
        val nativeState = behavior.state
        val mapped = BottomSheetState.fromStateValue(nativeState)
        applyState(mapped)
    }

    private fun createBehavior(
        bottomSheetView: BottomSheetView,
    ): BottomSheetBehavior<BottomSheetView> {
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // are CoordinatorLayout params carrying a BottomSheetBehavior.
        return BottomSheetBehavior.from(bottomSheetView).apply {
            configureBehavior(
                context = bottomSheetView.context,
            )
            attachCallbacks(
                context = bottomSheetView.context,
            )
        }
    }


    private fun BottomSheetBehavior<BottomSheetView>.attachCallbacks(
        context: Context,
    ) {
        addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // Dragging and Settling arrive here too, so collectors see transient states
                    // that applyState never requests.
                    val mappedState = BottomSheetState.fromStateValue(newState)
                    stateFlow.value = mappedState
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                }
            },
        )
    }

    private fun BottomSheetBehavior<BottomSheetView>.configureBehavior(
        context: Context,
    ) {

        // Hideable is set before the state so that the sheet can start in the Hidden state.
        isHideable = true

        state = BottomSheetState.Hidden.toStateValue()
    }

    private fun applyPeekHeight(peekHeight: Int) {
        // A peek height of 0 is ignored.
        if (peekHeight == 0) return

        // The second argument animates the change to the new peek height.
        behavior.setPeekHeight(peekHeight, true)
    }

    override fun setPeekHeight(peekHeight: Int) {
        applyPeekHeight(peekHeight)
    }

    override fun setHideable(hideable: Boolean) {
        behavior.isHideable = hideable
    }

    override fun setState(state: BottomSheetState) {
        applyState(state)
    }

    /**
     * The flow is updated at once with the state the behavior holds after the request, instead
     * of waiting for the callback. Dragging and Settling are not passed to the behavior.
     * MutableStateFlow drops an equal later value, so a matching callback emits nothing.
     */
    private fun applyState(state: BottomSheetState) {
        val stateValue = state.toStateValue()
        // The behavior rejects Dragging and Settling as external requests, so for these only the
        // current state is re-emitted; for example, setState(Settling) while expanded emits
        // Expanded.
        if (stateValue != BottomSheetBehavior.STATE_DRAGGING &&
            stateValue != BottomSheetBehavior.STATE_SETTLING
        ) {
            behavior.state = stateValue
        }
        stateFlow.value = BottomSheetState.fromStateValue(behavior.state)
    }

    override fun lock() {
        locked = true
        // This stops only user drags; setState still moves the sheet while it is locked.
        behavior.isDraggable = false
    }

    override fun unlock() {
        locked = false
        behavior.isDraggable = true
    }

    override fun getState(): MutableStateFlow<BottomSheetState> {
        return stateFlow
    }

    companion object
}
