package app.theme

import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import theme.ThemeColors

/**
 * Colours an AlertDialog with the instance theme. Without theme colours the dialog keeps its
 * style's colours. Buttons exist only once the dialog is shown, so a call before show colours the
 * background only.
 */
object ThemeDialogUtils {

    @JvmStatic
    fun applyTheme(dialog: AlertDialog, colors: ThemeColors?) {
        colors ?: return
        dialog.window?.setBackgroundDrawable(ColorDrawable(colors.backgroundPrimary))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(colors.textActionable)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(colors.textActionable)
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(colors.textActionable)
    }

    @JvmStatic
    fun applyThemeOnShow(dialog: AlertDialog, colors: ThemeColors?) {
        colors ?: return
        applyTheme(dialog, colors)
        dialog.findViewById<TextView>(android.R.id.message)?.setTextColor(colors.textPrimary)
    }

    @JvmStatic
    fun setTitle(dialog: AlertDialog, title: String, colors: ThemeColors?) {
        if (colors == null) {
            dialog.setTitle(title)
            return
        }
        val text = SpannableString(title)
        text.setSpan(ForegroundColorSpan(colors.textPrimary), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        dialog.setTitle(text)
    }

    @JvmStatic
    fun applyTitle(dialog: AlertDialog, title: String, colors: ThemeColors?) = setTitle(dialog, title, colors)
}
