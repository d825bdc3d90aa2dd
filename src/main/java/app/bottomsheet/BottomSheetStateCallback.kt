/*
 * Adapts BottomSheetCallback so subclasses implement only onSheetState, which gets each new state;
 * slide offsets are ignored.
 */
package app.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class BottomSheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {

  override fun onSlide(bottomSheet: View, slideOffset: Float) {
  }

  override fun onStateChanged(bottomSheet: View, newState: Int) {
    onSheetState(newState)
  }

  abstract fun onSheetState(state: Int)
}
