package com.zennetec.nowviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import theme.ThemeColors

/**
 * The app's progress indicator: a spinner tinted with the theme's progress color.
 */
class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs) {

    /** A null theme leaves the current tint. */
    fun applyTheme(colors: ThemeColors?) {
        colors ?: return
        val tint = ColorStateList.valueOf(colors.progressTint)
        indeterminateTintList = tint
        progressTintList = tint
    }

    /** Tints the indicator with [indicatorColor] and its track with [trackColor]. */
    fun setColors(indicatorColor: Int, trackColor: Int) {
        val tint = ColorStateList.valueOf(indicatorColor)
        indeterminateTintList = tint
        progressTintList = tint
        progressBackgroundTintList = ColorStateList.valueOf(trackColor)
    }

    companion object {
        @JvmStatic
        @BindingAdapter("theme")
        fun applyTheme(view: ProgressView, colors: ThemeColors?) {
            view.applyTheme(colors)
        }
    }
}
