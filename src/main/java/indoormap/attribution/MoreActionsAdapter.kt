/*
 * Lists MoreActionType items as tappable coloured labels and passes each item's selectableItem to
 * the supplied click callback. Diffing compares items by equality only. Every row uses the same
 * ColoredLabelBinding layout and shares the one ThemeColors instance. The view type is taken from
 * each item but does not change which layout is inflated.
 */
package indoormap.attribution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColoredLabelBinding
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import theme.ThemeColors

class MoreActionsAdapter(
    private val themeColors: ThemeColors,
    private val onItemClick: (SelectableMoreActionItem) -> Unit
) : ListAdapter<MoreActionType, MoreActionsAdapter.MoreActionViewHolder>(ITEM_CALLBACK) {

    companion object {
        /**
         * Both checks use equals. An item whose contents change is therefore treated as a
         * different item, so the list removes it and inserts it again rather than updating it in
         * place.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<MoreActionType>() {
            override fun areItemsTheSame(
                oldItem: MoreActionType,
                newItem: MoreActionType
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MoreActionType,
                newItem: MoreActionType
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreActionViewHolder {
        // The theme colours are set once per holder at creation, so rebinding a recycled holder
        // keeps them and only changes the text and click listener.
        val binding = ColoredLabelBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .apply { item = themeColors }
        return MoreActionViewHolder(binding)
    }

    /**
     * Items with different viewType values go to separate recycling pools, even though
     * onCreateViewHolder builds the same layout for all of them.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    inner class MoreActionViewHolder(private val binding: ColoredLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun handleClick(item: MoreActionType, view: View) {
            onItemClick(item.selectableItem)
        }

        fun bind(item: MoreActionType) {
            binding.colorLabelText.apply {
                text = item.title
                // The listener is replaced on every bind, so a recycled row reports the item it
                // currently shows, not one it showed earlier.
                setOnClickListener { view ->
                    handleClick(item, view)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: MoreActionViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is MoreActionType.Attribution -> holder.bind(item)
            is MoreActionType.Option -> holder.bind(item)
        }
    }
}
