package com.zennetec.nowchat.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the "new messages" button while the user has scrolled up and messages arrive below; a tap
 * scrolls to the newest message.
 */
class NewMessagesViewController {
    private var recyclerView: RecyclerView? = null
    private var button: View? = null

    fun attach(recyclerView: RecyclerView, button: View, scrollToBottom: () -> Unit) {
        this.recyclerView = recyclerView
        this.button = button
        button.visibility = View.GONE
        button.setOnClickListener { scrollToBottom() }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isAtBottom(0)) button.visibility = View.GONE
            }
        })
    }

    /**
     * Called when new messages were added after the newest one: at the bottom the list follows them, else the button shows.
     */
    fun onMessagesInserted(inserted: Int, scrollToBottom: () -> Unit) {
        if (isAtBottom(inserted)) scrollToBottom() else button?.visibility = View.VISIBLE
    }

    /** Whether the list shows its last item, or the last before the [inserted] ones that were just added. */
    fun isAtBottom(inserted: Int = 1): Boolean {
        val list = recyclerView ?: return true
        val layoutManager = list.layoutManager as? LinearLayoutManager ?: return true
        val count = list.adapter?.itemCount ?: 0
        val last = layoutManager.findLastVisibleItemPosition()
        return count == 0 || last == RecyclerView.NO_POSITION || last >= count - inserted - 1
    }
}
