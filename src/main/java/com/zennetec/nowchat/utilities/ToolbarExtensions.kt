package com.zennetec.nowchat.utilities

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zennetec.nowchat.utilities.toolbar.ThrottledOnMenuItemClick

private const val MENU_CLICK_THROTTLE_MILLIS = 500L

/**
 * Hands the toolbar's menu clicks to [onClick], dropping a click that follows the previous one
 * too quickly.
 */
internal fun Toolbar.setThrottledMenuItemClick(onClick: (MenuItem) -> Unit) {
    setOnMenuItemClickListener(ThrottledOnMenuItemClick(MENU_CLICK_THROTTLE_MILLIS, onClick))
}
