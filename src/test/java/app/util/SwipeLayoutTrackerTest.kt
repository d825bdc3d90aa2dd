package app.util

import com.daimajia.swipe.SwipeLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Swipeable rows (notifications, multi-entry params): opening one row's swipe actions closes
 * the row that was open before, through the tracker every row's listener shares.
 */
@RunWith(RobolectricTestRunner::class)
class SwipeLayoutTrackerTest {

    @Test
    fun openingARowClosesTheOpenOne() {
        val tracker = SwipeLayoutTracker()
        val first = SwipeLayout(RuntimeEnvironment.getApplication())
        val second = SwipeLayout(RuntimeEnvironment.getApplication())
        first.addSwipeListener(SwipeLayoutTracker.SwipeListenerAdapter(tracker))
        second.addSwipeListener(SwipeLayoutTracker.SwipeListenerAdapter(tracker))

        first.open()
        ShadowLooper.idleMainLooper()
        second.open()
        ShadowLooper.idleMainLooper()

        assertEquals(SwipeLayout.Status.Close, first.openStatus)
        assertEquals(SwipeLayout.Status.Open, second.openStatus)
    }
}
