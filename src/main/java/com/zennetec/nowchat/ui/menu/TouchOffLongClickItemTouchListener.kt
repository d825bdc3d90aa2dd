package com.zennetec.nowchat.ui.menu

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.ui.models.InlineViewModel

/**
 * This is a quality of life feature that resets the selection when the user taps on any view that
 * isn't an item that can be selected.
 */
class TouchOffLongClickItemTouchListener(recyclerView: RecyclerView, private val longClickMenuManager: LongClickMenuManager) :
  RecyclerView.OnItemTouchListener {
  private val simpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
      // When nothing is selected, taps pass through untouched.
      if (!longClickMenuManager.isLongClickActive) {
        return false
      }

      // Null when the tap lands on empty space between or below items.
      val itemView = recyclerView.findChildViewUnder(e.x, e.y)
      val viewModel = itemView?.tag as? InlineViewModel

      // If the view that was touched is not a ViewModel, or if it has no content that can be
      // included in a conversation copy, then reset the selection and consume the event.
      return if (itemView == null || viewModel?.stringRepresentation == null) {
        longClickMenuManager.reset(recyclerView.context)
        true
      } else {
        false
      }
    }
  }

  private val detector = GestureDetector(recyclerView.context, simpleOnGestureListener)

  /**
   * True comes from onSingleTapUp consuming the tap. The gesture is then intercepted, so the child
   * under it does not get the click.
   */
  override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean = detector.onTouchEvent(motionEvent)

  override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
  override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
