/*
 * Shows three dots that fade in and out with staggered delays, as a typing indicator. The
 * constructor builds the dots in code, gives them generated ids and adds them. onFinishInflate
 * looks the dots up and starts one animator set per dot. The sets are kept in dotAnimators so they
 * are cancelled on detach and restarted on re-attach.
 */
package com.zennetec.nowchat.ui.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zennetec.nowchat.R

class TypingDots : LinearLayout {
    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL

        dot1 = ImageView(context).apply {
            setImageResource(R.drawable.ic_typing_dot)

            id = generateDotId()
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // The 10 here is in pixels; the third dot has no end margin.
                marginEnd = 10
            }
        }
        dot2 = ImageView(context).apply {
            setImageResource(R.drawable.ic_typing_dot)

            id = generateDotId()
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = 10
            }
        }
        dot3 = ImageView(context).apply {
            setImageResource(R.drawable.ic_typing_dot)

            id = generateDotId()
        }

        addView(dot1)
        addView(dot2)
        addView(dot3)
    }

    /**
     * attrs and defStyleAttr are not read here; every constructor ends in the one-argument one.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(context, attrs)

    private lateinit var dot1: ImageView
    private lateinit var dot2: ImageView
    private lateinit var dot3: ImageView

    /**
     * Filled by fadeInAndOutImageViewsWithRipple and shared with the attach and detach callbacks.
     */
    private val dotAnimators = mutableListOf<AnimatorSet>()

    /**
     * Distributes the wait time over the items.
     * @param views the views to animate
     * @param waitTimeMillis the time from which each view's fade duration and start delay are derived
     */
    private fun fadeInAndOutImageViewsWithRipple(
        views: List<ImageView>,
        waitTimeMillis: Long = 3000
    ) {
        // views must not be empty, since a size of zero makes this Long division throw. With the
        // default 3000 ms and 3 views, each fade lasts 1000 ms and the stagger spread is 900 ms.
        // That gives start delays of 0, 300 and 600 ms.
        val duration = waitTimeMillis / views.size
        val waitTimePerView = (waitTimeMillis * 0.3f)
        views.forEachIndexed { i, view ->
            val delayPerView = (i.toFloat() / views.size) * waitTimePerView
            val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1f).setDuration(duration)
            val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f).setDuration(duration)
            fadeIn.startDelay = delayPerView.toLong()
            // Infinite reverse repetition makes alpha swing between 0.2 and 1 continuously once
            // the start delay has passed.
            fadeIn.repeatCount = ValueAnimator.INFINITE
            fadeIn.repeatMode = ValueAnimator.REVERSE
            AnimatorSet().apply {
                playSequentially(fadeIn, fadeOut)
                dotAnimators.add(this)
                start()
            }
        }
    }

    private fun generateDotId(): Int {
        // Draws new ids until none of this layout's descendants already holds the id.
        var generatedId = generateViewId()
        while (findViewById<View?>(generatedId) != null) {
            generatedId = generateViewId()
        }
        return generatedId
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // These locals shadow the fields, and listOfNotNull below drops any dot whose lookup
        // fails.
        val dot1 = findViewById<ImageView>(dot1.id)
        val dot2 = findViewById<ImageView>(dot2.id)
        val dot3 = findViewById<ImageView>(dot3.id)

        fadeInAndOutImageViewsWithRipple(
            listOfNotNull(
                dot1,
                dot2,
                dot3
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isStarted check skips sets that are already running, so only the stopped ones are
        // started again.
        dotAnimators.forEach { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the endlessly repeating fades while the view is off-screen.
        dotAnimators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

}
