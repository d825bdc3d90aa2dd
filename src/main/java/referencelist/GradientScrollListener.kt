/*
 * Fades a gradient view in as a RecyclerView scrolls away from its top. attach stores the
 * gradient, registers this listener and keeps the list's LinearLayoutManager. Each onScrolled call
 * then reads the first visible position and the first child's top offset to set the gradient's
 * visibility and alpha.
 */
package referencelist

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class GradientScrollListener : RecyclerView.OnScrollListener() {
    private var gradientView: View? = null
    private var layoutManager: LinearLayoutManager? = null

    fun attach(recyclerView: RecyclerView, gradient: View) {
        this.gradientView = gradient
        recyclerView.addOnScrollListener(this@GradientScrollListener)
        // Any other layout manager, or one set after attach, leaves this null, and onScrolled then
        // does nothing.
        layoutManager = recyclerView.layoutManager as? LinearLayoutManager
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutMgr = layoutManager ?: return
        val gradientLayout = gradientView ?: return

        val gradientHeight = gradientLayout.height
        val i = layoutMgr.findFirstVisibleItemPosition()
        val firstVisibleChildView = layoutMgr.getChildAt(0)
        val firstVisibleChildViewTop = firstVisibleChildView?.top ?: 0

        if ((i == 0 && firstVisibleChildViewTop < 0) || i > 0) {
            gradientLayout.visibility = View.VISIBLE
            val scrolled = abs(firstVisibleChildViewTop)

            // Example: with a 40 px gradient and the top at -10, 10/40 is 0 in integer division,
            // so alpha is 0.25.
            val alpha = if (i == 0 && scrolled / gradientHeight >= 1 || i > 0) {
                1f
            } else {
                scrolled.toFloat() / (gradientHeight)
            }
            gradientLayout.alpha = alpha
        } else {
            gradientLayout.visibility = View.INVISIBLE
        }
    }
}
