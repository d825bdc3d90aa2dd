package app.media

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A document's cells list: its images stop loading while the list flings, and load again
 * once it settles or is touched.
 */
@RunWith(RobolectricTestRunner::class)
class RecyclerScrollListenerTest {

    @Test
    fun imagesPauseWhileTheListFlings() {
        val app = RuntimeEnvironment.getApplication()
        val list = RecyclerView(app)
        val listener = RecyclerScrollListener(app)
        val requests = Glide.with(app)

        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_SETTLING)
        assertTrue(requests.isPaused)
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertFalse(requests.isPaused)
    }
}
