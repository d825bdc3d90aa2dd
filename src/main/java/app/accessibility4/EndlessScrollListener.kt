package app.accessibility4

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a list scrolls near its end (the paged lists of search results,
 * notifications, parameter lists and documents). After a request it waits until the list has grown
 * (or [resetLoading] is called) before asking again; [reset] starts over for a reloaded list.
 * [visibleRangeListener] hears the visible range while scrolling and when scrolling settles.
 */
class EndlessScrollListener @JvmOverloads constructor(
    private val layoutManager: LinearLayoutManager,
    private val loadMoreListener: OnLoadMoreListener,
    private val visibleRangeListener: VisibleRangeListener? = null,
) : RecyclerView.OnScrollListener() {

    fun interface OnLoadMoreListener {
        fun onLoadMore(page: Int, totalItemsCount: Int)
    }

    interface VisibleRangeListener {
        fun onPositionChanged(firstVisibleItem: Int, visibleItemCount: Int)

        fun onPositionSettled(firstVisibleItem: Int, lastVisibleItem: Int)
    }

    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        visibleRangeListener?.onPositionChanged(
            layoutManager.findFirstVisibleItemPosition(),
            layoutManager.childCount
        )
        update()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            visibleRangeListener?.onPositionSettled(
                layoutManager.findFirstVisibleItemPosition(),
                layoutManager.findLastVisibleItemPosition()
            )
        }
    }

    /**
     * Checks the list as it stands: a list that has grown ends the pending request, and a list
     * whose last items are visible asks for the next page.
     */
    fun update() {
        val totalItemCount = layoutManager.itemCount
        if (totalItemCount < previousTotalItemCount) {
            reset()
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        if (!loading && totalItemCount > 0 && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true
            currentPage++
            loadMoreListener.onLoadMore(currentPage, totalItemCount)
        }
    }

    /** Whether a page was asked for and the list has not grown since. */
    val isLoadingMore: Boolean
        get() = loading

    /** Lets the next scroll ask for a page again though the list has not grown. */
    fun resetLoading() {
        loading = false
    }

    /** Starts over, for a list that was reloaded from its first page. */
    fun reset() {
        currentPage = 0
        previousTotalItemCount = 0
        loading = false
    }

    fun isAtTop(): Boolean = layoutManager.findFirstCompletelyVisibleItemPosition() <= 0

    private companion object {
        const val VISIBLE_THRESHOLD = 5
    }
}
