/*
 * Draws a loading placeholder by moving the background color of two cards back and forth between
 * the theme's shimmer base color and its highlight color. startShimmer builds an infinite,
 * reversing color animator and starts it; on each frame its update listener repaints both cards.
 * cancelShimmer ends that animator, detaches its listeners and drops the reference.
 */
package app.calendar

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.ViewCompat
import databinding.ShimmerCardItemBinding
import com.zennetec.mobilesky.utils.BindingViewHolder
import theme.ThemeColorsLiveData

class Calendar2ShimmerViewHolder(
    binding: ShimmerCardItemBinding,
    private val themeColors: ThemeColorsLiveData
) : BindingViewHolder<ShimmerCardItemBinding>(binding) {

    private var shimmerAnimator: ValueAnimator? = null

    private fun updateCardColors(valueAnimator: ValueAnimator) {
        // ArgbEvaluator gives a packed ARGB Int, so the cast holds and both cards get the same
        // color on each frame.
        binding.firstCard.setCardBackgroundColor(valueAnimator.animatedValue as Int)
        binding.secondCard.setCardBackgroundColor(valueAnimator.animatedValue as Int)
    }

    fun cancelShimmer() {
        shimmerAnimator?.apply {
            // end() moves to the final value before the listeners are removed, so the cards stop
            // on one fixed color and no more frames repaint them.
            end()
            removeAllUpdateListeners()
        }
        shimmerAnimator = null
    }

    fun startShimmer() {
        // The tag includes a freshly generated view id, so each call gets a distinct description.
        val shimmerTag = String.format("shimmerLayout: %s", View.generateViewId())
        binding.shimmerLayout.importantForAccessibility = ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.shimmerLayout.contentDescription = shimmerTag
        shimmerAnimator = ValueAnimator.ofObject(ArgbEvaluator(), themeColors.value?.shimmerBaseColor, themeColors.value?.shimmerHighlightColor)?.apply {
            // Each direction takes 1000 ms and REVERSE plays them in turn, so one full
            // base-to-highlight-to-base cycle lasts 2 seconds.
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                this@Calendar2ShimmerViewHolder.updateCardColors(it)
            }
            start()
        }
    }
}
