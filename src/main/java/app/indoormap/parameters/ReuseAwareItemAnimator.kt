/*
 * Animates RecyclerView changes like the default animator, but lets a page reuse checker decide
 * whether updated view holders are reused.
 */
package app.indoormap.parameters

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.pages.PageReuseChecker
import app.pages.PageViewHolderReuseProvider

class ReuseAwareItemAnimator(
    private val viewHolderReuseDataProvider: PageViewHolderReuseProvider,
    private val pageViewHolderReuseManager: PageReuseChecker,
) : DefaultItemAnimator() {

    /**
     * Ignores the given holder; only the provider's current reuseData decides the answer.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return pageViewHolderReuseManager.canReuse(viewHolderReuseDataProvider.reuseData)
    }
}
