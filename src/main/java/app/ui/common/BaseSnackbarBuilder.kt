package app.ui.common

import android.graphics.Color
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import theme.ThemeColors

/**
 * Builds a snackbar coloured for its [Severity] from the theme: success in the positive colour,
 * errors in the destructive one, warnings in the moderate alert colour, information in the
 * primary one; the text and action are white. [show] makes it on the given view.
 */
open class BaseSnackbarBuilder protected constructor(
    private val text: String?,
    @StringRes private val textRes: Int?,
    private val duration: Int,
    private val severity: Severity?,
    private val colors: ThemeColors?
) {
    private var actionText: Int? = null
    private var action: ((Snackbar) -> Unit)? = null

    fun setAction(@StringRes actionText: Int, action: (Snackbar) -> Unit): BaseSnackbarBuilder {
        this.actionText = actionText
        this.action = action
        return this
    }

    fun show(view: View): Snackbar {
        val snackbar = if (textRes != null) Snackbar.make(view, textRes, duration)
        else Snackbar.make(view, text.orEmpty(), duration)
        val theme = colors ?: ThemeColors()
        snackbar.setBackgroundTint(
            when (severity) {
                Severity.SUCCESS -> theme.positive
                Severity.ERROR, null -> theme.destructive
                Severity.WARNING -> theme.alertModerateFour
                Severity.INFO -> theme.primary
            }
        )
        snackbar.setTextColor(Color.WHITE)
        snackbar.setActionTextColor(Color.WHITE)
        val label = actionText
        val onAction = action
        if (label != null && onAction != null) snackbar.setAction(label) { onAction(snackbar) }
        snackbar.show()
        return snackbar
    }

    companion object {
        @JvmStatic
        fun make(@StringRes textRes: Int, duration: Int, severity: Severity?, themeColors: ThemeColors?) =
            BaseSnackbarBuilder(null, textRes, duration, severity, themeColors)

        @JvmStatic
        fun make(text: String, duration: Int, themeColors: ThemeColors?, severity: Severity?) =
            BaseSnackbarBuilder(text, null, duration, severity, themeColors)
    }
}
