/*
 * A chart marker view whose tooltip child views are looked up once at construction. It is tinted
 * from the theme value current at that moment and laid out left-to-right, while its two text views
 * inherit text direction. A helper tests whether a string starts or ends with a right-to-left
 * character.
 */
package app.chart

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LiveData
import app.resources2.ViewIds
import theme.ThemeColors
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.mam.ui.views.TextView
import com.github.mikephil.charting.components.MarkerView as h
import com.github.mikephil.charting.utils.MPPointF as e

open class ChartTooltipView(context: Context, layoutResource: Int, val themeColorsLiveData: LiveData<ThemeColors>) :
    h(context, layoutResource) {

    var selectedEntry: Entry? = null
    var mOffset: e? = null

    /**
     * Each lookup uses !!, so construction throws unless layoutResource contains all six ids.
     */
    var categoryTextView: TextView = this.findViewById<TextView>(ViewIds.chart_category)!!
    var yValueTextView: TextView = this.findViewById<TextView>(ViewIds.y_Value)!!

    var tooltipBaseLayout : LinearLayout = this.findViewById<LinearLayout>(ViewIds.tooltipBaseLayout)!!
    var tooltipLayout : LinearLayout = this.findViewById<LinearLayout>(ViewIds.tooltipLayout)!!
    var tooltipRightLayout : LinearLayout = this.findViewById<LinearLayout>(ViewIds.tooltipRightLayout)!!
    var tooltipLeftLayout: LinearLayout = this.findViewById<LinearLayout>(ViewIds.tooltipLeftLayout)!!

    /**
     * Property initializers run before this block, so the views are already bound when the theme
     * colors are applied.
     */
    init {
        applyThemeColors()
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        categoryTextView.textDirection = View.TEXT_DIRECTION_INHERIT
        yValueTextView.textDirection = View.TEXT_DIRECTION_INHERIT
    }

    fun alignTextEnd(textView: TextView) { textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_END }

    /**
     * Only one character is checked, not the whole string. For example, with endOfText true, "abc"
     * followed by a Hebrew letter gives true, but the same string with false gives false.
     */
    fun hasRtlText(text: String, endOfText: Boolean): Boolean =
        if (text.isEmpty()) {
            false
        } else {
            val char = if (endOfText) text[text.length - 1] else text[0]
            when (Character.getDirectionality(char)) {
                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> true
                else -> false
            }
        }

    /**
     * The LiveData value is read once, not observed. While it is still null, nothing is tinted and
     * the layout's own colors stay.
     */
    fun applyThemeColors() {
        val themeColors = themeColorsLiveData.value
        if (themeColors != null) {

            DrawableCompat.setTint(tooltipLayout.background, themeColors.tooltipBackgroundColor)
            DrawableCompat.setTint(tooltipRightLayout.background, themeColors.tooltipBackgroundColor)
            DrawableCompat.setTint(tooltipLeftLayout.background, themeColors.tooltipBackgroundColor)

            yValueTextView.setTextColor(themeColors.tooltipTextColor)
            categoryTextView.setTextColor(themeColors.tooltipTextColor)
        }
    }
}
