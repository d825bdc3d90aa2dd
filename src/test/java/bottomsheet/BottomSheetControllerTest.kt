/*
 * Checks that a controller from DefaultBottomSheetControllerFactory starts Hidden. setState drives
 * the BottomSheetBehavior and is reflected in the controller's observed state, and lock and unlock
 * toggle dragging.
 */
package bottomsheet

import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BottomSheetControllerTest {
    @Test
    fun startsHiddenThenSetsStateAndLocksDragging() {
        val context = RuntimeEnvironment.getApplication()
        val sheet = FrameLayout(context)
        // BottomSheetBehavior.from needs the sheet's CoordinatorLayout params to carry a behavior,
        // so one is attached before the controller is created.
        CoordinatorLayout(context).addView(sheet, CoordinatorLayout.LayoutParams(100, 100).apply {
            behavior = BottomSheetBehavior<FrameLayout>()
        })
        val controller = DefaultBottomSheetControllerFactory().createController(sheet)
        val behavior = BottomSheetBehavior.from(sheet)
        assertEquals(BottomSheetState.Hidden, controller.getState().value)

        controller.setState(BottomSheetState.Expanded)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        // The observed value is already updated when setState returns.
        assertEquals(BottomSheetState.Expanded, controller.getState().value)

        controller.lock()
        assertFalse(behavior.isDraggable)
        controller.unlock()
        assertTrue(behavior.isDraggable)
    }
}
