/*
 * Shows notification rows and a loader row in one RecyclerView list, and diffs each submitted list
 * with NotificationDiffCallbacks. getItemViewType maps each item's type to a number.
 * onCreateViewHolder inflates the matching layout and holder for that number, and onBindViewHolder
 * fills only notification rows. The click listener and theme colors are handed to each
 * notification holder when it is created.
 */
package app.notifications

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.LoaderItemBinding
import app.databinding.NotificationItemBinding

import com.daimajia.swipe.SwipeLayout

import theme.ThemeColors

import app.resources2.R
import app.util.SwipeLayoutTracker

/** An Adapter to show a list of [CachedNotification] */
class NotificationListAdapter(private val themeColorsLiveData: LiveData<ThemeColors>) :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(NotificationDiffCallbacks.getDiffCallback()) {

    /**
     * This is read only in onCreateViewHolder, so set it before rows are created; holders made
     * earlier keep the listener they were given.
     */
    private var clickListener: NotificationActionListener? = null
    /**
     * One instance is shared by the swipe listener of every notification row.
     */
    private val swipeStateTracker = SwipeLayoutTracker()

    /** Registers click listener for adapter */
    fun setClickListener(clickListener: NotificationActionListener?) {
        this.clickListener = clickListener
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).itemType) {
            // These numbers must match the checks in onBindViewHolder and onCreateViewHolder: 0
            // for notifications and 1 for the loader.
            ListItem.ItemType.NOTIFICATION -> 0
            ListItem.ItemType.LOADER -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        // The loader row has no data, so nothing is bound for type 1.
        if (type == 0) {
            val viewHolder = holder as NotificationViewHolder
            val item: ListItem = getItem(position)
            viewHolder.bind(item as NotificationListItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 1) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.loader_item, parent, false
            ) as LoaderItemBinding
            LoaderViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.notification_item, parent, false
            ) as NotificationItemBinding
            binding.swipeLayout.showMode = SwipeLayout.ShowMode.LayDown

            binding.swipeLayout.addSwipeListener(
                SwipeLayoutTracker.SwipeListenerAdapter(
                    swipeStateTracker
                )
            )

            NotificationViewHolder(binding, clickListener, themeColorsLiveData)
        }
    }

    companion object
}
