/*
 * Both methods cancel the carousel's running animation first, so a show during a hide, or the
 * reverse, starts from where the view stands.
 */
package animation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

/** Slides the reservation map's carousel into view and out of it. */
class AnimationHelper @Inject constructor() {

    fun centerCarousel(carousel: RecyclerView) {
        // Cancelling also drops a running hide's end action, so a hide cut short by this show
        // never turns the view GONE.
        carousel.animate().cancel()
        carousel.visibility = View.VISIBLE
        carousel.animate().translationY(0f).setDuration(DURATION).start()
    }

    fun hideCarousel(carousel: RecyclerView) {
        carousel.animate().cancel()
        carousel.animate()
            .translationY(carousel.height.toFloat())
            .setDuration(DURATION)
            .withEndAction { carousel.visibility = View.GONE }
            .start()
    }

    private companion object {
        const val DURATION = 200L
    }
}
