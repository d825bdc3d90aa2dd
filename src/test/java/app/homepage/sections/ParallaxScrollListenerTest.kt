/*
 * Lays out a horizontal RecyclerView of four 300×100 cards in a 700×100 viewport, attaches
 * ParallaxScrollListener, scrolls 100 pixels and reads translationX of each visible card's title
 * and subtitle. The listener reaches those texts by their ViewIds, so every card carries one view
 * with each id.
 */
package app.homepage.sections

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Homepage carousel: scrolling shifts the title and subtitle of the cards that cross the list's edges. */
@RunWith(RobolectricTestRunner::class)
class ParallaxScrollListenerTest {

    @Test
    fun cardsCrossingTheEdgesShiftTheirTextsAndCardsInsideStay() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 4
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val card = FrameLayout(parent.context)
                // The fixed width of 300 makes the offsets exact: before scrolling, cards sit at
                // 0, 300 and 600, so only three of the four are laid out.
                card.layoutParams = RecyclerView.LayoutParams(300, 100)
                card.addView(TextView(parent.context).apply { id = ViewIds.title })
                card.addView(TextView(parent.context).apply { id = ViewIds.subtitle })
                return object : RecyclerView.ViewHolder(card) {}
            }
        }
        // The listener is added before the scroll; otherwise the scroll reaches no listener and
        // every translation stays 0.
        list.addOnScrollListener(ParallaxScrollListener())
        list.measure(
            View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        )
        // Without measure and layout the list has no children, and scrollBy has nothing to move.
        list.layout(0, 0, 700, 100)

        list.scrollBy(100, 0)

        // Cards now start at -100, 200 and 500 (width 300): the first crosses the left edge, the
        // third the right one, the second is inside.
        val (first, second, third) = (0..2).map { list.getChildAt(it)!! }
        // For the same 100-pixel overhang, the right-edge card's texts (40, 60) move farther than
        // the left-edge card's (-20, -30), and the subtitle always moves farther than the title.
        assertEquals(-20f, first.findViewById<View>(ViewIds.title)!!.translationX, 0.01f)
        assertEquals(-30f, first.findViewById<View>(ViewIds.subtitle)!!.translationX, 0.01f)
        assertEquals(0f, second.findViewById<View>(ViewIds.title)!!.translationX, 0.01f)
        assertEquals(40f, third.findViewById<View>(ViewIds.title)!!.translationX, 0.01f)
        assertEquals(60f, third.findViewById<View>(ViewIds.subtitle)!!.translationX, 0.01f)
    }
}
