/*
 * Extends the carousel RecyclerView's accessibility delegate so that a backward-scroll request in
 * a horizontal LinearLayoutManager is refused while the first visible item's exposed view holds
 * accessibility focus. Every other action, every vertical orientation and every other layout
 * manager falls through to the stock RecyclerView handling.
 */
package app.carousel.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import app.chart.description.ViewSource

class CarouselAccessibilityDelegate(private val recyclerView: RecyclerView) : RecyclerViewAccessibilityDelegate(recyclerView) {

    /**
     * Leaves a backward scroll undone while the first visible item's view already holds accessibility focus.
     */
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { llm ->
                if (llm.orientation == LinearLayoutManager.HORIZONTAL) {
                    // Only the first visible position is checked, and only when its holder is a
                    // ViewSource that exposes a non-null view.
                    val firstVisiblePosition = llm.findFirstVisibleItemPosition()
                    (recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition) as? ViewSource)?.view?.let { view ->
                        if (view.isAccessibilityFocused) {
                            // Returning false reports the action as not handled, so the list stays
                            // where it is.
                            return false
                        }
                    }
                }
            }
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
