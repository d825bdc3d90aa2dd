/*
 * Lays out three gray circles in a row and, while the view is attached to a window, bounces each
 * one up by its own height and back without end. The bounces are staggered so the dots move in
 * turn. The animators exist only between attach and detach.
 */
package com.zennetec.nowchat.ui.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * Three dots that bounce one after the other while something is on its way.
 */
open class BouncingDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val dots: List<View>
    private val animators = mutableListOf<ObjectAnimator>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts DOT_SIZE_DP to pixels and truncates the result. At density 2.0 a dot is 12 px
        // wide, with a 6 px end margin.
        val size = (DOT_SIZE_DP * resources.displayMetrics.density).toInt()
        dots = List(DOT_COUNT) {
            View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.GRAY)
                }
                layoutParams = LayoutParams(size, size).apply { marginEnd = size / 2 }
            }
        }
        dots.forEach { addView(it) }
    }

    fun setDotsColor(color: Int) {
        // Recolors only the dots whose background is still a GradientDrawable.
        dots.forEach { (it.background as? GradientDrawable)?.setColor(color) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        dots.forEachIndexed { index, dot ->
            animators += ObjectAnimator.ofFloat(dot, View.TRANSLATION_Y, 0f, -dot.layoutParams.height.toFloat(), 0f).apply {
                duration = BOUNCE_MILLIS
                // Staggers the starts by a third of the cycle, so the three dots begin at 0, 200
                // and 400 ms.
                startDelay = index * BOUNCE_MILLIS / DOT_COUNT
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        animators.forEach { it.cancel() }
        // Clearing the list stops a later re-attach from adding a second set of animators to it.
        animators.clear()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val DOT_COUNT = 3
        private const val DOT_SIZE_DP = 6
        private const val BOUNCE_MILLIS = 600L
    }
}
