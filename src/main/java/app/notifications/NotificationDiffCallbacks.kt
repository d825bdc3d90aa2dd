/*
 * Decides for a ListAdapter when two rows are the same entry and when their shown content changed,
 * across loader and notification rows.
 */
package app.notifications

import androidx.recyclerview.widget.DiffUtil

/** A class that holds factory methods for DiffUtil.ItemCallback */
object NotificationDiffCallbacks {

    private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItem> =
        object : DiffUtil.ItemCallback<ListItem>() {

            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                // DiffUtil reaches this only after areItemsTheSame returned true, so both items
                // share a type here, and any two loaders count as equal.
                return if (oldItem.itemType == ListItem.ItemType.LOADER) true
                else (oldItem as NotificationListItem).notification ==
                    (newItem as NotificationListItem).notification
            }

            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                // A loader and a notification are never the same item, which also keeps the casts
                // below from mixing types.
                if (oldItem.itemType != newItem.itemType) return false
                return if (oldItem.itemType == ListItem.ItemType.LOADER) true
                else (oldItem as NotificationListItem).notificationId ==
                    (newItem as NotificationListItem).notificationId
            }
        }

    /** Returns the diff callback object to be used in ListAdapters */
    fun getDiffCallback() = DIFF_CALLBACK
}
