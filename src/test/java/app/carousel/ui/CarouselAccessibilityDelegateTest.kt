/*
 * Checks CarouselAccessibilityDelegate on a horizontal RecyclerView of five fixed-size cards with
 * touch exploration on. A backward scroll action is refused while the leftmost visible card holds
 * accessibility focus, and goes through once that focus is cleared. The list is measured, laid out
 * and scrolled by hand.
 */
package app.carousel.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.description.ViewSource
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Homepage carousel: a screen reader's backward scroll is refused while focus is on the first visible card. */
@RunWith(RobolectricTestRunner::class)
class CarouselAccessibilityDelegateTest {

    @Test
    fun backwardScrollIsRefusedOnlyWhileTheFirstVisibleCardHasFocus() {
        val context = RuntimeEnvironment.getApplication()
        val accessibility = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Turns on accessibility and touch exploration, the state a screen reader sets.
        shadowOf(accessibility).setEnabled(true)
        shadowOf(accessibility).setTouchExplorationEnabled(true)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 5
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val card = View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(300, 100) }
                // The holder also implements ViewSource, exposing its itemView as view.
                return object : RecyclerView.ViewHolder(card), ViewSource {
                    override val view: View get() = itemView
                }
            }
        }
        // The list is exactly 700 by 100 px, so with 300 px cards two cards and a third of another
        // fit.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 700, 100)
        // Scrolling 300 px moves card 0 fully off screen. Child 0 is then card 1, spanning 0 to
        // 300, and the list can still scroll back.
        list.scrollBy(300, 0)
        val delegate = CarouselAccessibilityDelegate(list)
        val firstVisible = list.getChildAt(0)!!

        firstVisible.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        assertTrue(firstVisible.isAccessibilityFocused)
        // With card 1 focused, the backward scroll is refused even though 300 px of scroll remain
        // behind it.
        assertFalse(delegate.performAccessibilityAction(list, AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD, null))

        firstVisible.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
        // Once focus is cleared the same action goes through and returns true, because the list is
        // still 300 px from its start.
        assertTrue(delegate.performAccessibilityAction(list, AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD, null))
    }
}
