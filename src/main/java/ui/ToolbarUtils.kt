package ui

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

object ToolbarUtils {

    /**
     * Moves the screen reader's focus to the toolbar's title (the first text the toolbar shows),
     * so that a new page is announced by its title. Nothing happens while no screen reader runs.
     */
    @JvmStatic
    fun focusTitle(toolbar: Toolbar, context: Context?) {
        val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        if (manager?.isEnabled != true) return
        val title = toolbar.children.filterIsInstance<TextView>().firstOrNull() ?: return
        title.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
