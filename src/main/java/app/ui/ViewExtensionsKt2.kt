package app.ui

import android.view.View
import android.view.ViewTreeObserver

/**
 * A convenience function for designating a single function to occur when a view
 * completes laying out.
 *
 * The listener removes itself before calling `function`, so it will be run once.
 */
fun View.runOnNextLayout(function: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed before running the function, so a layout triggered by the function cannot
            // run it again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            function()
        }
    })
}
