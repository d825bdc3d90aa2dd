/*
 * Data binding adapters that paint views from ThemeColors: one sets a top-to-bottom gradient, the
 * other tints the view's existing background.
 */
package app.ui2

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import theme.ThemeColors
import app.ui.ColorUtils2

object ThemeBindingAdapters {

    @JvmStatic
    @BindingAdapter("setBackgroundGradient")
    fun applyGradientBackground(view: View, themeColors: ThemeColors) {
        // Fades from the highlight color at 80% opacity to a fully transparent background color.
        val gradient = intArrayOf(
            ColorUtils2.withOpacity(themeColors.highlightColor, 0.8f),
            ColorUtils2.withOpacity(themeColors.backgroundColor, 0.0f)
        )
        view.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradient)
    }

    @JvmStatic
    @BindingAdapter("setRoundBackgroundWithTheme")
    fun applyRoundBackground(textView: TextView, themeColors: ThemeColors) {
        val color = themeColors.backgroundColor
        // The view needs a background already set. That drawable is tinted in place and then
        // reassigned.
        val drawable = textView.background.apply {
            setTint(color)
        }
        textView.background = drawable
    }
}
