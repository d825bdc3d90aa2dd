package app.ui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The screen-size checks, conversions and keyboard calls that most screens use; the shared ones
 * are those of [DimensionUtils].
 */
object DimensionUtils2 {

    /** False without a context. */
    @JvmStatic
    fun isTablet(context: Context?): Boolean = context != null && DimensionUtils.isTablet(context)

    @JvmStatic
    fun isLandscape(context: Context): Boolean = DimensionUtils.isLandscape(context)

    /** A screen of the large or extra-large size class. */
    @JvmStatic
    fun isLargeDisplay(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    @JvmStatic
    fun dpToPx(dp: Float, resources: Resources): Int = DimensionUtils.dpToPx(dp, resources)

    @JvmStatic
    fun toPixels(dp: Float, resources: Resources): Int = DimensionUtils.dpToPx(dp, resources)

    /** A dimension read in pixels, back in dp (keeping the font scale of an sp dimension). */
    @JvmStatic
    fun scaledDimension(px: Float, resources: Resources): Float = px / resources.displayMetrics.density

    @JvmStatic
    fun hideKeyboard(activity: Activity) = DimensionUtils.hideKeyboard(activity)

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Focuses [view] and opens the soft keyboard for it; nothing happens without both. */
    @JvmStatic
    fun showKeyboard(context: Context?, view: View?) {
        if (context == null || view == null) return
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
