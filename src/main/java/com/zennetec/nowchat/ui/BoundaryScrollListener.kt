/*
 * Calls onBoundaryListener when scrolling brings the last item of the list into view, at most once
 * per item count; the two stored values hold the position and count seen at the last call.
 */
package com.zennetec.nowchat.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.OnScrollListener] to support infinite scrolling.
 */
internal class BoundaryScrollListener(
        val layoutManager: LinearLayoutManager,
        val onBoundaryListener: () -> Unit) : RecyclerView.OnScrollListener() {

    var previousTotalItemCount = 0
    var previousLastPosition = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount

        // With 20 items and item 19 shown it fires and stores 19 and 20; it then stays silent
        // until the count changes, say to 40 after more items are loaded.
        if (previousLastPosition != lastVisibleItemPosition) {
            if (previousTotalItemCount != totalItemCount) {
                // check if on boundary
                if (lastVisibleItemPosition >= (totalItemCount - 1)) {
                    // update previous values
                    previousLastPosition = lastVisibleItemPosition
                    previousTotalItemCount = totalItemCount

                    onBoundaryListener()
                }
            }
        }
    }
}
