/*
 * Shows a list of map attributions as header rows and clickable attribution rows in a
 * RecyclerView. Each item's type picks the layout: type 1 inflates a header binding and type 2 an
 * attribution binding, and both bindings get the shared theme-colour LiveData when they are
 * created. Binding then casts the item at that position to the class that matches its holder, and
 * attribution rows pass clicks to the supplied callback. List updates are diffed by plain
 * equality.
 */
package app.attribution

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorIndicatorBaseBinding
import app.databinding.TextColorBindingBase
import map.attribution.AttributionListItem
import theme.ThemeColors

class MapAttributionAdapter(
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val onItemClick: (AttributionListItem.Attribution) -> Unit
) : ListAdapter<AttributionListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The item's own type value decides which holder onCreateViewHolder builds; any value other
     * than 1 or 2 makes it throw.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // Header row
            1 -> {
                val binding = TextColorBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.setThemeColors(themeColorsLiveData)

                HeaderViewHolder(binding)
            }
            // Attribution row
            2 -> {
                val binding = ColorIndicatorBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.setThemeColors(themeColorsLiveData)

                AttributionViewHolder(binding)
            }
            else -> throw IllegalArgumentException("View type not supported")
        }
    }

    /**
     * The casts assume that items reporting type 1 are Header and items reporting type 2 are
     * Attribution; a mismatch fails with a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bindHeader(getItem(position) as AttributionListItem.Header)
            is AttributionViewHolder -> holder.bindAttribution(getItem(position) as AttributionListItem.Attribution)
            else -> throw IllegalArgumentException("ViewHolder type not supported.")
        }
    }

    inner class HeaderViewHolder(
        private val binding: TextColorBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindHeader(item: AttributionListItem.Header) {
            binding.headerTitle.text = item.title
        }
    }

    inner class AttributionViewHolder(
        private val binding: ColorIndicatorBaseBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindAttribution(item: AttributionListItem.Attribution) {
            binding.attributionTitle.text = item.title
            // The listener is replaced on every bind, so a recycled row always reports the item it
            // currently shows.
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
    
    companion object {
        /**
         * Both checks compare with equals, so an item whose contents change counts as a different
         * item rather than an in-place update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AttributionListItem>() {
            override fun areItemsTheSame(
                oldItem: AttributionListItem, newItem: AttributionListItem
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: AttributionListItem,
                newItem: AttributionListItem
            ) = oldItem == newItem
        }
    }
}
