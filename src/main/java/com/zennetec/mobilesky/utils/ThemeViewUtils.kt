/*
 * Themes the framework DatePicker and TimePicker at runtime and supplies ripple drawables for
 * views. Themed contexts come from light or dark style resources. The color and layout methods
 * then look up the pickers' internal child views by their android:id names through findViewByName,
 * and they recolor or resize whichever ones exist, skipping any that are absent. ThemeColorHelper
 * wraps a highlight color in a RippleDrawable that becomes a view's foreground or background.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.zennetec.nowchat.R
import app.resources2.DimenIds
import app.resources2.IdResIds
import app.resources2.StringResourceIds
import theme.ThemeColors
import app.ui.DimensionUtils
import app.ui.withOpacity as adjustAlpha
import kotlin.math.roundToInt

object ThemeViewUtils {

    /**
     * The returned wrapper only changes the theme; a DatePicker built from it gets the light or
     * dark picker styling.
     */
    @JvmStatic
    fun createDatePickerContext(
        isDarkTheme: Boolean,
        context: Context
    ): ContextThemeWrapper {
        val pickerStyle = getThemeStyleRes(isDarkTheme)
        return ContextThemeWrapper(context, pickerStyle)
    }

    @JvmStatic
    fun applyDatePickerColors(datePicker: DatePicker, colors: ThemeColors, context: Context) {
        // These lookups find nothing until the picker's views exist, so call this after the picker
        // is created; any missing view is skipped.
        findViewByName<View>(datePicker, HEADER, context)?.apply {
            setBackgroundColor(colors.screenHeaderBackgroundColor)
        }

        findViewByName<TextView>(datePicker, HEADER_YEAR, context)?.apply {
            setTextColor(colors.screenHeaderTextColor)
        }

        findViewByName<TextView>(datePicker,  HEADER_DATE, context)?.apply {
            setTextColor(colors.screenHeaderTextColor)
        }
    }

    @JvmStatic
    fun getPickerColorRes(isDark: Boolean) =
        if (!isDark) StringResourceIds.pickerColorLight else StringResourceIds.pickerColorDark

    @JvmStatic
    fun getThemeStyleRes(isDark: Boolean) =
        if (!isDark) StringResourceIds.pickerThemeLight else StringResourceIds.pickerThemeDark

    @JvmStatic
    fun getDefaultTextColor(isDark: Boolean, ctx: Context) =
        ContextCompat.getColor(ctx, if (!isDark) R.color.black else DimenIds.darkText)

    @JvmStatic
    fun getButtonStyleRes(isDark: Boolean) =
        if (!isDark) StringResourceIds.buttonStyleLight else StringResourceIds.buttonStyleDark

    @JvmStatic
    fun createTimePicker(
        isDarkTheme: Boolean,
        context: Context
    ): TimePicker {
        val timePickerContext = createTimePickerContext(
            isDarkTheme,
            context
        )
        // The style resource is used twice: as the wrapper's theme and as the constructor's
        // default style, with no attribute set.
        return TimePicker(timePickerContext, null, getTimePickerStyleRes(isDarkTheme))
    }

    @JvmStatic
    fun createTimePickerContext(isDarkTheme: Boolean, context: Context) =
        ContextThemeWrapper(context, getTimePickerStyleRes(isDarkTheme))

    @JvmStatic
    fun getTimePickerStyleRes(isDarkTheme: Boolean) =
        if (!isDarkTheme) StringResourceIds.timePickerStyleLight else StringResourceIds.timePickerStyleDark

    @JvmStatic
    fun adjustTimePickerLayout(timePicker: TimePicker, footerButton: TextView, context: Context) {
        // This runs only for a compact layout. The footer button is measured with no size limit to
        // get its natural height.
        footerButton.takeIf { DimensionUtils.needsCompactLayout(context) }?.apply {
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // A zero height skips the clock-face and toggle changes, but the header resize below
            // still runs.
            measuredHeight.takeIf { it > 0 }?.let { footerHeight ->
                val clockFace = findViewByName<View>(timePicker, CLOCK_FACE, context)
                clockFace?.let { cf ->
                    (cf.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The top margin is cleared and the other margins are kept.
                        setMargins(leftMargin, 0, rightMargin, bottomMargin)
                        // The clock face height is the header-height dimension minus the footer
                        // height, e.g. 200 px - 48 px = 152 px; getDimension returns pixels for
                        // the current density.
                        height = context.resources.getDimension(IdResIds.timePickerHeaderHeight).roundToInt() - footerHeight
                    }
                    cf.requestLayout()
                }

                val toggleButton = findViewByName<View>(timePicker, TOGGLE_MODE, context)
                toggleButton?.let { button ->
                    (button.parent as ViewGroup).apply {
                        // The toggle's parent, not the toggle itself, takes the footer height and
                        // is then laid out again.
                        layoutParams.height = footerHeight
                        requestLayout()
                    }
                }
            }
            findViewByName<View>(timePicker, HEADER_INPUT, context)?.let { header ->
                header.layoutParams.apply {
                    // The input header gets the full dimension, without subtracting the footer
                    // height.
                    height = context.resources.getDimension(IdResIds.timePickerHeaderHeight).roundToInt()
                }
                header.requestLayout()
            }
        }
    }

    @JvmStatic
    fun applyTimePickerColors(timePicker: TimePicker, colors: ThemeColors, context: Context) {
        // The time header and the input header both take the same header background color.
        findViewByName<View>(timePicker, HEADER_TIME, context)?.apply {
            setBackgroundColor(colors.screenHeaderBackgroundColor)
        }

        findViewByName<TextView>(timePicker, HEADER_INPUT, context)?.apply {
            setBackgroundColor(colors.screenHeaderBackgroundColor)
        }

        // The mode toggle icon is tinted through a color filter, not through a text color.
        findViewByName<ImageButton>(timePicker, TOGGLE_MODE, context)?.apply {
            setColorFilter(colors.primaryTextColor)
        }

        // ColorStateList uses the first matching state set, so activated views get the full header
        // text color and all others get the same color through adjustAlpha(0.7f).
        val textColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_activated),
                intArrayOf(-android.R.attr.state_activated)
            ),
            intArrayOf(
                colors.screenHeaderTextColor,
                colors.screenHeaderTextColor.adjustAlpha(0.7f)
            )
        )

        listOf(HOURS, MINUTES, AM_LABEL, PM_LABEL).forEach { id ->
            findViewByName<TextView>(timePicker, id, context)?.setTextColor(textColorStateList)
        }

        // The input header and the time separator get one fixed color instead of the state list.
        mapOf(
            HEADER_INPUT to colors.screenHeaderTextColor,
            SEPARATOR_TIME to colors.screenHeaderTextColor
        ).forEach { (id, color) ->
            findViewByName<TextView>(timePicker, id, context)?.setTextColor(color)
        }

        // Text-input widgets are looked up only inside the input container; if the container is
        // absent, none of this block runs.
        findViewByName<View>(timePicker, INPUT_MODE, context)?.let { inputContainer ->
            mapOf(
                TOP_LABEL to colors.primaryTextColor,
                INPUT_SEPARATOR to colors.primaryTextColor,
                HOUR_LABEL to colors.secondaryTextColor,
                MINUTE_LABEL to colors.secondaryTextColor,
                ERROR_LABEL to colors.errorTextColor
            ).forEach { (id, color) ->
                findViewByName<TextView>(inputContainer, id, context)?.setTextColor(color)
            }

            // Place the separator right after the hour input
            findViewByName<TextView>(inputContainer, INPUT_SEPARATOR, context)?.layoutParams?.let { params ->
                (params as? RelativeLayout.LayoutParams)?.apply {
                    // END_OF needs the hour field's integer id, so its name is resolved again
                    // here; ALIGN_END is removed first so that it no longer positions the
                    // separator.
                    removeRule(RelativeLayout.ALIGN_END)
                    addRule(
                        RelativeLayout.END_OF,
                        context.resources.getIdentifier(INPUT_HOUR, "id", context.packageName)
                    )
                }
            }

            listOf(INPUT_HOUR, INPUT_MINUTE).forEach { id ->
                findViewByName<EditText>(inputContainer, id, context)?.apply {
                    setTextColor(colors.primaryTextColor)
                    setHintTextColor(colors.hintTextColor)
                    background.setTint(colors.inputLineColor)
                    gravity = Gravity.CENTER
                }
            }

            findViewByName<Spinner>(inputContainer, AM_PM_SPINNER, context)?.apply {
                // The old adapter is captured before the swap so that its items can be copied into
                // the recolored one.
                val currentAdapter = adapter
                background.setTint(colors.controlTintColor)

                val newAdapter = object : ArrayAdapter<CharSequence>(
                    context,
                    android.R.layout.simple_spinner_dropdown_item
                ) {
                    // Dropdown rows get primary text on the theme background; the closed spinner
                    // view from getView gets primary text only if it is a CheckedTextView.
                    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val view = super.getDropDownView(position, convertView, parent)
                        (view as? TextView)?.setTextColor(colors.primaryTextColor)
                        view.setBackgroundColor(colors.backgroundColor)
                        return view
                    }

                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val view = super.getView(position, convertView, parent)
                        (view as? CheckedTextView)?.setTextColor(colors.primaryTextColor)
                        return view
                    }
                }

                // Items are copied in order, keeping their positions; each item must be a
                // CharSequence for the cast.
                for (i in 0 until currentAdapter.count) {
                    newAdapter.add(currentAdapter.getItem(i) as CharSequence)
                }

                adapter = newAdapter
            }
        }
    }

    object ThemeColorHelper {
        @JvmStatic
        fun applyForegroundColor(view: View, colors: ThemeColors) {
            setRippleForeground(view, colors.highlightColor)
        }

        @JvmStatic
        fun applyForegroundColorToAll(views: Array<View>, colors: ThemeColors) {
            views.forEach { view ->
                applyForegroundColor(view, colors)
            }
        }

        @JvmStatic
        fun setRippleForeground(view: View, rippleColor: Int) {
            // No view is passed, so the ripple has no content layer and replaces any existing
            // foreground.
            view.foreground = createRippleDrawable(rippleColor)
        }

        @JvmStatic
        fun applyBackgroundColor(view: View, colors: ThemeColors) {
            setRippleBackground(view, colors.highlightColor)
        }

        @JvmStatic
        fun setRippleBackground(view: View, rippleColor: Int) {
            // The current background becomes the ripple's content, so calling this twice nests the
            // first ripple inside the second.
            view.background = createRippleDrawable(rippleColor, view)
        }

        private fun createRippleDrawable(rippleColor: Int, view: View? = null): Drawable {
            val colorStateList = ColorStateList.valueOf(rippleColor)

            // With a null mask, the ripple is clipped to the content layer when there is one and
            // is unbounded when there is none.
            return RippleDrawable(colorStateList, view?.background, null)
        }
    }

    /**
     * Resolves an id name at runtime. An unknown name gives 0, which normally matches no view, so
     * the result is null, and every caller here checks for that.
     */
    private fun <T : View> findViewByName(
        rootView: View,
        identifier: String,
        context: Context
    ): T? {
        // A fully qualified "android:id/..." name makes getIdentifier ignore the type and package
        // arguments and look in the framework's resources.
        val resId = context.resources.getIdentifier(identifier, "id", context.packageName)
        return rootView.findViewById(resId)
    }

    /**
     * These are internal view names of the framework picker layouts; when one is not found on a
     * device, the steps that use it are skipped.
     */
    private const val HEADER = "android:id/date_picker_header"

    private const val HEADER_YEAR = "android:id/date_picker_header_year"

    private const val HEADER_DATE = "android:id/date_picker_header_date"

    private const val HEADER_TIME = "android:id/time_header"

    private const val HEADER_INPUT = "android:id/input_header"

    private const val TOGGLE_MODE = "android:id/toggle_mode"

    private const val CLOCK_FACE = "android:id/radial_picker"

    private const val HOURS = "android:id/hours"

    private const val MINUTES = "android:id/minutes"

    private const val AM_LABEL = "android:id/am_label"

    private const val PM_LABEL = "android:id/pm_label"

    private const val INPUT_MODE = "android:id/input_mode"

    private const val TOP_LABEL = "android:id/top_label"

    private const val INPUT_SEPARATOR = "android:id/input_separator"

    private const val HOUR_LABEL = "android:id/label_hour"

    private const val MINUTE_LABEL = "android:id/label_minute"

    private const val ERROR_LABEL = "android:id/label_error"

    private const val INPUT_HOUR = "android:id/input_hour"

    private const val INPUT_MINUTE = "android:id/input_minute"

    private const val AM_PM_SPINNER = "android:id/am_pm_spinner"

    private const val SEPARATOR_TIME = "android:id/separator"
}
