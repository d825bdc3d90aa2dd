/*
 * Shows or hides the soft keyboard for a view. When the system service is not an
 * InputMethodManager, both methods do nothing.
 */
package com.zennetec.nowchat.utilities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardUtils {
    companion object {
        @JvmStatic
        fun showKeyboard(context: Context, view: View) {
            // Focus moves to the view first, because showSoftInput acts on the focused view.
            view.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun hideKeyboard(view: View) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
