package sgv.viewholder

import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import java.util.Collections

/**
 * Retains existing ItemViews and generates viewTypes for recycler view
 */
class ItemViewTypeRegistry {
    private val viewTypes: MutableMap<String, Int> = HashMap()
    private val viewModels: MutableMap<String, SGVModel?> = HashMap()


    /**
     * Throws if the id was never passed to updateItemViews, so callers must register ids first.
     */
    fun getViewType(itemViewId: String): Int {
        return viewTypes[itemViewId]!!
    }

    fun getRootViewByType(viewType: Int): SGVModel? {
        // Assigned types start at 1 (current max plus one, with 0 when empty), so 0 never maps to
        // a model and yields null.
        if (viewType == 0) {
            return null
        }
        // Each assignment takes a fresh max plus one and entries are never removed, so at most one
        // id holds a given type. Throws NoSuchElementException if none does.
        val firstEntry =
            viewTypes.entries.first { it.value == viewType }
        return viewModels[firstEntry.key]
    }

    fun updateItemViews(itemViews: List<ItemView>) {
        if (itemViews.isNotEmpty()) {
            val size = itemViews.size
            for (i in 0 until size) {
                val itemView = itemViews[i]
                /* keep a list of all the unique itemViewId strings
                 * and retain their previous viewType, so we can have proper recycling,
                 * and a new viewType for unknown itemViews
                 */

                val itemViewId = itemView.id
                val oldRootView = viewModels[itemViewId]
                val newRootView: SGVModel? = itemView.rootView

                // containsKey is checked separately because an id whose root is null is still
                // stored as a key.
                if (!viewModels.containsKey(itemViewId) || oldRootView != newRootView) {
                    //create a new viewType
                    val maxViewId = if (viewTypes.values.isEmpty()) 0 else Collections.max(viewTypes.values)
                    // Example: with {a=1, b=2}, a new id or a changed root for a gets 3. A changed
                    // root drops the old type, so holders built for the old root are not recycled
                    // for it.
                    viewTypes[itemViewId] = maxViewId + 1
                }
                viewModels[itemViewId] = newRootView
            }
        }
    }

    fun containsItemView(itemViewId: String) : Boolean {
        return viewModels.containsKey(itemViewId)
    }
}
