/*
 * Base for range filter rows that show a title, a from value, a to value and two input boxes.
 * Subclasses supply the views and the validity check. refresh evaluates isValid once and uses the
 * result to restyle the boxes and separator, to recolour the three labels and, when accessibility
 * is on, to announce an invalid range in a snackbar.
 */
package app.filters.ui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.accessibility4.AccessibilityUtils
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import theme.ThemeColors
import com.zennetec.mobilesky.utils.SnackbarFactory2
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter

abstract class FilterCell(
    context: Context,
    cellFilter: CellFilter,
    position: Int,
    themeColors: ThemeColors
) : BaseFilterCell(context, cellFilter, position, themeColors) {

    abstract val searchBoxMin: View
    abstract val fromDateView: TextView
    abstract val horizontalSeparator: View
    abstract val titleView: TextView
    abstract val searchBoxMax: View
    abstract val toDateView: TextView
    abstract fun isValid(): Boolean

    /**
     * Each of the three views gets its own copy of the tinted drawable. If the
     * drawable cannot be loaded, nothing changes.
     */
    private fun applyBorder(valid: Boolean) {
        val border: Drawable? =
            if (valid) ContextCompat.getDrawable(context, DrawableIds.filterBorderValid)
            else ContextCompat.getDrawable(context, DrawableIds.filterBorderInvalid)

        border?.let {
            // mutate gives this drawable its own state, so tinting it does not recolour other
            // users of the same resource.
            val doneDrawable = DrawableCompat.wrap(it.mutate())

            if (!valid) {
                DrawableCompat.setTint(doneDrawable, themeColors.errorColor)
            } else {
                DrawableCompat.setTint(doneDrawable, themeColors.borderColor)
            }
            searchBoxMin.setBackground(doneDrawable)
            searchBoxMax.setBackground(copyOf(doneDrawable))
            horizontalSeparator.setBackground(copyOf(doneDrawable))
        }
    }

    private fun copyOf(drawable: Drawable): Drawable =
        drawable.constantState?.newDrawable(context.resources)?.mutate() ?: drawable

    // Announces an invalid range when accessibility is enabled.
    private fun showUndoSnackbar(valid: Boolean) {
        if (!valid && AccessibilityUtils.isAccessibilityEnabled(context)) {
            // The context must be an Activity here, otherwise the cast throws; the snackbar
            // attaches to the window's content view.
            val view = (context as Activity).findViewById<View>(android.R.id.content)

            // The from and to texts are wrapped in double quotes before being inserted into the
            // message.
            val snackbarNotValidString = context.getString(
                ResourceIds.accessibility_snackbar_not_valid,
                titleView.text,
                "\"" + fromDateView.text + "\"",
                "\"" + toDateView.text + "\""
            )
            SnackbarFactory2.errorSnackbar(snackbarNotValidString, themeColors).showOnView(view)
        }
    }

    private fun applyTextColor(valid: Boolean, themeColors: ThemeColors) {
        // Holds a colour int: the normal text colour when valid, the error colour otherwise.
        val textView = if (valid) themeColors.textColor else themeColors.errorColor
        titleView.setTextColor(textView)
        fromDateView.setTextColor(textView)
        toDateView.setTextColor(textView)
    }

    fun refresh() {
        val valid = isValid()

        applyBorder(valid)
        applyTextColor(valid, themeColors)
        showUndoSnackbar(valid)
    }
}
