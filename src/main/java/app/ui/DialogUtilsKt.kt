@file:JvmName("DialogUtilsKt")

package app.ui

import timber.log.Timber
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * Apply locale text direction to this dialog's decorview.
 */
fun Dialog.applyLocaleTextDirection() {
    // Does nothing when the dialog has no window.
    window?.decorView?.textDirection = View.TEXT_DIRECTION_LOCALE
}

/**
 * Find the [Activity] associated with the given context for which this dialog was created.
 * @param context A context, hopefully an activity context; if not, a null Activity will be returned.
 * @return an activity if the given context was an activity context, else null.
 */
private fun findActivity(context: Context): Activity? {
    // Activity is tested first because an Activity is itself a ContextWrapper. Wrappers such as
    // theme wrappers are unwrapped until an Activity or a plain context is reached.
    return when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}

/**
 * Shows this dialog unless the activity it belongs to is finishing or destroyed.
 * If the dialog's context is not an activity context, the dialog is shown anyway.
 */
fun Dialog.showIfActivityAlive() {
    val activity = findActivity(context)
    if (activity != null) {
        // True when the activity is finishing or destroyed. Showing a dialog then can fail with a
        // bad window token.
        val isActivitySafe = activity.isFinishing || activity.isDestroyed
        if (isActivitySafe) {
            Timber.w("${activity.localClassName} is finishing or destroyed")
            return
        }
    } else {
        // A dialog with a non-activity context is still shown.
        Timber.w("Context is not an activity context")
    }

    show()
}
