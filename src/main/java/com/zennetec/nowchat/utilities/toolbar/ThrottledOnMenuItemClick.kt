package com.zennetec.nowchat.utilities.toolbar

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

internal class ThrottledOnMenuItemClick(
    private val throttleIntervalMillis: Long,
    private val onThrottledClick: (MenuItem) -> Unit): Toolbar.OnMenuItemClickListener {

    /**
     * The time the user last clicked. Used for rate limiting.
     * The first click always goes through because the initial clicked time
     * is 0L.
     */
    private var lastTimeClickedTimeStamp = 0L

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Keep the previous stamp before overwriting it, since the check needs the old value.
        val lastTimeClickedTimeStampCopy = lastTimeClickedTimeStamp
        // The stamp is refreshed even for dropped clicks. With 500 ms and clicks at 0, 400 and 800
        // ms, only the first runs.
        lastTimeClickedTimeStamp = System.currentTimeMillis()
        if ((System.currentTimeMillis() - lastTimeClickedTimeStampCopy) < throttleIntervalMillis) {
            return false
        }
        onThrottledClick(item)
        return true
    }
}
