/*
 * Shows paged users in title-subtitle rows and reports clicks with the tapped item. How each row
 * is filled is delegated to a ViewHolderBinder. Paging diffs items by id and redraws a row only
 * when its display name or user name changed.
 */
package app.impersonate

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleSubtitleBinding
import com.zennetec.sdk.rest.models.impersonate.UsersItem

class UsersAdapter(private val viewHolderBinder: ViewHolderBinder, private val onClickListener: (UsersItem) -> Unit)
    : PagedListAdapter<UsersItem, UsersAdapter.UserViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UsersItem>() {
            override fun areItemsTheSame(oldItem: UsersItem, newItem: UsersItem): Boolean {
                return oldItem.id == newItem.id
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: UsersItem, newItem: UsersItem): Boolean {
                // Only these two fields are compared, so a change to any other field of a user
                // with the same id does not rebind the row.
                return oldItem.displayName == newItem.displayName && oldItem.userName == newItem.userName
            }
        }
    }

    inner class UserViewHolder(private val binding: TitleSubtitleBinding,
                               private val viewHolderBinder: ViewHolderBinder)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UsersItem) {
            viewHolderBinder.bind(binding, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = TitleSubtitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding, viewHolderBinder)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // getItem returns null for a placeholder position. The holder then keeps whatever it last
        // showed, and a click on it does nothing.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
        holder.itemView.setOnClickListener {
            item?.let { onClickListener.invoke(it) }
        }
    }
}
