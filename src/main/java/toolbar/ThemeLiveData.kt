package toolbar

import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.MenuItemCompat

/**
 * A toolbar menu item whose icon, texts, state and click are set by its screen.
 */
class ThemeLiveData(private val menuItem: MenuItem) {

    var isVisible: Boolean
        get() = menuItem.isVisible
        set(value) {
            menuItem.isVisible = value
        }

    var isEnabled: Boolean
        get() = menuItem.isEnabled
        set(value) {
            menuItem.isEnabled = value
        }

    var title: CharSequence?
        get() = menuItem.title
        set(value) {
            menuItem.title = value
        }

    var contentDescription: CharSequence?
        get() = MenuItemCompat.getContentDescription(menuItem)
        set(value) {
            MenuItemCompat.setContentDescription(menuItem, value)
        }

    fun setTooltip(text: CharSequence?) {
        MenuItemCompat.setTooltipText(menuItem, text)
    }

    fun setIcon(drawable: Drawable?) {
        menuItem.icon = drawable
    }

    fun setClickListener(listener: () -> Boolean) {
        menuItem.setOnMenuItemClickListener { listener() }
    }

    /** The item's action view (null without one) is passed on as the clicked view. */
    fun setOnClickListener(listener: View.OnClickListener) {
        menuItem.setOnMenuItemClickListener {
            listener.onClick(it.actionView)
            true
        }
    }

    /** A menu item has no state description of its own: it goes to its action view, if any. */
    fun setStateDescription(text: CharSequence?) {
        menuItem.actionView?.let { ViewCompat.setStateDescription(it, text) }
    }
}
