package app.ui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import kotlin.math.roundToInt

/**
 * Conversions between dp, sp and pixels, and the size classes of the screen.
 */
object DimensionUtils {

    /** Smallest width from which the screen counts as a tablet's. */
    private const val TABLET_MIN_WIDTH_DP = 600

    /** Screen height below which layouts switch to their compact form. */
    private const val COMPACT_MAX_HEIGHT_DP = 480

    /** [dp] in whole pixels, rounded. */
    @JvmStatic
    fun dpToPx(dp: Float, resources: Resources): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int = dpToPx(dp, context.resources)

    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density

    /** [px] in whole dp, rounded. */
    @JvmStatic
    fun pxToDp(px: Float, resources: Resources): Int = (px / resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun pxToSp(context: Context, px: Float): Float = px / context.resources.displayMetrics.scaledDensity

    /** The dimension resource [id] in dp. */
    @JvmStatic
    fun dimenToDp(id: Int, resources: Resources): Float = resources.getDimension(id) / resources.displayMetrics.density

    @JvmStatic
    fun getDimension(id: Int, resources: Resources): Float = dimenToDp(id, resources)

    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun needsCompactLayout(context: Context): Boolean =
        context.resources.configuration.screenHeightDp < COMPACT_MAX_HEIGHT_DP

    /** Hides the soft keyboard from the view that has the focus in [activity], if any. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
