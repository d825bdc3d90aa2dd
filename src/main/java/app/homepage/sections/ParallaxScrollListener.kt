/*
 * On every scroll, offsets the title and subtitle of each child that reaches or crosses an edge of
 * the list by a fraction of its left position modulo its own width.
 */
package app.homepage.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds

/**
 * Shifts the title and subtitle of children touching the list edges to give a parallax effect.
 */
class ParallaxScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val width = recyclerView.measuredWidth
        repeat(recyclerView.childCount) { index ->
            val view = recyclerView.getChildAt(index)
            // Children lying strictly inside both edges keep whatever translation they already
            // have.
            if (view.left > 0 && view.right < width)
                return@repeat
            val left = view.left
            val viewWidth = view.measuredWidth
            view.findViewById<View>(ViewIds.title)?.run {
                // Kotlin's % keeps the sign of the left value. For example, left -150 and width
                // 500 give -150, so the title moves -30 px and the subtitle -45 px.
                this.translationX = (left % viewWidth) * 0.2f
            }
            view.findViewById<View>(ViewIds.subtitle)?.run {
                this.translationX = (left % viewWidth) * 0.3f
            }
        }
    }
}
