package app.ui.common

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import theme.ThemeColors

/**
 * Builds a snackbar coloured for its [Severity] from the theme: success in the positive colour,
 * errors in the destructive one, warnings in the moderate alert colour, information in the
 * primary one; the text and action are white. [show] makes it on the given view.
 * The with* setters (action, callback, margins, padding, duration in seconds) return this builder,
 * so subclasses can narrow the type for chaining.
 */
open class BaseSnackbarBuilder protected constructor(
    private val text: String?,
    @StringRes val textRes: Int?,
    private var duration: Int,
    private val severity: Severity?,
    private val colors: ThemeColors?
) {
    private var actionText: Int? = null
    private var actionLabel: String? = null
    private var action: ((Snackbar) -> Unit)? = null
    private var callback: Snackbar.Callback? = null
    private var margins: IntArray? = null
    private var padding: IntArray? = null

    /** The text given as a string; null when the snackbar was made from [textRes]. */
    val message: CharSequence? get() = text

    /** The severity it is coloured for; none is shown as an error (see [show]). */
    val style: Severity get() = severity ?: Severity.ERROR

    protected constructor(text: String?, severity: Severity?, colors: ThemeColors?) :
        this(text, null, Snackbar.LENGTH_LONG, severity, colors)

    protected constructor(@StringRes textRes: Int, severity: Severity?, colors: ThemeColors?) :
        this(null, textRes, Snackbar.LENGTH_LONG, severity, colors)

    protected constructor(text: String?, duration: Int, severity: Severity?, colors: ThemeColors?) :
        this(text, null, duration, severity, colors)

    protected constructor(@StringRes textRes: Int, duration: Int, severity: Severity?, colors: ThemeColors?) :
        this(null, textRes, duration, severity, colors)

    /** Runs when the snackbar's action is tapped. */
    fun interface ActionListener {
        fun onAction(snackbar: Snackbar)
    }

    @JvmSynthetic
    fun setAction(@StringRes actionText: Int, action: (Snackbar) -> Unit): BaseSnackbarBuilder {
        this.actionText = actionText
        this.actionLabel = null
        this.action = action
        return this
    }

    /** The same for Java callers, whose lambdas and method references return nothing. */
    open fun setAction(@StringRes actionText: Int, action: ActionListener): BaseSnackbarBuilder =
        setAction(actionText) { action.onAction(it) }

    open fun withAction(@StringRes actionTextRes: Int, snackbarAction: ActionListener): BaseSnackbarBuilder =
        setAction(actionTextRes) { snackbarAction.onAction(it) }

    open fun withAction(actionText: String, snackbarAction: ActionListener): BaseSnackbarBuilder {
        this.actionText = null
        this.actionLabel = actionText
        this.action = { snackbarAction.onAction(it) }
        return this
    }

    open fun withActionResId(@StringRes actionTextRes: Int, snackbarAction: ActionListener): BaseSnackbarBuilder =
        withAction(actionTextRes, snackbarAction)

    open fun withCallback(callback: Snackbar.Callback): BaseSnackbarBuilder {
        this.callback = callback
        return this
    }

    open fun withMargins(left: Int, top: Int, right: Int, bottom: Int): BaseSnackbarBuilder {
        margins = intArrayOf(left, top, right, bottom)
        return this
    }

    open fun withPadding(left: Int, top: Int, right: Int, bottom: Int): BaseSnackbarBuilder {
        padding = intArrayOf(left, top, right, bottom)
        return this
    }

    /** How long the snackbar stays, in seconds. */
    open fun withDuration(duration: Int): BaseSnackbarBuilder {
        this.duration = duration * 1000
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
        val onAction = action
        if (onAction != null) {
            actionText?.let { label -> snackbar.setAction(label) { onAction(snackbar) } }
            actionLabel?.let { label -> snackbar.setAction(label) { onAction(snackbar) } }
        }
        callback?.let { snackbar.addCallback(it) }
        margins?.let { m ->
            (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(m[0], m[1], m[2], m[3])
        }
        padding?.let { p -> snackbar.view.setPadding(p[0], p[1], p[2], p[3]) }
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
