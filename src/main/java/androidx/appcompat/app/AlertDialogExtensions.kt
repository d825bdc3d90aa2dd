package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.ui.DimensionUtils

/**
 * The app's helpers for AlertDialog (they live in AlertDialog's package): a title view that wraps
 * long titles instead of cutting them, and button text colours set once the dialog is shown.
 */
fun createCustomTitleView(context: Context, title: String): View {
    val padding = DimensionUtils.dpToPx(24f, context)
    return TextView(context).apply {
        text = title
        TextViewCompat.setTextAppearance(this, androidx.appcompat.R.style.TextAppearance_AppCompat_Title)
        setPadding(padding, padding, padding, 0)
    }
}

fun AlertDialog.setPositiveButtonTextColor(color: Int) {
    getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
}

fun AlertDialog.setNegativeButtonTextColor(color: Int) {
    getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
}
