/*
 * Adapts BottomSheetCallback so subclasses implement only onSlideProgress, which gets each slide
 * offset; state changes are ignored.
 */
package app.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class BottomSheetSlideCallback : BottomSheetBehavior.BottomSheetCallback() {

  override fun onStateChanged(bottomSheet: View, newState: Int) {
  }

  override fun onSlide(bottomSheet: View, slideOffset: Float) {
    onSlideProgress(slideOffset)
  }

  abstract fun onSlideProgress(slideOffset: Float)
}
