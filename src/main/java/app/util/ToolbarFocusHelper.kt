package app.util

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageButton
import androidx.core.view.children
import app.accessibility4.AccessibilityUtils
import com.zennetec.nowviews.ThemedToolbar

/**
 * Conditionally focuses the first ImageButton in the toolbar when accessibility is enabled.
 *
 * @param context The context, used to check accessibility status
 */
object ToolbarFocusHelper {
@JvmStatic
fun focusFirstImageButton(toolbar: ThemedToolbar, context: Context?) {
    // Does nothing without a context or when accessibility is off.
    if (context == null || !AccessibilityUtils.isAccessibilityEnabled(context)) {
        return
    }

    // Find the first ImageButton in the toolbar
    var toFocus: View? = null
    for (child in toolbar.children) {
        if (child is ImageButton) {
            toFocus = child
            break
        }
    }
    // If no ImageButton found, use the first child
    toFocus = toFocus ?: toolbar.getChildAt(0)

    // getChildAt(0) is null on an empty toolbar; an already focused view gets no repeated events.
    if (toFocus != null && !toFocus.isFocused) {
        toFocus.requestFocus()
        // Besides input focus, the event and accessibility focus move the screen reader to this
        // view.
        toFocus.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        toFocus.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
}
