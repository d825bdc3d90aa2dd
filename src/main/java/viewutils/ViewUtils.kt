package viewutils

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs the action once, after the view's next layout pass.
 */
fun View.runOnGlobalLayout(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

/** Whether the view is shown (VISIBLE). */
val View.isVisible: Boolean get() = visibility == View.VISIBLE
