/*
 * Fades a view's background from the theme highlight, passed through withOpacity(0.45f), to the
 * theme background, writing each blended frame to the view.
 */
package com.zennetec.mobilesky.utils

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import theme.ThemeColors
import app.ui.withOpacity

/** The callers' name for these animations (Java and Kotlin call them on ColorAnimator). */
object ColorAnimator {
    /**
     * The package-qualified call is needed: unqualified, it would resolve to this member and call
     * itself forever.
     */
    @JvmStatic
    fun animateThemeBackground(view: View, theme: ThemeColors) =
        com.zennetec.mobilesky.utils.animateThemeBackground(view, theme)
}

fun animateThemeBackground(view: View, colors: ThemeColors) {
    // Argument order is end then start, so the highlight is where the fade starts and the
    // background is where it ends.
    animateBackgroundColor(
        view,
            colors.backgroundColor,
        colors.highlightColor
    )
}

fun animateBackgroundColor(
    view: View,
    endColor: Int,
    startColor: Int
) {

    ValueAnimator.ofObject(
        ArgbEvaluator(),
        startColor.withOpacity(0.45f),
        endColor
    ).apply {
        duration = 1300
        // Progress is t cubed, so at the halfway point (650 ms) the color is only 12.5% of the way
        // to the end color.
        interpolator = AccelerateInterpolator(1.5f)
        addUpdateListener { animator -> updateBackgroundColor(view, animator) }
        start()
    }
}

private fun updateBackgroundColor(view: View, animator: ValueAnimator) {
    animator.animatedValue.let { evaluatedValue ->
        view.setBackgroundColor(evaluatedValue as Int)
    }
}
